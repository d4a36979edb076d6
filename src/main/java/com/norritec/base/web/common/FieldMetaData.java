package com.norritec.base.web.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;

import net.jcip.annotations.GuardedBy;

/**
 * Represents all the meta data that this library needs to know about.
 */
public final class FieldMetaData implements IFieldMetaData {
    /**
     * Immutable apart from the lazily cached minimum and maximum, which are guarded by this
     * instance's lock.
     */
    private static final Logger logger = LoggerFactory.getLogger(FieldMetaData.class);
    private final String _fieldName;
    private final String _dataType;
    private final String _extendedDataType;
    private final boolean _isSigned;
    private final long _precision;
    private final int _scale;

    /**
     * Set once for a number or money field, whose maximum does not depend on allowChar; worked out
     * at each call for any other field.
     */
    @GuardedBy("this")
    private BigDecimal maxNum;

    @GuardedBy("this")
    private BigDecimal minNum;

    /**
     * This constructor allows a virtual field meta data object to be created,
     * should it be necessary.
     * 
     * @param name
     */
    public FieldMetaData(String name) {
        // A virtual field has empty types, so every type check is false, getSchemaDataType gives
        // STRING, and precision and scale are 0.
        this(name, "", "", false, 0, 0);
    }

    /**
     * This is the real way to create a field meta data.
     * 
     * @param fieldName
     * @param dataType
     * @param extDataType
     * @param isSigned
     * @param precision
     * @param scale
     */
    public FieldMetaData(String fieldName, String dataType, String extDataType,
            boolean isSigned, long precision, int scale) {
        // dataType is compared with equals in every type check and extDataType in several, so both
        // should be non-null.
        _fieldName = fieldName;
        _dataType = dataType;
        _extendedDataType = extDataType;
        _isSigned = isSigned;
        _precision = precision;
        _scale = scale;
    }

    /**
     * Copying is only done when one or more base fields are involved.
     * 
     * @param newFieldName
     * @return a new object containing the new field name and all the other
     *         meta data copied from this one
     */
    @Override
    public FieldMetaData copy(String newFieldName) {
        // The copy shares every type attribute and changes only the name.
        return new FieldMetaData(newFieldName, _dataType, _extendedDataType, _isSigned,
                _precision, _scale);
    }

    public String getFieldName() {
        return _fieldName;
    }

    public String getDataType() {
        return _dataType;
    }

    public String getExtendedDataType() {
        return _extendedDataType;
    }

    public boolean getIsSigned() {
        return _isSigned;
    }

    @Override
    public long getPrecision() {
        return _precision;
    }

    public int getIntPrecision() {
        // Guards the narrowing cast below. Without it, precision above Integer.MAX_VALUE would
        // silently wrap.
        if (_precision > Integer.MAX_VALUE) {
            throw LoggedException
                    .raised(logger, "Precision  " + _precision + " cannot be downgraded to an int");
        }
        return (int) _precision;
    }

    public int getScale() {
        return _scale;
    }

    public boolean isVarChar() {
        // A VARC with an extended type such as URI is not treated as a plain VARC.
        return _dataType.equals("VARC") && hasNoExtendedDataType();
    }

    private boolean hasNoExtendedDataType() {
        return StringUtilities.isEmptyOrNull(_extendedDataType);
    }

    public boolean isString() {
        return (_dataType.equals("CHAR") || _dataType.equals("VARC") || _dataType.equals("CLOB"))
                && hasNoExtendedDataType();
    }

    /**
     * <b> Method to check if the field metadata is Currency Source String
     * (CURS)</b>
     * 
     * @return <br>
     *         <b> boolean </b> - true, if field metadata is CURS <br>
     */
    public boolean isCurrencySourceString() {
        // Written as "CURS".equals so a null extended type gives false instead of throwing.
        return _dataType.equals("CHAR") && "CURS".equals(_extendedDataType);
    }

    @Override
    public boolean isLookup() {
        return _dataType.equals("CHAR") && _extendedDataType.equals("FLG");
    }

    public boolean isURI() {
        return _dataType.equals("VARC") && _extendedDataType.equals("URI");
    }

    public boolean isBoolean() {
        return _dataType.equals("CHAR") && _extendedDataType.equals("SW");
    }

    public boolean isNumber() {
        return _dataType.equals("NUMB") && hasNoExtendedDataType();
    }

    public boolean isInteger() {
        // Scale 0 is an integer and a positive scale is a decimal. A negative scale makes a plain
        // NUMB neither.
        return isNumber() && getScale() == 0;
    }

    public boolean isDecimal() {
        return isNumber() && getScale() > 0;
    }

    public boolean isMoney() {
        return _dataType.equals("NUMB") && _extendedDataType.equals("MONY");
    }

    public boolean isDate() {
        return _dataType.equals("DATE") && hasNoExtendedDataType();
    }

    public boolean isDateTime() {
        return _dataType.equals("DTTM") && hasNoExtendedDataType();
    }

    public boolean isTime() {
        return _dataType.equals("TM") && hasNoExtendedDataType();
    }

    public boolean isTimeInterval() {
        return _dataType.equals("NUMB") && _extendedDataType.equals("DUR");
    }

    /**
     * Check if the MetaData is Month in Year (MOYR)
     * 
     * @return true or false
     */
    public boolean isMonthInYear() {
        return _dataType.equals("NUMB") && _extendedDataType.equals("MOYR");
    }

    /**
     * Check if the MetaData is Day of Month (DYOM)
     * 
     * @return true or false
     */
    public boolean isDayOfMonth() {
        return _dataType.equals("CHAR") && _extendedDataType.equals("DYOM");
    }

