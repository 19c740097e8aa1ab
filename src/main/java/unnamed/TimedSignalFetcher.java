/*
 * Fetches a signals stream for a zzbug request within a timeout read from ClientFlags, and falls
 * back to the remote ads service on any failure. Depending on a flag, local fetching runs either
 * directly through StreamFetcher or on timedExecutor.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.internal.ads.zzbug;

import java.io.InputStream;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedSignalFetcher {
   public final ScheduledExecutorService executor;
   public final ExecutorWrapper signalProvider;
   public final ExecutorWrapper timedExecutor;
   public final StreamFetcher streamFetcher;
   public final ProviderHandle clientProvider;

   public TimedSignalFetcher(ScheduledExecutorService executor, ExecutorWrapper signalProvider, ExecutorWrapper timedExecutor, StreamFetcher streamFetcher, ProviderHandle clientProvider) {
      this.executor = executor;
      this.signalProvider = signalProvider;
      this.timedExecutor = timedExecutor;
      this.streamFetcher = streamFetcher;
      this.clientProvider = clientProvider;
   }

   public final ListenableFuture fetchStream(zzbug request) {
      String value = request.g;
      AdsRuntime.stringChecks();
      ListenableFuture future;
      // An empty request.g skips local fetching and fails at once, which sends the request to the
      // fallback.
      if (!StringChecks.isEmpty(value)) {
         if (((Boolean)ClientFlags.registry().get(FlagKeys.useTimedSignalExecutor)).booleanValue()) {
            // On this path a timedExecutor thread blocks on the inner future for up to the
            // configured number of seconds.
            future = this.timedExecutor.submit(() -> {
               return (InputStream)this.streamFetcher.fetch(request).get(((Integer)ClientFlags.registry().get(FlagKeys.signalFetchTimeoutSeconds)).intValue(), TimeUnit.SECONDS);
            });
         } else {
            future = this.streamFetcher.fetch(request);
         }
      } else {
         future = Futures.immediateFailedFuture(new SignalException(1));
      }

      // The caller's uid is read here on the calling thread, because the fallback runs later on
      // signalProvider, where Binder.getCallingUid no longer refers to this call.
      int callingUid = Binder.getCallingUid();
      // The outer timeout uses the same flag value, so with 5 seconds set, both the inner wait and
      // the whole fetch end after about 5 seconds.
      future = Futures.withTimeout(FutureWrapper.wrap(future), ((Integer)ClientFlags.registry().get(FlagKeys.signalFetchTimeoutSeconds)).intValue(), TimeUnit.SECONDS, this.executor);
      // On any failure, fall back to fetching the signals through the remote service.
      return Futures.catching((FutureWrapper)future, Throwable.class, (error) -> {
         return ((RemoteAdsService)this.clientProvider.get()).fetchSignals(request, callingUid);
      }, this.signalProvider);
   }
}
