package com.norritec.base.support.schema;

import com.norritec.base.domain.common.schema.Schema_Id;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The schemas being included, from the outermost, while a schema and the schemas it includes are
 * walked: a schema that includes itself (directly or not) is found by it.
 */
public final class SchemaIncludeContext {

  private final List<Schema_Id> includingSchemas;

  public SchemaIncludeContext() {
    this(Collections.<Schema_Id>emptyList());
  }

  private SchemaIncludeContext(List<Schema_Id> includingSchemas) {
    this.includingSchemas = includingSchemas;
  }

  /**
   * @return the context inside the included schema
   */
  public SchemaIncludeContext including(Schema_Id schemaId) {
    List<Schema_Id> result = new ArrayList<Schema_Id>(includingSchemas);
    result.add(schemaId);
    return new SchemaIncludeContext(Collections.unmodifiableList(result));
  }

  /**
   * @return whether the schema is being included already (so including it again is recursive)
   */
  public boolean isIncluding(Schema_Id schemaId) {
    return includingSchemas.contains(schemaId);
  }

  public List<Schema_Id> getIncludingSchemas() {
    return includingSchemas;
  }

  @Override
  public String toString() {
    return includingSchemas.toString();
  }
}
