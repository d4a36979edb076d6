package com.norritec.base.api.batch.file.csv;

import com.norritec.base.api.batch.file.SchemaAttributeHelper;
import com.norritec.base.support.schema.metadata.AbstractSchemaNumberFieldMD;
import com.norritec.base.support.schema.metadata.ExternalAttributeValue;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.constants.ISchemaAttributeValue;
import com.norritec.shared.common.StringUtilities;

/**
 * Helper for CSV schema attributes.
 * <ul>
 * <li><code>format</code> on a number field (else <code>numberFormat</code> on a container): see
 * {@link CSVNumberFormat};</li>
 * <li><code>prefixColumnAsSize="true"</code> on a list: the column before the list's rows holds the number of
 * rows.</li>
 * </ul>
 */
public class CSVSchemaAttributeHelper extends SchemaAttributeHelper {

    public enum CSVNumberFormat implements ISchemaAttributeValue {
        STANDARD, EUROPEAN, UNFORMATTED, UNFORMATTED_EUROPEAN;

        @Override
        public String attributeValue() {
            return StringUtilities.constantToCamelCase(name());
        }
    }

    public static final String CSV_URI = "http://oracle.com/CSVFileUpload";

    private static final String NUMBER_FORMAT_ATTRIBUTE = "format";
    private static final String CONTAINER_NUMBER_FORMAT_ATTRIBUTE = "numberFormat";
    private static final String PREFIX_COLUMN_AS_SIZE_ATTRIBUTE = "prefixColumnAsSize";

    @Override
    protected String getURI() {
        return CSV_URI;
    }

    /**
     * @return the number format of the field or of its nearest container, or null when none is named
     */
    public CSVNumberFormat getNumberFormat(AbstractSchemaNumberFieldMD<?> field) {
        ExternalAttributeValue attValue = field.getExternalAttributeValue(getURI(), NUMBER_FORMAT_ATTRIBUTE);
        if (attValue.getRawValue() == null) {
            attValue = getContainerAttributeValue(field, CONTAINER_NUMBER_FORMAT_ATTRIBUTE, getURI());
            if (attValue == null) {
                return null;
            }
        }
        return attValue.getEnumeratedValue(CSVNumberFormat.class);
    }

    /**
     * @return whether the list's size is carried by the column preceding its rows
     */
    public boolean doesListHavePrefixColumnAsSize(SchemaListMD list) {
        String raw = list.getExternalAttributeValue(getURI(), PREFIX_COLUMN_AS_SIZE_ATTRIBUTE).getRawValue();
        return raw != null && Boolean.parseBoolean(raw.trim());
    }
}
