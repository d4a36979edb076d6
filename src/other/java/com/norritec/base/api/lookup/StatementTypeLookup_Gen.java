/*
 * Identifies an SQL statement-type lookup value as select, insert, update or delete by equality
 * with the shared constants. It also gives the padded field name and reports a field size of 2 in
 * place of the inherited one.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class StatementTypeLookup_Gen extends AbstractRootLookup implements StatementTypeLookup {
  /**
   * Feeds getFieldSize, so 2 is the width this lookup reports for its values.
   */
  private final static int FIELD_SIZE= 2;

  @Deprecated
  protected StatementTypeLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    return "STMT_TYPE_FLG                 ";
  }

  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }

  @Override
  public boolean isSelect() {
    // Each of the four tests checks a single constant, so a statement type equal to none of them
    // makes all four return false.
    return this.equals(constants.SELECT);
  }

  @Override
  public boolean isInsert() {
    return this.equals(constants.INSERT);
  }

  @Override
  public boolean isUpdate() {
    return this.equals(constants.UPDATE);
  }

  @Override
  public boolean isDelete() {
    return this.equals(constants.DELETE);
  }
}
