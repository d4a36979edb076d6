package com.norritec.base.support.cobol;

/**
 * A field holding one value, which can be handed to the mapping between COBOL fields and entity
 * values.
 */
public interface SingleFieldValue {

  /**
   * Returns the value as a Java object.
   */
  Object getValueAsObject();

  /**
   * Returns the value converted by the given converter.
   */
  Object toMappingDatatype(MappingValueConverter valueConverter);
}
