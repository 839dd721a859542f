// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCInvokeMethodDef;
import oracle.binding.ControlBinding;

/**
 * An operation binding: its name and the method it invokes.
 */
public class JUCtrlActionBinding implements ControlBinding {
    private final String name;
    private final DCInvokeMethodDef invokeMethodDef;

    public JUCtrlActionBinding(String name, DCInvokeMethodDef invokeMethodDef) {
        this.name = name;
        this.invokeMethodDef = invokeMethodDef;
    }

    public String getName() {
        return name;
    }

    public DCInvokeMethodDef getInvokeMethodDef() {
        return invokeMethodDef;
    }
}