    /**
     * 
     * @return A shared data type represented by this object
     */
    public SchemaDataType getSchemaDataType() {
        // The checks are mutually exclusive, so their order does not change the result. Anything
        // unmatched, such as CURS, DYOM, MOYR or CLOB, maps to STRING.
        if (isBoolean()) {
            return SchemaDataType.BOOLEAN;
        }
        if (isDate()) {
            return SchemaDataType.DATE;
        }
        if (isDateTime()) {
            return SchemaDataType.DATE_TIME;
        }
        if (isNumber()) {
            return SchemaDataType.NUMBER;
        }
        if (isMoney()) {
            return SchemaDataType.MONEY;
        }
        if (isTime()) {
            return SchemaDataType.TIME;
        }
        if (isTimeInterval()) {
            return SchemaDataType.DURATION;
        }
        if (isLookup()) {
            return SchemaDataType.LOOKUP;
        }
        if (isURI()) {
            return SchemaDataType.URI;
        }
        return SchemaDataType.STRING;
    }

    /**
     * <b>Returns actual largest possible value for a field.</b>
     * 
     * @return <br>
     *         <b>BigDecimal </b> - maximum number for a field that has meta
     *         data - allowChar is false<br>
     *         <b>BigDecimal </b> - maximum number for a field that has meta
     *         data - allowChar is true<br>
     *         <b>BigDecimal </b> - maximum number for a field that do not have
     *         meta data - allowChar is false<br>
     *         <b>BigDecimal </b> - maximum number for a field that do not have
     *         meta data - allowChar is True<br>
     */
    public synchronized BigDecimal getMaxNumber() {
        return getMaxNumber(false);
    }

    /**
     * <b> Return maximum number for a field with or without meta data.</b>
     * 
     * @param allowChar
     *            - flag. <br>
     *            <b> (allowChar = true) </b> : Max number will be returned with
     *            fields having no meta data <b> (allowChar = false) </b> : ZERO
     *            (BigDecimal.ZERO) will be returned with fields having no meta
     *            data <br>
     * @return <br>
     *         <b>BigDecimal </b> - maximum number for a field that has meta
     *         data - allowChar is false<br>
     *         <b>BigDecimal </b> - maximum number for a field that has meta
     *         data - allowChar is true<br>
     *         <b>BigDecimal </b> - maximum number for a field that do not have
     *         meta data - allowChar is false<br>
     *         <b>BigDecimal </b> - maximum number for a field that do not have
     *         meta data - allowChar is True<br>
     */
    public synchronized BigDecimal getMaxNumber(boolean allowChar) {
        if (maxNum == null || !(isNumber() || isMoney())) {
            // if the field has no meta data or is not an decimal, an integer,
            // or a money, than it really can't be a number.
            // Unless, we are being asked to allow any character field that
            // looks like a number (e.g., a string field where the value starts
            // out numeric and then stops.)
            if (isDecimal() || isInteger()
                    || isMoney() || isNumber() || allowChar) {
                // Can throw if precision does not fit in an int.
                maxNum = getMaxNumber(getIntPrecision(), getScale());
            } else {
                maxNum = BigDecimal.ZERO;
            }
        }
        return maxNum;
    }

    /**
     * <b>Returns minimum number for a field with or without meta data.</b>
     * 
     * @param allowChar
     *            - flag to include fields with no meta data.
     * <br>
     *            <b> (allowChar = true) </b> : Min number will be returned with
     *            fields having no meta data <b> (allowChar = false) </b> : ZERO
     *            (BigDecimal.ZERO) will be returned with fields having no meta
     *            data <br>
     * @return <br>
     *         <b>BigDecimal </b> - minimum number for a field that has meta
     *         data - allowChar is false<br>
     *         <b>BigDecimal </b> - minimum number for a field that has meta
     *         data - allowChar is true<br>
     *         <b>BigDecimal </b> - minimum number for a field that do not have
     *         meta data - allowChar is false<br>
     *         <b>BigDecimal </b> - minimum number for a field that do not have
     *         meta data - allowChar is True<br>
     */
    public synchronized BigDecimal getMinNumber(boolean allowChar) {
        if (minNum == null || getIsSigned()) {
            // Not always zero. Let's consider the signed switch.
            if (getIsSigned()) {
                // A signed range is symmetric, e.g. 999.99 gives -999.99. The maximum follows
                // allowChar, so it is asked for at each call.
                minNum = getMaxNumber(allowChar).negate();
            } else {
                minNum = BigDecimal.ZERO;
            }
        }
        return minNum;
    }
    
    /**
     * This returns the largest possible value for a field of a given precision
     * and scale. It handles fields with a decimal point. This routine assumes a
     * field is not signed.
     * 
     * @param precision
     * @param scale
     * @return
     */
    public static BigDecimal getMaxNumber(int precision, int scale) {
        // Fills with '9' and puts a '.' before the last scale digits. Precision 5, scale 2 gives
        // "999.99" (length 6, dot at index 3); precision 3, scale 0 gives "999".
        final char EXPECTED_OUTPUT_CHAR = '9';
        int maxValueLength = precision;
        int decPosIdx;
        if (scale == 0) {
            // its an integer.
            decPosIdx = -1;
        } else {
            decPosIdx = precision - scale;
            maxValueLength = precision + 1;
        }
        char[] maxValueArray = new char[maxValueLength];
        Arrays.fill(maxValueArray, EXPECTED_OUTPUT_CHAR);
        if (decPosIdx > -1) {
            maxValueArray[decPosIdx] = '.';
        }
        String maxFieldStr = new String(maxValueArray);
        return maxValueLength == 0 ? BigDecimal.ZERO : new BigDecimal(maxFieldStr);
    }
}
