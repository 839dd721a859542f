package oracle.adf.model.servlet.rest.exception;

import java.io.IOException;

/**
 * Thrown where a request body that should invoke an action holds none.
 */
public class NotAnActionException extends IOException {
    public NotAnActionException() {
        super("The payload is not an action");
    }
}
