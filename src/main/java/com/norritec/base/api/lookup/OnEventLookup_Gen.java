package com.norritec.base.api.lookup;

/**
 * @generated
 */
@SuppressWarnings({"restriction", "nls", "unchecked"})
public class OnEventLookup_Gen
    extends
      com.norritec.base.support.impl.AbstractComponentLookup<OnEventLookup> {
  
  /**
   * @generated
   */
  @Override
  public String fieldName() {
    return "ON_EVENT_FLG                  ";
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isSystemError() {
    return getLookup()
        .equals(((OnEventLookup.Constants) OnEventLookup.constants).SYSTEM_ERROR);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isAllEvents() {
    return getLookup()
        .equals(((OnEventLookup.Constants) OnEventLookup.constants).ALL_EVENTS);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isMessageExecutedOk() {
    return getLookup()
        .equals(((OnEventLookup.Constants) OnEventLookup.constants).MESSAGE_EXECUTED_OK);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isApplicationError() {
    return getLookup()
        .equals(((OnEventLookup.Constants) OnEventLookup.constants).APPLICATION_ERROR);
  }
  
}
