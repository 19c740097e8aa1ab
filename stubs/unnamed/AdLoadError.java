package unnamed;

/** Stand-in for Google Mobile Ads' load error: never raised here. */
public class AdLoadError {
}
