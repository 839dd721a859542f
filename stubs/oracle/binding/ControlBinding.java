// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.binding;

/**
 * A binding of a binding container, found there by its name.
 */
public interface ControlBinding {
    String getName();
}
