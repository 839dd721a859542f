// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo.uicli.binding;

import java.util.Arrays;
import java.util.List;

import oracle.jbo.LocaleContext;

/**
 * A hierarchical (tree) binding: its name, the type bindings of its levels and its root node, which
 * is the node built with no parent.
 */
public class JUCtrlHierBinding {
    private final String name;
    private final LocaleContext localeContext;
    private final List<JUCtrlHierTypeBinding> typeBindings;
    JUCtrlHierNodeBinding rootNodeBinding;

    public JUCtrlHierBinding(String name, LocaleContext localeContext, JUCtrlHierTypeBinding... typeBindings) {
        this.name = name;
        this.localeContext = localeContext;
        this.typeBindings = Arrays.asList(typeBindings);
    }

    public String getName() {
        return name;
    }

    public LocaleContext getLocaleContext() {
        return localeContext;
    }

    public List<JUCtrlHierTypeBinding> getTypeBindings() {
        return typeBindings;
    }

    public JUCtrlHierNodeBinding getRootNodeBinding() {
        return rootNodeBinding;
    }
}
