package com.norritec.base.api.logging.data;

import java.util.ArrayList;
import java.util.List;

/**
 * An SQL statement run by a zone, with the values bound to its parameters.
 */
public class SQLLogData {

  private String sql;
  private List<VariableLogData> bindings = new ArrayList<VariableLogData>();

  public SQLLogData() {
  }

  public SQLLogData(String sql) {
    this.sql = sql;
  }

  public String getSql() {
    return sql;
  }

  public void setSql(String sql) {
    this.sql = sql;
  }

  /**
   * Records the value bound to the named parameter.
   */
  public void addBinding(String name, String value) {
    if (bindings == null) {
      bindings = new ArrayList<VariableLogData>();
    }
    bindings.add(new VariableLogData(name, value));
  }

  public List<VariableLogData> getBindings() {
    return bindings;
  }
}
