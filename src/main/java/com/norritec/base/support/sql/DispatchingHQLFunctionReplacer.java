package com.norritec.base.support.sql;

import com.norritec.base.api.sql.HQLFunctionReplacer;
import com.norritec.base.support.sql.type.BindHelper;

import java.util.Map;

/**
 * The function replacer for HQL: functions go to the database helper. Hibernate binds the
 * parameters of HQL itself, so their syntax is left as written.
 */
public class DispatchingHQLFunctionReplacer extends AbstractDispatchingFunctionReplacer implements HQLFunctionReplacer {

  public DispatchingHQLFunctionReplacer(DatabaseHelper helper) {
    super(helper);
  }

  public String sqlDummyTable() {
    return getHelper().sqlDummyTable();
  }

  @Override
  public String preprocessQueryAndParamTypes(String query, Map<String, BindHelper> bindHelpers) {
    return query;
  }
}
