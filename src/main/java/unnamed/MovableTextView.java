package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * A movable text in the colour and font chosen in the text dialog.
 */
public class MovableTextView extends MovableView {

    public MovableTextView(Context context) {
        super(context, new TextView(context));
        ((TextView) content).setTextSize(30);
    }

    public void setText(String text) {
        ((TextView) content).setText(text);
    }

    public void setColor(int color) {
        ((TextView) content).setTextColor(color);
    }

    /**
     * The typeface the text dialog showed for that font name.
     */
    public void setFont(String font) {
        TextView text = (TextView) content;
        switch (font) {
            case "Sans serif": text.setTypeface(Typeface.SANS_SERIF); break;
            case "Monospace": text.setTypeface(Typeface.MONOSPACE); break;
            case "Serif": text.setTypeface(Typeface.SERIF); break;
            case "Normal": text.setTypeface(Typeface.DEFAULT); break;
            default:
                try {
                    text.setTypeface(FontLoader.load(getContext(), font));
                } catch (RuntimeException e) {
                    // no font file of that name, such as the dialog's default: keeps the default
                }
        }
    }
}
