package com.norritec.base.support.schema.metadata;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldNumberAttribute;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.shared.common.ServerMessage;

import java.util.Set;

import org.dom4j.Element;

/**
 * A field whose value is a number (a decimal, an amount or a duration in seconds). Its metadata
 * field bounds the values it takes. It may refer to the currency its value is formatted in
 * ("currencyRef", the XPath of a currency field from the field's parent).
 *
 * @param <T> the type of the field's value in an instance
 */
public abstract class AbstractSchemaNumberFieldMD<T> extends SchemaFieldMD<T> {

  private String currencyReferencePath;

  @Override
  protected void initialize(Element each) {
    super.initialize(each);
    currencyReferencePath = getXPathAttribute(each, SchemaFieldNumberAttribute.CURRENCY_REF,
        com.norritec.base.domain.StandardMessages.INVALID_XPATH_IN_CURRENCY_REF);
  }

  @Override
  protected Set<String> getAllowedAttributeNames() {
    Set<String> names = super.getAllowedAttributeNames();
    names.add(SchemaFieldNumberAttribute.CURRENCY_REF.attributeName());
    return names;
  }

  public boolean hascurrencyReferencePath() {
    return currencyReferencePath != null;
  }

  public String getCurrencyReferenceXPath() {
    return currencyReferencePath;
  }

  /**
   * @return the value just above the largest the metadata field allows (for 3 digits, 1000), or
   *         null when there is no metadata field
   */
  public BigDecimal getMaxNumber() {
    FieldMetaData fieldMD = getMdField();
    if (fieldMD == null || fieldMD.getPrecision() <= 0) {
      return null;
    }
    return fieldMD.getMaxNumber(false).add(BigDecimal.ONE.movePointLeft(fieldMD.getScale()));
  }

  /**
   * @return the smallest value allowed: 0 for an unsigned metadata field (inclusive), else the
   *         negated {@link #getMaxNumber()} (exclusive); null when there is no metadata field
   */
  public BigDecimal getMinNumber() {
    FieldMetaData fieldMD = getMdField();
    BigDecimal max = getMaxNumber();
    if (max == null) {
      return null;
    }
    return fieldMD.getIsSigned() ? max.negate() : BigDecimal.ZERO;
  }

  @Override
  public ServerMessage privateIsValidXMLStringValue(String value) {
    BigDecimal number;
    try {
      number = new BigDecimal(value);
    } catch (NumberFormatException e) {
      return MessageRepository.schemaInvalidNumericFormat(value, this);
    }
    return validateIsNumberValid(value, number);
  }

  /**
   * @return null when the number fits the metadata field (its sign, digits and decimals)
   */
  protected ServerMessage validateIsNumberValid(String value, BigDecimal number) {
    FieldMetaData fieldMD = getMdField();
    if (fieldMD == null || fieldMD.getPrecision() <= 0) {
      return null;
    }
    if (!fieldMD.getIsSigned() && number.signum() < 0) {
      return com.norritec.base.domain.StandardMessages.valueLessThanZero(this, number);
    }
    BigDecimal max = getMaxNumber();
    if (number.abs().compareTo(max) >= 0 || number.scale() > fieldMD.getScale()
        && number.setScale(fieldMD.getScale(), BigDecimal.ROUND_DOWN).compareTo(number) != 0) {
      return MessageRepository.schemaInvalidNumericFormat(value, this);
    }
    return null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <X> X convertXMLStringToServiceType(String stringValue, SingletonField<X> serviceField) {
    return serviceField.convertNumericalXMLStringToWebType(stringValue);
  }

  @Override
  public <X> String convertServiceTypeToXMLString(X value, SingletonField<X> serviceField) {
    return serviceField.convertWebTypeToNumericalXMLString(value);
  }

  @Override
  public Comparable<?> convertToComparable(String value) {
    if (value == null || value.trim().length() == 0) {
      return null;
    }
    try {
      return new BigDecimal(value.trim());
    } catch (NumberFormatException e) {
      return value.trim();
    }
  }

  /**
   * @return the number without insignificant zeros, such as "1.5" for "01.50"
   */
  @Override
  public String convertToStandardizedString(String value) {
    if (value == null || value.trim().length() == 0) {
      return value;
    }
    try {
      return new java.math.BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
    } catch (NumberFormatException e) {
      return value.trim();
    }
  }

  @Override
  protected void addStandardAttributes(Element element, SchemaOutputContext outputContext) {
    super.addStandardAttributes(element, outputContext);
    if (currencyReferencePath != null) {
      addAttribute(element, SchemaFieldNumberAttribute.CURRENCY_REF, currencyReferencePath);
    }
  }
}
