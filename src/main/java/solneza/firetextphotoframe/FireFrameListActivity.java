package solneza.firetextphotoframe;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.SharedBitmaps;
import unnamed.StickerAdapter;

/**
 * Grid of frames. A tap keeps the frame in SharedBitmaps.frameBitmap; opened from home it goes on
 * to the editor, opened by the editor it answers RESULT_OK.
 */
public class FireFrameListActivity extends AppCompatActivity {

    public ArrayList<Integer> frameIds = new ArrayList<>(Arrays.asList(
            R.drawable.frame_gold, R.drawable.frame_blue, R.drawable.frame_green));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);
        StickerAdapter frames = new StickerAdapter(this, frameIds, this::selectFrame);
        ((GridView) findViewById(R.id.grid_frames)).setAdapter(
                new ArrayAdapter<Integer>(this, 0, frameIds) {
                    @Override
                    public View getView(int i, View convertView, ViewGroup parent) {
                        return frames.getView(i, convertView, parent);
                    }
                });
    }

    public void selectFrame(int i) {
        SharedBitmaps.frameBitmap = BitmapFactory.decodeResource(getResources(), frameIds.get(i));
        if (SharedBitmaps.fromHome) {
            startActivity(new Intent(this, EditFrameActivity.class));
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }
}
