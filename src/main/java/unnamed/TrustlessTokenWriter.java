/*
 * Adds the token under adsid in a nested object that JsonUtils gets or creates. Null or empty
 * tokens are skipped, and JSON errors are logged rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrustlessTokenWriter implements SignalWriter {
    public final String token;

    public TrustlessTokenWriter(String token) {
        this.token = token;
    }

    @Override
    public final void writeTo(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            if (!TextUtils.isEmpty(this.token)) {
                JsonUtils.getOrCreateObject(json, "").put("adsid", this.token);
            }
        } catch (JSONException e) {
            AdsLog.warn("Failed putting trustless token.", e);
        }
    }
}
