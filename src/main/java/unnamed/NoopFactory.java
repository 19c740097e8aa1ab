/*
 * Supplier type exposing one shared instance and declaring no members of its own.
 */
package unnamed;

public final class NoopFactory implements Supplier  {
    public static final NoopFactory instance = new NoopFactory();
}
