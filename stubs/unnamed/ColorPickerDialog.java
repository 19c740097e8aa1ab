package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.fragment.app.DialogFragment;

/** Stand-in for a third-party colour picker: hue, saturation and value bars, a swatch and OK. */
public class ColorPickerDialog extends DialogFragment {
    private int initialColor;
    private ColorMode colorMode = ColorMode.HSV;
    private OnColorSelectedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        View swatch = new View(getActivity());
        swatch.setMinimumHeight(100);
        swatch.setBackgroundColor(Color.HSVToColor(hsv));
        layout.addView(swatch);
        for (int i = 0; i < 3; i++) {
            int c = i;
            SeekBar bar = new SeekBar(getActivity());
            bar.setMax(c == 0 ? 360 : 100);
            bar.setProgress(Math.round(c == 0 ? hsv[0] : hsv[c] * 100));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                    hsv[c] = c == 0 ? progress : progress / 100f;
                    swatch.setBackgroundColor(Color.HSVToColor(hsv));
                }

                @Override
                public void onStartTrackingTouch(SeekBar s) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar s) {
                }
            });
            layout.addView(bar);
        }
        return new AlertDialog.Builder(getActivity()).setView(layout)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) listener.onColorSelected(Color.HSVToColor(hsv));
                })
                .create();
    }

    public static class Builder {
        private final ColorPickerDialog dialog = new ColorPickerDialog();

        public Builder setInitialColor(int color) {
            dialog.initialColor = color;
            return this;
        }

        public Builder setColorMode(ColorMode mode) {
            dialog.colorMode = mode;
            return this;
        }

        public Builder setListener(OnColorSelectedListener listener) {
            dialog.listener = listener;
            return this;
        }

        public ColorPickerDialog build() {
            return dialog;
        }
    }
}
