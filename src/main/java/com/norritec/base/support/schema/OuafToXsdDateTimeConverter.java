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
 * Rewrites OUAF-format datetime values in an XML instance as XSD datetimes, using the zone passed
 * to convert(String, ZoneId).
 */
public final class OuafToXsdDateTimeConverter extends AbstractXsdTimeConverter {

    private OuafToXsdDateTimeConverter(Element elem) {
        super(new WrappedDom4JElement(elem));
        setXsiNil(true);
    }

    private OuafToXsdDateTimeConverter(org.w3c.dom.Element elem) {
        super(new WrappedW3CDomElement(elem));
        setXsiNil(true);
    }

    /**
     * Convert the XML datetime contained in the given date based on the values specified in the
     * given SchemaNodeMD.
     * 
     * @param element the root element that holds the value to convert.
     * @param schema the root node of the schema tree to use for mapped services value evaluation.
     */
    public static void convert(Element element, SchemaNodeMD schema) {
        OuafToXsdDateTimeConverter newMe = new OuafToXsdDateTimeConverter(element);

        newMe.runVisitor(schema);
    }

    /**
     * Convert the XML datetime contained in the given date based on the values specified in the
     * given SchemaNodeMD.
     * 
     * @param element the root element that holds the value to convert.
     * @param schema the root node of the schema tree to use for mapped services value evaluation.
     */
    public static void convert(org.w3c.dom.Element element, SchemaNodeMD schema) {
        OuafToXsdDateTimeConverter newMe = new OuafToXsdDateTimeConverter(element);

        newMe.runVisitor(schema);
    }

    /**
     * Convert the XML datetime contained in the given date based on the values specified in the
     * given SchemaNodeMD.
     * 
     * @param doc the document that holds the value to convert.
     * @param schema the root node of the schema tree to use for mapped services value evaluation.
     */
    public static void convert(Document doc, SchemaMD schema) {
        // Only mapped children whose mapped service field is XML_SOURCE are converted, and each
        // one against the whole root element; other mapped children are left untouched.
        List<MappedSchemaNodeMD> mapped = schema.getMappedChildren();
        for (MappedSchemaNodeMD msn : mapped) {
            String msf = msn.getMappedServiceField();
            // Comparing from the literal keeps a null mapped field from throwing.
            if ("XML_SOURCE".equals(msf)) {
                convert(doc.getRootElement(), msn);
            }
        }
    }

    /**
     * Convert the XML datetime contained in the given date based on the values specified in the
     * given SchemaNodeMD.
     * 
     * @param doc the document that holds the value to convert.
     * @param schema the root node of the schema tree to use for mapped services value evaluation.
     */
    public static void convert(org.w3c.dom.Document doc, SchemaMD schema) {
        List<MappedSchemaNodeMD> mapped = schema.getMappedChildren();
        for (MappedSchemaNodeMD msn : mapped) {
            if ("XML_SOURCE".equals(msn.getMappedServiceField())) {
                convert(doc.getDocumentElement(), msn);
            }
        }
    }

    @Override
    protected String convert(String value, ZoneId tz) throws Exception {
        // The zone given here decides the offset written into the XSD value.
        return XsdDateTimeFormatter.convertOuafDateTimeToXsd(value, tz);
    }

}
