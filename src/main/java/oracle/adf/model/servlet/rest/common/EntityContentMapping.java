package oracle.adf.model.servlet.rest.common;

import java.util.EnumMap;
import java.util.Map;

/**
 * The content types in which each entity type is sent and accepted, as the caller gives them.
 */
public class EntityContentMapping {
    private final Map<ResourceEntityType, String[]> contentTypes =
        new EnumMap<ResourceEntityType, String[]>(ResourceEntityType.class);

    /**
     * Sets the content types of an entity type: it is sent in the first, and accepted in all.
     */
    public void setContentTypes(ResourceEntityType type, String... contentTypes) {
        this.contentTypes.put(type, contentTypes);
    }

    /**
     * The content type in which the entity type is sent.
     */
    public String getContentType(ResourceEntityType type) {
        return contentTypes.get(type)[0];
    }

    /**
     * All the content types in which the entity type is accepted.
     */
    public String[] getSupportedContentTypes(ResourceEntityType type) {
        return contentTypes.get(type);
    }
}
