// Stand-in for the ads SDK (an ad service, not rebuilt): a banner that shows as a grey "Ad" strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored and nothing is fetched, unlike the SDK banner.
     */
    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
