// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.adf.model.binding;

/**
 * One parameter of a method call: its name, the Java type name of its value, and the value.
 */
public class DCMethodParameterDef {
    private final String name;
    private final String type;
    private final Object value;

    public DCMethodParameterDef(String name, String type, Object value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
