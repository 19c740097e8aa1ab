/*
 * Completes the future with null when the web view loaded, and otherwise fails it with an
 * exception.
 */
package unnamed;

public final class WebViewLoadCallback implements WebViewLoadListener {
    public final SettableAdFuture future;

    public WebViewLoadCallback(SettableAdFuture future) {
        this.future = future;
    }

    @Override
    public final void onLoaded(boolean loaded) {
        SettableAdFuture future = this.future;
        if (loaded) {
            future.set(null);
        } else {
            future.setException(new Exception("Ad Web View failed to load."));
        }
    }
}
