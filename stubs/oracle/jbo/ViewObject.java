// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo;

/**
 * A view object: the definition of a row collection.
 */
public interface ViewObject extends StructureDef {
    String getDefFullName();

    AttributeDef[] getAttributeDefs();

    int getRangeSize();
}
