/*
 * Robolectric tests that drive the app end to end. They start the launcher activity and run the
 * splash timer on the paused main looper. They then build AlphabetsActivity from the intent the
 * splash started and check its pages, sounds, ads and preferences. A create listener catches every
 * MediaPlayer the app makes, so the tests can check which raw sound was loaded and whether the
 * previous player was released.
 */
package com.sollera.kidsaforapple;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollera.kidsaforapple.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as its users do, from the manifest's launcher activity, and follows each job.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Of the 32 pages these six hold interstitials, and the other 26 map to the letters a to z in
     * order.
     */
    private static final List<Integer> AD_PAGES = Arrays.asList(4, 9, 14, 18, 23, 28);
    /**
     * The listener in hearPlayers fills this in creation order, so the last entry is always the
     * newest player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ViewPager viewPager;
    private ActivityController<AlphabetsActivity> pager;

    @Before
    public void hearPlayers() {
        // Every data source gets a 500 ms length and no preparation delay, so any sound the app
        // sets is accepted by the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private Activity startSplash() throws Exception {
        // The launcher activity is looked up from the manifest rather than named, so
        // splashOpensAlphabetPager also checks the manifest entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sollera.kidsaforapple");
        Class<?> launcherClass = Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(launcherClass.asSubclass(Activity.class), launcher).setup().get();
    }

    private AlphabetsActivity openPager() throws Exception {
        Activity splash = startSplash();
        // Three seconds covers the splash delay, which splashOpensAlphabetPager pins between 2900
        // and 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The pager controller is kept in a field so a test can destroy the activity later.
        pager = Robolectric.buildActivity(AlphabetsActivity.class, next).setup();
        AlphabetsActivity activity = pager.get();
        viewPager = activity.findViewById(R.id.viewpager);
        return activity;
    }

    private View page(int position) {
        // instantiateItem returns the fragment the adapter already holds for that position, so
        // only pages the pager has built have a view.
        return ((Fragment) viewPager.getAdapter().instantiateItem(viewPager, position)).getView();
    }

    private int imageOf(int position) {
        ImageView image = page(position).findViewById(R.id.contentImage);
        // The shadow records the resource the drawable was loaded from, so it can be compared with
        // R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private MediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    @Test
    public void splashOpensAlphabetPager() throws Exception {
        Activity splash = startSplash();
        assertTrue(splash instanceof SplashActivity);
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(((SplashActivity) splash).getSupportActionBar());

        // At 2900 ms nothing has started yet. The next 100 ms reaches the 3000 ms delay, which
        // starts AlphabetsActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AlphabetsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(Robolectric.buildActivity(AlphabetsActivity.class, next).setup().get()
                .findViewById(R.id.viewpager));
    }

    @Test
    public void pagerOpensOnLetterAWithItsSound() throws Exception {
        openPager();
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) viewPager.getAdapter();
        // The 32 pages are 26 letters plus 6 ad pages.
        assertEquals(32, adapter.getCount());
        for (int position = 0; position < 32; position++) {
            Class<?> expected = AD_PAGES.contains(position) ? InterstitialFragment.class : AlphaFragment.class;
            assertEquals(expected, adapter.getItem(position).getClass());
        }
        assertEquals(0, viewPager.getCurrentItem());
        assertEquals(R.drawable.a, imageOf(0));
        // The first letter's sound plays as soon as the pager opens, with no swipe needed.
        assertEquals(R.raw.a, shadowOf(lastPlayer()).getSourceResId());
        assertTrue(lastPlayer().isPlaying());
    }

    @Test
    public void swipingPlaysEachLetterInTurnAndAdPagesStaySilent() throws Exception {
        openPager();
        char letter = 'b';
        for (int position = 1; position < 32; position++) {
            MediaPlayer before = lastPlayer();
            viewPager.setCurrentItem(position);
            if (AD_PAGES.contains(position)) {
                // An ad page creates no player, so the newest player is still the previous
                // letter's.
                assertSame(before, lastPlayer());
            } else {
                // The player that is released can be from before an ad page: moving 3 to 4 keeps
                // d's player, then moving 4 to 5 releases it and plays e.
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
                // The letter names a field of R.raw, read by reflection, so position 5, after b, c
                // and d, maps to R.raw.e.
                int sound = R.raw.class.getField(String.valueOf(letter++)).getInt(null);
                assertEquals(sound, shadowOf(lastPlayer()).getSourceResId());
                assertTrue(lastPlayer().isPlaying());
            }
        }
        // The 25 letter pages after position 0 advance the letter from b past z, so it ends at 'z'
        // + 1.
        assertEquals('z' + 1, letter);
    }

    @Test
    public void volumeReplaysTheCurrentLetterButNotOnAdPages() throws Exception {
        View volume = openPager().findViewById(R.id.volume);
        assertEquals(View.VISIBLE, volume.getVisibility());

        viewPager.setCurrentItem(1);
        MediaPlayer first = lastPlayer();
        // Replaying releases the current player and creates a new one for the same sound.
        volume.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.b, shadowOf(lastPlayer()).getSourceResId());
        assertTrue(lastPlayer().isPlaying());

        viewPager.setCurrentItem(4);
        int count = players.size();
        // On an ad page, a click on the volume button creates no player.
        volume.performClick();
        assertEquals(count, players.size());

        // Destroying the activity must release the player that is still held.
        pager.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lastPlayer()).getState());
    }

    @Test
    public void letterPageShowsItsImageAndBanner() throws Exception {
        openPager();
        viewPager.setCurrentItem(5);
        assertEquals(R.drawable.e, imageOf(5));
        // The stub banner shows "Ad" only after loadAd, so this checks that the letter page
        // requested its banner.
        assertEquals("Ad", ((TextView) page(5).findViewById(R.id.ad_view)).getText().toString());
    }

    @Test
    public void adPageShowsItsInterstitialOnlyWhenShown() throws Exception {
        openPager();
        // At position 3 the pager has already built page 4 as a neighbour, but its hint is false,
        // so no dialog appears.
        viewPager.setCurrentItem(3);
        assertNotNull(page(4));
        assertNull(ShadowDialog.getLatestDialog());

        viewPager.setCurrentItem(4);
        // Becoming current sets the hint, and showAd opens the stub's dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adPageReachedAtOnceStillShowsItsInterstitial() throws Exception {
        openPager();
        // Page 9 was never a neighbour, so its view is built after it is marked shown; this
        // exercises the showAd call in onCreateView.
        viewPager.setCurrentItem(9);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void preferencesKeepTheCountUntilDeleted() {
        // Robolectric gives each test fresh preferences, so the stored value starts at 0.
        assertEquals(0, AppPreferences.getInstance().getValue());
        AppPreferences.getInstance().setSaveValue(7);
        assertEquals(7, AppPreferences.getInstance().getValue());
        AppPreferences.getInstance().deletePref();
        assertEquals(0, AppPreferences.getInstance().getValue());
    }
}
