package com.norritec.base.domain.health;

import com.norritec.base.support.context.SessionHolder;

/**
 * HealthCheckComp.
 */ //BEGIN-SUPPRESS RedundantModifier - generated code
public interface ResponseDetailsList extends com.norritec.base.api.BusinessComponent //SUPPRESS CHECKSTYLE Generated
{ //END-SUPPRESS RedundantModifier

  /**
   * Returns the health component status flag.
   *
   */
  String getHealthCompStatusFlg();

  /**
   * Sets the health-comp-status-flg in response details.
   *
   */
  void setHealthCompStatusFlg( 
    String healthCompStatusFlg); //SUPPRESS CHECKSTYLE Generated

  /**
   * Returns the health-comp-status-descr details.
   *
   */
  String getHealthCompStatusDescr();

  /**
   * Sets the health component description in response details.
   *
   */
  void setHealthCompStatusDescr( 
    String healthCompStatusDescr); //SUPPRESS CHECKSTYLE Generated

  /**
   * Returns the health-comp-status-reason details.
   *
   */
  String getHealthCompStatusReason();

  /**
   * Sets the health component status reason in response details.
   *
   */
  void setHealthCompStatusReason( 
    String healthCompStatusReason); //SUPPRESS CHECKSTYLE Generated

  /**
   * Returns the health-comp-response details.
   *
   */
  int getHealthCompResponse();

  /**
   * Sets the health component response in response details.
   *
   */
  void setHealthCompResponse( 
    int healthCompResponse); //SUPPRESS CHECKSTYLE Generated

  //BEGIN-SUPPRESS RedundantModifier - generated code
  public static class Factory //SUPPRESS CHECKSTYLE Generated
  { //END-SUPPRESS RedundantModifier
    /**
     * Instances come from the current session rather than from a constructor, so SessionHolder
     * must have a session available when this is called. Create instances through this factory so
     * the session supplies the implementation behind the interface.
     */
    public static ResponseDetailsList newInstance()
    {
      return SessionHolder.getSession().getBusinessComponent(ResponseDetailsList.class); //SUPPRESS CHECKSTYLE Generated
    }
  }  //BEGIN-SUPPRESS RedundantModifier - generated code
} //SUPPRESS CHECKSTYLE Generated
