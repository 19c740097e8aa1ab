package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The shape strip's items: the same tappable images as the sticker strip's.
 */
public class ShapeAdapter extends StickerAdapter {

    public ShapeAdapter(Context context, ArrayList<Integer> drawableIds, OnShapeClickListener listener) {
        super(context, drawableIds, listener::onShapeClick);
    }

    public interface OnShapeClickListener {
        void onShapeClick(int i);
    }
}
