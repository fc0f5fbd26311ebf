// Stand-in for the ads SDK (an ad service, not rebuilt): its ad is loaded at once and shows
// as a full-screen "Ad" dialog that Back closes.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The unit ID is ignored here, unlike the SDK, which needs it set before loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(dialog.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText("Ad");
        dialog.setContentView(text);
        dialog.show();
    }
}
