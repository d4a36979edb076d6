package com.norritec.base.domain.health;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.HealthComponentLookup;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

/**
 * MAP holding the health check results.
 */

public interface HealthCheckResults extends BusinessComponent
{
  /**
   * Get HEALTH_COMP_FLG
   * @return HEALTH_COMP_FLG 
   */

  public HealthComponentLookup getHealthCompFlg();

  /**
   * Set HEALTH_COMP_FLG
   * @param HEALTH_COMP_FLG 
   */

  public void setHealthCompFlg(HealthComponentLookup newValue);

  /**
   * Get HEALTH_COMP_DETAIL
   * @return HEALTH_COMP_DETAIL 
   */

  public String getHealthCompDetail();

  /**
   * Set HEALTH_COMP_DETAIL
   * @param HEALTH_COMP_DETAIL 
   */

  public void setHealthCompDetail(String newValue);

  /**
   * Get HEALTH_COMP_STATUS_FLG
   * @return HEALTH_COMP_STATUS_FLG 
   */

  public String getHealthCompStatusFlg();

  /**
   * Set HEALTH_COMP_STATUS_FLG
   * @param HEALTH_COMP_STATUS_FLG 
   */

  public void setHealthCompStatusFlg(String newValue);

  /**
   * Get HEALTH_COMP_STATUS_DESCR
   * @return HEALTH_COMP_STATUS_DESCR Health Status
   */

  public String getHealthCompStatusDescr();

  /**
   * Set HEALTH_COMP_STATUS_DESCR
   * @param HEALTH_COMP_STATUS_DESCR Health Status
   */

  public void setHealthCompStatusDescr(String newValue);

  /**
   * Get HEALTH_COMP_STATUS_REASON
   * @return HEALTH_COMP_STATUS_REASON Status Reason
   */

  public String getHealthCompStatusReason();

  /**
   * Set HEALTH_COMP_STATUS_REASON
   * @param HEALTH_COMP_STATUS_REASON Status Reason
   */

  public void setHealthCompStatusReason(String newValue);
  
  /**
   * Get HEALTH_COMP_RESPONSE
   * @return HEALTH_COMP_RESPONSE Status Response
   */

  public int getHealthCompResponse();

  /**
   * Set HEALTH_COMP_RESPONSE
   * @param HEALTH_COMP_RESPONSE Status Response
   */

  public void setHealthCompResponse(int newValue);

  /**
   * Get MO
   * @return Maintenance Object Code
   */

  public String getMo();

  /**
   * Set MO
   * @param Maintenance Object Code
   */

  public void setMo(String newValue);

 

  /**
   * Get NAV_OPT_CD
   * @return Navigation Option Code
   */

   public NavigationOption_Id getNavOpt();

  /**
   * Set NAV_OPT_CD
   * @param Navigation Option Code
   */

  public void setNavOpt(NavigationOption_Id newValue);

  /**
   * Get PK_VALUE1
   * @return PK Value 1
   */

  public String getPkVal1();

  /**
   * Set PK_VALUE1
   * @param PK Value 1
   */

  public void setPkVal1(String newValue);

  /**
   * Get PK_VALUE2
   * @return PK Value 2
   */

  public String getPkVal2();

  /**
   * Set PK_VALUE2
   * @param PK Value 2
   */

  public void setPkVal2(String newValue);

  /**
   * Get PK_VALUE3
   * @return PK Value 3
   */

  public String getPkVal3();

  /**
   * Set PK_VALUE3
   * @param PK Value 3
   */

  public void setPkVal3(String newValue);

  /**
   * Get PK_VALUE4
   * @return PK Value 4
   */

  public String getPkVal4();

  /**
   * Set PK_VALUE4
   * @param PK Value 4
   */

  public void setPkVal4(String newValue);

  /**
   * Get PK_VALUE5
   * @return PK Value 5
   */

  public String getPkVal5();

  /**
   * Set PK_VALUE5
   * @param PK Value 5
   */

  public void setPkVal5(String newValue);

  /**
   * Get PK_FLD_NAME1
   * @return PK Field 1
   */

  public String getPkFld1();

  /**
   * Set PK_FLD_NAME1
   * @param PK Field 1
   */

  public void setPkFld1(String newValue);

  /**
   * Get PK_FLD_NAME2
   * @return PK Field 2
   */

  public String getPkFld2();

  /**
   * Set PK_FLD_NAME2
   * @param PK Field 2
   */

  public void setPkFld2(String newValue);

  /**
   * Get PK_FLD_NAME3
   * @return PK Field 3
   */

  public String getPkFld3();

  /**
   * Set PK_FLD_NAME3
   * @param PK Field 3
   */

  public void setPkFld3(String newValue);

  /**
   * Get PK_FLD_NAME4
   * @return PK Field 4
   */

  public String getPkFld4();

  /**
   * Set PK_FLD_NAME4
   * @param PK Field 4
   */

  public void setPkFld4(String newValue);

  /**
   * Get PK_FLD_NAME5
   * @return PK Field 5
   */

  public String getPkFld5();

  /**
   * Set PK_FLD_NAME5
   * @param PK Field 5
   */

  public void setPkFld5(String newValue);

       
    /**
     * Get method for business component list HEALTH_CHECK_DETAILS_LIST 
     * @return business component list HEALTH_CHECK_DETAILS_LIST  
     */
    public List<ResponseDetailsList> getResponseDetails();

    /**
     * Set method for business component list HEALTH_CHECK_DETAILS_LIST
     * @param List of New Values
     */

    public void setResponseDetails(List<ResponseDetailsList> newValue);
    
    /**
     * Obtains the instance through the current session. It only works where SessionHolder has a
     * session.
     */
    public static class Factory {
        public static HealthCheckResults newInstance() {
          // The instance comes from the session's business component lookup rather than from a
          // constructor, so all setters start from that instance's state.
          return SessionHolder.getSession().getBusinessComponent(HealthCheckResults.class);
        }
      }
}
