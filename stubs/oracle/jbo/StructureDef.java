// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo;

/**
 * The attribute definitions of a row.
 */
public interface StructureDef {
    /**
     * The definition of that name, or null.
     */
    AttributeDef findAttributeDef(String name);
}
