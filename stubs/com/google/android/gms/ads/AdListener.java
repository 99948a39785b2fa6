/*
 * Plain stand-in for AdMob's AdListener (com.google.android.gms.ads). The stand-ins serve no ad, so
 * onAdLoaded is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
