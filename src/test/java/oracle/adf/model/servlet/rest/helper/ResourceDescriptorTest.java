/*
 * Checks the JSON that describes a REST resource tree built from the shared Example fixture: its
 * attributes, the collection's range size, finders, actions with their HTTP methods and media
 * types, item links, child levels and describe links. Each test asks the fixture to describe one
 * node of the tree, parses the text with Jackson and compares selected fields, so extra fields or
 * formatting never fail a test. A description is keyed by the tree's name, hence the first get of
 * each test. The last test builds its own self-referencing view to check where canonical links
 * point.
 */
package oracle.adf.model.servlet.rest.helper;

import static java.util.Arrays.asList;
import static oracle.adf.model.servlet.rest.Example.BASE_PATH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.servlet.rest.Example;
import oracle.adf.model.servlet.rest.http.HTTPResourceDescriptor;
import oracle.adf.model.servlet.rest.model.ResourceTree;
import oracle.jbo.LocaleContext;
import oracle.jbo.Row;
import oracle.jbo.server.AssociationEnd;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewAttributeDefImpl;
import oracle.jbo.server.ViewLinkDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

public class ResourceDescriptorTest {
    /**
     * The Departments collection's URL under the base path, from which every expected href is
     * built.
     */
    private static final String DEPTS = BASE_PATH + "/Departments";
    /**
     * JUnit makes a new instance for each test, so a test that sets rows on nodes works on its own
     * fixture.
     */
    private final Example example = new Example();

    /**
     * Parsing into trees lets describesTheWholeTreeFromItsRoot compare two documents by value
     * instead of as text.
     */
    private static JsonNode read(String json) throws IOException {
        return new ObjectMapper().readTree(json);
    }

    /** The field of each element of the array; null where it is missing. */
    private static List<String> list(JsonNode array, String field) {
        List<String> values = new ArrayList<String>();
        for (JsonNode element : array) {
            // path returns a missing node rather than null, and its getTextValue is null, so an
            // element without the field adds null; an action with no HTTP method becomes the null
            // in the expected method list below.
            values.add(element.path(field).getTextValue());
        }
        return values;
    }

    @Test
    public void describesTheCollection() throws IOException {
        JsonNode departments = read(example.describe(example.departments.getRootNodeBinding())).get("Departments");
        assertEquals(asList("DeptNo", "Name"), list(departments.get("attributes"), "name"));

        JsonNode collection = departments.get("collection");
        // 20 is the departments iterator's range size; the child's 10 below comes from its view
        // object.
        assertEquals(20, collection.get("rangeSize").getIntValue());
        assertEquals(asList("ByName"), list(collection.get("finders"), "name"));
        assertEquals(asList(DEPTS), list(collection.get("links"), "href"));
        JsonNode actions = collection.get("actions");
        // The custom collection action raiseAll comes first, ahead of the standard get, create and
        // delete.
        assertEquals(asList("raiseAll", "get", "create", "delete"), list(actions, "name"));
        assertEquals(asList(null, "GET", "POST", "DELETE"), list(actions, "method"));
        // Index 0 is raiseAll, which takes the action media type; index 2 is create, which takes
        // the resource type and answers in it or in plain JSON.
        assertEquals("[\"application/vnd.example.action+json\"]", actions.get(0).get("requestType").toString());
        assertEquals("[\"application/vnd.example.resource+json\"]", actions.get(2).get("requestType").toString());
        assertEquals("[\"application/vnd.example.resource+json\",\"application/json\"]",
                     actions.get(2).get("responseType").toString());

        JsonNode itemLinks = departments.get("item").get("links");
        assertEquals(asList("self", "Employees", "canonical"), list(itemLinks, "name"));
        // Self and canonical share one template; the middle link reaches the child accessor of the
        // same item.
        assertEquals(asList(DEPTS + "/{id}", DEPTS + "/{id}/Employees", DEPTS + "/{id}"), list(itemLinks, "href"));
        // The cardinality of the one-to-many view link behind the Employees accessor.
        assertEquals("1 to *", itemLinks.get(1).get("cardinality").get("value").getTextValue());
        assertEquals(asList("raise", "get", "update", "replace", "delete"),
                     list(departments.get("item").get("actions"), "name"));

        // The child has no iterator: its range size is the view object's, and it has no accessors.
        JsonNode employees = departments.get("children").get("Employees");
        assertEquals(10, employees.get("collection").get("rangeSize").getIntValue());
        assertEquals(asList("get", "create", "delete"), list(employees.get("collection").get("actions"), "name"));
        // Self, parent and canonical: in this tree the canonical href is the same as self, and the
        // parent is the department item.
        assertEquals(asList(DEPTS + "/{id}/Employees/{id}", DEPTS + "/{id}", DEPTS + "/{id}/Employees/{id}"),
                     list(employees.get("item").get("links"), "href"));
        assertNull(employees.get("children"));

        assertEquals(asList("describe", "canonicalDescribe"), list(departments.get("links"), "name"));
        // Both describe links share one href here.
        assertEquals(asList(DEPTS + "/describe", DEPTS + "/describe"), list(departments.get("links"), "href"));
    }

