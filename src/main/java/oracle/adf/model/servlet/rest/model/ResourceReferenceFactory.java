package oracle.adf.model.servlet.rest.model;

import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/**
 * Finds the canonical home of a described resource in the internal tree.
 */
public final class ResourceReferenceFactory {
    private ResourceReferenceFactory() {
    }

    /**
     * Where the internal tree's top-level collection is of the same view definition as the described
     * resource (the accessor {@code currentAccessor} where a parent type binding is given, else the
     * node itself), an internal reference to that collection, or to the row {@code resourceId} of it;
     * else null.
     */
    public static ResourceReference createResourceReference(JUCtrlHierNodeBinding treeNode,
                                                            JUCtrlHierBinding internalTree,
                                                            String basePath,
                                                            JUCtrlHierTypeBinding parentTypeBinding,
                                                            String resourceId,
                                                            String currentAccessor) {
        String viewDefName = treeNode.getViewObject().getDefFullName();
        if (parentTypeBinding != null && currentAccessor != null) {
            for (JUCtrlHierTypeBinding typeBinding : internalTree.getTypeBindings()) {
                if (currentAccessor.equals(typeBinding.getAccessorName())) {
                    viewDefName = typeBinding.getViewDefName();
                }
            }
        }

        JUCtrlHierNodeBinding root = internalTree.getRootNodeBinding();
        if (!root.getViewObject().getDefFullName().equals(viewDefName)) {
            return null;
        }
        Path path = Resource.generateResourceCollectionPath(basePath, internalTree.getName());
        if (resourceId != null) {
            path = new Path(path, resourceId);
        }
        return new ResourceReference(ResourceReference.Type.INTERNAL, path);
    }
}
