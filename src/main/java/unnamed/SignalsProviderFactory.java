/*
 * Factory whose get and getSignalsCollector both return the collector from provider, which must be
 * a SignalsCollectorSource.
 */
package unnamed;

public final class SignalsProviderFactory implements Factory {
    public final ServiceFactory serviceFactory;
    public final ProviderSource provider;

    public SignalsProviderFactory(ServiceFactory serviceFactory, ProviderSource provider) {
        this.serviceFactory = serviceFactory;
        this.provider = provider;
    }

    public final SignalsCollector getSignalsCollector() {
        return ((SignalsCollectorSource) this.provider).get();
    }

    @Override
    public final Object get() {
        return ((SignalsCollectorSource) this.provider).get();
    }
}
