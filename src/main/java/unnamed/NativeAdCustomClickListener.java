/*
 * Sends /nativeAdCustomClick messages to the custom click adapter registered for the ad's template
 * id. Each message passes the lazily obtained ad and the clicked asset name.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public final class NativeAdCustomClickListener implements GmsgHandler {
    public final CustomClickAdapter adapter;
    public final GmsgRouter messageSource;
    public final LazyValue weakView;

    public NativeAdCustomClickListener(CustomClickAdapterRegistry adapterRegistry, NativeAdAssets nativeAd, GmsgRouter messageSource2, LazyValue weakView2) {
        // The adapter is looked up once. If it is null, registerListener does nothing and onGmsg
        // never receives messages.
        this.adapter = adapterRegistry.get(nativeAd.getCustomTemplateId());
        this.messageSource = messageSource2;
        this.weakView = weakView2;
    }

    @Override
    public final void onGmsg(Object obj, Map map) {
        // A message without an asset key passes null as the asset name.
        String str = (String) map.get("asset");
        try {
            this.adapter.onCustomClick((CustomFormatAd) this.weakView.get(), str);
        } catch (RemoteException e) {
            // Remote failures are logged and not rethrown.
            AdsLog.warn("Failed to call onCustomClick for asset " + str + ".", e);
        }
    }

    public final void registerListener() {
        if (this.adapter == null) {
            return;
        }
        this.messageSource.register("/nativeAdCustomClick", this);
    }
}
