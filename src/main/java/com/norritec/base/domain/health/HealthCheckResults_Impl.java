package com.norritec.base.domain.health;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.HealthComponentLookup;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;

import java.util.ArrayList;
import java.util.List;

/**
 * MAP holding the health check results.
 */

public class HealthCheckResults_Impl extends GenericBusinessComponent implements HealthCheckResults
{
    /**
     * A plain mutable holder. No setter validates its input, and all of them accept null.
     */
    @SuppressWarnings("unused")
    private HealthComponentLookup HEALTH_COMP_FLG;

  @SuppressWarnings("unused")
  private String HEALTH_COMP_DETAIL;

  @SuppressWarnings("unused")
  private String HEALTH_COMP_STATUS_FLG;

  @SuppressWarnings("unused")
  private String HEALTH_COMP_STATUS_DESCR;

  @SuppressWarnings("unused")
  private String HEALTH_COMP_STATUS_REASON;
  
  /**
   * This is an int, so it reads 0 until it is set. HealthCheckService keeps the maximum of
   * responses starting at 200, so 0 never changes the overall value.
   */
  @SuppressWarnings("unused")
  private int HEALTH_COMP_RESPONSE;


  /* Stores Maintenance Object Code */
  @SuppressWarnings("unused")
  private String MAINT_OBJ_CD;
  
  /* Stores Navigation Option Code */
  @SuppressWarnings("unused")
  private NavigationOption_Id NAV_OPT_CD;

  /* PK Value 1 */
  @SuppressWarnings("unused")
  private String PK_VALUE1;

  /* PK Value 2 */
  @SuppressWarnings("unused")
  private String PK_VALUE2;

  /* PK Value 3 */
  @SuppressWarnings("unused")
  private String PK_VALUE3;

  /* PK Value 4 */
  @SuppressWarnings("unused")
  private String PK_VALUE4;

  /* PK Value 5 */
  @SuppressWarnings("unused")
  private String PK_VALUE5;

  /* Stores PK Field 1 */
  @SuppressWarnings("unused")
  private String PK_FLD_NAME1;

  /* Stores PK Field 2 */
  @SuppressWarnings("unused")
  private String PK_FLD_NAME2;

  /* Stores PK Field 3 */
  @SuppressWarnings("unused")
  private String PK_FLD_NAME3;

  /* Stores PK Field 4 */
  @SuppressWarnings("unused")
  private String PK_FLD_NAME4;

  /* Stores PK Field 5 */
  @SuppressWarnings("unused")
  private String PK_FLD_NAME5;

  /* Holds the list of Health Check Details */
  @SuppressWarnings("unused")
  private List<ResponseDetailsList> HEALTH_CHECK_DETAILS_LIST;

   /**
   * Get HEALTH_COMP_FLG
   * @return HEALTH_COMP_FLG 
   */

    @Override
  public HealthComponentLookup getHealthCompFlg()
  {
    return HEALTH_COMP_FLG ;
  }

  /**
   * Set HEALTH_COMP_FLG
   * @param HEALTH_COMP_FLG 
   */

    @Override
  public void setHealthCompFlg(HealthComponentLookup newValue)
  {
    HEALTH_COMP_FLG = newValue;
  }

  /**
   * Get HEALTH_COMP_DETAIL
   * @return HEALTH_COMP_DETAIL 
   */

    @Override
  public String getHealthCompDetail()
  {
    return HEALTH_COMP_DETAIL ;
  }

  /**
   * Set HEALTH_COMP_DETAIL
   * @param HEALTH_COMP_DETAIL 
   */

    @Override
  public void setHealthCompDetail(String newValue)
  {
    HEALTH_COMP_DETAIL = newValue;
  }

  /**
   * Get HEALTH_COMP_STATUS_FLG
   * @return HEALTH_COMP_STATUS_FLG 
   */

    @Override
  public String getHealthCompStatusFlg()
  {
    return HEALTH_COMP_STATUS_FLG ;
  }

  /**
   * Set HEALTH_COMP_STATUS_FLG
   * @param HEALTH_COMP_STATUS_FLG 
   */

    @Override
  public void setHealthCompStatusFlg(String newValue)
  {
    HEALTH_COMP_STATUS_FLG = newValue;
  }

  /**
   * Get HEALTH_COMP_STATUS_DESCR
   * @return HEALTH_COMP_STATUS_DESCR Health Status
   */

  @Override
  public String getHealthCompStatusDescr()
  {
    return HEALTH_COMP_STATUS_DESCR ;
  }

  /**
   * Set HEALTH_COMP_STATUS_DESCR
   * @param HEALTH_COMP_STATUS_DESCR Health Status
   */

    @Override
  public void setHealthCompStatusDescr(String newValue)
  {
    HEALTH_COMP_STATUS_DESCR = newValue;
  }

  /**
   * Get HEALTH_COMP_STATUS_REASON
   * @return HEALTH_COMP_STATUS_REASON Status Reason
   */

    @Override
  public String getHealthCompStatusReason()
  {
    return HEALTH_COMP_STATUS_REASON ;
  }

  /**
   * Set HEALTH_COMP_STATUS_REASON
   * @param HEALTH_COMP_STATUS_REASON Status Reason
   */

    @Override
  public void setHealthCompStatusReason(String newValue)
  {
    HEALTH_COMP_STATUS_REASON = newValue;
  }
  
  /** 
   * Get HEALTH_COMP_RESPONSE
   *
   * @return HEALTH_COMP_RESPONSE
   */

    @Override
  public int getHealthCompResponse()
  {
    return HEALTH_COMP_RESPONSE ;
  }

