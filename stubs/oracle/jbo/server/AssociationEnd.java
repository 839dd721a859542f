// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo.server;

/**
 * One end of a view link: how many rows stand at it ({@link #MANY} for any number) and the
 * attributes that join it.
 */
public class AssociationEnd {
    public static final int MANY = -1;

    private final int cardinality;
    private final AttributeDefImpl[] attributeDefImpls;

    public AssociationEnd(int cardinality, AttributeDefImpl... attributeDefImpls) {
        this.cardinality = cardinality;
        this.attributeDefImpls = attributeDefImpls;
    }

    public int getCardinality() {
        return cardinality;
    }

    public AttributeDefImpl[] getAttributeDefImpls() {
        return attributeDefImpls;
    }
}
