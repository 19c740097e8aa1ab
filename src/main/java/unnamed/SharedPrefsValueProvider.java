/*
 * Reads typed values from the holder's shared preferences and returns them boxed. When a key holds
 * a different stored type, the first read throws ClassCastException and each getter retries with a
 * fallback type.
 */
package unnamed;

public final class SharedPrefsValueProvider implements PrefsValueSource {
    public final PrefsHolder prefs;

    public SharedPrefsValueProvider(PrefsHolder prefs2) {
        this.prefs = prefs2;
    }

    @Override
    public final String getString(String key, String defaultValue) {
        return PrefsHolder.getPreferences(this.prefs).getString(key, defaultValue);
    }

    @Override
    public final Boolean getBoolean(String key, boolean z) {
        try {
            return Boolean.valueOf(PrefsHolder.getPreferences(this.prefs).getBoolean(key, z));
        } catch (ClassCastException e) {
            // A boolean stored as a string is parsed, and any text other than true, in any case,
            // gives false. Other stored types throw again from getString.
            return Boolean.valueOf(PrefsHolder.getPreferences(this.prefs).getString(key, String.valueOf(z)));
        }
    }

    @Override
    public final Long getLong(String key, long defaultValue) {
        try {
            return Long.valueOf(PrefsHolder.getPreferences(this.prefs).getLong(key, defaultValue));
        } catch (ClassCastException e) {
            // Longs stored as ints are widened. The default is narrowed to int first, so a default
            // of 2^31 becomes -2^31.
            return Long.valueOf((long) PrefsHolder.getPreferences(this.prefs).getInt(key, (int) defaultValue));
        }
    }

    @Override
    public final Double getDouble(String key, double defaultValue) {
        // Preferences store floats, so the double default loses precision before the read.
        float defaultValue2 = (float) defaultValue;
        try {
            return Double.valueOf((double) PrefsHolder.getPreferences(this.prefs).getFloat(key, defaultValue2));
        } catch (ClassCastException e) {
            // The string fallback parses with Double.valueOf, which throws NumberFormatException
            // on non-numeric text. The default is passed as its full double string.
            return Double.valueOf(PrefsHolder.getPreferences(this.prefs).getString(key, String.valueOf(defaultValue)));
        }
    }
}
