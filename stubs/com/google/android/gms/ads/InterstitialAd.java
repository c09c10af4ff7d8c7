// A plain stand-in for the ad service, which is not rebuilt here: only the type of a field.
package com.google.android.gms.ads;

/**
 * Has no members, unlike the real class, which loads and shows full-screen ads.
 */
public class InterstitialAd {
}
