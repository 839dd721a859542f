/*
 * Holds only the name under which JSONGenerator.startResourceDescription opens a resource's object
 * in the describe document, closed again by the matching end call.
 */
package oracle.adf.model.servlet.rest.model;

import oracle.jbo.LocaleContext;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/**
 * The description of one resource: its name.
 */
public class ResourceDescription {
    private final String name;

    public ResourceDescription(ViewObject vo, String name, JUCtrlHierTypeBinding typeBinding,
                               LocaleContext localeContext) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
