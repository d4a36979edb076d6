package com.norritec.base.api.businessObject;

import com.norritec.base.domain.database.field.Field_Id;

import java.util.List;
import java.util.Map;

/**
 * Where a schema refers to a field: the schema nodes mapped to it (by their paths from the schema,
 * such as {@code group/field}), the groups and lists stored as XML in it, and the references inside
 * each list (by the list's path).
 */
public interface SchemaFieldReference {

  Field_Id getFieldId();

  /**
   * @return the paths of the fields and raw nodes mapped to the field
   */
  List<String> getNodePaths();

  /**
   * @return the paths of the groups and lists stored as XML in the field
   */
  List<String> getXMLStoredPaths();

  /**
   * @return the references inside the lists of the schema, by the path of the list
   */
  Map<String, SchemaFieldReference> getListReferences();

  boolean hasAnyReferences();
}
