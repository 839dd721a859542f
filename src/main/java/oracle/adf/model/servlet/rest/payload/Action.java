package oracle.adf.model.servlet.rest.payload;

import java.util.HashMap;

/**
 * The action that a request body invokes: its name and its parameters.
 */
public class Action {
    private String name;
    private final HashMap<String, String> parameters = new HashMap<String, String>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HashMap<String, String> getParameters() {
        return parameters;
    }
}
