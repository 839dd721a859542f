// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;

/**
 * One level of a tree binding: the view definition of its rows, the accessor that reaches them
 * (null at the root), the accessors and attributes that it shows, and its iterator, if it has one.
 */
public class JUCtrlHierTypeBinding {
    private final String viewDefName;
    private final String accessorName;
    private final String[] accessorNames;
    private final String[] attrNames;
    private final DCIteratorBinding iterBinding;

    public JUCtrlHierTypeBinding(String viewDefName, String accessorName, String[] accessorNames,
                                 String[] attrNames, DCIteratorBinding iterBinding) {
        this.viewDefName = viewDefName;
        this.accessorName = accessorName;
        this.accessorNames = accessorNames;
        this.attrNames = attrNames;
        this.iterBinding = iterBinding;
    }

    public String getViewDefName() {
        return viewDefName;
    }

    public String getAccessorName() {
        return accessorName;
    }

    public String[] getAccessorNames() {
        return accessorNames;
    }

    /**
     * The attributes shown; null shows them all.
     */
    public String[] getAttrNames() {
        return attrNames;
    }

    /**
     * The iterator of this level in that binding container, or null.
     */
    public DCIteratorBinding getIterBinding(DCBindingContainer bindingContainer) {
        if (iterBinding != null && iterBinding.getBindingContainer() == bindingContainer) {
            return iterBinding;
        }
        return null;
    }
}
