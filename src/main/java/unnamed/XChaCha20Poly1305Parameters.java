/*
 * Value object for XChaCha20Poly1305 parameters defined only by a variant, with equality, hashing
 * and text built from that variant.
 */
package unnamed;

import java.util.Arrays;

public final class XChaCha20Poly1305Parameters extends AeadParameterSet {
    public final XChaCha20Poly1305Variant variant;

    public XChaCha20Poly1305Parameters(XChaCha20Poly1305Variant variant2) {
        this.variant = variant2;
    }

    public static XChaCha20Poly1305Parameters create(XChaCha20Poly1305Variant variant2) {
        return new XChaCha20Poly1305Parameters(variant2);
    }

    public final XChaCha20Poly1305Variant getVariant() {
        return this.variant;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof XChaCha20Poly1305Parameters)) {
            return false;
        }
        // Variants are compared by reference, so two parameter objects are equal only when they
        // hold the same variant instance.
        return ((XChaCha20Poly1305Parameters) o).getVariant() == getVariant();
    }

    @Override
    public final int hashCode() {
        // Hashes the class together with the variant, so the result is consistent with equals.
        return Arrays.hashCode(new Object[]{XChaCha20Poly1305Parameters.class, getVariant()});
    }

    @Override
    public final String toString() {
        // A null variant makes toString throw NullPointerException.
        return "XChaCha20Poly1305 Parameters (variant: " + getVariant().toString() + ")";
    }
}
