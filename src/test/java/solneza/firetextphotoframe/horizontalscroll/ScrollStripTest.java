/*
 * Checks the sticker and shape strips, each fed by its adapter built from Utils' item list with a
 * no-op click listener. A strip needs a child container to fill: populate throws
 * ScrollChildException without one, while setAdapter absorbs it. Once filled, setCenter paints the
 * chosen cell red and repaints the cell chosen before in #64CBD8.
 */
package solneza.firetextphotoframe.horizontalscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ScrollChildException;
import unnamed.ShapeAdapter;
import unnamed.StickerAdapter;
import unnamed.Utils;

@RunWith(RobolectricTestRunner.class)
public class ScrollStripTest {
    Activity activity;
    StickerAdapter stickers;
    ShapeAdapter shapes;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        stickers = new StickerAdapter(activity, Utils.getStickers(activity), i -> { });
        shapes = new ShapeAdapter(activity, Utils.getShapes(activity), i -> { });
    }

    /**
     * Reads the background colour of cell i, which sits inside the strip's first child, the
     * container the tests add.
     */
    static int colour(ViewGroup strip, int i) {
        return ((ColorDrawable) ((ViewGroup) strip.getChildAt(0)).getChildAt(i).getBackground()).getColor();
    }

    @Test
    public void populateWithoutAChildThrowsAndSetAdapterCatchesIt() {
        StickerScrollview stickerStrip = new StickerScrollview(activity, null);
        assertThrows(ScrollChildException.class, () -> stickerStrip.populate(stickers));
        // This call must not throw, even though populate on the same empty strip just did.
        stickerStrip.setAdapter(activity, stickers);
        ShapeScrollview shapeStrip = new ShapeScrollview(activity, null);
        assertThrows(ScrollChildException.class, () -> shapeStrip.populate(shapes));
        shapeStrip.setAdapter(activity, shapes);
    }

    @Test
    public void setCenterMarksTheItemAndResetsTheOneMarkedBefore() {
        StickerScrollview stickerStrip = new StickerScrollview(activity, null);
        // This is the container that cells are added into; without it, filling fails as in the
        // test above.
        stickerStrip.addView(new LinearLayout(activity));
        stickerStrip.setAdapter(activity, stickers);
        stickerStrip.setCenter(1);
        assertEquals(Color.RED, colour(stickerStrip, 1));
        stickerStrip.setCenter(2);
        // Moving the mark from 1 to 2 restores cell 1, so only one cell is red at a time.
        assertEquals(Color.parseColor("#64CBD8"), colour(stickerStrip, 1));
        assertEquals(Color.RED, colour(stickerStrip, 2));

        ShapeScrollview shapeStrip = new ShapeScrollview(activity, null);
        shapeStrip.addView(new LinearLayout(activity));
        shapeStrip.setAdapter(activity, shapes);
        shapeStrip.setCenter(2);
        // Moving backwards from 2 to 0 also resets cell 2, so the reset follows the last marked
        // cell wherever it is.
        shapeStrip.setCenter(0);
        assertEquals(Color.parseColor("#64CBD8"), colour(shapeStrip, 2));
        assertEquals(Color.RED, colour(shapeStrip, 0));
    }
}
