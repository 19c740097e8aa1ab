/*
 * Singleton taken from a holder class. Each get call builds a new AdFormatSpec from the same fixed
 * arguments.
 */
package unnamed;

public final class DefaultFeatureProvider implements ValueFactory {
    public static DefaultFeatureProvider getInstance() {
        return DefaultFeatureProviderHolder.instance();
    }

    @Override
    public final Object get() {
        return new AdFormatSpec(15, 16, 1005);
    }
}
