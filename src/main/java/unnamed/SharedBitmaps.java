package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmaps and the entry flag handed between the home screen, the frame list and the editor.
 */
public class SharedBitmaps {
    public static Bitmap photoBitmap;
    public static Bitmap frameBitmap;
    /** True when the frame list was opened from home, false when the editor asked for a frame. */
    public static boolean fromHome;
}
