package com.norritec.base.api.batch.file;

import com.norritec.base.domain.common.schema.Schema_Id;

/**
 * Decides which schema describes a record of a file, from the record's type text.
 */
public interface SchemaDeterminer {

    /**
     * @param schemaName the type text found in the record
     * @return the schema describing the record
     */
    Schema_Id determineSchemaFor(String schemaName);
}
