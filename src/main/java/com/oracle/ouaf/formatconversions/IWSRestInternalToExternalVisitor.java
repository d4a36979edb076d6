package com.oracle.ouaf.formatconversions;

import com.norritec.shared.common.StringUtilities;

import org.dom4j.Element;

/**
 * A visitation class for transforming internal-format dateTime elements within a document to ISO format (xsd:dateTime),
 * leaving blank dateTime values unchanged. Use of this class assumes an internal-format Document and a reference schema
 * for the corresponding schema.
 * 
 * @see InternalToExternalVisitor
 */
public class IWSRestInternalToExternalVisitor extends InternalToExternalVisitor {

    /**
     * Creates a visitor to transforms dateTime values from internal to xsd format.
     * 
     * @param element
     *            the Element to which the visitor will be applied
     * @param compliance
     *            Strict or permissive transformation option instructs behavior concerning formatting of empty
     *            values
     */
    public IWSRestInternalToExternalVisitor(Element element, Options compliance) {
        super(element, compliance);
    }

    @Override
    protected void visitDateTime(Element dateTimeElement, Element schemaNode) {
        // Blank or whitespace-only values return here unchanged, so strict mode adds no xsi:nil
        // and a value of only spaces is never sent to conversion.
        String value = dateTimeElement.getText();
        if (StringUtilities.isBlankOrNull(value))
            return;
        super.visitDateTime(dateTimeElement, schemaNode);
    }

}
