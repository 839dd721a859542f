package oracle.adf.model.servlet.rest.payload;

/**
 * The format that a payload is written in.
 */
public enum PayloadType {
    JSON
}
