package oracle.adf.model.servlet.rest.common.parameter;

/**
 * Base of the parameters that a resource request carries in its query.
 */
public abstract class ResourceParameter {
}
