package com.unity3d.scar.adapter.common;

/** An ad error: its code, its message and the arguments that go with the message. */
public abstract class m_2 {
    public final c_2 code;
    public final String message;
    public final Object[] messageArguments;

    public m_2(c_2 code, String message, Object... messageArguments) {
        this.code = code;
        this.message = message;
        // Kept as passed, not copied; no extra arguments give an empty array, not null.
        this.messageArguments = messageArguments;
    }

    public abstract String getDomain();
}
