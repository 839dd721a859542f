package oracle.adf.model.servlet.rest.payload;

import java.io.IOException;
import java.util.List;

import oracle.adf.model.servlet.rest.model.ActionDescription;
import oracle.adf.model.servlet.rest.model.Attribute;
import oracle.adf.model.servlet.rest.model.Finder;
import oracle.adf.model.servlet.rest.model.Link;
import oracle.adf.model.servlet.rest.model.Path;
import oracle.adf.model.servlet.rest.model.ResourceCollectionDescription;
import oracle.adf.model.servlet.rest.model.ResourceDescription;

/**
 * Writes the description ("describe") document of resources in one payload format. Each start call
 * opens a part of the document that the matching end call closes.
 */
public interface PayloadGenerator {
    void setup() throws IOException;

    void startDescription() throws IOException;

    void endDescription() throws IOException;

    void startResourceDescription(ResourceDescription resourceDescription) throws IOException;

    void endResourceDescription(ResourceDescription resourceDescription) throws IOException;

    void startAttributeDescription() throws IOException;

    void endAttributeDescription() throws IOException;

    void startAttributeDescriptionItem() throws IOException;

    void addAttributeDescriptionItem(Attribute attribute) throws IOException;

    void endAttributeDescriptionItem() throws IOException;

    void startResourceCollectionDescriptionSection() throws IOException;

    void endResourceCollectionDescriptionSection() throws IOException;

    void createResourceCollectionAttributes(ResourceCollectionDescription collectionDescription) throws IOException;

    void createFinders(List<Finder> finders) throws IOException;

    void startResourceDescriptionSection() throws IOException;

    void endResourceDescriptionSection() throws IOException;

    void startLinks() throws IOException;

    void addLink(List<Link> links) throws IOException;

    /**
     * Adds the links to the content of the given attributes of the resource at that path.
     */
    void addAttributeLink(List<Attribute> attributes, Path resourcePath) throws IOException;

    void endLinks() throws IOException;

    /**
     * Writes the links as one complete links part.
     */
    void createLinks(List<Link> links) throws IOException;

    void startActionDescription() throws IOException;

    void endActionDescription() throws IOException;

    void startActionDescriptionItem() throws IOException;

    void createActionDescription(ActionDescription actionDescription) throws IOException;

    void endActionDescriptionItem() throws IOException;

    void startChildrenDescriptionSection() throws IOException;

    void endChildrenDescriptionSection() throws IOException;

    PayloadType getPayloadType();
}
