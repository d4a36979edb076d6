package com.norritec.base.api.batch.file;

import com.norritec.base.support.schema.metadata.ExternalAttributeValue;
import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the file-format attributes that a schema carries in the namespace of one file format (XML, CSV or
 * fixed position). Each subclass names its namespace through {@link #getURI()}.
 * <p>
 * Attributes shared by all formats:
 * <ul>
 * <li><code>size</code> on a list: the fixed number of occurrences written to / read from the file;</li>
 * <li><code>format</code> on a boolean field: the file text for true and false, as "trueText/falseText" (e.g.
 * "Y/N");</li>
 * <li><code>booleanFormat</code> on any enclosing container: the default boolean format of the fields inside
 * it.</li>
 * </ul>
 */
public abstract class SchemaAttributeHelper {

    private static final Logger logger = LoggerFactory.getLogger(SchemaAttributeHelper.class);

    private static final String LIST_SIZE_ATTRIBUTE = "size";
    private static final String BOOLEAN_FORMAT_ATTRIBUTE = "format";
    private static final String CONTAINER_BOOLEAN_FORMAT_ATTRIBUTE = "booleanFormat";

    /** The boolean format used when neither the field nor any container names one. */
    protected static final String DEFAULT_BOOLEAN_FORMAT = "true/false";

    /**
     * A boolean format is two non-empty texts separated by a single slash.
     */
    private static final Pattern BOOLEAN_FORMAT_PATTERN = Pattern.compile("^([^/]+)/([^/]+)$");

    private static final String XML_TRUE = "true";
    private static final String XML_FALSE = "false";

    /**
     * @return the namespace of the attributes read by this helper
     */
    protected abstract String getURI();

    /**
     * @return the boolean format applying when the schema names none
     */
    protected String getDefaultBooleanFormat() {
        return DEFAULT_BOOLEAN_FORMAT;
    }

    /**
     * Looks for an attribute on the containers enclosing a node, nearest container first.
     *
     * @param node the node whose containers are searched (the node itself is not)
     * @param name the attribute name
     * @param uri the attribute namespace
     * @return the first value found, or null when no container carries the attribute
     */
    protected ExternalAttributeValue getContainerAttributeValue(SchemaNodeMD node, String name, String uri) {
        SchemaMDContainer container = node.getParent();
        while (container != null) {
            ExternalAttributeValue value = container.getExternalAttributeValue(uri, name);
            if (value.getRawValue() != null) {
                return value;
            }
            container = container.getParent();
        }
        return null;
    }

    /**
     * Reads the fixed size of a list.
     *
     * @param list the list
     * @param uri the namespace of the file format
     * @return the number of occurrences, or null when the list has no fixed size
     */
    public static BigInteger getFixedListSizeAttributeValue(SchemaListMD list, String uri) {
        String raw = list.getExternalAttributeValue(uri, LIST_SIZE_ATTRIBUTE).getRawValue();
        if (StringUtilities.isBlankOrNull(raw)) {
            return null;
        }
        try {
            BigInteger size = new BigInteger(raw.trim());
            if (size.signum() < 0) {
                throw LoggedException.raised(logger, "Negative list size " + raw + " for list " + list.getName());
            }
            return size;
        } catch (NumberFormatException e) {
            throw LoggedException.wrap(logger, "Invalid list size '" + raw + "' for list " + list.getName(), e);
        }
    }

    /**
     * Determines the file texts for true and false of a boolean field: its own <code>format</code> attribute,
     * else the nearest container's <code>booleanFormat</code>, else {@link #getDefaultBooleanFormat()}.
     */
    public TrueFalseStringValues getTrueFalseValues(SchemaFieldBooleanMD field) {
        String raw = field.getExternalAttributeValue(getURI(), BOOLEAN_FORMAT_ATTRIBUTE).getRawValue();
        SchemaNodeMD owner = field;
        if (raw == null) {
            ExternalAttributeValue containerValue =
                    getContainerAttributeValue(field, CONTAINER_BOOLEAN_FORMAT_ATTRIBUTE, getURI());
            if (containerValue != null) {
                raw = containerValue.getRawValue();
            }
        }
        if (raw == null) {
            raw = getDefaultBooleanFormat();
        }
        TrueFalseStringValues values = parseBooleanFormat(owner, raw);
        validateTrueFalseValues(field, raw, values);
        return values;
    }

    /**
     * Hook for formats that restrict the boolean texts further; raises an error when they are unusable.
     */
    protected void validateTrueFalseValues(SchemaFieldBooleanMD field, String format, TrueFalseStringValues values) {
        // No further restriction by default.
    }

    private static TrueFalseStringValues parseBooleanFormat(SchemaNodeMD field, String format) {
        Matcher matcher = BOOLEAN_FORMAT_PATTERN.matcher(format);
        if (!matcher.matches()) {
            throw new ApplicationError(MessageRepository.invalidBooleanFormat(field, format, BOOLEAN_FORMAT_PATTERN));
        }
        TrueFalseStringValues values = new TrueFalseStringValues(matcher.group(1), matcher.group(2));
        if (values.getTrueValue().trim().equalsIgnoreCase(values.getFalseValue().trim())) {
            throw new ApplicationError(MessageRepository.invalidBooleanValuesCannotBeSame(field, format, values));
        }
        return values;
    }

    /**
     * The file texts standing for true and false, and their conversion from and to the schema's XML values
     * ("true" and "false").
     */
    public static class TrueFalseStringValues {
        private final String trueValue;
        private final String falseValue;

        public TrueFalseStringValues(String trueValue, String falseValue) {
            this.trueValue = trueValue;
            this.falseValue = falseValue;
        }

        public String getTrueValue() {
            return trueValue;
        }

        public String getFalseValue() {
            return falseValue;
        }

        /**
         * Converts an XML boolean to its file text. A blank XML value is written as false.
         */
        public String getFileFormatValue(SchemaFieldBooleanMD field, String xmlValue) {
            if (StringUtilities.isBlankOrNull(xmlValue)) {
                return falseValue;
            }
            String trimmed = xmlValue.trim();
            if (XML_TRUE.equalsIgnoreCase(trimmed) || "1".equals(trimmed)) {
                return trueValue;
            }
            if (XML_FALSE.equalsIgnoreCase(trimmed) || "0".equals(trimmed)) {
                return falseValue;
            }
            throw LoggedException.raised(logger, "Invalid boolean value '" + xmlValue + "' for field " + field);
        }

        /**
         * Converts a file text to the XML boolean. The comparison ignores case and surrounding blanks; a blank
         * text reads as false.
         *
         * @throws ApplicationError when the text is neither the true nor the false text
         */
        public String getXMLString(SchemaFieldBooleanMD field, String fileValue) {
            if (StringUtilities.isBlankOrNull(fileValue)) {
                return XML_FALSE;
            }
            String trimmed = fileValue.trim();
            if (trimmed.equalsIgnoreCase(trueValue.trim())) {
                return XML_TRUE;
            }
            if (trimmed.equalsIgnoreCase(falseValue.trim())) {
                return XML_FALSE;
            }
            throw new ApplicationError(MessageRepository.errorReadingBooleanField(field, fileValue, this));
        }

        @Override
        public String toString() {
            return trueValue + "/" + falseValue;
        }
    }
}
