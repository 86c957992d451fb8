/*
 * Callback handed each m_2 ad error to handle.
 */
package com.unity3d.scar.adapter.common;

public interface d_2 {
    void handleError(m_2 error);
}
