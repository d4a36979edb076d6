/*
 * Reads the XML-specific external attributes of schema fields under one fixed URI, in particular
 * which number format a numeric field uses.
 */
package com.norritec.base.api.batch.file.xml;

import com.norritec.base.api.batch.file.SchemaAttributeHelper;
import com.norritec.base.support.schema.metadata.AbstractSchemaNumberFieldMD;
import com.norritec.base.support.schema.metadata.ExternalAttributeValue;
import com.norritec.base.support.schema.metadata.constants.ISchemaAttributeValue;
import com.norritec.shared.common.StringUtilities;

/**
 * Helper for XML schema attributes.
 */
public class XMLSchemaAttributeHelper extends SchemaAttributeHelper {
    public enum XMLNumberFormat implements ISchemaAttributeValue {
        STANDARD, EUROPEAN,UNFORMATTED,UNFORMATTED_EUROPEAN;

        @Override
        public String attributeValue() {
            // The attribute text is the camel-case form of the constant name.
            return StringUtilities.constantToCamelCase(name());
        }
    }

    public static final String XML_URI = "http://oracle.com/XMLFileUpload";

    private static final String NUMBER_FORMAT_ATTRIBUTE = "format";
    private static final String CONTAINER_NUMBER_FORMAT_ATTRIBUTE = "numberFormat";

    @Override
    protected String getURI() {
        return XML_URI;
    }

    public XMLNumberFormat getNumberFormat(AbstractSchemaNumberFieldMD field) {
        // The field's own "format" attribute wins; only when its raw value is null does the lookup
        // fall back to the container's "numberFormat".
        ExternalAttributeValue attValue = field.getExternalAttributeValue(getURI(), NUMBER_FORMAT_ATTRIBUTE);

        if (attValue.getRawValue() == null) // No format specified: see if the container has a default.
        {
            attValue = getContainerAttributeValue(field, CONTAINER_NUMBER_FORMAT_ATTRIBUTE, getURI());
            if (attValue == null) // No default, so if no format, leave it raw.
            {
                // Null means no format anywhere; the converter then uses STANDARD.
                return null;
            }
        }

        return attValue.getEnumeratedValue(XMLNumberFormat.class);
    }
}
