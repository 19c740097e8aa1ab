/*
 * Loader that never loads an ad. It reports that it is not loading and has no adapter name or
 * response id. Every load request logs an error and then posts a failure notice.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzl;

public final class AdLoaderStub extends AdLoaderBase {
    public final AdLoaderContext loaderContext;

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    public AdLoaderStub(AdLoaderContext loaderContext, AdLoaderConfig config) {
        this.loaderContext = loaderContext;
    }

    @Override
    public final void loadAd(zzl request) {
        // A single-ad load goes through loadAds with a count of 1, so both paths fail the same
        // way.
        loadAds(request, 1);
    }

    @Override
    public final void loadAds(zzl request, int i) {
        AdsLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The failure notice is posted to the UI thread handler, so it runs asynchronously there
        // rather than inside this call.
        AdsUiThread.HANDLER.post(new AdLoadFailureNotifier(this));
    }
}
