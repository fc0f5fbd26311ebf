/*
 * Creates a pager page whose only job is an interstitial ad. The ad is made and loaded when the
 * view is built, and shown only when the page is the visible one. onCreateView and
 * setUserVisibleHint both call showAd, which checks the visible hint, that the ad exists and that
 * it has loaded. Whichever of the two calls comes last therefore does the showing.
 */
package com.sollera.kidsaforapple;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * An ad page of the pager: loads an interstitial and shows it once its page is the one shown.
 */
public class InterstitialFragment extends Fragment implements AppStringConstant {
    /**
     * This is null until onCreateView runs, and showAd checks for that because the pager can set
     * the hint first.
     */
    private InterstitialAd interstitialAd;

    public static InterstitialFragment newInstance(int position){

        InterstitialFragment fragment = new InterstitialFragment();

        // The position goes in the arguments bundle, which the framework keeps when it recreates
        // the fragment.
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.interstitial_fragment_layout, container, false);

        // Each time the view is rebuilt, a new ad object is created and loaded.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(INTERSTITIAL_ADS_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The pager may mark this page as shown before its view exists.
        showAd();

        return view;
    }

    /**
     * FragmentStatePagerAdapter sets the hint to true on the page that is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        showAd();
    }

    private void showAd() {

        // All three checks are needed: the hint alone can be true before the view exists, and an
        // ad that has not loaded cannot be shown.
        if (getUserVisibleHint() && interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }
}
