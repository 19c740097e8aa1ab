/*
 * Interface with one method that returns a payload object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbzz;

public interface ZipPayloadProvider {
    zzbzz getPayload();
}
