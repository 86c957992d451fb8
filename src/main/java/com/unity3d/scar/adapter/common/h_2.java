package com.unity3d.scar.adapter.common;

/** Listener for a interstitial ad, handed in by the caller. */
public interface h_2 {
}
