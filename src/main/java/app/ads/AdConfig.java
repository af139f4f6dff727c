/*
 * Static, mutable ids shared by the ad code; every field except adMobBannerId is null until it is
 * assigned.
 */
package app.ads;

/**
 * The ad unit and placement ids of the three networks. ActivitySplash sets the local ids at start;
 * the banner id keeps its default.
 */
public class AdConfig {
    public static String adMobAppOpenId;
    public static String adMobInterstitialId;
    public static String adMobNativeId;
    public static String adMobBannerId = "ADMOB_BANNER_UNIT_ID";
    public static String fbNativeId;
    public static String fbBannerId;
    public static String fbInterstitialId;
}
