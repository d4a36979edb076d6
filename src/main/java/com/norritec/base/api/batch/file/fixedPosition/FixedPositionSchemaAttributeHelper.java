package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.api.batch.file.SchemaAttributeHelper;
import com.norritec.base.support.schema.metadata.AbstractSchemaNumberFieldMD;
import com.norritec.base.support.schema.metadata.ExternalAttributeValue;
import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.constants.ISchemaAttributeValue;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper for fixed position schema attributes.
 * <ul>
 * <li><code>encoding</code> on a number field (else <code>numberEncoding</code> on a container): see
 * {@link FixedPositionNumberEncoding}; STANDARD when none is named;</li>
 * <li><code>customClass</code> on a number field with the CUSTOM encoding: a class with a public no-argument
 * constructor implementing {@link CustomReader} and/or {@link CustomWriter};</li>
 * <li><code>sizePrefixBytes</code> on a list: the number of bytes, before the list's rows, holding the number of
 * rows;</li>
 * <li>boolean texts (<code>format</code> / <code>booleanFormat</code>) must be single characters; "Y/N" when none
 * is named.</li>
 * </ul>
 */
public class FixedPositionSchemaAttributeHelper extends SchemaAttributeHelper {

    private static final Logger logger = LoggerFactory.getLogger(FixedPositionSchemaAttributeHelper.class);

    /**
     * How a number is held in the file: as display text in one of the number formats, as a COBOL zoned decimal
     * (digits with implied decimals, the sign carried by the last digit), or by a custom class.
     */
    public enum FixedPositionNumberEncoding implements ISchemaAttributeValue {
        STANDARD, EUROPEAN, UNFORMATTED, UNFORMATTED_EUROPEAN, COBOL, CUSTOM;

        @Override
        public String attributeValue() {
            return StringUtilities.constantToCamelCase(name());
        }

        /**
         * @return whether the number is held as display text
         */
        public boolean isDisplayFormat() {
            return this != COBOL && this != CUSTOM;
        }

        /**
         * @return whether the display text uses a comma as decimal separator
         */
        public boolean isEuropean() {
            return this == EUROPEAN || this == UNFORMATTED_EUROPEAN;
        }

        /**
         * @return whether the display text may group digits
         */
        public boolean allowsGrouping() {
            return this == STANDARD || this == EUROPEAN;
        }
    }

    public static final String FIXED_POSITION_URI = "http://oracle.com/fixedPositionFileUpload";

    private static final String NUMBER_ENCODING_ATTRIBUTE = "encoding";
    private static final String CONTAINER_NUMBER_ENCODING_ATTRIBUTE = "numberEncoding";
    private static final String CUSTOM_CLASS_ATTRIBUTE = "customClass";
    private static final String SIZE_PREFIX_BYTES_ATTRIBUTE = "sizePrefixBytes";
    private static final String FIXED_POSITION_DEFAULT_BOOLEAN_FORMAT = "Y/N";

    private static final FixedPositionNumberEncoding DEFAULT_NUMBER_ENCODING = FixedPositionNumberEncoding.STANDARD;

    /** Custom classes are stateless: one instance per class name. */
    private static final Map<String, Object> CUSTOM_INSTANCES = new ConcurrentHashMap<>();

    @Override
    protected String getURI() {
        return FIXED_POSITION_URI;
    }

    @Override
    protected String getDefaultBooleanFormat() {
        return FIXED_POSITION_DEFAULT_BOOLEAN_FORMAT;
    }

    @Override
    protected void validateTrueFalseValues(SchemaFieldBooleanMD field, String format, TrueFalseStringValues values) {
        // A boolean occupies exactly one byte.
        if (values.getTrueValue().length() != 1 || values.getFalseValue().length() != 1) {
            throw new ApplicationError(MessageRepository.invalidFixedPositionBooleanValue(field, format));
        }
    }

    /**
     * @return the encoding of the number field (or of its nearest container), STANDARD when none is named
     */
    public FixedPositionNumberEncoding getNumberEncoding(AbstractSchemaNumberFieldMD<?> field) {
        ExternalAttributeValue attValue = field.getExternalAttributeValue(getURI(), NUMBER_ENCODING_ATTRIBUTE);
        if (attValue.getRawValue() == null) {
            attValue = getContainerAttributeValue(field, CONTAINER_NUMBER_ENCODING_ATTRIBUTE, getURI());
            if (attValue == null) {
                return DEFAULT_NUMBER_ENCODING;
            }
        }
        FixedPositionNumberEncoding encoding = attValue.getEnumeratedValue(FixedPositionNumberEncoding.class);
        return encoding == null ? DEFAULT_NUMBER_ENCODING : encoding;
    }

    /**
     * @return the number of bytes holding a list's size before its rows, or null when the list has no size prefix
     */
    public BigInteger getNumberOfSpecificListPrefixBytes(SchemaListMD list) {
        String raw = list.getExternalAttributeValue(getURI(), SIZE_PREFIX_BYTES_ATTRIBUTE).getRawValue();
        if (StringUtilities.isBlankOrNull(raw)) {
            return null;
        }
        try {
            BigInteger numBytes = new BigInteger(raw.trim());
            if (numBytes.signum() <= 0) {
                throw LoggedException.raised(logger, "The size prefix of list " + list.getName() + " must have a positive number of bytes, not " + raw);
            }
            return numBytes;
        } catch (NumberFormatException e) {
            throw LoggedException.wrap(logger, "Invalid number of size prefix bytes '" + raw + "' for list " + list.getName(), e);
        }
    }

    /**
     * @return the field's custom class instance if it reads values, else null
     */
    public CustomReader getCustomReader(SchemaFieldMD<?> field) {
        Object custom = getCustomInstance(field);
        return custom instanceof CustomReader ? (CustomReader) custom : null;
    }

    /**
     * @return the field's custom class instance if it writes values, else null
     */
    public CustomWriter getCustomWriter(SchemaFieldMD<?> field) {
        Object custom = getCustomInstance(field);
        return custom instanceof CustomWriter ? (CustomWriter) custom : null;
    }

    private Object getCustomInstance(SchemaFieldMD<?> field) {
        String className = field.getExternalAttributeValue(getURI(), CUSTOM_CLASS_ATTRIBUTE).getRawValue();
        if (StringUtilities.isBlankOrNull(className)) {
            throw LoggedException.raised(logger, "Field " + field.getPath() + " has the custom encoding but no "
                    + CUSTOM_CLASS_ATTRIBUTE + " attribute");
        }
        return CUSTOM_INSTANCES.computeIfAbsent(className.trim(), FixedPositionSchemaAttributeHelper::instantiate);
    }

    private static Object instantiate(String className) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) {
                loader = FixedPositionSchemaAttributeHelper.class.getClassLoader();
            }
            Object instance = Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
            if (!(instance instanceof CustomReader) && !(instance instanceof CustomWriter)) {
                throw LoggedException.raised(logger, "Custom class " + className + " implements neither "
                        + CustomReader.class.getSimpleName() + " nor " + CustomWriter.class.getSimpleName());
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw LoggedException.wrap(logger, "Cannot create an instance of custom class " + className, e);
        }
    }
}
