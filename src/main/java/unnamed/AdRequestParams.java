/*
 * Carries the settings for one ad request. Every constructor value except extras goes unchanged to
 * BaseRequestParams, and extras is kept here as a final field.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AdRequestParams extends BaseRequestParams {
   public final Extras extras;

   public AdRequestParams(Context context, String first, Bundle bundle, Bundle secondBundle, boolean flag, Location location, int firstValue, int secondValue, String second, Extras extras, String third) {
      super(context, first, bundle, secondBundle, flag, location, firstValue, secondValue, second, third);
      this.extras = extras;
   }
}
