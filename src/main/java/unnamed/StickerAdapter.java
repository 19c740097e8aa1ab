package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Makes one tappable image per drawable id for a scroll strip; a tap hands its index on.
 */
public class StickerAdapter {
    public Context context;
    public ArrayList<Integer> drawableIds;
    public OnStickerClickListener listener;

    public StickerAdapter(Context context, ArrayList<Integer> drawableIds, OnStickerClickListener listener) {
        this.context = context;
        this.drawableIds = drawableIds;
        this.listener = listener;
    }

    public int getCount() {
        return drawableIds.size();
    }

    public View getView(int i, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setPadding(4, 4, 4, 4);
        imageView.setImageResource(drawableIds.get(i));
        imageView.setOnClickListener(v -> listener.onStickerClick(i));
        return imageView;
    }

    public interface OnStickerClickListener {
        void onStickerClick(int i);
    }
}
