// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo;

/**
 * The definition of one attribute: its name and Java type, and for a view link accessor the view
 * object it reaches.
 */
public interface AttributeDef {
    String getName();

    Class<?> getJavaType();

    /**
     * The view object that this accessor attribute of the given view object reaches; null where the
     * attribute is no accessor.
     */
    ViewObject getAccessorVO(ViewObject viewObject);
}
