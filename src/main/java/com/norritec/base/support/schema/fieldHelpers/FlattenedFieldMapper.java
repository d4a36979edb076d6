package com.norritec.base.support.schema.fieldHelpers;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;

/**
 * A field mapper that also maps flattened fields: fields kept in a row of a list of the target.
 */
public interface FlattenedFieldMapper extends FieldMapper {

  /**
   * Puts the value of the flattened field into the row its row mapping finds (adding the row when
   * there is none).
   */
  void setFlattenedFieldValue(SchemaFieldMD field, String stringValue);
}
