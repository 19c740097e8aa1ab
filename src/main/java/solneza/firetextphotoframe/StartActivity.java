/*
 * Home screen of the app. onCreate binds the banner views, starts ConsentHelper, preloads the
 * shared interstitial through AdManager, requests a native ad for the template view, and then
 * wires up the buttons. The gallery, camera and creations buttons each check storage access first.
 * When access is missing they request it instead of navigating, so the user has to tap again after
 * granting. The native ad lives in nativeAd: the previous ad is destroyed when a new one replaces
 * it, and the last one is destroyed in onDestroy.
 */
package solneza.firetextphotoframe;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.TemplateView;

import unnamed.AdRequestSpec;
import unnamed.ConsentHelper;
import unnamed.SharedBitmaps;
import unnamed.NativeAdUnit;
import unnamed.NativeLoader;
import unnamed.TemplateStyle;

public class StartActivity extends AppCompatActivity {

    public CardView adCard;
    public TemplateView templateView;
    public ImageView bannerImage;


    /**
     * This must run before the native ad listener fires, because that listener changes the
     * visibility of both views.
     */
    public final void bindBanner() {
        bannerImage = findViewById(R.id.imgSmallBanner);
        adCard = findViewById(R.id.cardAD);
    }

    /**
     * The request runs in the background and the listener fires only when an ad arrives. If no ad
     * arrives, the banner image and ad card keep the visibility set in the layout.
     */
    public final void loadNativeAd() {
        templateView = findViewById(R.id.my_template);
        NativeLoader.Builder builder = new NativeLoader.Builder(this, getString(R.string.ad_native_id));
        builder.withListener(ad -> {
            // An ad that arrives after the screen is gone is released at once.
            if (isDestroyed()) {
                ad.destroy();
                return;
            }
            // The placeholder banner gives way to the ad card. INVISIBLE keeps the banner's space
            // in the layout.
            bannerImage.setVisibility(View.INVISIBLE);
            adCard.setVisibility(View.VISIBLE);
            // The earlier ad is released before it is replaced, so only one native ad is held at a
            // time.
            if(nativeAd != null) nativeAd.destroy();

            nativeAd = ad;
            TemplateStyle styles = new TemplateStyle.Builder().build();
            templateView.setStyles(styles);
            templateView.setNativeAd(ad);
        });

        NativeLoader adLoader = builder.build();
        adLoader.load(new AdRequestSpec.Builder().build());
    }

    public ConsentHelper consentHelper;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        bindBanner();

        // Consent handling is started before either ad request in this method is made.
        consentHelper = new ConsentHelper(this);
        consentHelper.start();
        // Preloads the interstitial so that a later showAd from another screen can find it ready.
        AdManager.getInstance().loadAd(this);
        loadNativeAd();

        setupClickListeners();
    }

    public NativeAdUnit nativeAd;

    @Override
    public void onDestroy() {
        // Releases the ad still held. Ads that arrive after this are caught by the isDestroyed
        // check in the listener.
        if(nativeAd != null) nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 7) {
            if (grantResults.length > 0) {
                boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The write permission only counts below Android 13 (TIRAMISU). From that version on,
     * READ_MEDIA_IMAGES alone decides the result.
     */
    public boolean hasStoragePermission() {
        boolean writeGranted =
                ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            boolean readGranted =
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            return writeGranted && readGranted;
        }
    }

    /**
     * Asks for exactly the permissions that hasStoragePermission checks for the running API level,
     * so granting them makes that check pass on the next tap.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                    1
            );
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    1
            );
        }
    }

    public final void setupClickListeners() {

        findViewById(R.id.llStartGallery).setOnClickListener(v -> {
            if (!hasStoragePermission()) {
                requestStoragePermission();
                return;
            }

            // Marks the frame list as opened from home before it starts.
            SharedBitmaps.fromHome = true;
            Intent intent = new Intent(getApplication(), FireFrameListActivity.class);
            // CLEAR_TOP reuses an instance of the target activity already in the task by closing
            // the activities above it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        findViewById(R.id.llStartCamera).setOnClickListener(v -> {
            if (!hasStoragePermission()) {
                requestStoragePermission();
                return;
            }

            // The camera path opens the editor directly and, unlike the gallery path, does not set
            // fromHome.
            Intent intent = new Intent(getApplicationContext(), EditFrameActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        findViewById(R.id.llStartCreation).setOnClickListener(v -> {
            if (!hasStoragePermission()) {
                requestStoragePermission();
                return;
            }

            Intent intent = new Intent(getApplicationContext(), MyStoredActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        findViewById(R.id.linPolicy).setOnClickListener(v -> {
            Uri uri = Uri.parse("http://www.photo-policy.example/privacy/index.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the page off the back stack, and NEW_DOCUMENT together with
            // MULTIPLE_TASK opens it in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // retry with a plain view intent without the extra flags
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.photo-policy.example/privacy/index.html")));
                } catch (ActivityNotFoundException noBrowser) {
                    // No app on the device opens web links, so the tap does nothing.
                }
            }
        });
    }
}
