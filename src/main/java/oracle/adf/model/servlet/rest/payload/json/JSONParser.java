package oracle.adf.model.servlet.rest.payload.json;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.List;

import oracle.adf.model.binding.DCMethodParameterDef;
import oracle.adf.model.servlet.rest.exception.NotAnActionException;
import oracle.adf.model.servlet.rest.payload.Action;
import oracle.adf.model.servlet.rest.payload.PayloadParser;
import oracle.binding.ControlBinding;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlValueBinding;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * A {@link PayloadParser} implementation for processing data received
 * in a JSON data stream.
 */
public final class JSONParser implements PayloadParser {
	private static final JsonFactory jsonFactory = new JsonFactory();
	private static final ObjectMapper mapper = new ObjectMapper(jsonFactory);
	private JsonParser jp = null;
	private String objectName = null;

	/**
	 * Constructs a JSON parser.
	 * @param reader The reader object to be used by the parser to read a
	 *               data stream.
	 */
	public JSONParser(Reader reader) throws IOException {
		jp = jsonFactory.createJsonParser (reader);
	}

	/**
	 * Constructs a JSON parser.
	 * @param inputStream The input stream object to be used by the parser to
	 *                    read a data stream.
	 */
	public JSONParser(InputStream inputStream) throws IOException {
		jp = jsonFactory.createJsonParser (inputStream);
	}


	/**
	 * Sets the stream parser ready to read the stream content.
	 * @throws JsonParseException
	 * @throws IOException
	 */
	public void setup() throws IOException  {
		try {
			jp.nextToken();
		}
		catch (JsonParseException ex) {
			jp.close();
			throw ex;		
		}
		// The following "nextToken" calls are required to set the object name.
		jp.nextToken();
		jp.nextToken();		
		objectName = jp.getCurrentName();		
	}

	/**
	 * Populates a VO action class instance from the provided JSON data stream. 
	 * @param action The {@link Action} bean instance to populate from the
	 *               specified JSON data stream. 
	 */
	public void populate(Action action) throws IOException {

		if(!objectName.equals("Action"))
			throw new NotAnActionException();

		if(jp.nextValue() == JsonToken.END_OBJECT || !jp.getCurrentName().equals("name") ) { 
				throw new NotAnActionException();
		}				
		action.setName(jp.getText()); 
		
		if(jp.nextValue() == JsonToken.END_OBJECT) return;		

		if(!jp.getCurrentName().equals("parameters")) 
			throw new NotAnActionException();
		
		HashMap<String, String> parameters = action.getParameters();
		
		while(jp.nextValue() != JsonToken.END_OBJECT) 
			parameters.put( jp.getCurrentName(), jp.getText());	
	
		while(!jp.isClosed()) {
			if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
				while(jp.nextValue() != JsonToken.END_OBJECT)
					parameters.put( jp.getCurrentName(), jp.getText());	
			}
			jp.nextValue();			
		}				
	}
	
	/**
	 * Populates an updatable tree node instance from the provided JSON
	 * data stream. 
	 * @param treeNode The {@link JUCtrlHierNodeBinding} instance to
	 *                 populate from the specified JSON data stream. 
	 * @throws IOException
	 * @see JUCtrlHierNodeBinding
	 */
	public void populate(JUCtrlHierNodeBinding treeNode) throws IOException {	
		
		jp.nextValue();
		
		while (jp.nextValue() != JsonToken.END_OBJECT && !ignoreNestedObjects() 
				&& (jp.getCurrentToken() != JsonToken.END_ARRAY)) {	
			String name = jp.getCurrentName();
			ControlBinding controlBinding = treeNode.getBindings().getControlBinding(name);
			
			if (controlBinding != null && controlBinding instanceof JUCtrlValueBinding) {
				JUCtrlValueBinding valueBinding = ((JUCtrlValueBinding)controlBinding);
				AttributeDef attributeDef = valueBinding.findAttributeDef(name);
				Object value = mapper.readValue(jp, attributeDef.getJavaType());
								
				if (valueBinding.isNewInputValue(valueBinding, 0, value)) { 
					valueBinding.setInputValue(value); 
				}			
			}		
		}		
	}
	
	/**
	 * Populates a {@link Row} instance from the provided JSON
	 * data stream. 
	 * @param row The {@link Row} instance to be updated. 
	 * @throws IOException
	 * @see Row
	 */
	public void populate(Row row) throws IOException {	
			
		jp.nextValue();		
		
		while (jp.nextValue() != JsonToken.END_OBJECT && !ignoreNestedObjects() 
				&& (jp.getCurrentToken() != JsonToken.END_ARRAY)) {
							
			String name = jp.getCurrentName();			
			AttributeDef attributeDef = row.getStructureDef().findAttributeDef(name);		
			if (attributeDef == null) {
				jp.skipChildren();
				continue;
			}
			Object value = mapper.readValue(jp, attributeDef.getJavaType());					
			row.setAttribute(name, value);						
		}
	}
	
	/**
	 * Populates a list of {@link DCMethodParameterDef} instances from the provided JSON
	 * data stream. 
	 * @param paramList The list of {@link DCMethodParameterDef} instances to be updated. 
	 * @param paramDefs The map of {@link AttributeDef} instances belonging to the parameters. 
	 * @throws IOException
	 * @see DCMethodParameterDef
	 */
	public void populate(List<DCMethodParameterDef> paramList, HashMap<String, AttributeDef> paramDefs) throws IOException {		
		
		while (jp.nextValue() != JsonToken.END_OBJECT && !ignoreNestedObjects() 
				&& (jp.getCurrentToken() != JsonToken.END_OBJECT)) {
							
			String name = jp.getCurrentName();			
			AttributeDef attributeDef = paramDefs.get(name);
			if (attributeDef == null) {
				jp.skipChildren();
				continue;
			}
			Object value = mapper.readValue(jp, attributeDef.getJavaType());									
			DCMethodParameterDef parameter = new DCMethodParameterDef(name, (value == null ? attributeDef.getJavaType() : value.getClass()).getName(), value);
			paramList.add(parameter);								
		}
	}
		
	/**
	 * A utility method that skips over nested objects in the data stream.
	 * @return {@code true} or {@code false} indicating if the end of the current object or data stream
	 *         has been reached.
	 * @throws IOException
	 * @throws JsonParseException
	 */
	private boolean ignoreNestedObjects() throws IOException, JsonParseException {
		if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
			while (true) {
				JsonToken jsonToken = jp.nextValue();
				if (jsonToken == JsonToken.START_OBJECT)
					jp.skipChildren();
				else if (jsonToken == JsonToken.END_OBJECT)
					if (jp.nextValue() == null || jp.getCurrentToken() == JsonToken.END_OBJECT)
						return true;
					else
						return ignoreNestedObjects();
			}
		}
		return false;
	}
	
	

	/**
	 * Retrieves the name of the object being populated from the specified JSON
	 * input stream.
	 * @return The name of the object that is being populated from the
	 *         specified JSON input stream.
	 */
	public String getObjectName() {
		return objectName;
	}
}
