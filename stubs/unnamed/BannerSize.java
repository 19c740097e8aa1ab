package unnamed;

import android.content.Context;

/** Stand-in for Google Mobile Ads' adaptive banner size: carries nothing here. */
public class BannerSize {
    public static BannerSize forWidth(Context context, int widthDp) {
        return new BannerSize();
    }
}
