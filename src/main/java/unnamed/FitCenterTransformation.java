/*
 * Bitmap transformation that fits the source inside the requested width and height, drawing on the
 * pool for bitmap reuse.
 */
package unnamed;

import android.graphics.Bitmap;

public class FitCenterTransformation extends BitmapTransformationBase {
    public FitCenterTransformation(BitmapReusePool bitmapPool) {
        super(bitmapPool);
    }

    @Override
    public Bitmap transform(BitmapReusePool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransformUtils.fitCenter(toTransform, pool, outWidth, outHeight);
    }

    @Override
    public String getId() {
        // A fixed string, so every instance reports the same id whatever its pool.
        return "FitCenter.com.bumptech.glide.load.resource.bitmap";
    }
}
