package com.oracle.ouaf.formatconversions;

import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.schema.metadata.constants.SchemaDateTimeAttribute;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.time.ZoneId;
import java.time.format.DateTimeParseException;

import org.dom4j.Attribute;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

/**
 * A visitation class for transforming xsd-format dateTime elements within a document to internal format. Use of this
 * class assumes an xsd-format Document and a reference schema for the corresponding schema. If the document in question
 * was generated from an xsd Document using the InternalToExternalVisitor class, the document can be converted back using
 * this ExternalToInternalVisitor, with full fidelity, as long as no standard-time to fixed-time transformation has
 * occurred and if the original dateTime value was expressed in internal format. Otherwise, time zone precision is is
 * lost and a hybrid of the original and converted form is produced.
 * 
 */
public class ExternalToInternalVisitor extends ElementChangingVisitor {

    private static final Logger logger = LoggerFactory.getLogger(ExternalToInternalVisitor.class);

    /**
     * Used to find and remove xsi:nil attributes on incoming elements.
     */
    private static final Namespace xsi = DocumentHelper.createNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
    private static final QName nil = QName.get("nil", xsi);

    /**
     * Creates a visitor to transforms dateTime values from xsd to internal format.
     * 
     * @param element
     *            the Element to which the visitor will be applied
     * @param compliance
     *            Strict or permissive transformation option instructs behavior concerning means of designating empty
     *            elements
     * 
     * @see ElementChangingVisitor
     */
    public ExternalToInternalVisitor(Element element, Options compliance) {
        // stripXsiNil returns the same Options object, so the caller's Options is switched to
        // stripping xsi:nil as well.
        super(element, compliance.stripXsiNil(true));
    }

    @Override
    public void visit(Element element){
        super.visit(element);
        if (element == getRootElement()) {
            element.remove(xsi);
        }
    }

    @Override
    protected void visitDateTime(Element dateTimeElement, Element schemaNode) {
        // An empty value with xsi:nil="true" loses the attribute and stays empty. Other empty
        // values stay empty in permissive mode, but in strict mode go on to conversion.
        String value = dateTimeElement.getText();
        if (value == null)
            return;
        if (value.isEmpty()) {
            Attribute isNil = dateTimeElement.attribute(nil);
            if (isNil != null && isNil.getValue().equals("true")) {
                dateTimeElement.remove(isNil);
                return;
            }
            if (isPermissive())
                return;
        }
        try {
            String refTz = getReferencedTimeZone(dateTimeElement, schemaNode);
            OuafTimeZone ouafTz = OuafTimeZone.get(refTz);
            ZoneId tz = ZoneId.of(ouafTz.getID());

            // The input is read in the referenced zone when there is one, otherwise in the
            // instance default zone. tz is the zone the internal value is written in.
            ZoneId inputTz = refTz != null ? tz : getDefaultTimeZone();
            // Use the fixed (standard) time zone when another field specifies the time zone, or when the schema
            // marks the element as standard time. A null reference indicates the effective base time zone
            Attribute stdTime = schemaNode.attribute(SchemaDateTimeAttribute.STD_TIME.attributeName());
            // && binds tighter than ||. The fixed zone is therefore used whenever a referenced
            // zone exists, and otherwise only for elements marked standard time when standard time
            // is not ignored.
            if (refTz != null || !options.isIgnoreStandardTime() && stdTime != null && stdTime.getValue().equals("true")) {
                // base time zone is standard time, find standard time version
                tz = ouafTz.getFixedTimeZone();
            }

            String internalDt = XsdDateTimeFormatter.convertXsdDatetimetoOuaf(value, inputTz, tz);
            dateTimeElement.setText(internalDt);
            return;
        } catch (IllegalArgumentException e) {
            // Zone lookup failures are logged and rethrown unchanged, while unparseable values
            // become an application error naming the element path.
            logger.error(
                    "Unable to convert element <" + dateTimeElement.getName() + "> value '" + value
                            + "' from xsd:dateTime to internal dateTime format", e);
            throw e;
        } catch (DateTimeParseException e) {
            ServerMessage msg = StandardMessages.xsdToOuafConversionError(dateTimeElement.getPath().trim(), value);
            throw new ApplicationError(msg);
        }
    }

    @Override
    protected void visitDate(Element dateElement, Element schemaNode) {
        String value = dateElement.getText();
        if (value == null)
            return;
        if (value.isEmpty()) {
            Attribute isNil = dateElement.attribute(nil);
            if (isNil != null && isNil.getValue().equals("true")) {
                dateElement.remove(isNil);
                return;
            }
            if (isPermissive())
                return;
        }
        try {
            String internalDt = XsdDateTimeFormatter.convertXsdDateToOuaf(value);
            dateElement.setText(internalDt);
            return;
        } catch (DateTimeParseException e) {
            ServerMessage msg = StandardMessages.xsdToOuafConversionError(dateElement.getPath().trim(), value);
            throw new ApplicationError(msg);
        } catch (Exception e) {
            // Any other failure is rethrown as a NumberFormatException carrying the element name
            // and value.
            throw new NumberFormatException("Unable to convert element <" + dateElement.getName() + "> value '"
                    + value + "'from xsd:date to internal date format");
        }
    }

    @Override
    protected void visitTime(Element timeElement) {
        // Unlike dates and dateTimes, an empty time is not treated as nil; it goes straight to the
        // converter.
        String value = timeElement.getText();
        if (value == null)
            return;
        try {
            String internalTm = XsdDateTimeFormatter.convertXsdTimeToOuaf(value);
            timeElement.setText(internalTm);
            return;
        } catch (DateTimeParseException e) {
            ServerMessage msg = StandardMessages.xsdToOuafConversionError(timeElement.getPath().trim(), value);
            throw new ApplicationError(msg);
        }
    }

    @Override
    protected void visitBoolean(Element element) {
        removeXsiNil(element);
    }

    @Override
    protected void visitNumber(Element element) {
        removeXsiNil(element);
    }

    @Override
    protected void visitMoney(Element element) {
        removeXsiNil(element);
    }

    @Override
    protected void visitDuration(Element element) {
        removeXsiNil(element);
    }

    @Override
    protected void visitUri(Element element) {
        removeXsiNil(element);
    }

    @Override
    protected void visitLookup(Element element) {
        removeXsiNil(element);
    }

    @Override
    protected void visitExtendedLookup(Element element) {
        removeXsiNil(element);
    }

    /**
     * For these types the value is kept as it is; only the xsi:nil marker is dropped, whatever its
     * value.
     */
    private void removeXsiNil(Element element) {
        Attribute isNil = element.attribute(nil);
        if (isNil != null) {
            element.remove(isNil);
        }
    }
}
