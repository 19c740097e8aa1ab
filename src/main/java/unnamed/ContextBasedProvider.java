/*
 * Factory that builds a new ContextSignalCollector on each get, pulling a fresh Context and
 * SignalCollector from its two provider sources every time.
 */
package unnamed;

import android.content.Context;

public final class ContextBasedProvider implements Factory {
    public final ModuleComponent module;
    public final ProviderSource contextProvider;
    public final ProviderSource signalProvider;

    public ContextBasedProvider(ModuleComponent module, ProviderSource contextProvider, ProviderSource signalProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.signalProvider = signalProvider;
    }

    @Override
    public final Object get() {
        // Both sources must return the cast types, or get fails with a ClassCastException.
        Context context = (Context) this.contextProvider.get();
        SignalCollector collector = (SignalCollector) this.signalProvider.get();
        return new ContextSignalCollector(context, collector, null);
    }
}
