/*
 * Factory creating a new HttpClient from a Context and an HttpConfig on each get.
 */
package unnamed;

import android.content.Context;

public final class HttpClientProvider implements Factory {
    public final ProviderSource contextProvider;
    public final ProviderSource configProvider;

    public HttpClientProvider(ProviderSource contextProvider, ProviderSource configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final HttpClient get() {
        // contextProvider must be a ContextProvider, because it is cast and its getContext is used
        // rather than get; configProvider only needs to return an HttpConfig.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        HttpConfig config = (HttpConfig) this.configProvider.get();
        return new HttpClient(context, config);
    }
}
