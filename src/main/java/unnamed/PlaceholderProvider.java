/*
 * SourceMarker implementation with no members of its own.
 */
package unnamed;

public final class PlaceholderProvider implements SourceMarker {
}
