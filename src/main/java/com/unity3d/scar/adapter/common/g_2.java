package com.unity3d.scar.adapter.common;

/** Listener for a banner ad, handed in by the caller. */
public interface g_2 {
}
