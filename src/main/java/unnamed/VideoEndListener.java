/*
 * Forwards video start, pause and end callbacks to the native ad's video lifecycle listener. Each
 * callback looks the listener up again through getVideoPlayer, so it reaches the current
 * controller. A callback does nothing when no listener is available.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoEndListener extends AdVideoController.VideoLifecycleCallbacks {
    public final NativeAdAssets nativeAd;

    /**
     * Returns null when the ad has no video controller or when the remote lookup throws, so
     * callers see only null and never the RemoteException.
     */
    public static VideoLifecycleListener getVideoPlayer(NativeAdAssets nativeAd) {
        VideoControllerDelegate videoController = nativeAd.getVideoController();
        if (videoController == null) {
            return null;
        }
        try {
            return videoController.getVideoLifecycleListener();
        } catch (RemoteException e) {
            return null;
        }
    }

    public VideoEndListener(NativeAdAssets nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onVideoEnd() {
        VideoLifecycleListener videoPlayer = getVideoPlayer(this.nativeAd);
        if (videoPlayer != null) {
            try {
                // A remote failure in the listener is logged and not rethrown, which matches the
                // other two callbacks.
                videoPlayer.onVideoEnd();
            } catch (RemoteException e) {
                AdsLog.warn("Unable to call onVideoEnd()", e);
            }
        }
    }

    @Override
    public final void onVideoPause() {
        VideoLifecycleListener videoPlayer = getVideoPlayer(this.nativeAd);
        if (videoPlayer != null) {
            try {
                videoPlayer.onVideoPause();
            } catch (RemoteException e) {
                AdsLog.warn("Unable to call onVideoEnd()", e);
            }
        }
    }

    @Override
    public final void onVideoStart() {
        VideoLifecycleListener videoPlayer = getVideoPlayer(this.nativeAd);
        if (videoPlayer != null) {
            try {
                videoPlayer.onVideoStart();
            } catch (RemoteException e) {
                AdsLog.warn("Unable to call onVideoEnd()", e);
            }
        }
    }
}
