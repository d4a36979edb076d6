package com.norritec.base.support.schema.fieldHelpers;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;

/**
 * What a {@link FieldManipulator} hands the values it reads to: the mapper that puts them in its
 * target.
 */
public interface FieldMapper {

  /**
   * Puts the value of the field (as XML text; null when the input has no value) into the target.
   */
  void setFieldValue(SchemaFieldMD field, String stringValue);

  /**
   * @return whether the target is XML storage, which keeps values in their standard XML form
   */
  boolean isInXMLStorage();
}
