/*
 * Classifies an SQL-usage lookup value as a work field, a field included in the SQL statement or a
 * constant included in it. Each test compares this instance with one shared constant through
 * equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class SqlUsageLookup_Gen extends AbstractRootLookup implements SqlUsageLookup {

  @Deprecated
  protected SqlUsageLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    // Trailing spaces pad the name to 30 characters and belong to the returned string.
    return "SQL_USAGE_FLG                 ";
  }

  @Override
  public boolean isWorkField() {
    // The three tests are independent, so a value equal to none of the constants makes all three
    // return false.
    return this.equals(constants.WORK_FIELD);
  }

  @Override
  public boolean isFieldIncludedInTheSqlStatement() {
    return this.equals(constants.FIELD_INCLUDED_IN_THE_SQL_STATEMENT);
  }

  @Override
  public boolean isConstantIncludedInTheSqlStatement() {
    return this.equals(constants.CONSTANT_INCLUDED_IN_THE_SQL_STATEMENT);
  }
}
