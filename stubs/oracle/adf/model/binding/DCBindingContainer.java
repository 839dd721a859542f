// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.adf.model.binding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.binding.ControlBinding;
import oracle.jbo.uicli.binding.JUCtrlActionBinding;

/**
 * Holds the control bindings that whoever builds it gives: value bindings of a row, operations of a page.
 */
public class DCBindingContainer {
    private final List<ControlBinding> controlBindings;

    public DCBindingContainer(ControlBinding... controlBindings) {
        this.controlBindings = Arrays.asList(controlBindings);
    }

    public List<ControlBinding> getControlBindings() {
        return controlBindings;
    }

    /**
     * The binding of that name, or null.
     */
    public ControlBinding getControlBinding(String name) {
        for (ControlBinding binding : controlBindings) {
            if (binding.getName().equals(name)) {
                return binding;
            }
        }
        return null;
    }

    /**
     * The action bindings among the control bindings, in their order.
     */
    public List<JUCtrlActionBinding> getOperationBindings() {
        List<JUCtrlActionBinding> operations = new ArrayList<JUCtrlActionBinding>();
        for (ControlBinding binding : controlBindings) {
            if (binding instanceof JUCtrlActionBinding) {
                operations.add((JUCtrlActionBinding)binding);
            }
        }
        return operations;
    }
}
