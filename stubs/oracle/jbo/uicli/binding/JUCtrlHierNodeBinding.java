// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.AttributeDef;
import oracle.jbo.LocaleContext;
import oracle.jbo.ViewObject;

/**
 * A node of a tree binding. The node with no parent is the root, standing for the top-level
 * collection; a row node has a row key and the value bindings of its row; an accessor folder node
 * stands for the rows that an accessor of its parent row reaches, and its attribute value is the
 * accessor name.
 */
public class JUCtrlHierNodeBinding {
    private final JUCtrlHierBinding hierBinding;
    private final JUCtrlHierNodeBinding parent;
    private final JUCtrlHierTypeBinding hierTypeBinding;
    private final DCIteratorBinding iteratorBinding;
    private Object rowKey;
    private DCBindingContainer bindings;
    private boolean accessorFolderNode;
    private Object attributeValue;

    public JUCtrlHierNodeBinding(JUCtrlHierBinding hierBinding, JUCtrlHierNodeBinding parent,
                                 JUCtrlHierTypeBinding hierTypeBinding, DCIteratorBinding iteratorBinding) {
        this.hierBinding = hierBinding;
        this.parent = parent;
        this.hierTypeBinding = hierTypeBinding;
        this.iteratorBinding = iteratorBinding;
        if (parent == null) {
            hierBinding.rootNodeBinding = this;
        }
    }

    /**
     * Makes this node a row node: its key and the value bindings of its row.
     */
    public void setRow(Object rowKey, DCBindingContainer bindings) {
        this.rowKey = rowKey;
        this.bindings = bindings;
    }

    /**
     * Makes this node the folder of the given accessor.
     */
    public void setAccessorFolder(String accessorName) {
        accessorFolderNode = true;
        attributeValue = accessorName;
    }

    public JUCtrlHierBinding getHierBinding() {
        return hierBinding;
    }

    public JUCtrlHierNodeBinding getParent() {
        return parent;
    }

    public JUCtrlHierTypeBinding getHierTypeBinding() {
        return hierTypeBinding;
    }

    public DCIteratorBinding getIteratorBinding() {
        return iteratorBinding;
    }

    public ViewObject getViewObject() {
        return iteratorBinding.getViewObject();
    }

    public AttributeDef[] getAttributeDefs() {
        return getViewObject().getAttributeDefs();
    }

    public Object getRowKey() {
        return rowKey;
    }

    public DCBindingContainer getBindings() {
        return bindings;
    }

    public boolean isAccessorFolderNode() {
        return accessorFolderNode;
    }

    public Object getAttributeValue() {
        return attributeValue;
    }

    public LocaleContext getLocaleContext() {
        return hierBinding.getLocaleContext();
    }
}
