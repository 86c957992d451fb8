package com.unity3d.scar.adapter.common;

/** Listener for an interstitial ad, handed in by the caller. */
public interface h_2 {
}
