// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo.server;

import oracle.jbo.AttributeDef;
import oracle.jbo.ViewObject;

/**
 * A plain attribute: a name and a Java type.
 */
public class AttributeDefImpl implements AttributeDef {
    private final String name;
    private final Class<?> javaType;

    public AttributeDefImpl(String name, Class<?> javaType) {
        this.name = name;
        this.javaType = javaType;
    }

    public String getName() {
        return name;
    }

    public Class<?> getJavaType() {
        return javaType;
    }

    public ViewObject getAccessorVO(ViewObject viewObject) {
        return null;
    }
}
