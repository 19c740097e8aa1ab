/*
 * Collects ad signals from a remote service and exposes them through the shared result future.
 * collectSignals stores the zzbtk request and connects, and only its first call does so.
 * onConnected then sends that request with a RemoteSignalCallback, and connection problems
 * complete the result with an exception. Both methods synchronize on the task, so the request is
 * set before onConnected can read it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbtk;

import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RemoteSignalTask extends BaseSignalTask {
   public zzbtk request;

   public RemoteSignalTask(Context context, ScheduledExecutorService executor) {
      this.context = context;
      this.appInfo = AdsRuntime.appInfoSource().getAppInfo();
      this.executor = executor;
   }

   @Override
   public final synchronized void onConnected(Bundle connectionHint) {
      // connected stops a second callback from sending the request again.
      if (!this.connected) {
         this.connected = true;

         try {
            this.service.getRemoteService().collectSignals(this.request, new RemoteSignalCallback(this));
         } catch (RemoteException e) {
            this.result.setException(new SignalException(1));
         } catch (Throwable e) {
            AdsRuntime.errorReporter().reportError(e, "RemoteAdsServiceSignalClientTask.onConnected");
            this.result.setException(e);
         }
      }
   }

   @Override
   public final void onConnectionSuspended(int cause) {
      String message = String.format(Locale.US, "Remote ad service connection suspended, cause: %d.", Integer.valueOf(cause));
      Logger.warn(message);
      this.result.setException(new SignalException(1, message));
   }

   public final synchronized ListenableFuture collectSignals(zzbtk request, long timeoutMillis) {
      // Later calls reuse the first request and connection and only add a new timeout around the
      // same result; only the first call registers onTimeout.
      if (this.started) {
         return Futures.withTimeout(this.result, timeoutMillis, TimeUnit.MILLISECONDS, this.executor);
      } else {
         this.started = true;
         this.request = request;
         this.connect();
         ListenableFuture future = Futures.withTimeout(this.result, timeoutMillis, TimeUnit.MILLISECONDS, this.executor);
         future.addListener(this::onTimeout, ThreadPools.directExecutor);
         return future;
      }
   }
}
