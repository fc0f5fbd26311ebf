/*
 * Hosts the 32-page alphabet pager and plays each letter's sound. Letter pages and six
 * interstitial pages share the same position numbering, which is also used to index soundList. The
 * page listener and the volume button share position and the single MediaPlayer in mp. Each new
 * sound releases the old player first, and onDestroy releases the last one.
 */
package com.sollera.kidsaforapple;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class AlphabetsActivity extends AppCompatActivity implements AppStringConstant {

    private int position = 0;
    /**
     * Same layout as the image list: numbers fill the six interstitial slots, so index 5 is the E
     * sound. Those slots are skipped before any lookup.
     */
    public Integer[] soundList = { R.raw.a, R.raw.b, R.raw.c,
            R.raw.d, 123, R.raw.e, R.raw.f, R.raw.g, R.raw.h, 345,
            R.raw.i, R.raw.j, R.raw.k, R.raw.l, 456, R.raw.m,
            R.raw.n, R.raw.o, 789, R.raw.p, R.raw.q, R.raw.r, R.raw.s,
            987, R.raw.t, R.raw.u, R.raw.v, R.raw.w, 654,
            R.raw.x, R.raw.y, R.raw.z };

    private MediaPlayer mp = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_view_pager_activity_layout);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player that is still held when the activity goes away.
        if (mp != null) {
            mp.release();
        }
    }

    private void initViews() {

        ViewPager viewPager = findViewById(R.id.viewpager);
        ScreenSlidePagerAdapter adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(player);
        viewPager.setCurrentItem(0);

        // The first letter's sound is started here directly, so a sound plays at launch without
        // waiting for a page change.
        position = 0;
        // Release the previous player so two sounds never overlap.
        if (mp != null) {
            mp.release();
        }
        mp = MediaPlayer.create(this, soundList[position]);
        mp.start();

        ImageView volumeView = findViewById(R.id.volume);
        volumeView.setVisibility(View.VISIBLE);
        volumeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the sound of the current page. Nothing plays on an interstitial page,
                // such as position 9.
                if (position != 4 && position != 9 && position != 14 && position != 18 && position != 23 && position != 28) {
                    if (mp != null) {
                        mp.release();
                    }
                    mp = MediaPlayer.create(AlphabetsActivity.this, soundList[position]);
                    mp.start();
                }
            }
        });
    }

    /**
     * Built during construction, so it already exists when initViews attaches it.
     */
    ViewPager.OnPageChangeListener player = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

            // Kept even for interstitial pages, so the volume button then stays silent.
            position = i;
            if (position != 4 && position != 9 && position != 14 && position != 18 && position != 23 && position != 28) {
                if (mp != null) {
                    mp.release();
                }
                mp = MediaPlayer.create(AlphabetsActivity.this, soundList[i]);
                mp.start();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {


        public ScreenSlidePagerAdapter(FragmentManager fm) {

            super(fm);
        }

        /**
         * For example, position 4 gives an interstitial page and position 5 gives the E page.
         */
        @Override
        public Fragment getItem(int position) {

            if (position == 4 || position ==9 || position ==14 || position ==18 || position ==23 || position ==28){
                return InterstitialFragment.newInstance(position);
            }
            return AlphaFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // That is 26 letters plus 6 interstitial pages, matching the length of both arrays.
            return 32;
        }
    }
}
