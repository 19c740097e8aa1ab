package unnamed;

/** Stand-in for Google Mobile Ads' native ad: not served here; ads are not rebuilt. */
public class NativeAdUnit {
    public void destroy() {
    }
}
