/*
 * Final class whose only member is a constructor taking a ModuleDefinition.
 */
package unnamed;

public final class ModuleHolder {
    public ModuleHolder(ModuleDefinition definition) {
    }
}
