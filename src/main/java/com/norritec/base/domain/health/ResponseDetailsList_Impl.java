package com.norritec.base.domain.health;

/**
 * HealthCheckComp.
 */ //BEGIN-SUPPRESS RedundantModifier - generated code
public class ResponseDetailsList_Impl extends com.norritec.base.api.GenericBusinessComponent //SUPPRESS CHECKSTYLE Generated
 implements ResponseDetailsList //END-SUPPRESS RedundantModifier
{

  /**
   * Plain holder: setters store values exactly as given, with no validation, trimming or null
   * check, so a null set here is returned as null.
   */
  private String HEALTH_COMP_STATUS_FLG; //SUPPRESS CHECKSTYLE PropertyName

  private String HEALTH_COMP_STATUS_DESCR; //SUPPRESS CHECKSTYLE PropertyName

  private String HEALTH_COMP_STATUS_REASON; //SUPPRESS CHECKSTYLE PropertyName

  /**
   * Primitive int, so a response that was never set reads as 0 and cannot be told apart from an
   * explicit 0.
   */
  private int HEALTH_COMP_RESPONSE; //SUPPRESS CHECKSTYLE PropertyName

  /**
   * Returns the health component status flag.
   *
   */
  @Override
  public String getHealthCompStatusFlg()
  {
    return HEALTH_COMP_STATUS_FLG;
  }

  /**
   * Sets the health-comp-status-flg in response details.
   *
   */
  @Override
  public void setHealthCompStatusFlg( 
    String healthCompStatusFlg)
  {
    HEALTH_COMP_STATUS_FLG = healthCompStatusFlg;
  }

  /**
   * Returns the health-comp-status-descr details.
   *
   */
  @Override
  public String getHealthCompStatusDescr()
  {
    return HEALTH_COMP_STATUS_DESCR;
  }

  /**
   * Sets the health component description in response details.
   *
   */
  @Override
  public void setHealthCompStatusDescr( 
    String healthCompStatusDescr)
  {
    HEALTH_COMP_STATUS_DESCR = healthCompStatusDescr;
  }

  /**
   * Returns the health-comp-status-reason details.
   *
   */
  @Override
  public String getHealthCompStatusReason()
  {
    return HEALTH_COMP_STATUS_REASON;
  }

  /**
   * Sets the health component status reason in response details.
   *
   */
  @Override
  public void setHealthCompStatusReason( 
    String healthCompStatusReason)
  {
    HEALTH_COMP_STATUS_REASON = healthCompStatusReason;
  }

  /**
   * Returns the health-comp-response details.
   *
   */
  @Override
  public int getHealthCompResponse()
  {
    return HEALTH_COMP_RESPONSE;
  }

  /**
   * Sets the health component response in response details.
   *
   */
  @Override
  public void setHealthCompResponse( 
    int healthCompResponse)
  {
    // No range check is made, so any int, including a negative one, is stored as given.
    HEALTH_COMP_RESPONSE = healthCompResponse;
  }
}
