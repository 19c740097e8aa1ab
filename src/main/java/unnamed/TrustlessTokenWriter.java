package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrustlessTokenWriter implements SignalWriter {
    public final String token;

    public TrustlessTokenWriter(String str) {
        this.token = str;
    }

    @Override
    public final void writeTo(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        try {
            if (!TextUtils.isEmpty(this.token)) {
                JsonUtils.getOrCreateObject(jSONObject, "").put("adsid", this.token);
            }
        } catch (JSONException e) {
            AdsLog.warn("Failed putting trustless token.", e);
        }
    }
}
