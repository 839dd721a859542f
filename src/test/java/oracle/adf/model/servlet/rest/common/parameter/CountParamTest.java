/*
 * Checks how a count parameter turns its raw query values into a Boolean: a single value reads as
 * true or false, ignoring case, and an absent, empty or null value gives null.
 */
package oracle.adf.model.servlet.rest.common.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CountParamTest {
    @Test
    public void readsTheCountQueryParameter() {
        assertEquals(Boolean.TRUE, new CountParam(new String[] { "TrUe" }).getCount());
        // A present value other than true reads as false, not as null.
        assertEquals(Boolean.FALSE, new CountParam(new String[] { "yes" }).getCount());
        assertNull(new CountParam(null).getCount());
        assertNull(new CountParam(new String[0]).getCount());
        assertNull(new CountParam(new String[] { null }).getCount());
    }
}
