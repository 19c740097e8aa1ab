package unnamed;

import android.os.Parcel;

public abstract class AdClickListenerStub extends BinderStub implements AdClickListener {
    public AdClickListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        onAdClick();
        parcel2.writeNoException();
        return true;
    }
}
