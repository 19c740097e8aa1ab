package unnamed;

import android.app.Activity;

/** Stand-in for the User Messaging Platform consent flow: asks no form and allows ad requests. */
public class ConsentHelper {
    public boolean canRequestAds;

    public ConsentHelper(Activity activity) {
    }

    public void start() {
        canRequestAds = true;
    }
}
