/*
 * Drives the frame list on both of its entry paths. Opened from home with SharedBitmaps.fromHome
 * set, a tap stores the chosen frame in SharedBitmaps and starts the editor, which must show that
 * very bitmap. Opened by the editor's frame tool for a result, a tap returns RESULT_OK and the
 * editor, fed that result, shows the chosen frame.
 */
package solneza.firetextphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.SharedBitmaps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FireFrameListActivityTest {

    @Before
    public void clearShared() {
        // The static bitmap fields outlive each test, so clearing them keeps a frame stored by one
        // test from passing the next.
        SharedBitmaps.frameBitmap = null;
        SharedBitmaps.photoBitmap = null;
    }

    static FireFrameListActivity tapFrame(Intent intent, int i) {
        FireFrameListActivity list = Robolectric.buildActivity(FireFrameListActivity.class, intent).setup().get();
        // Runs work posted to the main looper during setup before the grid's children are read and
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) list.findViewById(R.id.grid_frames)).getChildAt(i).performClick();
        // On both paths a tap must close the list before its started intent or result is read.
        assertTrue(list.isFinishing());
        return list;
    }

    static Bitmap frameShown(EditFrameActivity editor) {
        return ((BitmapDrawable) editor.frameView.getDrawable()).getBitmap();
    }

    @Test
    public void fromHomeATapOpensTheEditorWithThatFrame() {
        SharedBitmaps.fromHome = true;
        FireFrameListActivity list = tapFrame(null, 1);
        // Pixel (0,0) is how these tests tell frames apart: index 1 gives this blue, and index 2
        // gives the green checked below.
        assertEquals(Color.rgb(30, 136, 229), SharedBitmaps.frameBitmap.getPixel(0, 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EditFrameActivity.class.getName(), next.getComponent().getClassName());
        EditFrameActivity editor = Robolectric.buildActivity(EditFrameActivity.class, next).setup().get();
        // assertSame rather than assertEquals, because the editor must display the same bitmap
        // object the list stored.
        assertSame(SharedBitmaps.frameBitmap, frameShown(editor));
    }

    @Test
    public void fromTheEditorsFrameToolATapAnswersAndTheEditorShowsTheFrame() {
        EditFrameActivity editor = Robolectric.buildActivity(EditFrameActivity.class).setup().get();
        editor.findViewById(R.id.iv_frame).performClick();
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(4, request.requestCode);
        assertFalse(SharedBitmaps.fromHome);

        FireFrameListActivity list = tapFrame(request.intent, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The list's result intent is handed to the editor by hand, under the editor's original
        // request.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(Color.rgb(67, 160, 71), frameShown(editor).getPixel(0, 0));
    }
}
