// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo;

/**
 * The locale of a request; it is only handed on.
 */
public class LocaleContext {
}
