// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.adf.model.binding;

/**
 * The definition of a method that an operation binding invokes: on one row, or on the collection.
 */
public class DCInvokeMethodDef {
    private final boolean rowMethod;

    public DCInvokeMethodDef(boolean rowMethod) {
        this.rowMethod = rowMethod;
    }

    public boolean isRowMethod() {
        return rowMethod;
    }
}
