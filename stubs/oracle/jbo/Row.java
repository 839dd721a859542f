// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo;

import java.util.HashMap;
import java.util.Map;

/**
 * A row: the values of the attributes that its structure defines.
 */
public class Row {
    private final StructureDef structureDef;
    private final Map<String, Object> values = new HashMap<String, Object>();

    public Row(StructureDef structureDef) {
        this.structureDef = structureDef;
    }

    public StructureDef getStructureDef() {
        return structureDef;
    }

    public Object getAttribute(String name) {
        return values.get(name);
    }

    public void setAttribute(String name, Object value) {
        values.put(name, value);
    }
}
