// Stand-in for the Google Mobile Ads SDK's internal native ad options value.
package app.ads.di;

public class bm {
    public bm(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio, int swipeGestureDirection,
            boolean enableCustomClickGesture) {
    }
}
