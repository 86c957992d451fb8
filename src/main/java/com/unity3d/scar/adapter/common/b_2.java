/*
 * Error type with domain "GMA" that extends m_2. Its static factories pair a c_2 code with a
 * message and format arguments. The factories taking a d1.c_2 pass its c() and d() values and then
 * the message as arguments.
 */
package com.unity3d.scar.adapter.common;

public class b_2 extends m_2 {
    public b_2(c_2 errorCode, String message, Object... messageArguments) {
        super(errorCode, message, messageArguments);
    }

    public b_2(c_2 errorCode, Object... messageArguments) {
        // Passes a null message, so only the code and the arguments describe the error.
        super(errorCode, null, messageArguments);
    }

    public static b_2 a(d1.c_2 adRequestInfo) {
        // The request's c() value fills the placement in the message and is also the first
        // argument.
        String message = String.format("Cannot show ad that is not loaded for placement %s", adRequestInfo.c());
        return new b_2(c_2.AD_NOT_LOADED_ERROR, message, adRequestInfo.c(), adRequestInfo.d(), message);
    }

    public static b_2 b(String message) {
        return new b_2(c_2.SCAR_UNSUPPORTED, message);
    }

    public static b_2 c(d1.c_2 adRequestInfo, String message) {
        return new b_2(c_2.INTERNAL_LOAD_ERROR, message, adRequestInfo.c(), adRequestInfo.d(), message);
    }

    public static b_2 d(d1.c_2 adRequestInfo, String message) {
        return new b_2(c_2.INTERNAL_SHOW_ERROR, message, adRequestInfo.c(), adRequestInfo.d(), message);
    }

    public static b_2 e(String message) {
        return new b_2(c_2.INTERNAL_SIGNALS_ERROR, message, message);
    }

    public static b_2 f(String placementId, String adUnitId, String message) {
        return new b_2(c_2.NO_AD_ERROR, message, placementId, adUnitId, message);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }
}
