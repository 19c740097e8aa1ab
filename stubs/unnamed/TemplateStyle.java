package unnamed;

/** Stand-in for the native template style: not served here; ads are not rebuilt. */
public class TemplateStyle {
    public static class Builder {
        public TemplateStyle build() {
            return new TemplateStyle();
        }
    }
}
