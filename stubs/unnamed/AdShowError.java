package unnamed;

/** Stand-in for Google Mobile Ads' show error: never raised here. */
public class AdShowError {
}
