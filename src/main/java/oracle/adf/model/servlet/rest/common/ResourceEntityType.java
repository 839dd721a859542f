package oracle.adf.model.servlet.rest.common;

/**
 * The kinds of entity that a resource request or response carries.
 */
public enum ResourceEntityType {
    RESOURCE,
    ACTION,
    ACTIONRESULT
}
