package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The creations folder, the creation picked last, picked-image paths and the fonts in
 * assets/fonts, each file named as the text dialog lists it.
 */
public class FontLoader {
    /** Under Pictures; the leading "/" is part of every path built from it. */
    public static String folderName = "/FireTextPhotoFrame";
    public static Bitmap selectedBitmap;
    public static String selectedPath;

    /** A file: URI's path, or a content: URI's MediaStore DATA column (null when not found). */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Throws RuntimeException when assets/fonts has no file of that name. */
    public static Typeface load(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
    }

    public static Typeface loadBlackJar(Context c) { return load(c, "Black Jar"); }
    public static Typeface loadBlkChcry(Context c) { return load(c, "BLK CHCRY"); }
    public static Typeface loadConstanb(Context c) { return load(c, "Constanb"); }
    public static Typeface loadHemiHead(Context c) { return load(c, "hemi_head"); }
    public static Typeface loadHotPizza(Context c) { return load(c, "hotpizza"); }
    public static Typeface loadRingM(Context c) { return load(c, "RINGM"); }
    public static Typeface loadSfSportsNight(Context c) { return load(c, "SFSportsNightNS"); }
    public static Typeface loadShindlerFont(Context c) { return load(c, "ShindlerFont"); }
    public static Typeface loadFontStyle1(Context c) { return load(c, "Font Style1"); }
    public static Typeface loadFontStyle2(Context c) { return load(c, "Font Style2"); }
    public static Typeface loadFontStyle3(Context c) { return load(c, "Font Style3"); }
    public static Typeface loadFontStyle4(Context c) { return load(c, "Font Style4"); }
    public static Typeface loadFontStyle5(Context c) { return load(c, "Font Style5"); }
    public static Typeface loadFontStyle6(Context c) { return load(c, "Font Style6"); }
    public static Typeface loadFontStyle7(Context c) { return load(c, "Font Style7"); }
    public static Typeface loadFontStyle8(Context c) { return load(c, "Font Style8"); }
    public static Typeface loadFontStyle9(Context c) { return load(c, "Font Style9"); }
    public static Typeface loadFontStyle10(Context c) { return load(c, "Font Style10"); }
    public static Typeface loadFontStyle11(Context c) { return load(c, "Font Style11"); }
}
