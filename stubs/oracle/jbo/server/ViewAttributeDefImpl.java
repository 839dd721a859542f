// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo.server;

import oracle.jbo.ViewObject;

/**
 * A view link accessor attribute: it reaches the rows of another view object through a view link.
 */
public class ViewAttributeDefImpl extends AttributeDefImpl {
    private final ViewLinkDefImpl viewLinkDef;
    private final ViewObject accessorVO;

    public ViewAttributeDefImpl(String name, ViewLinkDefImpl viewLinkDef, ViewObject accessorVO) {
        super(name, null);
        this.viewLinkDef = viewLinkDef;
        this.accessorVO = accessorVO;
    }

    public ViewLinkDefImpl findViewLinkDefImpl() {
        return viewLinkDef;
    }

    @Override
    public ViewObject getAccessorVO(ViewObject viewObject) {
        return accessorVO;
    }
}
