/*
 * Lets the user compose a picture on a square layout. A photo from the camera or gallery goes in
 * one image view, a frame image sits in another, and movable stickers, text views and photo-filled
 * shape overlays are added on top. onClick handles the toolbar buttons: each one shows a single
 * seek-bar or scroll panel after hideSeekBars clears the others, starts another activity for a
 * result, or asks for a permission. onActivityResult then sends each request code to the step that
 * updates the views. SharedBitmaps.photoBitmap holds the current photo and gates the contrast,
 * color, opacity, flip and rotate tools. Saving captures the layout, trims its transparent border,
 * writes a JPEG in the background and, after an ad, opens the final screen.
 */
package solneza.firetextphotoframe;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import solneza.firetextphotoframe.horizontalscroll.ShapeScrollview;
import solneza.firetextphotoframe.horizontalscroll.StickerScrollview;
import solneza.firetextphotoframe.view.Framo_SquareFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.MultiTouchListener;
import unnamed.ColorPickerDialog;
import unnamed.SharedBitmaps;
import unnamed.StickerAdapter;
import unnamed.MovableImageView;
import unnamed.MovableTextView;
import unnamed.AdRequestSpec;
import unnamed.FontLoader;
import unnamed.BannerSize;
import unnamed.Utils;
import unnamed.ColorMode;
import unnamed.BannerView;
import unnamed.ShapeAdapter;
import unnamed.OnColorSelectedListener;
import unnamed.NewTextDialog;

/**
 * Activity that owns every view on the editing screen. Anonymous listeners and the inner
 * SaveImageTask reach its fields directly or through the static accessors near the end.
 */
