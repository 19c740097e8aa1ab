/*
 * Holds four int constants, each assigned once in the static initializer and exposed as public
 * static final fields.
 */
package unnamed;

public final class TextDialogIds {
    public static final int colorId;
    public static final int doneTextId;
    public static final int cancelTextId;
    public static final int fontId;

    static {
        colorId = 2131296729;
        doneTextId = 2131296730;
        cancelTextId = 2131296854;
        fontId = 2131296855;
    }
}
