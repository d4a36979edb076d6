package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;

import java.io.OutputStream;
import java.math.BigInteger;

/**
 *
 * Interface for FixedPositionSchemaWriters which may need to access to the XML hierarchy for their processing.
 */
public interface FixedPositionSchemaWriterWithContext {

  /**
   * Write the value to the stream.
   */
  void write(SchemaFieldMD field, String value, OutputStream stream, FixedPositionInputContext context);

  /**
   * Write the string to the stream as (assumed to be numeric) list size prefix.  There are two parameters
   * in addition to the normal list size: <code>numBytes</code> indicates how many bytes
   * the list size value will consume, and a <code>FixedPositionInputContext</code> is passed so that 
   * implementation-specific processing can occur.
   */
  void writeListSize(OutputStream stream, SchemaListMD list, int count, BigInteger numBytes,
          FixedPositionInputContext context);

}
