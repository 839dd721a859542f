/*
 * Builds a tree binding of departments and their employees in the constructor; main then prints
 * three describe documents and reads two request bodies. A describe runs from ResourceTree through
 * ResourceProcessingContext and HTTPResourceDescriptor into one JSONGenerator, with
 * ResourceDescriptor.start, describe and end called in that order. Each describe call makes a new
 * ResourceTree pointing at a different current node, while all share the same tree binding,
 * binding container and content mapping.
 */
package oracle.adf.model.servlet.rest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCInvokeMethodDef;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.servlet.rest.common.EntityContentMapping;
import oracle.adf.model.servlet.rest.common.ResourceEntityType;
import oracle.adf.model.servlet.rest.helper.ResourceDescriptor;
import oracle.adf.model.servlet.rest.http.HTTPResourceDescriptor;
import oracle.adf.model.servlet.rest.lifecycle.ResourceProcessingContext;
import oracle.adf.model.servlet.rest.model.ResourceTree;
import oracle.adf.model.servlet.rest.payload.Action;
import oracle.adf.model.servlet.rest.payload.json.JSONGenerator;
import oracle.adf.model.servlet.rest.payload.json.JSONParser;
import oracle.binding.ControlBinding;
import oracle.jbo.LocaleContext;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.server.AssociationEnd;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.RowFinder;
import oracle.jbo.server.ViewAttributeDefImpl;
import oracle.jbo.server.ViewLinkDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.uicli.binding.JUCtrlActionBinding;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.binding.JUCtrlValueBinding;

/**
 * The README's example. It does the servlet's part on the host stand-in: it builds a tree binding
 * of departments and their employees and the context of a request, and prints the describe
 * documents of the collection, of one department and of one nested employee; then it reads an
 * action body and a row body as the servlet hands them to the parser.
 */
public class Example {
    /**
     * Given to every ResourceProcessingContext as its base path, so all paths written start with
     * it.
     */
    public static final String BASE_PATH = "http://localhost:8080/api";

    public final DCBindingContainer page;
    /**
     * Shared by every describe call; by EntityContentMapping, each entity type is sent in its
     * first content type.
     */
    public final EntityContentMapping contentTypes = new EntityContentMapping();
    /**
     * Kept as a field so main can build a Row over it for the row body.
     */
    public final ViewObjectImpl empVO = new ViewObjectImpl("model.EmpView", 10);
    public final JUCtrlHierBinding departments;
    public final JUCtrlHierNodeBinding department;
    public final JUCtrlHierNodeBinding employeesFolder;
    public final JUCtrlHierNodeBinding employee;

    public Example() {
        // RESOURCE is sent in the first string and accepted in either; ACTION has one string, so
        // it is sent and accepted in the same one.
        contentTypes.setContentTypes(ResourceEntityType.RESOURCE, "application/vnd.example.resource+json", "application/json");
        contentTypes.setContentTypes(ResourceEntityType.ACTION, "application/vnd.example.action+json");
        contentTypes.setContentTypes(ResourceEntityType.ACTIONRESULT, "application/vnd.example.result+json", "application/json");

        empVO.addAttributeDef(new AttributeDefImpl("EmpNo", Integer.class));
        empVO.addAttributeDef(new AttributeDefImpl("Name", String.class));
        empVO.addAttributeDef(new AttributeDefImpl("Sal", Integer.class));
        // Photo is byte[], so Attribute.hasLink is true for it under PayloadType.JSON.
        empVO.addAttributeDef(new AttributeDefImpl("Photo", byte[].class));

        ViewObjectImpl deptVO = new ViewObjectImpl("model.DeptView", 25);
        AttributeDefImpl deptNo = new AttributeDefImpl("DeptNo", Integer.class);
        deptVO.addAttributeDef(deptNo);
        deptVO.addAttributeDef(new AttributeDefImpl("Name", String.class));
        // Source end 1 on deptNo and destination end MANY on a separate DeptNo definition, so a
        // Cardinality built from them reads "1 to *" with DeptNo on each side.
        ViewLinkDefImpl deptEmp = new ViewLinkDefImpl(new AssociationEnd(1, deptNo),
                                                      new AssociationEnd(AssociationEnd.MANY, new AttributeDefImpl("DeptNo", Integer.class)));
        // Employees carries the view link deptEmp; Attribute.isDisplayable is false for a view
        // attribute whose findViewLinkDefImpl is non-null, leaving it to be described as a child.
        deptVO.addAttributeDef(new ViewAttributeDefImpl("Employees", deptEmp, empVO));
        deptVO.addRowFinder(new RowFinder("ByName", true));
        // One enabled and one disabled finder; JSONGenerator.createFinders writes both, by name
        // only.
        deptVO.addRowFinder(new RowFinder("ByLocation", false));

        // The two actions differ only in the flag given to DCInvokeMethodDef; model Action sorts
        // them into row and collection operations by isRowMethod.
        page = new DCBindingContainer(new JUCtrlActionBinding("raiseAll", new DCInvokeMethodDef(false)),
                                      new JUCtrlActionBinding("raise", new DCInvokeMethodDef(true)));
        DCIteratorBinding deptIter = new DCIteratorBinding(page, deptVO, 20);
        DCIteratorBinding empIter = new DCIteratorBinding(null, empVO, 10);
        // deptType names Employees as its child accessor and empType is reached through accessor
        // Employees, the name that ResourceTree.getInternalTypeBinding and
        // ResourceReferenceFactory match on.
        JUCtrlHierTypeBinding deptType = new JUCtrlHierTypeBinding("model.DeptView", null, new String[] { "Employees" }, null, deptIter);
        JUCtrlHierTypeBinding empType = new JUCtrlHierTypeBinding("model.EmpView", "Employees", null, null, null);
        // The tree binding's name is the top-level collection segment, so ResourceReferenceFactory
        // gives department 10 the path BASE_PATH/Departments/10.
        departments = new JUCtrlHierBinding("Departments", new LocaleContext(), deptType, empType);

        // root has no parent, so Resource.isCollection is true for it, while department below it
        // is a row.
        JUCtrlHierNodeBinding root = new JUCtrlHierNodeBinding(departments, null, deptType, deptIter);
        department = new JUCtrlHierNodeBinding(departments, root, deptType, deptIter);
        department.setRow(10, bindings(new Row(deptVO), "DeptNo", 10, "Name", "Sales"));
        employeesFolder = new JUCtrlHierNodeBinding(departments, department, empType, empIter);
        // Marked as the Employees accessor folder, which makes it a collection for
        // Resource.isCollection though it has a parent; employee below it is a row.
        employeesFolder.setAccessorFolder("Employees");
        employee = new JUCtrlHierNodeBinding(departments, employeesFolder, empType, empIter);
        // Resource.createKeyAsString turns this row key into the path segment 7369.
        employee.setRow(7369, bindings(new Row(empVO), "EmpNo", 7369, "Name", "Smith", "Photo", new byte[] { 1 }));
    }

