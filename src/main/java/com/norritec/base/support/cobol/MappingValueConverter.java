package com.norritec.base.support.cobol;

import com.norritec.base.domain.database.table.TableField;

/**
 * Converts the value of a COBOL field into the value an entity (its id or its DTO body) takes for
 * the field. COBOL pads character fields with blanks, which the entity values do not keep.
 */
public class MappingValueConverter {

  private final String fieldName;

  private MappingValueConverter(String fieldName) {
    this.fieldName = fieldName;
  }

  /**
   * Returns the converter for the values of a table field, as the entity's id takes them.
   */
  public static MappingValueConverter newInstance(TableField tableField) {
    return new MappingValueConverter(tableField.getId().getFieldId().getTrimmedValue());
  }

  /**
   * Returns the converter for the values put into a DTO body under the field name.
   */
  public static MappingValueConverter newCobolToBodyMapper(String fieldName) {
    return new MappingValueConverter(fieldName);
  }

  public String getFieldName() {
    return fieldName;
  }

  /**
   * Returns the entity value of a COBOL value: strings without their trailing blanks, other values
   * as they are.
   */
  public Object toMappingDatatype(Object cobolValue) {
    if (cobolValue instanceof String) {
      String value = (String) cobolValue;
      int end = value.length();
      while (end > 0 && value.charAt(end - 1) == ' ') {
        end--;
      }
      return value.substring(0, end);
    }
    return cobolValue;
  }
}
