package unnamed;

import com.google.android.gms.ads.internal.client.zzs;

public final class ListenerAdapter extends BaseAdListener {
   public final AdCallback callback;

   public ListenerAdapter(AdCallback callback) {
      this.callback = callback;
   }

   @Override
   public final boolean isCallbackNull() {
      return this.callback == null;
   }

   @Override
   public final void onAdSize(zzs size) {
      AdCallback callback = this.callback;
      if (callback != null) {
         callback.onAdSize(AdSizes.fromParams(size.e, size.f, size.g));
      }

   }
}
