/*
 * Plain stand-in for AdMob's banner AdView (com.google.android.gms.ads): an empty view that layout
 * XML can hold; loadAd serves nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty body here, where AdMob's AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
