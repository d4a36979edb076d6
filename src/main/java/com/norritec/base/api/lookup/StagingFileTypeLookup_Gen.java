/*
 * Tells which staging file type a lookup value is: database extract, comma-delimited file or
 * sequential file. Each test checks equals against the matching shared constant, and the
 * deprecated getLookup returns this same instance.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class StagingFileTypeLookup_Gen extends AbstractRootLookup implements StagingFileTypeLookup {

  @Deprecated
  protected StagingFileTypeLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    // Padded to 30 characters, and the trailing spaces are kept in the result.
    return "STGUP_TYPE_FLG                ";
  }

  @Override
  public boolean isDatabaseExtract() {
    return this.equals(constants.DATABASE_EXTRACT);
  }

  @Override
  public boolean isCommaDelimitedFile() {
    return this.equals(constants.COMMA_DELIMITED_FILE);
  }

  @Override
  public boolean isSequentialFile() {
    return this.equals(constants.SEQUENTIAL_FILE);
  }
}