    /**
     * The value bindings of a row, one a name, with the row set to the values that follow the names.
     */
    public static DCBindingContainer bindings(Row row, Object... namesAndValues) {
        // Names and values are read two at a time; length / 2 rounds down, so a trailing name
        // without a value is dropped, and five items give two bindings.
        ControlBinding[] bindings = new ControlBinding[namesAndValues.length / 2];
        for (int i = 0; i < bindings.length; i++) {
            // Even indexes are names, odd ones their values: ("DeptNo", 10, "Name", "Sales") sets
            // two attributes and makes two bindings.
            row.setAttribute((String)namesAndValues[2 * i], namesAndValues[2 * i + 1]);
            bindings[i] = new JUCtrlValueBinding(row, (String)namesAndValues[2 * i]);
        }
        return new DCBindingContainer(bindings);
    }

    /**
     * The describe document of a request that points at the given node, as the servlet writes it.
     */
    public String describe(JUCtrlHierNodeBinding current) throws IOException {
        // ResourceTree fixes its current resource when built, so each describe builds its own.
        ResourceTree tree = new ResourceTree(departments, current);
        return describe(new HTTPResourceDescriptor(new ResourceProcessingContext(BASE_PATH, tree, page, contentTypes)));
    }

    public static String describe(ResourceDescriptor descriptor) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // One generator per document, writing into memory.
        JSONGenerator generator = new JSONGenerator(out);
        // The three calls share this generator and must run in this order, since the document's
        // parts open and close in sequence.
        ResourceDescriptor.start(generator);
        ResourceDescriptor.describe(descriptor, generator);
        ResourceDescriptor.end(generator);
        // Decoded with the same UTF-8 that the generator writes.
        return out.toString("UTF-8");
    }

    public static void main(String[] args) throws IOException {
        Example example = new Example();
        System.out.println("Describe of the collection:");
        // The root node has no parent, so this is the describe of the collection.
        System.out.println(example.describe(example.departments.getRootNodeBinding()));
        System.out.println("Describe of one department:");
        System.out.println(example.describe(example.department));
        System.out.println("Describe of one nested employee:");
        // A row two levels down, under the Employees folder, whose view definition differs from
        // the root's.
        System.out.println(example.describe(example.employee));

        // An action body nests the name and parameters under one top-level field, whose name
        // getObjectName reports after populate.
        String actionBody = "{\"Action\": {\"name\": \"raise\", \"parameters\": {\"pct\": \"10\", \"note\": \"yearly\"}}}";
        JSONParser parser = new JSONParser(new StringReader(actionBody));
        parser.setup();
        // The payload Action, not the model one; its parameters map holds strings, so pct stays
        // "10".
        Action action = new Action();
        parser.populate(action);
        System.out.println("Read from " + actionBody + ": " + parser.getObjectName() + " " + action.getName()
                           + ", parameters " + action.getParameters());

        String rowBody = "{\"Name\": \"Ann\", \"Sal\": 1200}";
        Row row = new Row(example.empVO);
        // A row body is a flat object of attribute names; Sal arrives as a JSON number, and the
        // printout shows the Java class the parser stored for it.
        new JSONParser(new StringReader(rowBody)).populate(row);
        System.out.println("Read from " + rowBody + ": Name " + row.getAttribute("Name") + ", Sal " + row.getAttribute("Sal")
                           + " (" + row.getAttribute("Sal").getClass().getSimpleName() + ")");
    }
}
