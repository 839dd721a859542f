package oracle.adf.model.servlet.rest.lifecycle;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.servlet.rest.common.EntityContentMapping;
import oracle.adf.model.servlet.rest.model.ResourceTree;

/**
 * What the request lifecycle of the servlet knows of one request: its base path, the resources it
 * reaches, the binding container and the content types of its entities.
 */
public class ResourceProcessingContext {
    private final String basePath;
    private final ResourceTree resourceTree;
    private final DCBindingContainer bindingContainer;
    private final EntityContentMapping entityContentMap;

    public ResourceProcessingContext(String basePath, ResourceTree resourceTree,
                                     DCBindingContainer bindingContainer,
                                     EntityContentMapping entityContentMap) {
        this.basePath = basePath;
        this.resourceTree = resourceTree;
        this.bindingContainer = bindingContainer;
        this.entityContentMap = entityContentMap;
    }

    public String getBasePath() {
        return basePath;
    }

    public ResourceTree getResourceTree() {
        return resourceTree;
    }

    public DCBindingContainer getBindingContainer() {
        return bindingContainer;
    }

    public EntityContentMapping getEntityContentMap() {
        return entityContentMap;
    }
}
