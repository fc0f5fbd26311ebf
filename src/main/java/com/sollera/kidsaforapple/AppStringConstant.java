/*
 * Ad unit identifiers shared by every class implementing this interface.
 */
package com.sollera.kidsaforapple;

public interface AppStringConstant {

    String INTERSTITIAL_ADS_ID = "ca-app-pub-0000000000000000/1111111111";
    String BANNER_ADS_ID = "ca-app-pub-0000000000000000/0000000000";
}
