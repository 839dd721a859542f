// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.adf.model.binding;

import oracle.jbo.ViewObject;

/**
 * An iterator of a binding container over the rows of a view object, with its own range size.
 */
public class DCIteratorBinding {
    private final DCBindingContainer bindingContainer;
    private final ViewObject viewObject;
    private final int rangeSize;

    public DCIteratorBinding(DCBindingContainer bindingContainer, ViewObject viewObject, int rangeSize) {
        this.bindingContainer = bindingContainer;
        this.viewObject = viewObject;
        this.rangeSize = rangeSize;
    }

    public DCBindingContainer getBindingContainer() {
        return bindingContainer;
    }

    public ViewObject getViewObject() {
        return viewObject;
    }

    public int getRangeSize() {
        return rangeSize;
    }
}
