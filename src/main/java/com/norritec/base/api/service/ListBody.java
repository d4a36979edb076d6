package com.norritec.base.api.service;

/**
 * One entry of a list, with its own action flag: add, change or delete.
 */
public class ListBody extends AbstractBody implements IListBody {
  public static final String ADD = "A";
  public static final String CHANGE = "C";
  public static final String DELETE = "D";

  private String actionFlag;

  @Override
  public String getActionFlag() {
    return actionFlag;
  }

  @Override
  public void setActionFlag(String value) {
    this.actionFlag = value;
  }

  public void prepareToAdd() {
    setActionFlag(ADD);
  }

  public void prepareToChange() {
    setActionFlag(CHANGE);
  }

  public void prepareToDelete() {
    setActionFlag(DELETE);
  }

  public boolean isAdd() {
    return ADD.equals(actionFlag);
  }

  public boolean isChange() {
    return CHANGE.equals(actionFlag);
  }

  public boolean isDelete() {
    return DELETE.equals(actionFlag);
  }

  /**
   * Sets the flag when there is none yet, and does the same in the entry's own lists.
   */
  void prepare(String anActionFlag) {
    if (actionFlag == null || actionFlag.trim().isEmpty()) {
      actionFlag = anActionFlag;
    }
    for (ItemList<ListBody> each : getLists().values()) {
      each.prepareEntries(anActionFlag);
    }
  }

  @Override
  public void printOn(StringBuilder output) {
    output.append("  actionFlag: ").append(actionFlag).append('\n');
    super.printOn(output);
  }
}
