/*
 * Turns a view link's two end cardinalities into one display string and its two arrays of join
 * attribute definitions into arrays of names, all once in the constructor; the getters only hand
 * back what was computed there. JSONGenerator writes the three values inside a link's cardinality
 * object.
 */
package oracle.adf.model.servlet.rest.model;

import oracle.jbo.server.AssociationEnd;
import oracle.jbo.server.AttributeDefImpl;

/**
 * The cardinality of a view link, such as "1 to *", and the attributes that join its two ends.
 */
public class Cardinality {
    private final String value;
    private final String[] sourceAttributes;
    private final String[] destinationAttributes;

    public Cardinality(int sourceCardinality, int destinationCardinality,
                       AttributeDefImpl[] sourceAttributeDefs, AttributeDefImpl[] destinationAttributeDefs) {
        // Source 1 and destination AssociationEnd.MANY give "1 to *"; any count other than MANY is
        // written as its decimal digits.
        value = format(sourceCardinality) + " to " + format(destinationCardinality);
        sourceAttributes = getNames(sourceAttributeDefs);
        destinationAttributes = getNames(destinationAttributeDefs);
    }

    private static String format(int cardinality) {
        return cardinality == AssociationEnd.MANY ? "*" : String.valueOf(cardinality);
    }

    /**
     * Keeps the order of the definitions; an empty array gives an empty array, and a null array
     * throws NullPointerException on length.
     */
    private static String[] getNames(AttributeDefImpl[] attributeDefs) {
        String[] names = new String[attributeDefs.length];
        for (int i = 0; i < attributeDefs.length; i++) {
            names[i] = attributeDefs[i].getName();
        }
        return names;
    }

    public String getValue() {
        return value;
    }

    public String[] getSourceAttributes() {
        return sourceAttributes;
    }

    public String[] getDestinationAttributes() {
        return destinationAttributes;
    }
}
