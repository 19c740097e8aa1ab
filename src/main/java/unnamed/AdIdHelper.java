/*
 * Reads the advertising id and the limit-ad-tracking flag for the application and returns them
 * together in one result.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import java.io.IOException;

public final class AdIdHelper {
    public final Application application;

    public AdIdHelper(Application application2) {
        this.application = application2;
    }

    public final AdvertisingIdResult getAdIdInfo() {
        try {
            AdIdClient.Info adIdInfo = AdIdClient.getAdvertisingIdInfo(this.application);
            return new AdvertisingIdResult(adIdInfo.getId(), adIdInfo.isLimitAdTrackingEnabled());
        } catch (IOException | PlayServicesUnavailableException | PlayServicesRepairableException e) {
            Log.d("UserMessagingPlatform", "Failed to get ad id.", e);
            // I/O errors and unavailable or repairable Play services give null instead of an
            // exception, so callers must check for null. The failure is only logged at debug
            // level.
            return null;
        }
    }
}
