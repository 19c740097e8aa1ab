/*
 * Factory whose get returns a new SignalCollectorImpl each time; create delegates to
 * SignalCollectorHolder.
 */
package unnamed;

public final class SignalCollectorProvider implements Factory {
    public static SignalCollectorProvider create() {
        return SignalCollectorHolder.create();
    }

    @Override
    public final Object get() {
        return new SignalCollectorImpl();
    }
}
