package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;

import java.util.List;

/**
 * One service body (page, list row) that a schema instance is mapped from or to, as seen by the
 * schema mapping: its values by service field name and the rows of its lists.
 *
 * @param <T> the type of the rows, which are instances of their own
 */
public interface SchemaMappingInstance<T extends SchemaMappingInstance<T>> {

  /**
   * @return the value of the named service field, or null
   */
  Object getServiceValue(String serviceFieldName);

  /**
   * @return the rows of the list the row mapping reads, or null when there is no such list
   */
  List<T> getList(SchemaRowMapping rowMapping);
}
