/*
 * Shows a full-screen splash layout for three seconds. It then opens the alphabet pager through a
 * delayed handler message and finishes itself. If the activity is destroyed before the delay ends,
 * the pending message is removed.
 */
package com.sollera.kidsaforapple;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

public class SplashActivity extends AppCompatActivity {

    private static final int STOPSPLASH = 0;
    /**
     * The delay in milliseconds, so 3000 is three seconds.
     */
    private static final long SPLASHTIME = 3000;

    private Handler splashHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case STOPSPLASH:

                    Intent intent = new Intent(getApplicationContext(), AlphabetsActivity.class);
                    startActivity(intent);
                    // Finishing means Back from the pager does not return to the splash.
                    finish();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.splash);
        Message msg = new Message();
        msg.what = STOPSPLASH;

        // The handler belongs to this activity, so the delivered message runs the switch in
        // handleMessage.
        splashHandler.sendMessageDelayed(msg, SPLASHTIME);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early, as with Back, must not open the pager later.
        splashHandler.removeMessages(STOPSPLASH);
        super.onDestroy();
    }

}
