/*
 * Marker with no state, shared through one INSTANCE.
 */
package unnamed;

public final class EmptyOptions implements Marker {
    public static final EmptyOptions INSTANCE = new EmptyOptions();
}
