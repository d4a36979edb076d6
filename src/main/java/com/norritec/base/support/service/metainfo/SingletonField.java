package com.norritec.base.support.service.metainfo;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

import net.jcip.annotations.Immutable;

import org.dom4j.Element;

/**
 * Superclass of a single field within a page.
 */
@Immutable
public abstract class SingletonField<T> extends NamedField implements ICobolBufferField{

    /**
     * Shared by the conversion error helpers so each unsupported conversion is logged as it is
     * raised.
     */
    private static final Logger logger = LoggerFactory.getLogger(SingletonField.class);
    private final String cobolName;
    private final boolean isPrimeKey;
    private final boolean isReturn;
    private final boolean isCriteriaExtract;
    private final String criteriaGroup;
    private final CollectionField parent;
    private final String recordAccessPath;

    protected SingletonField(Element element, CollectionField parent) {
        super(element);
        this.parent = parent;
        cobolName = element.attributeValue("cobolName");
        String isPrimeKeyString = element.attributeValue("isPK");
        // Boolean.valueOf accepts "true" in any letter case. A missing attribute passes null and
        // yields false.
        isPrimeKey = Boolean.valueOf(isPrimeKeyString).booleanValue();
        String isReturnString = element.attributeValue("isReturn");
        isReturn = Boolean.valueOf(isReturnString).booleanValue();
        // Unlike isPK and isReturn, only the exact lowercase "true" sets this flag. "TRUE" leaves
        // it false.
        isCriteriaExtract = "true".equals(element.attributeValue("isCriteriaExtract"));
        // Stays null when the attribute is absent, which makes printSearchCriteriaGroupOn print
        // nothing.
        criteriaGroup = element.attributeValue("criteriaGroup");
        recordAccessPath = element.attributeValue("accessPath");
    }

    /**
     * Creates a field with only a name and no parent.
     */
    protected SingletonField(String name) {
        // A name-only field has no parent, so getParentRow returns null. Both flags are false and
        // the optional attributes are null.
        super(name);
        this.parent = null;
        cobolName = null;
        isPrimeKey = false;
        isReturn = false;
        isCriteriaExtract = false;
        criteriaGroup = null;
        recordAccessPath = null;
    }

    public CollectionField getParent() {
        return parent;
    }

    /**
     * @return the parent field if it is a row.
     */
    public RowField getParentRow() {
        // instanceof is false for a null parent, so a parentless field returns null here instead
        // of failing the cast.
        if (parent instanceof RowField == false) {
            return null;
        }
        return (RowField) parent;
    }

    /**
     * @return The field name for this field in the cobol REP file. (Optional)
     */
    public String getCobolName() {
        return cobolName;
    }

    /**
     * @return value of criteriaGroup attribute of this field.
     */
    public String getCriteriaGroup() {
        return criteriaGroup;
    }

    /**
     * @return value of isCriteriaExtract attribute of this field.
     */
    public boolean isCriteriaExtract() {
        return isCriteriaExtract;
    }

    /**
     * @return the path of this field in the program's record (the accessPath attribute).
     */
    public String getRecordAccessPath() {
        return recordAccessPath;
    }

    public boolean isPrimeKey() {
        return isPrimeKey;
    }

    /**
     * @return true if this field was designated like a return field.
     */
    public boolean isReturn() {
        return isReturn;
    }

    protected void printPrimeKeyOn(StringBuilder buffer) {
        if (!isPrimeKey()) {
            return;
        }
        buffer.append(" PK");
    }

    protected void printSearchCriteriaGroupOn(StringBuilder buffer) {
        // Only an absent attribute is skipped. An empty attribute still appends the label.
        if (criteriaGroup == null) {
            return;
        }
        buffer.append(" criteriaGroup: ");
        buffer.append(criteriaGroup);
    }

    public abstract String getType();

    /**
     * Returns the exception rather than throwing it, so callers can write "throw" and the compiler
     * sees the method end.
     */
    private RuntimeException unsupportedErrorConvertingFromWebType(Object value, String toType) {
        return LoggedException.raised(logger,"Unsupported conversion for field " + getName()
                + " from  web type " + getType() + " to " + toType + " XML String for value '" + value
                + "'");
    }

    /**
     * @param value value to convert.
     * @return A String representation of an XML Boolean Value.
     */
    public String convertWebTypeToBooleanXMLString(T value) {
        // By default every conversion fails. A subclass overrides only the directions its web type
        // supports.
        throw unsupportedErrorConvertingFromWebType(value, "boolean");
    }

    /**
     * @param value Value to convert.
     * @return A String representation of an XML Date Value.
     */
    public String convertWebTypetoDateXMLString(T value) {
        throw unsupportedErrorConvertingFromWebType(value, "date");
    }

    /**
     * @param value Value to convert.
     * @return A String representation of an XML Numerical Value.
     */
    public String convertWebTypeToNumericalXMLString(T value) {
        throw unsupportedErrorConvertingFromWebType(value, "numerical");
    }

    /**
     * @param value Value to convert.
     * @return A String representation of an Xml String Value.
     */
    public String convertWebTypetoString(T value) {
        throw unsupportedErrorConvertingFromWebType(value, "string");
    }

