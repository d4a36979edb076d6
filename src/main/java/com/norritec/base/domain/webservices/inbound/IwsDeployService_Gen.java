/*
 * Field name constants for the deploy service's data element: IwsDeployService writes the latest
 * deployment time into LAST_DEPLOY_DTTM and the status text into INFO_DESCR. HEADER and DEFAULTS
 * are empty nested interfaces that declare no constants.
 */
package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;

abstract class IwsDeployService_Gen extends QueryPageMaintenance
{
  public static abstract interface STRUCTURE
  {
    public static final StringField INFO_DESCR = new StringField("INFO_DESCR");
    public static final DateTimeField LAST_DEPLOY_DTTM = new DateTimeField("LAST_DEPLOY_DTTM");
    public static final BooleanField DPLY_ACTIVE_SW = new BooleanField("DPLY_ACTIVE_SW");
    public static final StringField DPLY_ACTIVE_MSG = new StringField("DPLY_ACTIVE_MSG");
    
    public static abstract interface HEADER {}
  }
  
  public static abstract interface DEFAULTS {}
}
