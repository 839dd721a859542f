/*
 * Publishes the default HTTP actions of a REST resource or resource collection as action
 * description items in an OPTIONS-style payload. A private enum pairs each action name with its
 * HTTP method and the entity types of its request and response bodies. The two overriding hooks
 * choose which actions apply: read, create and delete for a collection; read, update, replace and
 * delete for a single resource. Both pass their choice to one helper, which writes one item per
 * action into the supplied payload generator. The helper looks up content types through the
 * inherited entity content mapping.
 */
package oracle.adf.model.servlet.rest.http;

import java.io.IOException;

import oracle.adf.model.servlet.rest.common.EntityContentMapping;
import oracle.adf.model.servlet.rest.common.ResourceEntityType;
import oracle.adf.model.servlet.rest.helper.ResourceDescriptor;
import oracle.adf.model.servlet.rest.lifecycle.ResourceProcessingContext;
import oracle.adf.model.servlet.rest.model.ActionDescription;
import oracle.adf.model.servlet.rest.model.ResourceTree;
import oracle.adf.model.servlet.rest.payload.PayloadGenerator;

/**
 * RESTful resource OPTION resource description for HTTP binding.
 * This provides custom event handlers for HTTP response payload generation.
 */
public class HTTPResourceDescriptor extends ResourceDescriptor {
    private static final String PUT_HTTP_METHOD = "PUT";
    private static final String PATCH_HTTP_METHOD = "PATCH";
    private static final String GET_HTTP_METHOD = "GET";
    private static final String POST_HTTP_METHOD = "POST";
    private static final String DELETE_HTTP_METHOD = "DELETE";
    private static final String UPDATE_ACTION = "update";
    private static final String REPLACE_ACTION = "replace";
    private static final String READ_ACTION = "get";
    private static final String CREATE_ACTION = "create";
    private static final String DELETE_ACTION = "delete";
    private static final String EXECUTION_ACTION = "action";
    private static final String METHOD_ATTR = "method";
    
    /**
     * toString returns the action name rather than the constant name, so READ is published as
     * "get". A null entity type means that side carries no body, and its type property is left
     * out.
     */
    private enum Action { 
        CREATE(CREATE_ACTION, POST_HTTP_METHOD, ResourceEntityType.RESOURCE, ResourceEntityType.RESOURCE),
        READ(READ_ACTION, GET_HTTP_METHOD, null, ResourceEntityType.RESOURCE),
        
        UPDATE(UPDATE_ACTION, PATCH_HTTP_METHOD, ResourceEntityType.RESOURCE, ResourceEntityType.RESOURCE),
        REPLACE(REPLACE_ACTION, PUT_HTTP_METHOD, ResourceEntityType.RESOURCE, ResourceEntityType.RESOURCE),
        /**
         * DELETE has neither a request nor a response entity, so its item carries only the method
         * property.
         */
        DELETE(DELETE_ACTION, DELETE_HTTP_METHOD, null, null),
        
        /**
         * EXECUTION shares POST with CREATE, so only the action name and the entity types
         * distinguish the two.
         */
        EXECUTION(EXECUTION_ACTION, POST_HTTP_METHOD, ResourceEntityType.ACTION, ResourceEntityType.ACTIONRESULT);
        
        private final String httpMethod;
        private final ResourceEntityType requestEntityType;
        private final ResourceEntityType responseEntityType;
        private final String name;
        
        private Action(String name, String httpMethod, ResourceEntityType requestEntityType, ResourceEntityType responseEntityType ){
            this.name = name;
            this.httpMethod = httpMethod;
            this.requestEntityType = requestEntityType;
            this.responseEntityType = responseEntityType;
        }
        
        public String toString() {
            return this.name;
        }
        
        public String getHttpMethod() {
            return httpMethod;
        }
        
        public ResourceEntityType getRequestEntityType() {
            return requestEntityType;
        }
        
        public ResourceEntityType getResponseEntityType() {
            return responseEntityType;
        }
    }
    
    public HTTPResourceDescriptor(ResourceProcessingContext context) {
        super(context);
    }

    public HTTPResourceDescriptor(String basePath, ResourceTree tree, EntityContentMapping entityContentMap) {
        super(basePath, tree, entityContentMap);
    }

    @Override
    protected void describeResourceCollectionDefaultActions(PayloadGenerator payloadGenerator) throws IOException {
        // Collection items are written in the order given here: get, create, delete.
        createHTTPActionDescription(payloadGenerator, Action.READ, Action.CREATE, Action.DELETE);
    }

    @Override
    protected void describeResourceDefaultActions(PayloadGenerator payloadGenerator) throws IOException {
        // A single resource offers both PATCH (update) and PUT (replace), each sending and
        // returning a RESOURCE entity.
        createHTTPActionDescription(payloadGenerator, Action.READ, Action.UPDATE, Action.REPLACE, Action.DELETE);
    }

    /**
     * Each action is opened and closed on the generator around its own description, so no item
     * stays open across iterations.
     */
    private void createHTTPActionDescription(PayloadGenerator payloadGenerator, Action... actions) throws IOException {
        for(Action action : actions) {
            payloadGenerator.startActionDescriptionItem();
            ActionDescription actionDescription = new ActionDescription(action.toString());
            actionDescription.addCustomProperty(METHOD_ATTR, action.getHttpMethod());
            
            ResourceEntityType requestEntityType = action.getRequestEntityType();
            if (requestEntityType != null) {
                // The request side holds the one content type mapped for the entity type, wrapped
                // as an array property.
                actionDescription.addArrayCustomProperty("requestType", entityContentMap.getContentType(requestEntityType));
            }
            
            ResourceEntityType responseEntityType = action.getResponseEntityType();
            if (responseEntityType != null) {
                // The response side holds whatever getSupportedContentTypes returns for the entity
                // type, so it can list several formats.
                actionDescription.addArrayCustomProperty("responseType", entityContentMap.getSupportedContentTypes(responseEntityType));
            }
            
            // The description is handed over only after every custom property is set, and then the
            // item is closed.
            payloadGenerator.createActionDescription( actionDescription );
            payloadGenerator.endActionDescriptionItem();
        }
    }
}
