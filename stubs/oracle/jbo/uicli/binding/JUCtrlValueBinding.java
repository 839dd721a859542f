// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo.uicli.binding;

import java.util.Objects;

import oracle.binding.ControlBinding;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;

/**
 * The binding of one attribute of a row, named after the attribute: its input value is the row's
 * value.
 */
public class JUCtrlValueBinding implements ControlBinding {
    private final Row row;
    private final String name;

    public JUCtrlValueBinding(Row row, String name) {
        this.row = row;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public AttributeDef findAttributeDef(String name) {
        return row.getStructureDef().findAttributeDef(name);
    }

    public Object getInputValue() {
        return row.getAttribute(name);
    }

    public void setInputValue(Object value) {
        row.setAttribute(name, value);
    }

    /**
     * Whether the value differs from the binding's input value (the binding holds one attribute,
     * index 0).
     */
    public boolean isNewInputValue(JUCtrlValueBinding binding, int index, Object value) {
        return !Objects.deepEquals(binding.getInputValue(), value);
    }
}
