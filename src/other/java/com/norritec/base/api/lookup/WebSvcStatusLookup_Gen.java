/*
 * Represents one value of the WEBSVC_STATUS_FLG field, giving the field name and checking through
 * equals whether this value is the active or the pending constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class WebSvcStatusLookup_Gen extends AbstractRootLookup implements WebSvcStatusLookup {
  
  @Deprecated
  protected WebSvcStatusLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "WEBSVC_STATUS_FLG             "; //$NON-NLS-1$
	}
  
  @Override
  public boolean isActive(){
	  	return this.equals(constants.ACTIVE);
	}
  @Override
  public boolean isPending(){
	  	return this.equals(constants.PENDING);
	}
}
