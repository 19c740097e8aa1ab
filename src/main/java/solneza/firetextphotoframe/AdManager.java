/*
 * Keeps one interstitial ad that every screen shares. getInstance creates the single manager on
 * first use, loadAd fetches an ad in the background and stores it in interstitialAd, and showAd
 * shows that ad if one is ready. The caller's AdCallback gets onAdClosed when the ad is dismissed
 * or fails to show, or right away when no ad is loaded, so the caller always goes on. After a
 * dismissal or a failure a new load starts, so a later showAd can find an ad ready if that load
 * succeeds.
 */
package solneza.firetextphotoframe;

import android.app.Activity;

import unnamed.AdContentCallback;
import unnamed.AdLoadError;
import unnamed.AdRequestSpec;
import unnamed.AdShowError;
import unnamed.InterstitialLoadCallback;
import unnamed.InterstitialUnit;

public class AdManager {

    public static AdManager instance;
    public InterstitialUnit interstitialAd;

    /**
     * The first call creates the manager and later calls return the same object, so an ad loaded
     * from one activity can be shown from another.
     */
    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    /**
     * Loading runs in the background. interstitialAd keeps its old value until one of the
     * callbacks below runs, so a showAd right after this call may still find no ad.
     */
    public void loadAd(Activity activity) {

        AdRequestSpec adRequest = new AdRequestSpec.Builder().build();

        InterstitialUnit.load(
                activity,
                activity.getString(R.string.admob_Interstitial),
                adRequest,
                new InterstitialLoadCallback() {

                    @Override
                    public void onFailedToLoad(AdLoadError adError) {
                        // A failed load clears any ad still held, so the next showAd goes straight
                        // to the caller's callback.
                        interstitialAd = null;
                    }

                    @Override
                    public void onLoaded(InterstitialUnit ad) {
                        interstitialAd = ad;
                    }
                });
    }

    public AdCallback callback;

    public void showAd(Activity activity, AdCallback callback) {

        // Only the latest callback is kept; a second showAd call replaces the first before it
        // fires. It is dropped once it fires, so a finished caller is not held.
        this.callback = callback;

        if (interstitialAd != null) {

            interstitialAd.show(activity);

            interstitialAd.setContentCallback(new AdContentCallback() {

                @Override
                public void onDismissed() {
                    // A replacement is requested as soon as this ad closes, so it can be ready for
                    // the next showAd.
                    loadAd(activity);

                    if (AdManager.this.callback != null) {
                        AdManager.this.callback.onAdClosed();
                        AdManager.this.callback = null;
                    }
                }

                @Override
                public void onFailedToShow(AdShowError adError) {
                    // An ad that can't show is dropped and a fresh one is loaded in its place.
                    interstitialAd = null;
                    loadAd(activity);

                    if (AdManager.this.callback != null) {
                        AdManager.this.callback.onAdClosed();
                        AdManager.this.callback = null;
                    }
                }

                @Override
                public void onShown() {
                    // a shown ad is used up
                    interstitialAd = null;
                }

            });

        } else {
            // With no ad ready, the caller is released at once and its next step never waits on an
            // ad.
            if (this.callback != null) {
                this.callback.onAdClosed();
                this.callback = null;
            }
        }
    }


    public interface AdCallback {
        void onAdClosed();
    }
}
