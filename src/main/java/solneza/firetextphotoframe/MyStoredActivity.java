/*
 * Shows the images saved in the app's folder under the public Pictures directory as a grid, and
 * opens the tapped one in ImageSaveFinalFrameActivity. onCreate clears the shared imagePaths list
 * and gives it to the grid adapter. It then adds each plain file in the folder through
 * adapter.add, skipping subfolders. The empty label is shown only when the list ends up empty. A
 * tap decodes the file and passes both the bitmap and its path through FontLoader's static fields,
 * and also puts the path and position in the intent.
 */
package solneza.firetextphotoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.CreationGridAdapter;
import unnamed.FontLoader;
import unnamed.Utils;

public class MyStoredActivity extends AppCompatActivity {

    public Bitmap selectedBitmap;
    public GridView gridView;
    public TextView emptyText;
    public ImageView backImage;
    /**
     * This list is static, so it outlives the screen. onCreate clears it before refilling so that
     * a second visit does not list the same files twice.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public CreationGridAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        Utils.styleTitle(findViewById(R.id.txtTitle));

        emptyText = findViewById(R.id.img_mycreation);

        backImage = findViewById(R.id.imgback_creation);

        imagePaths.clear();
        gridView =  findViewById(R.id.grv_mycreation);
        adapter = new CreationGridAdapter(this, R.layout.grid_mycreation_gridadpater, imagePaths);
        adapter.notifyDataSetChanged();
        gridView.setAdapter(adapter);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(),
                        ImageSaveFinalFrameActivity.class);
                // decodeFile returns null for a file it cannot decode, and that null is what the
                // next screen then finds in FontLoader.
                selectedBitmap = BitmapFactory.decodeFile(imagePaths.get(position));
                FontLoader.selectedBitmap = selectedBitmap;
                FontLoader.selectedPath = imagePaths.get(position);
                intent.putExtra("_url", FontLoader.selectedPath);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });


        try {

            String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            new File(directoryPath + FontLoader.folderName).mkdirs();

            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + FontLoader.folderName;

            File directory = new File(path);
            // listFiles returns null when the folder is missing or is not a directory. The loop
            // then throws, and the catch below handles it.
            File[] files = directory.listFiles();
            for (File file : files) {
                if (!file.isDirectory()) {
                    // Files are added in whatever order listFiles returns them, which is not
                    // guaranteed to be sorted.
                    adapter.add(file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            // missing or unreadable folder: the list simply stays empty
        }
        // Checked after the folder scan, so the label reflects what was actually found.
        if(!imagePaths.isEmpty()) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finish();
            }
        });

    }
}
