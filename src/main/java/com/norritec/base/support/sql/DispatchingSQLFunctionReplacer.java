package com.norritec.base.support.sql;

import com.norritec.base.api.sql.SQLFunctionReplacer;
import com.norritec.base.support.sql.type.BindHelper;

import java.util.Map;

/**
 * The function replacer for prepared statement SQL: functions go to the database helper, and each
 * named parameter outside string literals takes the bind syntax of its binding.
 */
public class DispatchingSQLFunctionReplacer extends AbstractDispatchingFunctionReplacer implements SQLFunctionReplacer {

  public DispatchingSQLFunctionReplacer(DatabaseHelper helper) {
    super(helper);
  }

  public String sqlDummyTable() {
    return getHelper().sqlDummyTable();
  }

  @Override
  public String preprocessQueryAndParamTypes(String query, Map<String, BindHelper> bindHelpers) {
    SQLStatementStringSplitter splitter = new SQLStatementStringSplitter(query);
    splitter.castAllNamedParameters(getHelper(), bindHelpers);
    return splitter.getUpdatedSQL();
  }
}
