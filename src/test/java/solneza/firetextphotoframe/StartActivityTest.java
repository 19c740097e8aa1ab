/*
 * Checks the home screen. On start, consent allows ads, an interstitial is preloaded and the
 * native ad card shows while the banner image is hidden. The gallery button asks for storage
 * permission before it opens the frame list with fromHome set. Storage counts as granted only once
 * READ_MEDIA_IMAGES is granted. The camera, creations and policy buttons start the editor, the
 * saved-creations list and a view intent for the policy page. Each test starts from a reset
 * AdManager singleton and a cleared fromHome flag.
 */
package solneza.firetextphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.SharedBitmaps;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    StartActivity home;
    ShadowActivity shadow;

    @Before
    public void startHome() {
        // AdManager keeps a static instance; nulling it keeps ad state from an earlier test from
        // carrying over.
        AdManager.instance = null;
        // fromHome is static, and the gallery test expects the click to set it, so it must start
        // false.
        SharedBitmaps.fromHome = false;
        home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Ad loads and consent callbacks are posted to the main looper, so it is idled before any
        // ad assertion runs.
        shadowOf(Looper.getMainLooper()).idle();
        shadow = shadowOf(home);
    }

    void grant(String... permissions) {
        // Grants on the application's shadow, so the activity's later permission checks pass.
        shadowOf(home.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void homeStartsConsentPreloadsAnInterstitialAndShowsTheNativeAd() {
        assertTrue(home.consentHelper.canRequestAds);
        assertNotNull(AdManager.getInstance().interstitialAd);
        assertEquals(View.INVISIBLE, home.bannerImage.getVisibility());
        assertEquals(View.VISIBLE, home.adCard.getVisibility());
        assertEquals("Ad", home.templateView.getText().toString());
    }

    @Test
    public void galleryAsksForStorageFirstThenOpensTheFrameListFromHome() {
        home.findViewById(R.id.llStartGallery).performClick();
        // Without the permission, the click only requests it with code 1. The permission request
        // is the only started intent, so the frame list is not opened yet.
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());

        grant(Manifest.permission.READ_MEDIA_IMAGES);
        home.findViewById(R.id.llStartGallery).performClick();
        assertEquals(FireFrameListActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedBitmaps.fromHome);
    }

    @Test
    public void onSdk35OnlyReadMediaImagesGrantsStorage() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Having the older read and write storage permissions is not enough here:
        // hasStoragePermission stays false until the media permission is granted.
        assertFalse(home.hasStoragePermission());
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        assertTrue(home.hasStoragePermission());
    }

    @Test
    public void cameraOpensTheEditorCreationsOpenMyCreationsAndPolicyOpensItsPage() {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        home.findViewById(R.id.llStartCamera).performClick();
        assertEquals(EditFrameActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.llStartCreation).performClick();
        assertEquals(MyStoredActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.linPolicy).performClick();
        Intent policy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://www.photo-policy.example/privacy/index.html", policy.getDataString());
    }
}
