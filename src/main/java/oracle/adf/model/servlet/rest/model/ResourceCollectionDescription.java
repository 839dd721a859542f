package oracle.adf.model.servlet.rest.model;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.ViewObject;

/**
 * Describes a "Resource Collection" for an OPTIONS request.
 * It holds the range size taken from an iterator binding or a "View Object".
 */
public class ResourceCollectionDescription {
    public static final String NAME = "collection";
    public static final String RANGE_SIZE_ATTR = "rangeSize";
    /**
     * Copied once at construction, so later range size changes on the source are not reflected.
     */
    private final int rangeSize;
    
    /**
     * A null binding throws NullPointerException.
     */
    public ResourceCollectionDescription(DCIteratorBinding iteratorBinding) {
        this.rangeSize = iteratorBinding.getRangeSize();
    }

    public ResourceCollectionDescription(ViewObject vo) {
        this.rangeSize = vo.getRangeSize();
    }

    public int getRangeSize() {
        return rangeSize;
    }
}
