package unnamed;

/**
 * Thrown by the scroll strips when they have no child to hold the item views.
 */
public class ScrollChildException extends Exception {
    public ScrollChildException(String message) {
        super(message);
    }
}
