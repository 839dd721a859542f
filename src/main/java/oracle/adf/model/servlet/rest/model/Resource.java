package oracle.adf.model.servlet.rest.model;

import java.util.Collections;

import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

/**
 * One resource of a resource tree: the tree node behind it. The root and the accessor folders are
 * collections; the rows are not.
 */
public class Resource {
    private final JUCtrlHierNodeBinding treeNode;

    public Resource(JUCtrlHierNodeBinding treeNode) {
        this.treeNode = treeNode;
    }

    public JUCtrlHierNodeBinding getTreeNode() {
        return treeNode;
    }

    public boolean isCollection() {
        return treeNode.getParent() == null || treeNode.isAccessorFolderNode();
    }

    /**
     * The row key of the node, as a path segment.
     */
    public static String createKeyAsString(JUCtrlHierNodeBinding treeNode) {
        return String.valueOf(treeNode.getRowKey());
    }

    /**
     * The path of a top-level collection.
     */
    public static Path generateResourceCollectionPath(String basePath, String name) {
        return new Path(basePath, Collections.singletonList(name));
    }
}
