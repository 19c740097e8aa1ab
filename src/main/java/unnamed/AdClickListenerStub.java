/*
 * Binder stub under the IAdClickListener descriptor. It answers transaction code 1 by calling
 * onAdClick and writing a no-exception reply, and returns false for any other code so the
 * transaction stays unhandled.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdClickListenerStub extends BinderStub implements AdClickListener {
    public AdClickListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onAdClick();
        reply.writeNoException();
        return true;
    }
}