    @Test
    public void describesOneResource() throws IOException {
        // Describing a single department leaves out the collection part and fills the item
        // templates with its key, 10.
        JsonNode department = read(example.describe(example.department)).get("Departments");
        assertNull(department.get("collection"));
        assertEquals(asList("DeptNo", "Name"), list(department.get("attributes"), "name"));
        // Only the self and Employees links are compared, the first two of the list.
        assertEquals(asList(DEPTS + "/10", DEPTS + "/10/Employees"),
                     list(department.get("item").get("links"), "href").subList(0, 2));
        JsonNode actions = department.get("item").get("actions");
        assertEquals(asList("raise", "get", "update", "replace", "delete"), list(actions, "name"));
        // Update is a PATCH and replace a PUT; raise, like raiseAll, has no HTTP method.
        assertEquals(asList(null, "GET", "PATCH", "PUT", "DELETE"), list(actions, "method"));
        // The describe link of one resource is its own path followed by /describe.
        assertEquals(DEPTS + "/10/describe", department.get("links").get(0).get("href").getTextValue());
    }

    @Test
    public void describesANestedResourceAndAnAccessorFolder() throws IOException {
        JsonNode employee = read(example.describe(example.employee)).get("Employees");
        String self = DEPTS + "/10/Employees/7369";
        // Self, parent, canonical, then a link to the Photo binary attribute, which this row has a
        // value for.
        assertEquals(asList(self, DEPTS + "/10", self, self + "/Photo"), list(employee.get("item").get("links"), "href"));
        // Employees carry none of the department's custom actions.
        assertEquals(asList("get", "update", "replace", "delete"), list(employee.get("item").get("actions"), "name"));

        // The accessor folder under department 10: its collection link is concrete, its items keep
        // the {id} template.
        JsonNode folder = read(example.describe(example.employeesFolder)).get("Employees");
        assertEquals(asList(DEPTS + "/10/Employees"), list(folder.get("collection").get("links"), "href"));
        assertEquals(asList(DEPTS + "/10/Employees/{id}", DEPTS + "/10", DEPTS + "/10/Employees/{id}"),
                     list(folder.get("item").get("links"), "href"));
        assertNull(folder.get("children"));
    }

    @Test
    public void linksNoBinaryAttributeWithoutValue() throws IOException {
        // A new employee node under the same folder, reusing the type and iterator bindings of the
        // fixture's employee.
        JUCtrlHierNodeBinding employee = new JUCtrlHierNodeBinding(example.departments, example.employeesFolder,
                                                                   example.employee.getHierTypeBinding(),
                                                                   example.employee.getIteratorBinding());
        // Key 7499 with a null Photo, so the row has no binary value to link to.
        employee.setRow(7499, Example.bindings(new Row(example.empVO), "EmpNo", 7499, "Photo", null));
        JsonNode links = read(example.describe(employee)).get("Employees").get("item").get("links");
        // Compared with the four links at the nested employee, the Photo link is gone.
        assertEquals(asList("self", "parent", "canonical"), list(links, "rel"));
    }

    @Test
    public void describesTheWholeTreeFromItsRoot() throws IOException {
        // Describing through the descriptor directly, from the tree and a node, must give the same
        // document as describing the root node.
        ResourceTree tree = new ResourceTree(example.departments, example.employee);
        String whole = Example.describe(new HTTPResourceDescriptor(BASE_PATH, tree, example.contentTypes));
        assertEquals(read(example.describe(example.departments.getRootNodeBinding())), read(whole));
    }

    @Test
    public void canonicalLinkPointsAtTheTopLevelCollectionOfTheSameView() throws IOException {
        // A view that links to itself: DirectReports joins one EmpNo to many Mgr values in the
        // same EmpView.
        ViewObjectImpl empVO = new ViewObjectImpl("model.EmpView", 10);
        AttributeDefImpl empNo = new AttributeDefImpl("EmpNo", Integer.class);
        empVO.addAttributeDef(empNo);
        ViewLinkDefImpl reports = new ViewLinkDefImpl(new AssociationEnd(1, empNo),
                                                      new AssociationEnd(AssociationEnd.MANY, new AttributeDefImpl("Mgr", Integer.class)));
        empVO.addAttributeDef(new ViewAttributeDefImpl("DirectReports", reports, empVO));
        DCIteratorBinding iterator = new DCIteratorBinding(new DCBindingContainer(), empVO, 10);
        // One type binding serves both the root level and its DirectReports child.
        JUCtrlHierTypeBinding empType = new JUCtrlHierTypeBinding("model.EmpView", "DirectReports",
                                                                  new String[] { "DirectReports" }, null, iterator);
        JUCtrlHierBinding employees = new JUCtrlHierBinding("Employees", new LocaleContext(), empType);
        // Built with no parent, as the root of the Employees tree.
        JUCtrlHierNodeBinding root = new JUCtrlHierNodeBinding(employees, null, empType, iterator);

        String json = Example.describe(new HTTPResourceDescriptor(BASE_PATH, new ResourceTree(employees, root),
                                                                  example.contentTypes));
        JsonNode reportsNode = read(json).get("Employees").get("children").get("DirectReports");
        JsonNode links = reportsNode.get("item").get("links");
        assertEquals(asList("self", "parent", "canonical"), list(links, "rel"));
        // The child rows come from the same view as the top-level Employees collection, so
        // canonical points there rather than under the parent.
        assertEquals(BASE_PATH + "/Employees/{id}", links.get(2).get("href").getTextValue());
        // Its type binding is its parent's own, so it is not descended into.
        assertNull(reportsNode.get("children"));
    }
}
