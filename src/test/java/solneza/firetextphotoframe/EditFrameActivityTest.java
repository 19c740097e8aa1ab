package solneza.firetextphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FontLoader;
import unnamed.MovableImageView;
import unnamed.MovableTextView;
import unnamed.MovableView;
import unnamed.NewTextDialog;
import unnamed.SharedBitmaps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditFrameActivityTest {
    EditFrameActivity editor;
    ShadowActivity shadow;

    @Before
    public void openEditor() {
        AdManager.instance = null;
        SharedBitmaps.photoBitmap = null;
        SharedBitmaps.frameBitmap = null;
        editor = Robolectric.buildActivity(EditFrameActivity.class).setup().get();
        shadow = shadowOf(editor);
    }

    void grant(String... permissions) {
        shadowOf(editor.getApplication()).grantPermissions(permissions);
    }

    void click(int id) {
        editor.findViewById(id).performClick();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Red on the left half, blue on the right. */
    static Bitmap halves() {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) for (int y = 0; y < 20; y++) bitmap.setPixel(x, y, Color.BLUE);
        return bitmap;
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    Uri imageFile(Bitmap bitmap) throws Exception {
        File file = new File(editor.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the request the last tap started, as the picker or camera would. */
    void answer(int requestCode, Intent data) {
        IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    void takePhoto(Bitmap photo) {
        grant(Manifest.permission.CAMERA);
        click(R.id.iv_camera);
        answer(1, new Intent().putExtra("data", photo));
    }

    <T extends View> ArrayList<T> overlays(Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        for (int i = 0; i < editor.frameLayout.getChildCount(); i++) {
            View child = editor.frameLayout.getChildAt(i);
            if (type.isInstance(child)) found.add(type.cast(child));
        }
        return found;
    }

    NewTextDialog openTextDialog() {
        click(R.id.iv_text);
        return (NewTextDialog) ShadowDialog.getLatestDialog();
    }

    static void chooseFont(NewTextDialog dialog, String name) {
        dialog.fontSpinner.setSelection(Arrays.asList(dialog.fontNames).indexOf(name));
        idle();
    }

    @Test
    public void aPhotoFromTheGalleryOrTheCameraIsShownAndEnablesTheTools() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        click(R.id.iv_gallery);
        answer(2, new Intent().setData(imageFile(halves())));
        idleUntil(() -> editor.photoView.getDrawable() != null);
        assertEquals(Color.BLUE, SharedBitmaps.photoBitmap.getPixel(39, 0));
        click(R.id.iv_contrast);
        assertEquals(View.VISIBLE, editor.contrastSeekLayout.getVisibility());

        Bitmap snapshot = halves();
        takePhoto(snapshot);
        assertSame(snapshot, shown(editor.photoView));
        assertSame(snapshot, SharedBitmaps.photoBitmap);
    }

    @Test
    public void stickerTapsAddMovableStickersWhoseControlsATapOnTheFrameHides() {
        click(R.id.iv_sticker);
        assertEquals(View.VISIBLE, editor.stickerScroll.getVisibility());
        ViewGroup strip = (ViewGroup) editor.stickerScroll.getChildAt(0);
        strip.getChildAt(0).performClick();
        strip.getChildAt(1).performClick();
        ArrayList<MovableImageView> stickers = overlays(MovableImageView.class);
        assertEquals(2, stickers.size());
        assertEquals(View.VISIBLE, stickers.get(0).deleteControl.getVisibility());

        editor.frameLayout.performClick();
        for (MovableImageView sticker : stickers) assertEquals(View.GONE, sticker.deleteControl.getVisibility());

        MovableImageView first = stickers.get(0);
        tap(first);
        assertEquals(View.VISIBLE, first.deleteControl.getVisibility());
        assertEquals(View.GONE, stickers.get(1).deleteControl.getVisibility());
        touch(first, MotionEvent.ACTION_DOWN, 50, 50);
        touch(first, MotionEvent.ACTION_MOVE, 90, 70);
        touch(first, MotionEvent.ACTION_UP, 50, 50);
        assertEquals(40f, first.getTranslationX(), 0.01f);
        assertEquals(20f, first.getTranslationY(), 0.01f);
        first.deleteControl.performClick();
        assertEquals(Arrays.asList(stickers.get(1)), overlays(MovableImageView.class));
    }

    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 20, 20);
        touch(view, MotionEvent.ACTION_UP, 20, 20);
    }

    @Test
    public void aShapeThenAPhotoAddsTheMaskedPhotoWithItsShadow() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        click(R.id.iv_shape);
        ((ViewGroup) editor.shapeScroll.getChildAt(0)).getChildAt(0).performClick();
        Bitmap red = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        answer(10, new Intent().setData(imageFile(red)));
        MovableImageView older = editor.frameOverlayView;
        ((ViewGroup) editor.shapeScroll.getChildAt(0)).getChildAt(0).performClick();
        answer(10, new Intent().setData(imageFile(red)));
        editor.frameLayout.performClick();
        tap(older);
        assertEquals(View.VISIBLE, older.deleteControl.getVisibility());
        assertEquals(View.GONE, editor.frameOverlayView.deleteControl.getVisibility());

        assertSame(editor.frameLayout, editor.frameOverlayView.getParent());
        Bitmap masked = shown((ImageView) editor.frameOverlayView.content);
        assertEquals(Color.RED, masked.getPixel(75, 72));
        assertEquals(0, Color.alpha(masked.getPixel(2, 2)));
        int shade = masked.getPixel(130, 132);
        assertTrue(Color.alpha(shade) > 0 && Color.red(shade) == 0);
    }

    @Test
    public void textIsAddedWithItsColourAndFontAndEmptyTextIsRefused() {
        NewTextDialog dialog = openTextDialog();
        dialog.doneButton.performClick();
        assertEquals("Please enter text.", dialog.textInput.getError().toString());
        assertTrue(overlays(MovableTextView.class).isEmpty());

        dialog.textInput.setText("Hello");
        chooseFont(dialog, "Serif");
        dialog.doneButton.performClick();
        assertFalse(dialog.isShowing());
        TextView text = (TextView) overlays(MovableTextView.class).get(0).content;
        assertEquals("Hello", text.getText().toString());
        assertEquals(0xFF4488CC, text.getCurrentTextColor());
        assertEquals(Typeface.SERIF, text.getTypeface());

        MovableTextView movable = overlays(MovableTextView.class).get(0);
        editor.frameLayout.performClick();
        assertEquals(View.GONE, movable.deleteControl.getVisibility());
        tap(movable);
        assertEquals(View.VISIBLE, movable.deleteControl.getVisibility());
        movable.deleteControl.performClick();
        assertTrue(overlays(MovableTextView.class).isEmpty());
    }

    @Test
    public void thePromptKeepsTheFontChosenBeforeAndHemiHeadLoadsItsFont() {
        NewTextDialog dialog = openTextDialog();
        chooseFont(dialog, "Serif");
        chooseFont(dialog, "Select font");
        assertEquals("Serif", dialog.fontName);
        assertEquals(Typeface.SERIF, dialog.textInput.getTypeface());

        chooseFont(dialog, "hemi_head");
        assertEquals("hemi_head", dialog.fontName);
        assertNotSame(Typeface.SERIF, dialog.textInput.getTypeface());
    }

    @Test
    public void thePickedColourReopensTheDialogWithTheTextTypedSoFar() {
        NewTextDialog dialog = openTextDialog();
        dialog.textInput.setText("Hue");
        dialog.colorView.performClick();
        idle();
        assertFalse(dialog.isShowing());
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("Choose Color");
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        NewTextDialog reopened = (NewTextDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, reopened);
        assertEquals("Hue", reopened.textInput.getText().toString());
        assertEquals(Color.GREEN, reopened.textInput.getCurrentTextColor());
    }

    @Test
    public void contrastTintAndOpacityNeedAPhotoAndChangeTheFilterOrTheFrameAlpha() {
        click(R.id.iv_contrast);
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.contrastSeekLayout.getVisibility());

        takePhoto(halves());
        click(R.id.iv_contrast);
        assertEquals(View.VISIBLE, editor.contrastSeekLayout.getVisibility());
        ((SeekBar) editor.findViewById(R.id.seekBarContrast)).setProgress(90);
        assertTrue(editor.photoView.getColorFilter() instanceof ColorMatrixColorFilter);
        assertEquals("90", editor.contrastText.getText().toString());

        click(R.id.iv_color);
        assertEquals(View.VISIBLE, editor.colorSeekLayout.getVisibility());
        SeekBar tint = editor.findViewById(R.id.seekBarColor);
        tint.setProgress(50);
        assertTrue(editor.photoView.getColorFilter() instanceof PorterDuffColorFilter);
        tint.setProgress(0);
        assertNull(editor.photoView.getColorFilter());

        click(R.id.iv_opacity);
        assertEquals(View.VISIBLE, editor.opacitySeekLayout.getVisibility());
        ((SeekBar) editor.findViewById(R.id.seekBarOpacity)).setProgress(100);
        assertEquals(100, editor.frameView.getImageAlpha());
    }

    @Test
    public void theFirstFlipMirrorsTheSecondRestoresAndEachRotateAdds90Degrees() {
        Bitmap photo = halves();
        takePhoto(photo);
        click(R.id.iv_flip);
        assertEquals(Color.BLUE, shown(editor.photoView).getPixel(0, 0));
        click(R.id.iv_flip);
        assertSame(photo, shown(editor.photoView));

        click(R.id.iv_rotate);
        click(R.id.iv_rotate);
        assertEquals(180f, editor.photoView.getRotation(), 0f);
    }

    @Test
    public void saveWritesAJpegThenTheAdLeadsToTheFinalScreenWhoseHomeEndsTheEditor() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        takePhoto(halves());
        AdManager.getInstance().loadAd(editor);
        Thread[] drawnOn = new Thread[1];
        editor.frameLayout.addView(new View(editor) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawnOn[0] = Thread.currentThread();
            }
        }, new ViewGroup.LayoutParams(10, 10));
        idle();

        click(R.id.iv_done);
        idleUntil(() -> editor.savedCard.getVisibility() == View.VISIBLE);
        assertSame(Looper.getMainLooper().getThread(), drawnOn[0]);
        File saved = new File(editor.savedImagePath);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertEquals(new File(pictures + FontLoader.folderName), saved.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        idleUntil(() -> editor.savedImageView.getDrawable() != null);

        editor.saveButton.performClick();
        assertFalse(editor.saveDialog.isShowing());
        assertNull(shadow.getNextStartedActivityForResult());
        idle();
        IntentForResult finalScreen = shadow.getNextStartedActivityForResult();
        assertEquals(20, finalScreen.requestCode);
        assertEquals(ImageSaveFinalFrameActivity.class.getName(), finalScreen.intent.getComponent().getClassName());
        assertEquals(editor.savedImagePath, finalScreen.intent.getStringExtra("_url"));

        ImageSaveFinalFrameActivity done =
                Robolectric.buildActivity(ImageSaveFinalFrameActivity.class, finalScreen.intent).setup().get();
        idleUntil(() -> ((ImageView) done.findViewById(R.id.img_final)).getDrawable() != null);
        done.findViewById(R.id.btn_home).performClick();
        assertTrue(done.isFinishing());
        shadow.receiveResult(finalScreen.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndOffersNoImage() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        takePhoto(halves());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        assertTrue(new File(pictures + FontLoader.folderName).createNewFile());

        click(R.id.iv_done);
        idleUntil(() -> !editor.saveDialog.isShowing());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.savedCard.getVisibility());
    }

    @Test
    public void theMenuSaveShowsItsToast() {
        shadow.clickMenuItem(R.id.menu_save);
        assertEquals("Save is Selected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCaptureIsTrimmedToItsOpaquePixels() {
        click(R.id.iv_sticker);
        ((ViewGroup) editor.stickerScroll.getChildAt(0)).getChildAt(2).performClick();
        editor.hideControlItems();
        idle();
        Bitmap trimmed = editor.captureTrimmedBitmap();
        assertEquals(81, trimmed.getWidth());
        assertEquals(81, trimmed.getHeight());
    }

    @Test
    public void theContrastMatrixScalesAroundMidGrey() {
        ColorMatrix matrix = new ColorMatrix();
        EditFrameActivity.setContrastMatrix(matrix, 0.5f);
        float[] m = matrix.getArray();
        assertEquals(1.5f, m[0], 0f);
        assertEquals(1.5f, m[12], 0f);
        assertEquals(-63.75f, m[4], 1e-4f);
        assertEquals(1f, m[18], 0f);
        EditFrameActivity.setContrastMatrix(matrix, 0f);
        assertTrue(Arrays.equals(new ColorMatrix().getArray(), matrix.getArray()));
    }

    @Test
    public void flipBitmapMirrorsVerticallyOrHorizontallyAndOtherwiseGivesNull() {
        Bitmap photo = halves();
        photo.setPixel(0, 0, Color.GREEN);
        assertEquals(Color.GREEN, EditFrameActivity.flipBitmap(photo, 1).getPixel(0, 19));
        assertEquals(Color.GREEN, EditFrameActivity.flipBitmap(photo, 2).getPixel(39, 0));
        assertNull(EditFrameActivity.flipBitmap(photo, 3));
    }

    @Test
    public void pathFromAFileUriOrAMediaStoreContentUri() {
        assertEquals("/sdcard/Pictures/a.jpg",
                FontLoader.getPathFromUri(editor, Uri.parse("file:///sdcard/Pictures/a.jpg")));
        Robolectric.setupContentProvider(Images.class, "images.test");
        assertEquals("/storage/b.jpg",
                FontLoader.getPathFromUri(RuntimeEnvironment.getApplication(), Uri.parse("content://images.test/7")));
    }

    /** A media provider that answers each column asked for; only DATA holds the file path. */
    public static class Images extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(Arrays.stream(projection)
                    .map(column -> column.equals(MediaStore.Images.Media.DATA) ? "/storage/b.jpg" : "7").toArray());
            return cursor;
        }

        @Override
        public boolean onCreate() { return true; }
        @Override
        public String getType(Uri uri) { return null; }
        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
