/*
 * Shows one page of the alphabet pager. newInstance stores the page position in the fragment
 * arguments, and onCreate reads it back before onCreateView runs. The view step inflates the page
 * layout, starts a banner ad request and shows the drawable at that position in imageList.
 */
package com.sollera.kidsaforapple;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class AlphaFragment extends Fragment implements AppStringConstant {
    private int position = 0;

    /**
     * Indexes 4, 9, 14, 18, 23 and 28 hold plain numbers rather than drawables, so each letter
     * keeps the same index as its pager position (a at 0, e at 5, z at 31). The pager's adapter
     * builds a different fragment for those six positions.
     */
    public Integer[] imageList = { R.drawable.a, R.drawable.b,
            R.drawable.c, R.drawable.d, 123, R.drawable.e, R.drawable.f,
            R.drawable.g, R.drawable.h, 456, R.drawable.i, R.drawable.j,
            R.drawable.k, R.drawable.l, 678, R.drawable.m, R.drawable.n,
            R.drawable.o, 897,  R.drawable.p, R.drawable.q, R.drawable.r,
            R.drawable.s, 852, R.drawable.t, R.drawable.u, R.drawable.v,
            R.drawable.w, 756, R.drawable.x,
            R.drawable.y, R.drawable.z};

    public static AlphaFragment newInstance(int position){

        AlphaFragment fragment = new AlphaFragment();

        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, position stays 0 and the page shows the first image.
        if (getArguments() != null){

            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.view_pager_fragment_layout, container, false);
        initViews(view);

        return view;
    }

    private void initViews(ViewGroup view) {

        // Nothing is built while the fragment is detached, because the ad setup needs an activity
        // context.
        if (getActivity() ==  null){
            return;
        }
        MobileAds.initialize(getActivity(), BANNER_ADS_ID);
        AdView adView = view.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        ImageView image = view.findViewById(R.id.contentImage);
        // The position is used as a direct index, so it must be in 0 to 31.
        image.setImageResource(imageList[position]);
    }
}
