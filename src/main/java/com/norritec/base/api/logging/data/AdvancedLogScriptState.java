package com.norritec.base.api.logging.data;

/**
 * How the advanced log treats the script action being run: whether the action is skipped in the
 * log, whether it opened a statement and whether its data areas are logged.
 */
public class AdvancedLogScriptState {

  private boolean skipAction;
  private boolean createStatement;
  private boolean dataAreasLogged;

  public boolean isSkipAction() {
    return skipAction;
  }

  public void setSkipAction(boolean skipAction) {
    this.skipAction = skipAction;
  }

  public boolean isCreateStatement() {
    return createStatement;
  }

  public void setCreateStatement(boolean createStatement) {
    this.createStatement = createStatement;
  }

  public boolean isDataAreasLogged() {
    return dataAreasLogged;
  }

  public void setDataAreasLogged(boolean dataAreasLogged) {
    this.dataAreasLogged = dataAreasLogged;
  }
}
