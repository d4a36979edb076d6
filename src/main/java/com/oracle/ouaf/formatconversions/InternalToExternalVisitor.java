package com.oracle.ouaf.formatconversions;

import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.norritec.base.support.schema.metadata.constants.SchemaDateTimeAttribute;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.time.ZoneId;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.QName;

/**
 * A visitation class for transforming internal-format dateTime elements within a document to ISO format (xsd:dateTime).
 * Use of this class assumes an internal-format Document and a reference schema for the corresponding schema. If the
 * document in question was generated from an internal-format Document using this class, the document
 * can be converted back from external to internal form using the ExternalToInternalVisitor class.
 * 
 */
public class InternalToExternalVisitor extends ElementChangingVisitor {

    private static final Logger logger = LoggerFactory.getLogger(InternalToExternalVisitor.class);

    /**
     * Created on the first nil marker. Creating it is also what declares the xsi namespace on the
     * root, once per visitor.
     */
    private QName xsiNil = null;

    /**
     * Creates a visitor to transforms dateTime values from internal to xsd format.
     * 
     * @param element
     *            the Element to which the visitor will be applied
     * @param compliance
     *            Strict or permissive transformation option instructs behavior concerning formatting of empty
     *            values
     */
    public InternalToExternalVisitor(Element element, Options compliance) {
        super(element, compliance);
    }

    @Override
    protected void visitDateTime(Element dateTimeElement, Element schemaNode) {
        String value = dateTimeElement.getText();
        if (value == null)
            return;
        // An empty value is never converted; it becomes xsi:nil="true" unless the mode is
        // permissive.
        if (value.isEmpty()) {
            if (!isPermissive())
                addXsiNil(dateTimeElement);
            return;
        }
        try {
            String refTz = getReferencedTimeZone(dateTimeElement, schemaNode);
            OuafTimeZone ouafTz = OuafTimeZone.get(refTz);
            ZoneId tz = ZoneId.of(ouafTz.getID());
            
            // Use the fixed (standard) time zone when another field specifies the time zone, or when the schema
            // marks the element as standard time. A null reference indicates the effective base time zone
            Attribute stdTime = schemaNode.attribute(SchemaDateTimeAttribute.STD_TIME.attributeName());
            // Same rule as the inbound conversion: a referenced zone always selects the fixed
            // zone; otherwise only a standard-time element does, unless ignoreStandardTime is set.
            if (refTz != null || !options.isIgnoreStandardTime() && stdTime != null && stdTime.getValue().equals("true"))
                // base time zone is standard time, find standard time version
                tz = ouafTz.getFixedTimeZone();
            
            // Failures are logged and the value kept, so one bad dateTime does not stop the rest
            // of the document.
            String xsdDateTime = XsdDateTimeFormatter.convertOuafDateTimeToXsd(value, tz);
            dateTimeElement.setText(xsdDateTime);
        } catch (Exception e) {
            // in case of exception, leave as is
            logger.error("Unable to convert element <" + dateTimeElement.getName() + "> value '" + value
                    + "'from internal dateTime format to xsd:dateTime");
        }
    }

    @Override
    protected void visitDate(Element dateElement, Element schemaNode) {
        // Dates are not reformatted here; an empty value is only marked nil, and only in strict
        // mode.
        String value = dateElement.getText();
        if (value != null && value.isEmpty() && !isPermissive()) {
            addXsiNil(dateElement);
        }
    }

    @Override
    protected void visitTime(Element timeElement) {
        String value = timeElement.getText();
        if (value == null)
            return;
        if (value.isEmpty()) {
            if (!isPermissive())
                addXsiNil(timeElement);
            return;
        }
        // Conversion errors here are not caught and reach the caller of accept.
        String xsdDateTime = XsdDateTimeFormatter.convertOuafTimeToXsd(value);
        timeElement.setText(xsdDateTime);
    }

    private void addXsiNilIfEmpty(Element element) {
        String value = element.getText();
        if (value != null && value.isEmpty() && !isPermissive())
            addXsiNil(element);
    }

    /**
     * The namespace is declared on the instance root, not on the element, so the prefix is
     * declared once for the whole document.
     */
    private void addXsiNil(Element element) {
        if (xsiNil == null) {
            xsiNil = QName.get("nil", "xsi", "http://www.w3.org/2001/XMLSchema-instance");
            getRootElement().addNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
        }
        element.addAttribute(xsiNil, "true");
    }

    @Override
    protected void visitBoolean(Element element) {
        addXsiNilIfEmpty(element);
    }

    @Override
    protected void visitNumber(Element element) {
        addXsiNilIfEmpty(element);
    }

    @Override
    protected void visitMoney(Element element) {
        addXsiNilIfEmpty(element);
    }

    @Override
    protected void visitDuration(Element element) {
        addXsiNilIfEmpty(element);
    }

    @Override
    protected void visitUri(Element element) {
        addXsiNilIfEmpty(element);
    }

    @Override
    protected void visitLookup(Element element) {
        addXsiNilIfEmpty(element);
    }

    @Override
    protected void visitExtendedLookup(Element element) {
        addXsiNilIfEmpty(element);
    }
}
