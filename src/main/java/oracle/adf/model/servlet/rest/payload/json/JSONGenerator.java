/*
 * Maps each PayloadGenerator call onto one Jackson JsonGenerator call or a short fixed run of
 * them, so the document comes out well-formed only when the caller balances every start with its
 * end in nesting order: startDescription first, endDescription last, which also flushes. Calls
 * that start a named field (resource, attributes, item, links, actions, children, collection
 * section) need an object open around them, and the attribute and action item starts need their
 * array open. Jackson rejects a write made in the wrong context with a JsonGenerationException.
 */
package oracle.adf.model.servlet.rest.payload.json;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import oracle.adf.model.servlet.rest.model.ActionDescription;
import oracle.adf.model.servlet.rest.model.Attribute;
import oracle.adf.model.servlet.rest.model.Cardinality;
import oracle.adf.model.servlet.rest.model.Finder;
import oracle.adf.model.servlet.rest.model.Link;
import oracle.adf.model.servlet.rest.model.Path;
import oracle.adf.model.servlet.rest.model.ResourceCollectionDescription;
import oracle.adf.model.servlet.rest.model.ResourceDescription;
import oracle.adf.model.servlet.rest.payload.PayloadGenerator;
import oracle.adf.model.servlet.rest.payload.PayloadType;

import org.codehaus.jackson.JsonEncoding;
import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;

/**
 * A {@link PayloadGenerator} implementation that writes the description
 * document as JSON to a stream. Each resource is an object named after it;
 * each start and end pair opens and closes one object or array.
 */
public final class JSONGenerator implements PayloadGenerator {
	/**
	 * Shared by all instances; each constructor call gets its own JsonGenerator from it.
	 */
	private static final JsonFactory jsonFactory = new JsonFactory();
	/**
	 * The single writer every method appends to; its nesting state is what the start and end calls
	 * move through.
	 */
	private final JsonGenerator jg;

	/**
	 * Constructs a JSON generator.
	 * @param outputStream The stream that the document is written to, in UTF-8.
	 */
	public JSONGenerator(OutputStream outputStream) throws IOException {
		// Jackson buffers its output, so bytes reach the stream when the buffer fills or on flush,
		// which endDescription does.
		jg = jsonFactory.createJsonGenerator(outputStream, JsonEncoding.UTF8);
	}

	/**
	 * Sets the generator ready: the document is indented.
	 */
	public void setup() {
		// Pretty printing is the only setup; without this call the same document is written on one
		// line.
		jg.useDefaultPrettyPrinter();
	}

	public void startDescription() throws IOException {
		jg.writeStartObject();
	}

	/**
	 * Closes the document and flushes it to the stream, which is left open.
	 */
	public void endDescription() throws IOException {
		jg.writeEndObject();
		jg.flush();
	}

	public void startResourceDescription(ResourceDescription resourceDescription) throws IOException {
		// Opens an object field named after the resource, so an enclosing object must be open,
		// such as the one from startDescription or startChildrenDescriptionSection.
		jg.writeObjectFieldStart(resourceDescription.getName());
	}

	public void endResourceDescription(ResourceDescription resourceDescription) throws IOException {
		// Closes the innermost object, so every section opened inside the resource must be closed
		// first.
		jg.writeEndObject();
	}

	public void startAttributeDescription() throws IOException {
		jg.writeArrayFieldStart("attributes");
	}

	public void endAttributeDescription() throws IOException {
		jg.writeEndArray();
	}

	public void startAttributeDescriptionItem() throws IOException {
		jg.writeStartObject();
	}

	public void addAttributeDescriptionItem(Attribute attribute) throws IOException {
		// Only the name and the Java type name are written, for example Name with
		// java.lang.String; the value and any link are not part of the item.
		jg.writeStringField("name", attribute.getName());
		jg.writeStringField("type", attribute.getType());
	}

	public void endAttributeDescriptionItem() throws IOException {
		jg.writeEndObject();
	}

	public void startResourceCollectionDescriptionSection() throws IOException {
		// Named by ResourceCollectionDescription.NAME; the range size and finders written next
		// land inside this object.
		jg.writeObjectFieldStart(ResourceCollectionDescription.NAME);
	}

	public void endResourceCollectionDescriptionSection() throws IOException {
		jg.writeEndObject();
	}

