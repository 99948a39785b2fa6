/*
 * Plain stand-in for AdMob's MobileAds (com.google.android.gms.ads), which is not served here.
 * It does nothing: no ad is ever served.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here; AdMob's initializes its SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
