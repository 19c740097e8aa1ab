/*
 * Generic interface with no members, parameterized by a type R.
 */
package unnamed;

public interface Resultable<R> {
}