  /** 
   * Set HEALTH_COMP_RESPONSE
   *
   * @param newValue
   */

    @Override
  public void setHealthCompResponse(int newValue)
  {
    HEALTH_COMP_RESPONSE = newValue;
  }

  /**
   * Get MO
   * @return Maintenance Object Code
   */

    @Override
  public String getMo()
  {
    return MAINT_OBJ_CD ;
  }

  /**
   * Set MO
   * @param Maintenance Object Code
   */

    @Override
  public void setMo(String newValue)
  {
    MAINT_OBJ_CD = newValue;
  }

    

  /**
   * Get NAV_OPT_CD
   * @return Navigation Option Code
   */

    @Override
 public NavigationOption_Id getNavOpt()
 {
   return NAV_OPT_CD ;
 }

  /**
   * Set NAV_OPT_CD
   * @param Navigation Option Code
   */

    @Override
 public void setNavOpt(NavigationOption_Id newValue)
 {
   NAV_OPT_CD = newValue;
 }

  /**
   * Get PK_VALUE1
   * @return PK Value 1
   */

    @Override
 public String getPkVal1()
 {
   return PK_VALUE1 ;
 }

  /**
   * Set PK_VALUE1
   * @param PK Value 1
   */

    @Override
 public void setPkVal1(String newValue)
 {
   PK_VALUE1 = newValue;
 }

  /**
   * Get PK_VALUE2
   * @return PK Value 2
   */

    @Override
 public String getPkVal2()
 {
   return PK_VALUE2 ;
 }

  /**
   * Set PK_VALUE2
   * @param PK Value 2
   */

    @Override
 public void setPkVal2(String newValue)
 {
   PK_VALUE2 = newValue;
 }

  /**
   * Get PK_VALUE3
   * @return PK Value 3
   */

    @Override
 public String getPkVal3()
 {
   return PK_VALUE3 ;
 }

  /**
   * Set PK_VALUE3
   * @param PK Value 3
   */

    @Override
 public void setPkVal3(String newValue)
 {
   PK_VALUE3 = newValue;
 }

  /**
   * Get PK_VALUE4
   * @return PK Value 4
   */

    @Override
 public String getPkVal4()
 {
   return PK_VALUE4 ;
 }

  /**
   * Set PK_VALUE4
   * @param PK Value 4
   */

    @Override
 public void setPkVal4(String newValue)
 {
   PK_VALUE4 = newValue;
 }

  /**
   * Get PK_VALUE5
   * @return PK Value 5
   */

    @Override
 public String getPkVal5()
 {
   return PK_VALUE5 ;
 }

  /**
   * Set PK_VALUE5
   * @param PK Value 5
   */

    @Override
 public void setPkVal5(String newValue)
 {
   PK_VALUE5 = newValue;
 }

  /**
   * Get PK_FLD_NAME1
   * @return PK Field 1
   */

    @Override
 public String getPkFld1()
 {
   return PK_FLD_NAME1 ;
 }

  /**
   * Set PK_FLD_NAME1
   * @param PK Field 1
   */

    @Override
 public void setPkFld1(String newValue)
 {
   PK_FLD_NAME1 = newValue;
 }

  /**
   * Get PK_FLD_NAME2
   * @return PK Field 2
   */

    @Override
 public String getPkFld2()
 {
   return PK_FLD_NAME2 ;
 }

  /**
   * Set PK_FLD_NAME2
   * @param PK Field 2
   */

    @Override
 public void setPkFld2(String newValue)
 {
   PK_FLD_NAME2 = newValue;
 }

  /**
   * Get PK_FLD_NAME3
   * @return PK Field 3
   */

    @Override
 public String getPkFld3()
 {
   return PK_FLD_NAME3 ;
 }

  /**
   * Set PK_FLD_NAME3
   * @param PK Field 3
   */

    @Override
 public void setPkFld3(String newValue)
 {
   PK_FLD_NAME3 = newValue;
 }

  /**
   * Get PK_FLD_NAME4
   * @return PK Field 4
   */

    @Override
 public String getPkFld4()
 {
   return PK_FLD_NAME4 ;
 }

  /**
   * Set PK_FLD_NAME4
   * @param PK Field 4
   */

    @Override
 public void setPkFld4(String newValue)
 {
   PK_FLD_NAME4 = newValue;
 }

  /**
   * Get PK_FLD_NAME5
   * @return PK Field 5
   */

    @Override
 public String getPkFld5()
 {
   return PK_FLD_NAME5 ;
 }

  /**
   * Set PK_FLD_NAME5
   * @param PK Field 5
   */

    @Override
 public void setPkFld5(String newValue)
 {
   PK_FLD_NAME5 = newValue;
 }

       
    /**
     * Get method for business component list HEALTH_CHECK_DETAILS_LIST 
     * @return business component list HEALTH_CHECK_DETAILS_LIST  
     */
    @Override
    public List<ResponseDetailsList> getResponseDetails() {
        // Created on first read, so callers never get null. HealthCheckService iterates the list
        // without checking.
        if (HEALTH_CHECK_DETAILS_LIST == null) {
            HEALTH_CHECK_DETAILS_LIST = new ArrayList<>();
        }
        // Returns the field itself. Items added through the returned list are kept.
        return HEALTH_CHECK_DETAILS_LIST;
    }

    /**
     * Set method for business component list HEALTH_CHECK_DETAILS_LIST
     * @param List of New Values
     */

    @Override
    public void setResponseDetails(List<ResponseDetailsList> newValue) {
    	// Keeps the caller's list by reference, so later changes to that list show here. Passing
    	// null makes the next get start a new empty list.
    	HEALTH_CHECK_DETAILS_LIST = newValue;
   }
}
