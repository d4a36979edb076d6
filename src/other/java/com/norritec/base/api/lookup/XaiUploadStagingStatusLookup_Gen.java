/*
 * Represents one value of the field named XML_STG_STATUS_FLG, with a field size of 2 overriding
 * the inherited one and predicates for the complete, in-progress, pending and error states.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class XaiUploadStagingStatusLookup_Gen extends AbstractRootLookup implements XaiUploadStagingStatusLookup {
  
  private static final int FIELD_SIZE = 2;
  
  @Deprecated
  protected XaiUploadStagingStatusLookup getLookup() {
    return this;
	}
  
  /**
   * The name returned is the XML_STG_STATUS_FLG string exactly as written, not one built from the
   * class name.
   */
  @Override
  public String fieldName() {
    return "XML_STG_STATUS_FLG            "; //$NON-NLS-1$
	}
  
  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
	}
  
  @Override
  public boolean isComplete(){
	  	return this.equals(constants.COMPLETE);
	}
  @Override
  public boolean isInProgress(){
	  	return this.equals(constants.IN_PROGRESS);
	}
  @Override
  public boolean isPending(){
	  	return this.equals(constants.PENDING);
	}
  @Override
  public boolean isError(){
	  	return this.equals(constants.ERROR);
	}
}