	public void createResourceCollectionAttributes(ResourceCollectionDescription collectionDescription) throws IOException {
		// Written as a JSON number, so it must run while the collection section object is open.
		jg.writeNumberField(ResourceCollectionDescription.RANGE_SIZE_ATTR, collectionDescription.getRangeSize());
	}

	public void createFinders(List<Finder> finders) throws IOException {
		// Writes a complete finders array in one call, each finder an object with only its name;
		// disabled finders are written too, and an empty list still gives an empty array.
		jg.writeArrayFieldStart("finders");
		for (Finder finder : finders) {
			jg.writeStartObject();
			jg.writeStringField("name", finder.getName());
			jg.writeEndObject();
		}
		jg.writeEndArray();
	}

	public void startResourceDescriptionSection() throws IOException {
		// The description of a single row goes under a field named item.
		jg.writeObjectFieldStart("item");
	}

	public void endResourceDescriptionSection() throws IOException {
		jg.writeEndObject();
	}

	public void startLinks() throws IOException {
		jg.writeArrayFieldStart("links");
	}

	public void addLink(List<Link> links) throws IOException {
		// Appends into the links array that startLinks must already have opened; an empty list
		// adds nothing.
		for (Link link : links) {
			writeLink(link);
		}
	}

	/**
	 * Each attribute's content is linked as an "enclosure" below the resource path.
	 */
	public void addAttributeLink(List<Attribute> attributes, Path resourcePath) throws IOException {
		// For a resource path BASE/Departments/10 and attribute Photo this writes rel enclosure,
		// name Photo and href BASE/Departments/10/Photo, one link per attribute given.
		for (Attribute attribute : attributes) {
			writeLink(new Link(attribute.getName(), "enclosure", new Path(resourcePath, attribute.getName())));
		}
	}

	public void endLinks() throws IOException {
		jg.writeEndArray();
	}

	public void createLinks(List<Link> links) throws IOException {
		// For when all links are known at once; called while another links array is open, the
		// field start fails because an array holds no named fields.
		startLinks();
		addLink(links);
		endLinks();
	}

	public void startActionDescription() throws IOException {
		jg.writeArrayFieldStart("actions");
	}

	public void endActionDescription() throws IOException {
		jg.writeEndArray();
	}

	public void startActionDescriptionItem() throws IOException {
		jg.writeStartObject();
	}

	public void createActionDescription(ActionDescription actionDescription) throws IOException {
		// The name comes first, then each custom property in insertion order; a String[] value
		// becomes an array field, so a property added by addArrayCustomProperty with one value
		// still comes out as a one-element array.
		jg.writeStringField("name", actionDescription.getName());
		for (Map.Entry<String, Object> property : actionDescription.getCustomProperties().entrySet()) {
			if (property.getValue() instanceof String[])
				writeArray(property.getKey(), (String[])property.getValue());
			else
				jg.writeStringField(property.getKey(), (String)property.getValue());
		}
	}

	public void endActionDescriptionItem() throws IOException {
		jg.writeEndObject();
	}

	public void startChildrenDescriptionSection() throws IOException {
		jg.writeObjectFieldStart("children");
	}

	public void endChildrenDescriptionSection() throws IOException {
		jg.writeEndObject();
	}

	public PayloadType getPayloadType() {
		// The value Attribute.hasLink compares against to send binary and large-object content as
		// links.
		return PayloadType.JSON;
	}

	/**
	 * One link object: rel, href from Path.toString and name, then a cardinality object, with the
	 * value and both name arrays, only when setCardinality gave one.
	 */
	private void writeLink(Link link) throws IOException {
		jg.writeStartObject();
		jg.writeStringField("rel", link.getRel());
		jg.writeStringField("href", link.getPath().toString());
		jg.writeStringField("name", link.getName());
		Cardinality cardinality = link.getCardinality();
		if (cardinality != null) {
			jg.writeObjectFieldStart("cardinality");
			jg.writeStringField("value", cardinality.getValue());
			writeArray("sourceAttributes", cardinality.getSourceAttributes());
			writeArray("destinationAttributes", cardinality.getDestinationAttributes());
			jg.writeEndObject();
		}
		jg.writeEndObject();
	}

	/**
	 * Writes the values in array order; an empty array gives an empty JSON array.
	 */
	private void writeArray(String name, String[] values) throws IOException {
		jg.writeArrayFieldStart(name);
		for (String value : values) {
			jg.writeString(value);
		}
		jg.writeEndArray();
	}
}
