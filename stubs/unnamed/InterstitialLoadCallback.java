package unnamed;

/** Stand-in for Google Mobile Ads' interstitial load callback. */
public interface InterstitialLoadCallback {
    void onLoaded(InterstitialUnit ad);

    void onFailedToLoad(AdLoadError error);
}
