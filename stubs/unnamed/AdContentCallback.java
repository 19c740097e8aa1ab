package unnamed;

/** Stand-in for Google Mobile Ads' full-screen content callback. */
public interface AdContentCallback {
    void onDismissed();

    void onFailedToShow(AdShowError error);

    void onShown();
}
