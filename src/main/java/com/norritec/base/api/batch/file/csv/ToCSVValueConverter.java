package com.norritec.base.api.batch.file.csv;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;

/**
 * Converts the internal, string-formatted value of a schema field into a CSV column value.
 */
public interface ToCSVValueConverter {

    /**
     * @param xmlValue the field's XML value, possibly null
     * @param field the schema field being written
     * @return the column value
     */
    String xmlToCSV(String xmlValue, SchemaFieldMD field);
}
