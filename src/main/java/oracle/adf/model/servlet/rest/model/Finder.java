/*
 * Wraps a RowFinder so the describe document can list a collection's finders;
 * JSONGenerator.createFinders writes only the name, while isEnabled passes on the finder's own
 * flag.
 */
package oracle.adf.model.servlet.rest.model;

import oracle.jbo.LocaleContext;
import oracle.jbo.server.RowFinder;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

/**
 * A row finder of a resource collection.
 */
public class Finder {
    private final RowFinder rowFinder;

    public Finder(RowFinder rowFinder, JUCtrlHierTypeBinding typeBinding, LocaleContext localeContext) {
        this.rowFinder = rowFinder;
    }

    public String getName() {
        return rowFinder.getName();
    }

    public boolean isEnabled() {
        return rowFinder.isEnabled();
    }
}
