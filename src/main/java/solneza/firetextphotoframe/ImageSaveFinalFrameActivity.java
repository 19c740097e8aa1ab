package solneza.firetextphotoframe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the saved image whose path is the "_url" extra; Home answers "ToHome" so the editor
 * closes too.
 */
public class ImageSaveFinalFrameActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        Glide.with(this).load(getIntent().getStringExtra("_url"))
                .into((ImageView) findViewById(R.id.img_final));
        findViewById(R.id.btn_home).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("ToHome", true));
            finish();
        });
    }
}
