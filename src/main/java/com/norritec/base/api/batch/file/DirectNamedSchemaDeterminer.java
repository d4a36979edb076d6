package com.norritec.base.api.batch.file;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.schema.Schema_Id;

/**
 * This class provides schema information based on a default schema type.
 *
 *
 */

public class DirectNamedSchemaDeterminer implements SchemaDeterminer {

  private final SchemaTypeLookup schemaType;

  /**
   * Constructs the SchemaDeterminer with the provided schemaType.
   *
   * @param schemaType Schema Type Lookup
   */
  public DirectNamedSchemaDeterminer(SchemaTypeLookup schemaType) {
    this.schemaType = schemaType;
  }

  /**
   * Returns the schema based on the schema type passed in the constructor and the schema name
   * parameter.
   *
   * @param schemaName Name of the schema
   * @return Id
   */
  @Override
  public Schema_Id determineSchemaFor(String schemaName) {
    // Every name maps to an id of the same schema type; the name is passed through unchanged and
    // not checked here.
    return new Schema_Id(schemaName, schemaType);
  }

}
