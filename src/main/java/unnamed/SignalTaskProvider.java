/*
 * Factory that assembles a new SignalTask from the shared io and background executors, a signal
 * source and a handle to the dispatcher provider.
 */
package unnamed;

public final class SignalTaskProvider implements Factory {
    public final ProviderSource clientProvider;
    public final ProviderSource executorProvider;
    public final ProviderSource signalSourceProvider;
    public final ProviderSource dispatcherProvider;

    public SignalTaskProvider(ProviderSource clientProvider, ProviderSource executorProvider, ProviderSource signalSourceProvider, ProviderSource dispatcherProvider) {
        this.clientProvider = clientProvider;
        this.executorProvider = executorProvider;
        this.signalSourceProvider = signalSourceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final SignalTask get() {
        // Both executors come from ThreadPools statics rather than the injected providers, and
        // each is passed through checkNotNull before use.
        ExecutorWrapper ioExecutor = ThreadPools.ioExecutor;
        ProvisionChecks.checkNotNull(ioExecutor);
        ExecutorWrapper backgroundExecutor = ThreadPools.backgroundExecutor;
        ProvisionChecks.checkNotNull(backgroundExecutor);
        // signalSourceProvider must be a SignalSourceProvider because of the cast. The dispatcher
        // is passed as a handle from Providers.handle, not as a resolved value.
        SignalSource signalSource = ((SignalSourceProvider) this.signalSourceProvider).get();
        ProviderHandle dispatcher = Providers.handle(this.dispatcherProvider);
        return new SignalTask(ioExecutor, backgroundExecutor, signalSource, dispatcher);
    }
}
