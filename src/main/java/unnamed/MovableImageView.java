package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A movable sticker or masked photo.
 */
public class MovableImageView extends MovableView {

    public MovableImageView(Context context) {
        super(context, new ImageView(context));
    }

    public void setImageResource(int resId) {
        ((ImageView) content).setImageResource(resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        ((ImageView) content).setImageBitmap(bitmap);
    }
}
