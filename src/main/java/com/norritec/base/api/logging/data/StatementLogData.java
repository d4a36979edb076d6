package com.norritec.base.api.logging.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A statement of a script step as logged: the variables it read and set, the data areas around a
 * call it made (nested under a dynamic data area) and the error it raised.
 */
public class StatementLogData extends BaseLogData {

  private List<VariableLogData> variables = new ArrayList<VariableLogData>();
  private DataAreaLogData beforeDA;
  private DataAreaLogData afterDA;
  private DynamicDALogData dynamicDA;
  private DynamicExceptionLogData dynamicException;

  public List<VariableLogData> getVariables() {
    if (variables == null) {
      variables = new ArrayList<VariableLogData>();
    }
    return variables;
  }

  public void addVariable(VariableLogData variable) {
    getVariables().add(variable);
  }

  public DataAreaLogData getBeforeDA() {
    return beforeDA;
  }

  public void setBeforeDA(DataAreaLogData beforeDA) {
    this.beforeDA = beforeDA;
  }

  public DataAreaLogData getAfterDA() {
    return afterDA;
  }

  public void setAfterDA(DataAreaLogData afterDA) {
    this.afterDA = afterDA;
  }

  public DynamicDALogData getDynamicDA() {
    return dynamicDA;
  }

  public void setDynamicDA(DynamicDALogData dynamicDA) {
    this.dynamicDA = dynamicDA;
  }

  public DynamicExceptionLogData getDynamicEx() {
    return dynamicException;
  }

  public void setDynamicEx(DynamicExceptionLogData dynamicException) {
    this.dynamicException = dynamicException;
  }
}
