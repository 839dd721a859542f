// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo.server;

/**
 * A view link between a source and a destination view object.
 */
public class ViewLinkDefImpl {
    private final AssociationEnd sourceEnd;
    private final AssociationEnd destinationEnd;

    public ViewLinkDefImpl(AssociationEnd sourceEnd, AssociationEnd destinationEnd) {
        this.sourceEnd = sourceEnd;
        this.destinationEnd = destinationEnd;
    }

    public AssociationEnd getSourceEnd() {
        return sourceEnd;
    }

    public AssociationEnd getDestinationEnd() {
        return destinationEnd;
    }
}
