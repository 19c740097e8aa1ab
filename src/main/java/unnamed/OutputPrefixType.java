/*
 * Three named constants. equals is not overridden, so equality is identity. toString returns the
 * name.
 */
package unnamed;

public final class OutputPrefixType {
    public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");
    public static final OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");
    public static final OutputPrefixType TINK = new OutputPrefixType("TINK");
    public final String name;

    public OutputPrefixType(String name2) {
        this.name = name2;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
