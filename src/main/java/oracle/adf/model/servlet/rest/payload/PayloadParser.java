/*
 * Fills objects from a request body: each populate overload writes what the body holds into the
 * action, tree node, row or parameter list it is given, and getObjectName names the object read.
 * Example calls setup before reading an action body.
 */
package oracle.adf.model.servlet.rest.payload;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import oracle.adf.model.binding.DCMethodParameterDef;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

/**
 * Reads a request body into actions, rows, tree nodes and method parameters.
 */
public interface PayloadParser {
    void setup() throws IOException;

    void populate(Action action) throws IOException;

    void populate(JUCtrlHierNodeBinding treeNode) throws IOException;

    void populate(Row row) throws IOException;

    void populate(List<DCMethodParameterDef> paramList, HashMap<String, AttributeDef> paramDefs) throws IOException;

    String getObjectName();
}
