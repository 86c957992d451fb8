package com.unity3d.scar.adapter.common;

/** Listener for a rewarded ad, handed in by the caller. */
public interface i_2 {
}
