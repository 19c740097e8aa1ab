package unnamed;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for Google Mobile Ads' banner view: shows a plain "Ad" placeholder; ads are not rebuilt. */
public class BannerView extends TextView {
    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdSize(BannerSize size) {
    }

    public void loadBanner(AdRequestSpec request) {
        setText("Ad");
    }

    public void destroy() {
    }
}
