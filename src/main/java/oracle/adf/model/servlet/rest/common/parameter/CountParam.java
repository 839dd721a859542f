/*
 * Parses the first supplied parameter value into a boolean, staying null when none is given.
 */
package oracle.adf.model.servlet.rest.common.parameter;

public class CountParam extends ResourceParameter {
    private Boolean count;

    public CountParam(String[] parameterValues) {
        if (parameterValues != null && parameterValues.length > 0 && parameterValues[0] != null) {
            // Only "true", ignoring case, gives true; any other text gives false.
            this.count = Boolean.parseBoolean(parameterValues[0]);
        }
    }

    public Boolean getCount() {
        return count;
    }
}
