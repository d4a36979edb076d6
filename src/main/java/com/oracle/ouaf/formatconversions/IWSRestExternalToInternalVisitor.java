package com.oracle.ouaf.formatconversions;

import com.norritec.shared.common.StringUtilities;

import org.dom4j.Element;

/**
 * A visitation class for transforming xsd-format dateTime elements within a document to internal format, leaving blank
 * dateTime values unchanged. Use of this class assumes an xsd-format Document and a reference schema for the
 * corresponding schema.
 * 
 * @see ExternalToInternalVisitor
 */
public class IWSRestExternalToInternalVisitor extends ExternalToInternalVisitor {

    /**
     * Creates a visitor to transforms dateTime values from xsd to internal format.
     * 
     * @param element
     *            the Element to which the visitor will be applied
     * @param compliance
     *            Strict or permissive transformation option instructs behavior concerning means of designating
     *            empty elements
     * 
     * @see ElementChangingVisitor
     */
    public IWSRestExternalToInternalVisitor(Element element, Options compliance) {
        super(element, compliance);
    }

    @Override
    protected void visitDateTime(Element dateTimeElement, Element schemaNode) {
        // Blank or whitespace-only values return here unchanged, so they never reach conversion
        // and any xsi:nil on them is left in place.
        String value = dateTimeElement.getText();
        if (StringUtilities.isBlankOrNull(value))
            return;
        super.visitDateTime(dateTimeElement, schemaNode);
    }

}
