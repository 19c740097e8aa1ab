package unnamed;

import android.content.Context;

public final class AppSetIdHolder {
   public static Task appSetIdInfo;
   public static AppSetIdClient appSetIdClient;
   public static final Object lock = new Object();

   public static Task getAppSetIdInfo(Context context) {
      updateAppSetId(context, false);
      synchronized (lock) {
         return appSetIdInfo;
      }
   }

   public static void updateAppSetId(Context context, boolean forceRefresh) {
      synchronized (lock) {
         if (appSetIdClient == null) {
            appSetIdClient = AppSet.getClient(context);
         }

         Task info = appSetIdInfo;
         // Request a new task when none exists, the last one failed, or a refresh of a finished one is forced.
         if (info == null || info.isComplete() && !info.isSuccessful() || forceRefresh && info.isComplete()) {
            appSetIdInfo = Preconditions.checkNotNull(appSetIdClient, "the appSetIdClient shouldn't be null").getTask();
         }
      }
   }
}
