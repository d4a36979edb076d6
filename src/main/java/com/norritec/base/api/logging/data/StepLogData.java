package com.norritec.base.api.logging.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A step of a script as logged: its sequence number, description and the statements it ran.
 */
public class StepLogData extends BaseLogData {

  private String stepSeqNo;
  private List<StatementLogData> statements = new ArrayList<StatementLogData>();

  public String getStepSeqNo() {
    return stepSeqNo;
  }

  public void setStepSeqNo(String stepSeqNo) {
    this.stepSeqNo = stepSeqNo;
  }

  public List<StatementLogData> getStatements() {
    if (statements == null) {
      statements = new ArrayList<StatementLogData>();
    }
    return statements;
  }

  public void setStatements(List<StatementLogData> statements) {
    this.statements = statements;
  }

  public void addStatement(StatementLogData statement) {
    getStatements().add(statement);
  }
}
