package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import solneza.firetextphotoframe.R;

/**
 * Screen-title styling and the drawables offered by the editor's sticker and shape strips.
 */
public class Utils {

    public static void styleTitle(TextView title) {
        title.setTypeface(FontLoader.loadHemiHead(title.getContext()));
    }

    public static ArrayList<Integer> getStickers(Context context) {
        return new ArrayList<>(Arrays.asList(R.drawable.sticker_star, R.drawable.sticker_heart,
                R.drawable.sticker_sun));
    }

    public static ArrayList<Integer> getShapes(Context context) {
        return new ArrayList<>(Arrays.asList(R.drawable.shape_circle, R.drawable.shape_square,
                R.drawable.shape_triangle));
    }
}
