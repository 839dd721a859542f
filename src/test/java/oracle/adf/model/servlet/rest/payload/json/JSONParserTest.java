/*
 * Checks JSONParser over request bodies held in a StringReader. For an action or a method call,
 * setup is called first: it reads the top-level object name that getObjectName returns, and
 * populate then fills an Action or a typed parameter list. For a Row or a tree node the tests call
 * populate with no setup, and nested objects in the body are skipped. One test checks that a body
 * that is not JSON fails in setup and leaves the reader closed.
 */
package oracle.adf.model.servlet.rest.payload.json;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCMethodParameterDef;
import oracle.adf.model.servlet.rest.Example;
import oracle.adf.model.servlet.rest.exception.NotAnActionException;
import oracle.adf.model.servlet.rest.payload.Action;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlValueBinding;

import org.codehaus.jackson.JsonParseException;
import org.junit.Test;

public class JSONParserTest {
    private final Example example = new Example();

    private static JSONParser parser(String json) throws IOException {
        return new JSONParser(new StringReader(json));
    }

    /**
     * Runs setup before populate, as an action body needs, and fills a fresh Action.
     */
    private static Action readAction(String json) throws IOException {
        JSONParser parser = parser(json);
        parser.setup();
        Action action = new Action();
        parser.populate(action);
        return action;
    }

    @Test
    public void readsAnAction() throws IOException {
        // Parameter values are kept as the strings the body holds.
        JSONParser parser = parser("{\"Action\": {\"name\": \"raise\", \"parameters\": {\"pct\": \"10\", \"note\": \"x\"}}}");
        parser.setup();
        assertEquals("Action", parser.getObjectName());
        Action action = new Action();
        parser.populate(action);
        assertEquals("raise", action.getName());
        assertEquals("10", action.getParameters().get("pct"));
        assertEquals("x", action.getParameters().get("note"));

        action = readAction("{\"Action\": {\"name\": \"raise\"}}");
        assertEquals("raise", action.getName());
        // A body without parameters still yields an empty map, not null.
        assertTrue(action.getParameters().isEmpty());
    }

    @Test
    public void rejectsABodyThatIsNoAction() throws IOException {
        // A wrong top-level name, a missing name, and an unknown member args must each be refused
        // as no action.
        for (String json : asList("{\"Raise\": {\"name\": \"raise\"}}",
                                  "{\"Action\": {\"parameters\": {\"pct\": \"10\"}}}",
                                  "{\"Action\": {\"name\": \"raise\", \"args\": {\"pct\": \"10\"}}}")) {
            try {
                readAction(json);
                // Fails with the body that was wrongly accepted.
                fail(json);
            } catch (NotAnActionException expected) {
            }
        }
    }

    @Test
    public void closesOnABodyThatIsNoJSON() throws IOException {
        // The reader is kept so that after the parse error it can be probed for being closed.
        StringReader reader = new StringReader("xyz");
        try {
            new JSONParser(reader).setup();
            fail();
        } catch (JsonParseException expected) {
        }
        try {
            // StringReader.ready throws once the reader is closed, so reaching fail means the
            // parser left it open.
            reader.ready();
            fail("the parser is left open");
        } catch (IOException closed) {
        }
    }

    @Test
    public void readsMethodParametersAsTheirTypes() throws IOException {
        // A number, a string and an explicit null, to check each is typed by its definition.
        JSONParser parser = parser("{\"raise\": {\"pct\": 10, \"note\": \"x\", \"memo\": null}}");
        parser.setup();
        assertEquals("raise", parser.getObjectName());
        // The declared types, keyed by parameter name, that populate uses for each member.
        HashMap<String, AttributeDef> defs = new HashMap<String, AttributeDef>();
        defs.put("pct", new AttributeDefImpl("pct", BigDecimal.class));
        defs.put("note", new AttributeDefImpl("note", String.class));
        defs.put("memo", new AttributeDefImpl("memo", String.class));
        List<DCMethodParameterDef> parameters = new ArrayList<DCMethodParameterDef>();
        parser.populate(parameters, defs);

        assertEquals(3, parameters.size());
        assertEquals("pct", parameters.get(0).getName());
        assertEquals("java.math.BigDecimal", parameters.get(0).getType());
        // BigDecimal.equals compares scale too, so the body's 10 must come back with scale 0,
        // equal to new BigDecimal(10).
        assertEquals(new BigDecimal(10), parameters.get(0).getValue());
        assertEquals("x", parameters.get(1).getValue());
        // An explicit null takes the parameter's declared type.
        assertEquals("java.lang.String", parameters.get(2).getType());
        assertEquals(null, parameters.get(2).getValue());
    }

    @Test
    public void readsARowPastNestedObjects() throws IOException {
        Row row = new Row(example.empVO);
        // Dept holds a further nested Loc; both levels are skipped and reading resumes at Sal,
        // stored as the Integer 1200.
        parser("{\"Name\": \"Ann\", \"Dept\": {\"DeptNo\": 10, \"Loc\": {\"City\": \"X\"}}, \"Sal\": 1200}").populate(row);
        assertEquals("Ann", row.getAttribute("Name"));
        assertEquals(1200, row.getAttribute("Sal"));

        // A nested object at the end is skipped too.
        parser("{\"Name\": \"Bo\", \"Dept\": {\"DeptNo\": 10}}").populate(row);
        assertEquals("Bo", row.getAttribute("Name"));
    }

    @Test
    public void setsOnlyTheNewValuesOfATreeNode() throws IOException {
        // Final, so the local binding class below can reach it.
        final Row row = new Row(example.empVO);
        row.setAttribute("Name", "Smith");
        final List<String> set = new ArrayList<String>();
        // Records the name of every binding whose value is set, and still sets the row.
        class RecordingBinding extends JUCtrlValueBinding {
            RecordingBinding(String name) {
                super(row, name);
            }

            @Override
            public void setInputValue(Object value) {
                set.add(getName());
                super.setInputValue(value);
            }
        }
        // A node whose row has value bindings for Name and Sal only.
        JUCtrlHierNodeBinding node = new JUCtrlHierNodeBinding(example.departments, example.employeesFolder, null, null);
        node.setRow(7499, new DCBindingContainer(new RecordingBinding("Name"), new RecordingBinding("Sal")));

        // Name is unchanged, Job has no binding on the node, and only Sal carries a new value.
        parser("{\"Name\": \"Smith\", \"Job\": \"Clerk\", \"Sal\": 1500}").populate(node);
        assertEquals(asList("Sal"), set);
        assertEquals(1500, row.getAttribute("Sal"));
    }
}
