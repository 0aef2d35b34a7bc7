package com.talrerix.dusgzo.youu.ad;

/**
 * Ad settings read at start: the analytics app key, whether ads are off, and the ad type (2 also
 * starts the AdManager on the home screen).
 */
public class AdConfig {
    public static String umengAppKey = "";
    public static boolean adDisabled = false;
    public static int adType = 2;
}