public class EditFrameActivity extends AppCompatActivity implements
        View.OnClickListener {
    /**
     * Path resolved from the last gallery result (codes 2 and 10). Its "file:/" prefix is stripped
     * before the path is decoded.
     */
    public String imagePath;
    /**
     * Set in doInBackground to the JPEG's full path, and set to null when the write fails.
     * onPostExecute and the save button's ad callback both read it.
     */
    public String savedImagePath;

    public ShapeAdapter shapeAdapter;
    /**
     * Points only at the newest shape overlay. Earlier overlays stay in the layout and are reached
     * through frameViewIds.
     */
    public MovableImageView frameOverlayView;
    /**
     * Receives NewTextDialog results. The color-pick branch opens a fresh NewTextDialog with the
     * chosen color and the same text, so the dialog and the picker can alternate until
     * onTextViewAdded finally creates a view.
     */
    public TextDialogListener textDialogListener = new TextDialogListener() {
        @Override
        public void onTextViewAdded(String text, int color,
                                    String font, String align) {
            // The view is attached to the square layout before its color and font are applied.
            MovableTextView textView=new MovableTextView(EditFrameActivity.this);
            textView.setText(text);
            frameLayout.addView(textView);
            textView.setColor(color);
            textView.setFont(font);

            // The id is stored through the static accessors, made non-negative, then read back for
            // both setId and the list, so both places see the same value.
            setRandomId(EditFrameActivity.this, new Random().nextInt());
            if (getRandomId(EditFrameActivity.this) < 0) {
                // Turns a negative id into its magnitude, for example -7 becomes 7. Ids therefore
                // end up at 0 or above and never equal View.NO_ID (-1). Integer.MIN_VALUE negates
                // to itself and stays negative.
                setRandomId(EditFrameActivity.this, -getRandomId(EditFrameActivity.this));
            }
            textView.setId(getRandomId(EditFrameActivity.this));



            // Text views go into stickerViewIds, the same list as stickers, so hideControlItems
            // reaches their controls too.
            stickerViewIds.add(getRandomId(EditFrameActivity.this));
        }

        @Override
        public void onColorPickRequested(String text) {
            // The picker opens on green in HSV mode. The chosen color feeds a new text dialog
            // rather than recoloring any existing view.
            new ColorPickerDialog.Builder().setInitialColor(Color.GREEN)
                    .setColorMode(ColorMode.HSV)
                    .setListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                            new NewTextDialog(EditFrameActivity.this,textDialogListener,selectedColor,text).show();

                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "Choose Color");
        }
    };
    /**
     * Id of the most recently added sticker or overlay. Each add overwrites it.
     */
    public int lastViewId;
    public CardView savingCard, savedCard;
    public ImageView savedImageView;
    /**
     * Used only for text view ids, through getRandomId and setRandomId.
     */
    public int lastRandomId;
    public AppCompatButton saveButton;
    public Dialog saveDialog;
    public BannerView adView;
    /**
     * Extras from the latest result with request code 3 or 20.
     */
    public Bundle lastExtras;
    public Framo_SquareFrameLayout frameLayout;
    /**
     * One shared matrix that setContrastMatrix rewrites in place on each contrast change. Each
     * change then wraps it in a new ColorMatrixColorFilter.
     */
    public ColorMatrix colorMatrix = new ColorMatrix();
    /**
     * resultBitmap carries the trimmed capture from onPreExecute to doInBackground. sourceBitmap
     * is the photo decoded for a shape overlay (request code 10).
     */
    public Bitmap resultBitmap,sourceBitmap;
    public LinearLayout doneButton, contrastButton, colorButton,
            stickerButton,opacityButton, textButton,
            cameraButton, galleryButton, rotateButton, frameButton,flipButton,opacitySeekLayout,shapeButton;
    public LinearLayout contrastSeekLayout,colorSeekLayout;
    /**
     * flipCount's parity decides whether the mirrored photo shows. rotationCount only counts taps,
     * because the rotation itself is read from and added to the view.
     */
    public int rotationCount,flipCount;
    public boolean initialized;
    public int selectedStickerId;
    public TextView contrastText;
    public ImageView photoView;
    public MovableImageView stickerView;
    public ImageView frameView;
    /**
     * Static, so every instance shares it. The shape list click sets it, and the code 10 result
     * reads it after the photo picker returns.
     */
    public static int selectedFrame;
    /**
     * stickerViewIds holds ids of stickers and text views, frameViewIds ids of shape overlays. No
     * code here removes entries from either list.
     */
    public ArrayList<Integer> stickerViewIds = new ArrayList<>();
    public ArrayList<Integer> frameViewIds = new ArrayList<>();
    public StickerAdapter stickerAdapter;
    /**
     * Drawable resource ids from Utils. The positions that the sticker and shape adapters report
     * index into these lists.
     */
    public ArrayList<Integer> stickerIds, frameIds;
    public ShapeScrollview shapeScroll;
    public StickerScrollview stickerScroll;


    /**
     * Clears any children of llBanner, adds a new banner and loads it. It calls findViewById, so
     * it must run after setContentView.
     */
    public void setupBannerAd() {

        LinearLayout list = findViewById(R.id.llBanner);
        adView = new BannerView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner));
        list.removeAllViews();
        list.addView(adView);
        loadBannerAd();
    }
    public final void loadBannerAd() {

        AdRequestSpec adRequest = new AdRequestSpec.Builder().build();
        BannerSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadBanner(adRequest);
    }
    /**
     * Works out the banner width in dp as pixels divided by density. For example, 1080 px at
     * density 2.75 gives 392.7, which the int cast cuts to 392.
     */
    public final BannerSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return BannerSize.forWidth(EditFrameActivity.this, adWidth);
    }


    /**
     * Ignores any result that isn't RESULT_OK. The codes are 1 camera, 2 gallery photo, 3 sticker
     * from an extra, 4 frame list, 10 photo for a shape overlay and 20 final screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    try {

                        // ACTION_IMAGE_CAPTURE started without an output URI returns a small
                        // bitmap under the "data" extra. A failed cast or missing extra is caught
                        // and only printed.
                        Bitmap photo = (Bitmap) data.getExtras().get("data");
                        photoView.setImageBitmap(photo);
                        photoView.setOnTouchListener(new MultiTouchListener());
                        // Storing the photo here turns on the tools that check photoBitmap for
                        // null.
                        SharedBitmaps.photoBitmap = photo;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 2: {
                    imagePath = FontLoader.getPathFromUri(this, data.getData());
                    // The Uri is turned into a file path, and the "file:/" prefix is removed
                    // before Glide and BitmapFactory read it.
                    setPhotoFromPath(imagePath.replace("file:/", ""));

                    break;
                }
                // Expects an int "stickerID" extra holding a drawable resource id. The sticker is
                // built the same way addSticker builds one, but from the extra instead of a list
                // position.
                case 3:
                    stickerView = new MovableImageView(this);
                    lastExtras = data.getExtras();
                    selectedStickerId = lastExtras.getInt("stickerID");
                    stickerView.setImageResource(selectedStickerId);


                    lastViewId = new Random().nextInt();
                    if (lastViewId < 0) {
                        lastViewId = -lastViewId;
                    }
                    stickerView.setId(lastViewId);

                    stickerViewIds.add(lastViewId);
                    stickerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((MovableImageView) view).setControlItemsHidden(false);
                        }
                    });


                    frameLayout.addView(stickerView);
                    break;
                case 4:
                    // Shows whatever SharedBitmaps.frameBitmap holds once the frame list returns
                    // with code 4.
                    frameView.setImageBitmap(SharedBitmaps.frameBitmap);
                    break;
                case 20:

                    lastExtras = data.getExtras();
                    // getBoolean yields false when "ToHome" is absent. In that case this screen
                    // stays open, and only true finishes it.
                    boolean toHome = lastExtras.getBoolean("ToHome");

                    if (toHome) {
                        finish();
                    }


                    break;
                case 10:
                    imagePath = FontLoader.getPathFromUri(this, data.getData());

                    // NEED source image for shadows
                    this.sourceBitmap = BitmapFactory.decodeFile(imagePath.replace("file:/",""));

                     // selectedFrame was set by the shape click before the picker opened, so the
                     // overlay uses the shape the user tapped.
                     applyFrame(selectedFrame);

                    break;

            }
        }
    }


    //here do wrok for the shadow
    public Bitmap createShadowBitmap(Bitmap bitmap, int height,
                                     int width, int shadowColor, int blurRadius, float ax, float ay) {

        // Fits the input into a box of width minus ax by height minus ay, centered, and keeps a
        // second copy of that fit shifted by (ax, ay). With addFrameOverlay's 10 and 15 on a
        // 400x400 input, the shape fits into 390x385 and the copy moves 10 right and 15 down.
        // ALPHA_8 stores only coverage.
        Bitmap shadow = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Matrix fitMatrix = new Matrix();
        fitMatrix.setRectToRect(new RectF(0.0F, 0.0F, bitmap.getWidth(),
                bitmap.getHeight()), new RectF(0.0F, 0.0F,
                width - ax, height - ay), Matrix.ScaleToFit.CENTER);
        Matrix offsetMatrix = new Matrix(fitMatrix);
        offsetMatrix.postTranslate(ax, ay);
        Canvas shadowCanvas = new Canvas(shadow);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowCanvas.drawBitmap(bitmap, fitMatrix, paint);
        // SRC_OUT keeps the shifted copy only where the unshifted shape is absent, so the mask is
        // just the edge that sticks out past the shape, not a full copy of it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        shadowCanvas.drawBitmap(bitmap, offsetMatrix, paint);

        BlurMaskFilter blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        // reset drops the SRC_OUT mode, so the tinted and blurred mask is composed normally onto
        // the new ARGB bitmap.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(shadowColor);
        paint.setMaskFilter(blurFilter);
        paint.setFilterBitmap(true);

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The paint is drawing an ALPHA_8 bitmap, so the mask is tinted with shadowColor and
        // blurred by blurRadius. The unshifted bitmap is then drawn over it so the shape itself
        // stays sharp.
        canvas.drawBitmap(shadow, 0.0F, 0.0F, paint);
        canvas.drawBitmap(bitmap, fitMatrix, null);
        // Only the temporary mask is recycled. The caller's bitmap is still drawn from here and is
        // left alone.
        shadow.recycle();

        return result;
    }

    /**
     * Mode 1 mirrors top to bottom and mode 2 left to right. Any other mode returns null.
     * createBitmap places the mirrored pixels back at the origin, so no translate is needed, and
     * the true flag turns on filtering.
     */
    public static Bitmap flipBitmap(Bitmap bitmap,int mode)
    {
       Bitmap result=null;
        Matrix matrix = new Matrix();
        if(mode==1){
            // Flip top to bottom
            matrix.preScale(1, -1);

            // Recreate the Bitmap
            result = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        else if(mode==2){
            // Flip left to right
            matrix.preScale(-1, 1);

            // Recreate the Bitmap
            result=Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }


        return result;
    }

    //trim image
    public final Bitmap captureTrimmedBitmap() {
        // The drawing cache is enabled only for this capture and turned off right after. The whole
        // square layout is captured, including rotated or moved children as they are drawn.
        frameLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        frameLayout.setDrawingCacheEnabled(false);

        // Captures the whole square layout through its drawing cache, then crops away the fully
        // transparent border. left and top hold the first opaque column and row. right and bottom
        // hold the transparent columns and rows past the last opaque ones, so they can be
        // subtracted straight from width and height.
        int x, y, width = bitmap.getWidth(), height = bitmap.getHeight(),
                top = height, bottom = top, left = width, right = left;

        // Calls getPixel once per pixel, so a 1000x1000 capture means a million calls. Any ARGB
        // value other than 0 counts as content, even a faint half-transparent pixel.
        for (x = 0; x < width; ++x) {
            for (y = 0; y < height; y++) {
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    if (x < left) left = x;
                    if (width - x - 1 < right) right = width - x - 1;
                    if (y < top) top = y;
                    if (height - y - 1 < bottom) bottom = height - y - 1;
                }
            }
        }

        Log.d("Trimed bitmap", "left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);

        // Example: a 1000x1000 capture with content in columns 100 to 899 and rows 50 to 949 gives
        // left 100, right 100, top 50 and bottom 50, so an 800x900 crop at (100, 50). If every
        // pixel is transparent, left and right both stay at width, the crop width is negative and
        // createBitmap throws.
        return Bitmap.createBitmap(bitmap, left, top, width - left - right, height - top - bottom);
    }




    /**
     * Scales the photo to the frame's exact size, which can change its aspect ratio. DST_IN keeps
     * the photo only where the frame has alpha (result alpha is photo alpha times frame alpha), so
     * the frame acts as a cut-out. A drop shadow is added and the result becomes a movable
     * overlay. photo must be non-null; applyFrame passes sourceBitmap from code 10.
     */
    public void addFrameOverlay(Bitmap photo, Bitmap frame) {
        Bitmap source = Bitmap.createScaledBitmap(photo, frame.getWidth(), frame.getHeight(), true);

        Bitmap result = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        canvas.drawBitmap(source, 0, 0, null);
        canvas.drawBitmap(frame, 0, 0, paint);


        paint.setXfermode(null);
         frameOverlayView = new MovableImageView(this);
        // Arguments go height before width: a black shadow, blur 5, shifted 10 right and 15 down.
        Bitmap shadowBitmapResult = createShadowBitmap(result,result.getHeight(),result.getWidth(),Color.BLACK,5,10,15);

        frameOverlayView.setImageBitmap(shadowBitmapResult);
        lastViewId = new Random().nextInt();
        if (lastViewId < 0) {
            lastViewId = -lastViewId;
        }
        frameOverlayView.setId(lastViewId);

        // Overlay ids are kept apart from sticker ids, but hideControlItems walks both lists.
        frameViewIds.add(lastViewId);
        // Tapping an overlay shows its controls. Tapping the empty layout hides them again through
        // the layout's click listener.
        frameOverlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MovableImageView) view).setControlItemsHidden(false);
            }
        });

        frameLayout.addView(frameOverlayView);
    }

    /**
     * Slides the panel down and sets it GONE only when the animation ends, so it stays visible
     * while it moves. The listener then removes itself.
     */
    public void ExitAnim(final View hiddenPanel){
        Animation animSlideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        hiddenPanel.startAnimation(animSlideDown);
        animSlideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                hiddenPanel.setVisibility(View.GONE);
                animSlideDown.setAnimationListener(null);
            }
        });
    }


    /**
     * The argument indexes frameIds. sourceBitmap must already be decoded, which the code 10
     * result does just before this call.
     */
    public void applyFrame(int selectedFrame) {

        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), frameIds.get(selectedFrame));

        addFrameOverlay(sourceBitmap, frameBitmap);
    }


    /**
     * Uses the same pick intent as pickGalleryImage but request code 10, so the result feeds the
     * shape overlay and not the main photo.
     */
    public final void pickSourcePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 10);
    }

    /**
     * Request code 1, with no output URI, so the result arrives as the thumbnail read in
     * onActivityResult.
     */
    public final void openCamera() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1);
    }

    /**
     * Looks each saved id up in the layout. An id whose view is no longer there gives null, fails
     * both instanceof checks and is skipped.
     */
    public final void hideControlItems() {
        int i = 0;

        while (i < stickerViewIds.size()) {

            View view = frameLayout.findViewById(stickerViewIds.get(i));
            if ((view instanceof MovableImageView)) {
                ((MovableImageView) view).setControlItemsHidden(true);
            }
            if ((view instanceof MovableTextView)) {
                ((MovableTextView) view).setControlItemsHidden(true);
            }

            i = i + 1;

        }

        int j = 0;

        while (j < frameViewIds.size()) {
            View view = frameLayout.findViewById(this.frameViewIds.get(j));
            if ((view instanceof MovableImageView)) {
                ((MovableImageView) view).setControlItemsHidden(true);
            }
            if ((view instanceof MovableTextView)) {
                ((MovableTextView) view).setControlItemsHidden(true);
            }
            j++;
        }
    }
    /**
     * Panel views are bound before hideSeekBars runs, because it touches stickerScroll and
     * shapeScroll, which are found only partway through. Listeners that reach colorMatrix or the
     * panels are set after those exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_frame);
        Utils.styleTitle(findViewById(R.id.txtTitle));
        frameLayout=findViewById(R.id.main_frm);
        // A tap on an empty part of the layout hides the controls of every added sticker, text
        // view and overlay.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideAllControls(EditFrameActivity.this);
            }
        });
        photoView = findViewById(R.id.iv_img);
        photoView.setOnTouchListener(new MultiTouchListener());
        frameView = findViewById(R.id.iv_frm);
        doneButton = findViewById(R.id.iv_done);
        frameButton = findViewById(R.id.iv_frame);
        stickerButton = findViewById(R.id.iv_sticker);
        textButton = findViewById(R.id.iv_text);
        cameraButton = findViewById(R.id.iv_camera);
        galleryButton = findViewById(R.id.iv_gallery);
        rotateButton = findViewById(R.id.iv_rotate);
        flipButton=findViewById(R.id.iv_flip);
        opacityButton=findViewById(R.id.iv_opacity);
        contrastButton = findViewById(R.id.iv_contrast);
        colorButton = findViewById(R.id.iv_color);
        contrastSeekLayout = findViewById(R.id.llSeek);
        shapeButton = findViewById(R.id.iv_shape);
        colorSeekLayout = findViewById(R.id.llSeekColor);
        opacitySeekLayout=findViewById(R.id.llSeekOpacity);
        setupSaveDialog();
        stickerIds = new ArrayList<>();
        frameIds = new ArrayList<>();
        // The empty lists created just above are replaced by the ones Utils returns.
        stickerIds =Utils.getStickers(this);
        frameIds = Utils.getShapes(getApplicationContext());

        stickerScroll = findViewById(R.id.hsSticker);
        shapeScroll = findViewById(R.id.hsShape);
        stickerAdapter = new StickerAdapter(getApplicationContext(), stickerIds, new StickerAdapter.OnStickerClickListener() {
            @Override
            public void onStickerClick(int i) {

                addSticker(i);
            }

        });

        stickerScroll.setAdapter(getApplicationContext(),stickerAdapter);

            // The tapped position is saved first, because the code 10 result reads it later. If
            // permission is missing, it is only requested and the picker does not open on this
            // tap.
            shapeAdapter = new ShapeAdapter(getApplicationContext(), frameIds, new ShapeAdapter.OnShapeClickListener() {
                @Override
                public void onShapeClick(int shapePos) {

                    hideAllControls(EditFrameActivity.this);
                    selectedFrame = shapePos;
                    if (!hasStoragePermission()) {
                        askStoragePermission(EditFrameActivity.this);
                    }
                    else {
                        try {
                            openSourcePicker(EditFrameActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            });
            shapeScroll.setAdapter(getApplicationContext(),shapeAdapter);

        // Every panel starts hidden, and the toolbar buttons reveal them one at a time.
        hideSeekBars();

        rotationCount = 0;
        flipCount=0;
        initialized = true;

        final SeekBar seekBarContrast=findViewById(R.id.seekBarContrast);
        contrastText=findViewById(R.id.txtContrastP);
        seekBarContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // progress/180 becomes the contrast amount. Progress 0 gives scale 1, which
                // changes nothing, and progress 90 gives 0.5, so scale 1.5.
                applyContrast(colorMatrix,progress/180f);
                getPhotoView(EditFrameActivity.this).setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                getContrastText(EditFrameActivity.this).setText(""+progress);
            }
        });

        final SeekBar seekBarColor=findViewById(R.id.seekBarColor);

        seekBarColor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change picks a new random tint with every channel from 0 to 254, because
                // nextInt(255) excludes 255, and applies it with OVERLAY. Only progress 0 clears
                // it; how far the bar moved does not change the tint's strength.
                Random random = new Random();
                if (progress == 0) {
                    getPhotoView(EditFrameActivity.this).clearColorFilter();
                } else {
                    getPhotoView(EditFrameActivity.this).setColorFilter(new PorterDuffColorFilter(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)), PorterDuff.Mode.OVERLAY));
                }
            }
        });
        final SeekBar seekBarOpacity=findViewById(R.id.seekBarOpacity);
        // The range is 0 to 255 and starts full, so the frame begins opaque.
        seekBarOpacity.setMax(255);
        seekBarOpacity.setProgress(255);
        seekBarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // An int progress resolves to ImageView.setAlpha(int), which takes 0 (clear) to
                // 255 (opaque), matching the range set above.
                getFrameView(EditFrameActivity.this).setAlpha(progress);
            }
        });
        // Clicks on these views go to the onClick switch below.
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        frameButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        contrastButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        contrastSeekLayout.setOnClickListener(this);
        colorSeekLayout.setOnClickListener(this);
        opacitySeekLayout.setOnClickListener(this);
        opacityButton.setOnClickListener(this);
        shapeButton.setOnClickListener(this);
        // Shows the frame held in SharedBitmaps.frameBitmap when the screen opens.
        frameView.setImageBitmap(SharedBitmaps.frameBitmap);

        setupBannerAd();
        findViewById(R.id.imgicon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Request code 2 sends the result to the main photo path.
     */
    public final void pickGalleryImage() {
        startActivityForResult(
                new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ),
                2
        );
    }

    /**
     * On API 33 and above, only READ_MEDIA_IMAGES decides. Below that, write and read access must
     * both be granted. writeStorage is computed on every version but read only in the older
     * branch.
     */
    public boolean hasStoragePermission() {
        int writeStorage=ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PackageManager.PERMISSION_GRANTED == 
                ContextCompat.checkSelfPermission(getApplicationContext(), 
                    Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            int readStorage=ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.READ_EXTERNAL_STORAGE);

            return ((writeStorage==PackageManager.PERMISSION_GRANTED) &&(readStorage==PackageManager.PERMISSION_GRANTED ));
        }
    }

    /**
     * Asks for the permission set that hasStoragePermission checks on the same API level. The
     * result is not followed up here, so the user repeats the tap once access is granted.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this,
                new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
                    
                },
                1
            );
        } else {
            ActivityCompat.requestPermissions(
                this,
                new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,

                },
                1
            );
        }
    }

    /**
     * Hides the three seek panels and both scroll strips. Callers run it before showing a single
     * panel.
     */
    public final void hideSeekBars() {
        contrastSeekLayout.setVisibility(View.GONE);
        opacitySeekLayout.setVisibility(View.GONE);
        colorSeekLayout.setVisibility(View.GONE);
        stickerScroll.setVisibility(View.GONE);
        shapeScroll.setVisibility(View.GONE);
    }

    /**
     * The dialog can't be cancelled, so it closes only through the save button or through the
     * failure branch of onPostExecute. card1 shows progress and card2 the saved preview;
     * SaveImageTask switches between them.
     */
    public final void setupSaveDialog() {
        saveDialog = new Dialog(this, R.style.Theme_Dialog);
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveDialog.setCancelable(false);
        saveDialog.setContentView(R.layout.save_dialog);
        savingCard = saveDialog.findViewById(R.id.card1);
        savedCard = saveDialog.findViewById(R.id.card2);
        savedImageView = saveDialog.findViewById(R.id.savedImage);
        saveButton = saveDialog.findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the ad. The final screen opens only from
                // onAdClosed, with request code 20.
                saveDialog.dismiss();
                // The final screen opens only after the ad callback, with request code 20, whose
                // result may finish this activity.
                AdManager.getInstance().showAd(EditFrameActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(EditFrameActivity.this, ImageSaveFinalFrameActivity.class);
                        intent.putExtra("_url", savedImagePath);
                        startActivityForResult(intent, 20);
                    }
                });
            }

        });

    }



    /**
     * The file goes to the public Pictures directory (see doInBackground), not an app cache.
     */
    public final void saveImageInCache() {
        Log.v("TAG", "saveImageInCache is called");
        new SaveImageTask().execute();
    }


    /**
     * The argument indexes stickerIds. Every call makes a new view, and stickerView then points at
     * the newest one.
     */
    public final void addSticker(int selectedSticker) {

        stickerView = new MovableImageView(this);
        stickerView.setImageResource(stickerIds.get(selectedSticker));


        lastViewId = new Random().nextInt();
        if (lastViewId < 0) {
            lastViewId = -lastViewId;
        }
        stickerView.setId(lastViewId);
        stickerViewIds.add(lastViewId);

        stickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MovableImageView) view).setControlItemsHidden(false);
            }
        });

        frameLayout.addView(stickerView);
    }

    /**
     * Glide shows a center-cropped copy for display, while the full decoded bitmap goes to
     * SharedBitmaps.photoBitmap for flipping and for the tool checks. BitmapFactory.decodeFile
     * returns null when it can't decode, which leaves those tools blocked.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setPhotoFromPath(String photoPath) {

        Glide.with(this)
                .load(photoPath)
                .centerCrop()
                .dontAnimate()
                .into(photoView);

        SharedBitmaps.photoBitmap = BitmapFactory.decodeFile(photoPath);
        photoView.setOnTouchListener(new MultiTouchListener());
    }

    /**
     * Fills the caller's matrix in place; nothing is returned.
     */
    public static void applyContrast(ColorMatrix matrix,float contrast) {

        setContrastMatrix(matrix, contrast);
    }
    /**
     * translate keeps mid-gray 127.5 fixed while scale stretches values away from it. For contrast
     * 0.5, scale is 1.5 and translate is -63.75, so channel 200 becomes 236.25, 50 becomes 11.25
     * and 127.5 stays put. The alpha row is unchanged. The color filter clamps results to 0..255.
     */
    public static void setContrastMatrix(ColorMatrix matrix, float contrast) {
        float scale = contrast + 1.f;
        float translate = (-.5f * scale + .5f) * 255.f;
        matrix.set(new float[] {
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0 });
    }

    /**
     * The view is made visible before the slide-in starts so the motion can be seen. The listener
     * only removes itself at the end.
     */
    public void startAnim(View view){
        view.setVisibility(View.VISIBLE);
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.right_in);
        view.startAnimation(slideUp);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit, menu);
        return true;
    }

    /**
     * The menu save item only shows a toast. The real save runs from the done button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_save) {
            Toast.makeText(this, "Save is Selected", Toast.LENGTH_SHORT).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes each toolbar tap by view id. Most tools first hide the controls of added views so
     * their handles don't linger.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
                try {
                    // Below API 23 there are no runtime permissions, so the camera opens at once.
                    // On newer versions, a missing CAMERA permission is requested with code 5 and
                    // the camera does not open on that tap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if(checkSelfPermission(Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED){
                        if (checkSelfPermission(Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
                        }
                    }else {

                        openCamera();
                    }

                    }else{
                        openCamera();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            // Contrast, color, opacity, flip and rotate all need a photo in
            // SharedBitmaps.photoBitmap, and show a toast when it is null.
            case R.id.iv_contrast:

                if(SharedBitmaps.photoBitmap!=null)
                {
                    hideSeekBars();
                    contrastSeekLayout.setVisibility(View.VISIBLE);
                    startAnim(contrastSeekLayout);
                }else {

                    Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.iv_color:
                hideControlItems();
                hideSeekBars();
                if(SharedBitmaps.photoBitmap!=null) {
                    colorSeekLayout.setVisibility(View.VISIBLE);
                    startAnim(colorSeekLayout);
                }else {
                    Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_done:
                hideSeekBars();
                // Controls are hidden before saving so their handles don't appear in the captured
                // picture.
                hideControlItems();

                if (!hasStoragePermission()) {
                    requestStoragePermission();
                } else {
                    try {

                        saveImageInCache();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_flip:
                hideControlItems();
                contrastSeekLayout.setVisibility(View.GONE);
                colorSeekLayout.setVisibility(View.GONE);
                opacitySeekLayout.setVisibility(View.GONE);
                // The counter goes up on every tap, whether or not a photo is loaded.
                flipCount++;
                if(SharedBitmaps.photoBitmap!=null)
                {
                    // The stored photo is never changed, so flips do not build up on each other.
                    // Odd counts show the left-right mirror, even counts show the original.
                    if(flipCount%2==1){
                        // Mode 2 is the left-right mirror in flipBitmap. The view's color filter
                        // and rotation are kept, because only its bitmap is swapped.
                        photoView.setImageBitmap(flipBitmap(SharedBitmaps.photoBitmap,2));
                    }else{
                        photoView.setImageBitmap(SharedBitmaps.photoBitmap);
                    }


                }else {
                    Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_rotate:
                hideControlItems();
                contrastSeekLayout.setVisibility(View.GONE);
                colorSeekLayout.setVisibility(View.GONE);
                opacitySeekLayout.setVisibility(View.GONE);
                rotationCount = rotationCount + 1;
                if(SharedBitmaps.photoBitmap!=null)
                {
                    // Turns the view, not the bitmap, by adding 90 degrees to its current
                    // rotation, for example 270 to 360. The layout capture then draws it rotated.
                    photoView.setRotation(photoView.getRotation()+90.0f);
                }else {
                    Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_opacity:

                hideControlItems();
                hideSeekBars();
                if(SharedBitmaps.photoBitmap!=null)
                {

                    opacitySeekLayout.setVisibility(View.VISIBLE);
                    startAnim(opacitySeekLayout);
                }else {

                    Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
                }


                break;



            case R.id.iv_gallery:
                if (!hasStoragePermission()) {
                    requestStoragePermission();
                } else {
                    try {
                        pickGalleryImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_frame:
                // Cleared before the frame list opens. The chosen frame is read back on code 4.
                SharedBitmaps.fromHome = false;
                startActivityForResult(new Intent(this, FireFrameListActivity.class), 4);
                break;
            case R.id.iv_shape:

                hideControlItems();
                hideSeekBars();
                shapeScroll.setVisibility(View.VISIBLE);
                startAnim(shapeScroll);
                break;
            case R.id.iv_sticker:
                hideControlItems();
                hideSeekBars();
                stickerScroll.setVisibility(View.VISIBLE);
                startAnim(stickerScroll);

                break;
            case R.id.iv_text:
                hideControlItems();
                // Starts with empty text. Results come back through textDialogListener.
                NewTextDialog textDialog = new NewTextDialog(this, "", textDialogListener);
                textDialog.show();
                break;


        }
    }



    /**
     * The banner is destroyed before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Static accessors let the anonymous listeners and the inner task reach the activity's fields
     * and methods.
     */
    public static ImageView getPhotoView(EditFrameActivity activity) {
        return activity.photoView;
    }

    public static TextView getContrastText(EditFrameActivity activity) {
        return activity.contrastText;
    }

    public static ImageView getFrameView(EditFrameActivity activity) {
        return activity.frameView;
    }

    public static void addStickerByIndex(EditFrameActivity activity, int i) {

        activity.addSticker(i);
    }

    public static Framo_SquareFrameLayout getFrameLayout(EditFrameActivity activity) {
        return activity.frameLayout;
    }

    public static MovableImageView getStickerView(EditFrameActivity activity) {
        return  activity.stickerView;
    }

    public static MovableImageView getFrameOverlayView(EditFrameActivity activity) {
        return activity.frameOverlayView;
    }



    public static Bitmap getResultBitmap(EditFrameActivity activity) {
        return activity.resultBitmap;
    }

    /**
     * Stores the bitmap and hands the same reference back.
     */
    public static Bitmap setResultBitmap(EditFrameActivity activity, Bitmap bitmap) {
        activity.resultBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap captureFrameBitmap(EditFrameActivity activity) {
        return activity.captureTrimmedBitmap();
    }

    public static void askStoragePermission(EditFrameActivity activity) {
        activity.requestStoragePermission();
    }

    public static void openSourcePicker(EditFrameActivity activity) {
        activity.pickSourcePhoto();
    }

    public static void hideAllControls(EditFrameActivity activity) {
        activity.hideControlItems();
    }

    public static int getRandomId(EditFrameActivity activity) {
        return activity.lastRandomId;

    }

    /**
     * Stores the value and returns it. The text listener then reads it back with getRandomId.
     */
    public static int setRandomId(EditFrameActivity activity, int i) {
        activity.lastRandomId=i;
        return i;
    }

    /**
     * Inner class, so it can reach the activity's fields. onPreExecute runs on the UI thread,
     * doInBackground on a worker thread, and onPostExecute back on the UI thread.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The layout is captured here, on the UI thread, before the background write.
            setResultBitmap(EditFrameActivity.this,captureFrameBitmap(EditFrameActivity.this));
            saveDialog.show();
            savingCard.setVisibility(View.VISIBLE);
            savedCard.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... arg0) {


            // Saves to Pictures/<FontLoader.folderName>, creating the folder if needed. The file
            // name is eight date digits, an underscore and six time digits, so two saves in the
            // same second share a name and the later one overwrites the file.
            File picFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File mediaStorageDir = new File(picFile.getAbsolutePath() + "/" + FontLoader.folderName);
            mediaStorageDir.mkdirs();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File mediaFile = new File(mediaStorageDir, timeStamp + ".jpeg");
            mediaFile.renameTo(mediaFile);
            // Rebuilds the same path that mediaFile points to, as a string for the preview and the
            // final screen.
            savedImagePath = picFile.getAbsolutePath() + "/" + FontLoader.folderName + "/" + timeStamp + ".jpeg";
            Log.d("cache uri=", savedImagePath);
            // try-with-resources closes the stream whether compress succeeds, returns false or
            // throws.
            try (FileOutputStream out = new FileOutputStream(mediaFile)) {
                // Quality 100 is the highest JPEG quality. If writing fails, savedImagePath is
                // cleared so onPostExecute reports the failure instead of a saved image.
                if (!getResultBitmap(EditFrameActivity.this).compress(Bitmap.CompressFormat.JPEG, 100, out))
                    throw new IOException("JPEG not written");
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                savedImagePath = null;
            }

            return null;
        }
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Null marks a failed write. The dialog is dismissed and only a toast is shown.
            if (savedImagePath == null) {
                saveDialog.dismiss();
                Toast.makeText(EditFrameActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // Swaps the progress card for the preview and loads the saved file into it. The save
            // button then leads to the ad and the final screen.
            savedCard.setVisibility(View.VISIBLE);
            savingCard.setVisibility(View.GONE);
            Glide.with(EditFrameActivity.this)
                    .load(savedImagePath)
                    .into(savedImageView);
        }
    }


    /**
     * Callbacks from NewTextDialog: one adds a finished text view, the other asks for a color
     * picker for the given text.
     */
    public interface TextDialogListener {
        void onTextViewAdded(String text, int color,
                             String font, String align);

        void onColorPickRequested(String text);
    }
}
