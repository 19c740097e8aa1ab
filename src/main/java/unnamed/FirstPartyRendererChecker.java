/*
 * Async step that stores the server response on the shared render state. It then passes the
 * response through the future wrapper only when there is at least one renderer name and every name
 * in every configuration contains FirstPartyRenderer. In all other cases it yields an immediate
 * null future.
 */
package unnamed;

import java.util.Iterator;

public final class FirstPartyRendererChecker implements AsyncTransform {
    public final RendererDataSource dataHolder;
    public final RenderState renderState;
    public final RendererFutureWrapper futureFactory;

    public FirstPartyRendererChecker(RendererDataSource dataHolder, RenderState renderState, RendererFutureWrapper futureFactory) {
        this.dataHolder = dataHolder;
        this.renderState = renderState;
        this.futureFactory = futureFactory;
    }

    @Override
    public final AdFuture apply(Object obj) {
        ServerResponse response = (ServerResponse) obj;
        // Stored before any check, so the render state holds the response even when the result is
        // null.
        this.renderState.response = response;
        // Stays false when no configuration lists a renderer, so an empty set of names also yields
        // null.
        boolean allFirstParty = false;
        Iterator it = response.body.configurations.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Iterator names = ((AdConfiguration) it.next()).rendererNames.iterator();
            while (true) {
                if (!names.hasNext()) {
                    break;
                } else if (!((String) names.next()).contains("FirstPartyRenderer")) {
                    // Any renderer other than the first-party one ends the check
                    return FutureUtils.immediate(null);
                } else {
                    allFirstParty = true;
                }
            }
        }
        // Example: names FirstPartyRenderer and FirstPartyRendererX pass the response on. No
        // names, or FirstPartyRenderer together with Other, give null.
        if (allFirstParty) {
            return this.futureFactory.wrap(FutureUtils.immediate(response));
        }
        return FutureUtils.immediate(null);
    }
}
