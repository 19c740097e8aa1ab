package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A sticker, shape or text laid over the editor's frame: it moves with MultiTouchListener and has
 * control items, a border and a delete control that removes it from its parent.
 */
public class MovableView extends FrameLayout {
    public View content;
    public TextView deleteControl;

    public MovableView(Context context, View content) {
        super(context);
        this.content = content;
        int margin = (int) (12 * getResources().getDisplayMetrics().density);
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(margin, margin, margin, margin);
        content.setPadding(4, 4, 4, 4);
        addView(content, contentParams);

        deleteControl = new TextView(context);
        deleteControl.setText("X");
        deleteControl.setTextColor(Color.WHITE);
        deleteControl.setBackgroundColor(Color.RED);
        deleteControl.setGravity(Gravity.CENTER);
        deleteControl.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        addView(deleteControl, new LayoutParams(2 * margin, 2 * margin, Gravity.TOP | Gravity.END));

        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnTouchListener(new MultiTouchListener());
        setControlItemsHidden(false);
    }

    /** A tap (see MultiTouchListener) shows this view's own controls, then reaches its click listener. */
    @Override
    public boolean performClick() {
        setControlItemsHidden(false);
        return super.performClick();
    }

    public void setControlItemsHidden(boolean hidden) {
        GradientDrawable border = new GradientDrawable();
        border.setStroke(3, Color.GRAY);
        content.setBackground(hidden ? null : border);
        deleteControl.setVisibility(hidden ? GONE : VISIBLE);
    }
}
