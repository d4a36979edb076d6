/*
 * Wraps one code of the WF_EVT_CTXT_FLG field: it reports the field name and tests, through
 * equals, whether this value is the notification download staging constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class WorkFlowEventContextLookup_Gen extends AbstractRootLookup implements WorkFlowEventContextLookup {
  
  @Deprecated
  protected WorkFlowEventContextLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "WF_EVT_CTXT_FLG               "; //$NON-NLS-1$
	}
  
  @Override
  public boolean isNotifDownloadStagingId(){
	  	return this.equals(constants.NOTIF_DOWNLOAD_STAGING_ID);
	}
}
