/*
 * Represents one value of the WF_PROC_CTXT_FLG field, reporting the field name and eight
 * predicates that each compare this object with one context constant through equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class WorkFlowProcessContextLookup_Gen extends AbstractRootLookup implements WorkFlowProcessContextLookup {
  
  @Deprecated
  protected WorkFlowProcessContextLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "WF_PROC_CTXT_FLG              "; //$NON-NLS-1$
	}
  
  @Override
  public boolean isEsiId(){
	  	return this.equals(constants.ESI_ID);
	}
  /**
   * The two upload checks test different constants, NOTIFICATION_UPLOAD_STAGING_ID here and
   * NOTIF_UPLOAD_STAGING_RESPONSE below, so pick the predicate by its constant, not by the similar
   * method names.
   */
  @Override
  public boolean isNotificationUploadStagingId(){
	  	return this.equals(constants.NOTIFICATION_UPLOAD_STAGING_ID);
	}
  @Override
  public boolean isPostalCode(){
	  	return this.equals(constants.POSTAL_CODE);
	}
  @Override
  public boolean isLoadDate(){
	  	return this.equals(constants.LOAD_DATE);
	}
  @Override
  public boolean isNotifUploadStagingResponse(){
	  	return this.equals(constants.NOTIF_UPLOAD_STAGING_RESPONSE);
	}
  @Override
  public boolean isNotifDownloadStagingId(){
	  	return this.equals(constants.NOTIF_DOWNLOAD_STAGING_ID);
	}
  /**
   * Move-out and move-in dates are tested against separate constants, MOVE_OUT_DATE here and
   * MOVE_IN_DATE below.
   */
  @Override
  public boolean isMoveOutDate(){
	  	return this.equals(constants.MOVE_OUT_DATE);
	}
  @Override
  public boolean isMoveInDate(){
	  	return this.equals(constants.MOVE_IN_DATE);
	}
}
