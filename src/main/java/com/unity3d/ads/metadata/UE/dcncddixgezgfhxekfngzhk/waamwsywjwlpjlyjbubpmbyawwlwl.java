/*
 * Declares five public static final int constants and no other members.
 */
package com.unity3d.ads.metadata.UE.dcncddixgezgfhxekfngzhk;

public final class waamwsywjwlpjlyjbubpmbyawwlwl {
    public static final int CYPGJXUTJJ = -1891538650;
    public static final int FWUCPQFGOU = 125079253;
    public static final int KBCRQQAIPY = -13980128;
    public static final int WTDEBQVPGZ = 1890153218;
    public static final int XIFXRQGGMO = 1690996421;
}
