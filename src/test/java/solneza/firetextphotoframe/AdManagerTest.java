package solneza.firetextphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdContentCallback;
import unnamed.AdShowError;
import unnamed.InterstitialUnit;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    Activity activity;
    AdManager manager;
    int closed;

    @Before
    public void setUp() {
        AdManager.instance = null;
        manager = AdManager.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withNoAdLoadedTheCallbackComesAtOnce() {
        manager.showAd(activity, () -> closed++);
        assertEquals(1, closed);
    }

    @Test
    public void withAnAdTheCallbackComesAfterItIsDismissedAndTheNextAdLoads() {
        manager.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialUnit first = manager.interstitialAd;
        assertNotNull(first);

        manager.showAd(activity, () -> closed++);
        assertEquals(0, closed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed);
        assertNotNull(manager.interstitialAd);
        assertNotSame(first, manager.interstitialAd);
    }

    @Test
    public void anAdThatFailsToShowIsDroppedAndTheNextOneLoads() {
        InterstitialUnit broken = new InterstitialUnit() {
            AdContentCallback callback;

            @Override
            public void setContentCallback(AdContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onFailedToShow(new AdShowError()));
            }
        };
        manager.interstitialAd = broken;

        manager.showAd(activity, () -> closed++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed);
        assertNotNull(manager.interstitialAd);
        assertNotSame(broken, manager.interstitialAd);
    }
}
