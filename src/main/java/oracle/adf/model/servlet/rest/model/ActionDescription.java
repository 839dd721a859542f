package oracle.adf.model.servlet.rest.model;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jbo.uicli.binding.JUCtrlActionBinding;

/**
 * The description of one action: its name and its properties, single values or arrays, in the
 * order they were added.
 */
public class ActionDescription {
    private final String name;
    private final Map<String, Object> customProperties = new LinkedHashMap<String, Object>();

    public ActionDescription(String name) {
        this.name = name;
    }

    public ActionDescription(JUCtrlActionBinding operation) {
        this(operation.getName());
    }

    public String getName() {
        return name;
    }

    public void addCustomProperty(String name, String value) {
        customProperties.put(name, value);
    }

    public void addArrayCustomProperty(String name, String... values) {
        customProperties.put(name, values);
    }

    /**
     * The properties: each value a String or a String array.
     */
    public Map<String, Object> getCustomProperties() {
        return customProperties;
    }
}
