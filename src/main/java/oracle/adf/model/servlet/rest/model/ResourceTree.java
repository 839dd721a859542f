package oracle.adf.model.servlet.rest.model;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/**
 * The resources that a request reaches: the tree binding behind them (the internal tree) and the
 * node that the request points to.
 */
public class ResourceTree {
    private final JUCtrlHierBinding internalTree;
    private final Resource currentResource;

    public ResourceTree(JUCtrlHierBinding internalTree, JUCtrlHierNodeBinding currentNode) {
        this.internalTree = internalTree;
        this.currentResource = new Resource(currentNode);
    }

    public Resource getRootResource() {
        return new Resource(internalTree.getRootNodeBinding());
    }

    public Resource getCurrentResource() {
        return currentResource;
    }

    public JUCtrlHierBinding getInternalTree() {
        return internalTree;
    }

    /**
     * The internal tree's type binding of that view definition; where several share it, the one
     * of that accessor.
     */
    public JUCtrlHierTypeBinding getInternalTypeBinding(String viewDefFullName, String accessorName) {
        JUCtrlHierTypeBinding found = null;
        for (JUCtrlHierTypeBinding typeBinding : internalTree.getTypeBindings()) {
            if (typeBinding.getViewDefName().equals(viewDefFullName)) {
                if (accessorName != null && accessorName.equals(typeBinding.getAccessorName())) {
                    return typeBinding;
                }
                if (found == null) {
                    found = typeBinding;
                }
            }
        }
        return found;
    }

    /**
     * The binding container of the tree's root iterator.
     */
    public static DCBindingContainer getBindingContainer(ResourceTree tree) {
        return tree.getRootResource().getTreeNode().getIteratorBinding().getBindingContainer();
    }
}
