/*
 * Checks the saved-creations screen against real files. It writes two small JPEGs into the
 * Pictures subfolder, opens the activity, and expects one grid cell per file, a hidden empty text,
 * and a tap that starts the final-image screen with that cell's path. With no files, the grid is
 * empty and the empty text shows.
 */
package solneza.firetextphotoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FontLoader;

@RunWith(RobolectricTestRunner.class)
public class MyStoredActivityTest {

    static MyStoredActivity open() {
        return Robolectric.buildActivity(MyStoredActivity.class).setup().get();
    }

    @Test
    public void twoSavedFilesShowAsTwoCellsAndATapOpensTheFinalScreen() throws Exception {
        // folderName is joined to the Pictures path as a plain string, with no separator added
        // here.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + FontLoader.folderName);
        folder.mkdirs();
        HashSet<String> saved = new HashSet<>();
        for (String name : new String[]{"a.jpeg", "b.jpeg"}) {
            File file = new File(folder, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            saved.add(file.getAbsolutePath());
        }

        MyStoredActivity creations = open();
        assertEquals(2, creations.gridView.getAdapter().getCount());
        // Compared as sets, so the test does not depend on the order in which the adapter lists
        // the files.
        assertEquals(saved, new HashSet<>(Arrays.asList(creations.adapter.getItem(0), creations.adapter.getItem(1))));
        assertEquals(View.GONE, creations.emptyText.getVisibility());

        // Taps the second cell with no view; the started intent must carry the path the adapter
        // holds at that position.
        creations.gridView.performItemClick(null, 1, 1);
        Intent next = shadowOf(creations).getNextStartedActivity();
        assertEquals(ImageSaveFinalFrameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(creations.adapter.getItem(1), next.getStringExtra("_url"));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyText() {
        MyStoredActivity creations = open();
        assertEquals(0, creations.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, creations.emptyText.getVisibility());
    }
}
