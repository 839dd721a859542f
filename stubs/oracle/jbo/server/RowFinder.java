// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo.server;

/**
 * A named row finder of a view object, enabled or not.
 */
public class RowFinder {
    private final String name;
    private final boolean enabled;

    public RowFinder(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
