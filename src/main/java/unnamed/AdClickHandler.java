/*
 * Adapts a delegate to the custom-rendered ad interface. The text getters return the strings given
 * to the constructor, while click, impression and render callbacks are forwarded to the delegate.
 */
package unnamed;

import android.view.View;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdClickHandler extends CustomRenderedAdBase {
    public final CustomRenderedAdDelegate delegate;
    public final String primaryText;
    public final String secondaryText;

    public AdClickHandler(CustomRenderedAdDelegate delegate2, String primaryText2, String secondaryText2) {
        this.delegate = delegate2;
        this.primaryText = primaryText2;
        this.secondaryText = secondaryText2;
    }

    @Override
    public final String getPrimaryText() {
        return this.primaryText;
    }

    @Override
    public final void recordClick() {
        this.delegate.recordClick();
    }

    @Override
    public final String getSecondaryText() {
        return this.secondaryText;
    }

    @Override
    public final void recordImpression() {
        this.delegate.recordImpression();
    }

    @Override
    public final void onAdRendered(WrappedObject wrappedView) {
        // A null wrapper is dropped without calling the delegate. Otherwise its object is
        // unwrapped and cast to a View, which throws ClassCastException if it holds anything else.
        if (wrappedView != null) {
            this.delegate.onAdRendered((View) ObjectUnwrapper.unwrap(wrappedView));
        }
    }
}
