package oracle.adf.model.servlet.rest.model;

import java.sql.Blob;
import java.sql.Clob;

import oracle.adf.model.servlet.rest.payload.PayloadType;
import oracle.jbo.AttributeDef;
import oracle.jbo.LocaleContext;
import oracle.jbo.server.ViewAttributeDefImpl;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;
import oracle.jbo.uicli.binding.JUCtrlValueBinding;

/**
 * One attribute of a resource: its definition and, when it comes from a row's value binding, its
 * value.
 */
public class Attribute {
    private final AttributeDef attributeDef;
    private final Object value;

    public Attribute(AttributeDef attributeDef, JUCtrlHierTypeBinding typeBinding, LocaleContext localeContext) {
        this.attributeDef = attributeDef;
        this.value = null;
    }

    public Attribute(JUCtrlValueBinding valueBinding) {
        this.attributeDef = valueBinding.findAttributeDef(valueBinding.getName());
        this.value = valueBinding.getInputValue();
    }

    public String getName() {
        return attributeDef.getName();
    }

    /**
     * The name of the Java type.
     */
    public String getType() {
        return attributeDef.getJavaType().getTypeName();
    }

    public Object getValue() {
        return value;
    }

    /**
     * View link accessors are described as children, not as attributes.
     */
    public boolean isDisplayable() {
        return !(attributeDef instanceof ViewAttributeDefImpl
                 && ((ViewAttributeDefImpl)attributeDef).findViewLinkDefImpl() != null);
    }

    /**
     * Whether the payload type carries the content by link, not inline: binary and large-object
     * values in JSON.
     */
    public boolean hasLink(PayloadType payloadType) {
        return payloadType == PayloadType.JSON
               && (attributeDef.getJavaType() == byte[].class || canStreamContent());
    }

    /**
     * Whether the content can be streamed from its source without the value at hand: large objects.
     */
    public boolean canStreamContent() {
        Class<?> type = attributeDef.getJavaType();
        return Blob.class.isAssignableFrom(type) || Clob.class.isAssignableFrom(type);
    }
}
