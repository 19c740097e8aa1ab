package unnamed;

/** Stand-in for Google Mobile Ads' ad request: not served here; ads are not rebuilt. */
public class AdRequestSpec {
    public static class Builder {
        public AdRequestSpec build() {
            return new AdRequestSpec();
        }
    }
}
