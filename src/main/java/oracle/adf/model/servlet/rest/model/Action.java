package oracle.adf.model.servlet.rest.model;

import oracle.adf.model.binding.DCInvokeMethodDef;

/**
 * Tells whether a method binding acts on one row (a resource) or on the collection.
 */
public final class Action {
    private Action() {
    }

    public static boolean isResourceOperation(DCInvokeMethodDef invokeMethodDef) {
        return invokeMethodDef.isRowMethod();
    }

    public static boolean isCollectionOperation(DCInvokeMethodDef invokeMethodDef) {
        return !invokeMethodDef.isRowMethod();
    }
}