    /**
     * @param value Value to convert.
     * @return A String representation of an XML Date Time Value.
     */
    public String convertWebTypetoDateTimeXMLString(T value) {
        throw unsupportedErrorConvertingFromWebType(value, "dateTime");
    }

    /**
     * @param value Value to convert.
     * @return A String representation of an XML Time Value.
     */
    public String convertWebTypetoTimeXMLString(T value) {
        throw unsupportedErrorConvertingFromWebType(value, "time");
    }

    private RuntimeException unsupportedErrorConvertingToWebType(String value, String fromType) {
        return LoggedException.raised(logger,"Unsupported conversion for field " + getName()
                + " to  web type " + getType() + " from XML " + fromType + " String value '" + value
                + "'");
    }

    /**
     * @param stringValue A String containing the serialized XML representation
     *            of a Boolean.
     * @return A T corresponding to the deserialized value.
     */
    public T convertBooleanXMLStringToWebType(String stringValue) {
        throw unsupportedErrorConvertingToWebType(stringValue, "boolean");
    }

    /**
     * @param stringValue A String containing the serialized XML representation
     *            of a Date.
     * @return A T corresponding to the deserialized value.
     */
    public T convertDateXMLStringToWebType(String stringValue) {
        throw unsupportedErrorConvertingToWebType(stringValue, "date");
    }

    /**
     * @param stringValue A String containing the serialized XML representation
     *            of a Number.
     * @return A T corresponding to the deserialized value.
     */
    public T convertNumericalXMLStringToWebType(String stringValue) {
        throw unsupportedErrorConvertingToWebType(stringValue, "numerical");
    }

    /**
     * @param stringValue A String containing the serialized XML representation
     *            of a String.
     * @return A T corresponding to the deserialized value.
     */
    public T convertStringToWebType(String stringValue) {
        throw unsupportedErrorConvertingToWebType(stringValue, "string");
    }

    /**
     * @param stringValue A String containing the serialized XML representation
     *            of a DateTime.
     * @return A T corresponding to the deserialized value.
     */
    public T convertDateTimeXMLStringToWebType(String stringValue) {
        throw unsupportedErrorConvertingToWebType(stringValue, "dateTime");
    }

    /**
     * @param stringValue A String containing the serialized XML representation
     *            of a Time.
     * @return A T corresponding to the deserialized value.
     */
    public T convertTimeXMLStringToWebType(String stringValue) {
        throw unsupportedErrorConvertingToWebType(stringValue, "time");
    }

    /**
     * Do two web type values match each other?
     * 
     * @param eachValue
     * @param criteriaValue
     * @return Do the values match?
     */
    public abstract boolean webDataTypesMatch(T eachValue, T criteriaValue);

    /**
     * Do two String values match each other for the purposes of searching using
     * search criteria? Both values are compared with leading and trailing
     * blanks trimmed. A null value matches both null and empty (all blank)
     * strings.
     * 
     * @param eachValue
     * @param criteriaValue
     * @return true if the arguments match.
     */
    protected boolean stringsMatch(String eachValue, String criteriaValue) {
        // Check for matching null or empty values.
        if (StringUtilities.isBlankOrNull(eachValue) && StringUtilities.isBlankOrNull(criteriaValue)) {
            // Blank includes empty and whitespace-only, so null, "" and "   " all match one
            // another.
            return true;
        }
        // One or the other is null. Not a match!
        if (eachValue == null) {
            // A null value with non-blank criteria never matches. Otherwise both sides are
            // trimmed, so " ab " matches "ab".
            return false;
        }
        // criteriaValue may still be null; equals(null) then yields false.
        String trimmedCriteriaValue = criteriaValue != null ? criteriaValue.trim() : null;
        // Now compare the trimmed values.
        return eachValue.trim().equals(trimmedCriteriaValue);
    }

    /**
     * Do two Integer values match each other? A null value matches both null
     * and zero.
     * 
     * @param eachValue
     * @param criteriaValue
     * @return true if the arguments match.
     */
    protected boolean integersMatch(BigInteger eachValue, BigInteger criteriaValue) {
        // Check for matching null or zero values.
        if (isZeroOrNull(eachValue) && isZeroOrNull(criteriaValue)) {
            // Null and zero are treated as equal, so null matches 0 and 0 matches null.
            return true;
        }
        // One or the other is null. Not a match!
        if (eachValue == null) {
            return false;
        }
        if (criteriaValue == null) {
            // A non-zero value against null criteria fails here, for example 5 against null.
            return false;
        }
        // compareTo gives the numeric comparison. For BigInteger it agrees with equals.
        return eachValue.compareTo(criteriaValue) == 0;
    }

    /**
     * @param bigInteger Value to test. May be null.
     * @return true if bigInteger is null or zero.
     */
    private boolean isZeroOrNull(BigInteger bigInteger) {
        if (bigInteger == null) {
            return true;
        }
        return bigInteger.compareTo(BigInteger.ZERO) == 0;
    }

  /**
   * What a converter between service values and a program record keeps about the record field of
   * a singleton field.
   */
  public interface ExtraRecordInfo {
  }
}
