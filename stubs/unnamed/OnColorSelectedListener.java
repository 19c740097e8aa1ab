package unnamed;

/** Stand-in for the colour picker's selection listener. */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
