/*
 * Rewrites XSD dateTime values inside an XML element into the OUAF format, for both dom4j and W3C
 * DOM trees. Each element is wrapped in its matching adapter, and runVisitor is called with a
 * schema node. The Document overloads pick schema children and send the root to the Element
 * overloads. The override at the end turns each single value into OUAF form through
 * XsdDateTimeFormatter.
 */
package com.norritec.base.support.schema;

import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.WrappedDom4JElement;
import com.norritec.base.support.scripting.WrappedW3CDomElement;

import java.time.ZoneId;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Converts XSD dateTime values in an element to the OUAF format.
 */
public final class XsdToOuafDateTimeConverter extends AbstractXsdTimeConverter {

    /**
     * The constructors are private, so callers can only use the static convert methods, which
     * build a fresh converter each time.
     */
    private XsdToOuafDateTimeConverter(final Element elem) {
        super(new WrappedDom4JElement(elem));
    }

    private XsdToOuafDateTimeConverter(final org.w3c.dom.Element elem) {
        super(new WrappedW3CDomElement(elem));
    }

    /**
     * Each call builds a new converter, so nothing is shared between calls.
     */
    public static void convert(final Element element, final SchemaNodeMD schema) {
        final XsdToOuafDateTimeConverter newMe = new XsdToOuafDateTimeConverter(element);
        newMe.runVisitor(schema);
    }

    public static void convert(final org.w3c.dom.Element element, final SchemaNodeMD schema) {
        final XsdToOuafDateTimeConverter newMe = new XsdToOuafDateTimeConverter(element);
        newMe.runVisitor(schema);
    }

    /**
     * Only mapped children bound to XML_RESPONSE are converted, each applied to the root element.
     * Other mapped children leave the document untouched.
     */
    public static void convert(final Document doc, final SchemaMD schema) {
        // If the schema has no mapped children, the loop does nothing and the document is left
        // unchanged.
        final List<MappedSchemaNodeMD> mapped = schema.getMappedChildren();
        for (final MappedSchemaNodeMD msn : mapped) {
            // The literal is on the left of equals, so a null service field is skipped instead of
            // throwing.
            if ("XML_RESPONSE".equals(msn.getMappedServiceField())) {
                convert(doc.getRootElement(), msn);
            }
        }
    }

    /**
     * This is the W3C DOM form of the dom4j overload above, with getDocumentElement giving the
     * root element.
     */
    public static void convert(final org.w3c.dom.Document doc, final SchemaMD schema) {
        final List<MappedSchemaNodeMD> mapped = schema.getMappedChildren();
        for (final MappedSchemaNodeMD msn : mapped) {
            if ("XML_RESPONSE".equals(msn.getMappedServiceField())) {
                convert(doc.getDocumentElement(), msn);
            }
        }
    }

    @Override
    protected String convert(final String value, final ZoneId tz) {
        // Passes the base zone from getBaseZoneId together with the zone given by the caller.
        return XsdDateTimeFormatter.convertXsdDatetimetoOuaf(value, getBaseZoneId(), tz);
    }
};
