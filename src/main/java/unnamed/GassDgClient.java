/*
 * Fetches one response from a remote service and hands it to a waiting caller. The constructor
 * starts a handler thread and connects a GassClient on that thread's looper, with this object as
 * both callbacks. onConnected sends a request built from version, package name and tag, queues the
 * reply, disconnects and stops the thread. Suspension, failure or a missing service queue an empty
 * response instead. awaitResponse waits up to 50 seconds on the queue, and each step is logged
 * with the milliseconds elapsed since construction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzfkk;
import com.google.android.gms.internal.ads.zzfkm;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class GassDgClient
  implements RemoteServiceClient.ConnectionCallbacks, RemoteServiceClient.ConnectionFailedListener
{
  public final GassLogger eventLogger;
  public final String packageName;
  /**
   * Taken just before connecting; each logEvent reports time elapsed since this moment.
   */
  public final long startTimeMillis;
  public final HandlerThread handlerThread;
  public final String clientTag;
  public final int clientVersion;
  public final GassClient connectionClient;
  /**
   * Carries the result from the handler thread to the awaitResponse caller; unbounded, so put and
   * offer never wait for space.
   */
  public final LinkedBlockingQueue responseQueue;
  
  public GassDgClient(Context context, int paramInt1, int clientVersion, String packageName, String clientTag, String paramString3, GassLogger eventLogger)
  {
    this.packageName = packageName;
    this.clientVersion = clientVersion;
    this.clientTag = clientTag;
    this.eventLogger = eventLogger;
    this.handlerThread = new HandlerThread("GassDGClient");
    // Started before getLooper is called, since a HandlerThread that is not running has no looper
    // to give.
    this.handlerThread.start();
    this.startTimeMillis = System.currentTimeMillis();
    this.connectionClient = new GassClient(context, this.handlerThread.getLooper(), this, this, 19621000);
    this.responseQueue = new LinkedBlockingQueue();
    // Connecting comes last so the queue and every field exist before any callback runs on the
    // handler thread.
    this.connectionClient.connect();
  }
  
  // Response handed out when the service gave no answer
  public static zzfkm emptyResponse()
  {
    return new zzfkm(null, 1);
  }   
 
  @Override
  public final void onConnected(Bundle bundle)
  {
    GassService service;
    // When the service is null an empty response is queued, so awaitResponse returns at once.
    if ((service = getService()) != null)
    {
      try
      {
        zzfkk request = new zzfkk(1, this.clientVersion, this.packageName, this.clientTag);
        zzfkm response = service.getResponse(request);
        logEvent(5011, this.startTimeMillis, null);
        this.responseQueue.put(response);
      }
      catch (Throwable ex)
      {
        // If the request throws, nothing is queued, so awaitResponse waits out its full timeout
        // and then returns the empty response.
        Exception exception = new Exception(ex);
        logEvent(2010, this.startTimeMillis, exception);
      }
      finally 
      {
        disconnect();
        this.handlerThread.quit();
      }
    }
    else
    {
      disconnect();
      this.handlerThread.quit();
      this.responseQueue.offer(emptyResponse());
    }
  }

  @Override
  public final void onConnectionSuspended(int i)
  {
    try
    {
      logEvent(4011, this.startTimeMillis, null);
      this.responseQueue.put(emptyResponse());
    }
    catch (InterruptedException e) {}
  }
  
  public final zzfkm awaitResponse(int i)
  {
    zzfkm response = null;
    try
    {
      // poll returns null after 50,000 ms with no entry; that null becomes the empty response
      // below.
      response = (zzfkm)this.responseQueue.poll(50000L, TimeUnit.MILLISECONDS);
    }
    catch (InterruptedException interruptedException)
    {
      logEvent(2009, this.startTimeMillis, interruptedException);
    }
    logEvent(3004, this.startTimeMillis, null);
    if (response != null) {
      // Only a real response is recorded: 3 when its field f equals 7, otherwise 2.
      GassLogger.recordSource(response.f == 7 ? 3 : 2);
    }
    return response == null ? emptyResponse() : response;
  }
  
  public final void disconnect()
  {
    if ((this.connectionClient != null) && ((this.connectionClient.isConnected()) || (this.connectionClient.isConnecting()))) {
      this.connectionClient.disconnect();
    }
  }
  
  /**
   * A dead binder or an unconnected client yields null, which onConnected treats as no service.
   */
  public final GassService getService()
  {
    try
    {
      return this.connectionClient.getService();
    }
    catch (DeadObjectException e) {}catch (IllegalStateException e) {}
    return null;
  }
  
  public final void logEvent(int eventCode, long startMillis, Exception exception)
  {
    // For example, a start at 1,000 and a call at 1,350 log 350 ms.
    this.eventLogger.log(eventCode, System.currentTimeMillis() - startMillis, exception);
  }
  
  @Override
  public final void onConnectionFailed(ConnectionResult result)
  {
    try
    {
      logEvent(4012, this.startTimeMillis, null);
      this.responseQueue.put(emptyResponse());
    }
    catch (InterruptedException e) {}
  }
}
