// Stand-in for the host binding framework, which cannot be had here: a plain replacement, not the real one.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.AttributeDef;
import oracle.jbo.ViewObject;

/**
 * A view object built from its definition name, range size, attributes and row finders.
 */
public class ViewObjectImpl implements ViewObject {
    private final String defFullName;
    private final int rangeSize;
    private final List<AttributeDef> attributeDefs = new ArrayList<AttributeDef>();
    private final Map<String, RowFinder> rowFinders = new LinkedHashMap<String, RowFinder>();

    public ViewObjectImpl(String defFullName, int rangeSize) {
        this.defFullName = defFullName;
        this.rangeSize = rangeSize;
    }

    public void addAttributeDef(AttributeDef attributeDef) {
        attributeDefs.add(attributeDef);
    }

    public void addRowFinder(RowFinder rowFinder) {
        rowFinders.put(rowFinder.getName(), rowFinder);
    }

    public String getDefFullName() {
        return defFullName;
    }

    public AttributeDef[] getAttributeDefs() {
        return attributeDefs.toArray(new AttributeDef[0]);
    }

    public AttributeDef findAttributeDef(String name) {
        for (AttributeDef attributeDef : attributeDefs) {
            if (attributeDef.getName().equals(name)) {
                return attributeDef;
            }
        }
        return null;
    }

    public int getRangeSize() {
        return rangeSize;
    }

    /**
     * The row finders by name, the disabled ones included: the stand-in keeps no others, so the
     * flag changes nothing.
     */
    public Map<String, RowFinder> getRowFinders(boolean all) {
        return rowFinders;
    }
}
