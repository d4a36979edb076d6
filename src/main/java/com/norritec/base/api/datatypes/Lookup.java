package com.norritec.base.api.datatypes;

import com.norritec.base.domain.common.lookup.LookupValue;

import java.io.Serializable;

/**
 * A value of a lookup field (a flag column with a fixed set of values, e.g. OWNER_FLG). Each lookup
 * field has its own interface extending this one, with its values as constants.
 */
public interface Lookup extends LocalizableValue, Serializable, Comparable<Lookup> {

  /**
   * The lookup field name, blank padded to 30 characters, e.g. "OWNER_FLG                     ".
   */
  String fieldName();

  /**
   * The width of the lookup value.
   */
  int getFieldSize();

  /**
   * The value, blank padded to the field size, e.g. "CM  ".
   */
  String value();

  /**
   * The value without trailing blanks.
   */
  String trimmedValue();

  /**
   * True for the blank value.
   */
  boolean isBlankLookupValue();

  /**
   * True when the value is one of the values defined for the lookup field.
   */
  boolean isValidLookupValue();

  /**
   * The lookup value entity holding the descriptions of this value.
   */
  LookupValue getLookupValue();

  /**
   * The name of the constant of the lookup interface that holds this value, e.g. "PATCH" for the
   * REST HTTP method value "PTCH"; null when no constant holds it.
   */
  String getConstantName();

  /**
   * Orders lookup values by lookup field name, then by value, both without their padding (as
   * equals compares them): a value read from a narrower column ("40") is the same as the padded
   * constant ("40  ").
   */
  @Override
  default int compareTo(Lookup other) {
    int byFieldName = fieldName().trim().compareTo(other.fieldName().trim());
    return byFieldName != 0 ? byFieldName : value().trim().compareTo(other.value().trim());
  }
}
