/*
 * Abstract base for values of the WEB_SVC_SECURITY_TYPE_FLG field; being abstract, it is used only
 * through a subclass, which inherits the field name and the HTTP basic, WS security and
 * no-security predicates.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class WebSvcSecurityTypeLookup_Gen extends AbstractRootLookup implements WebSvcSecurityTypeLookup {
  
  @Deprecated
  protected WebSvcSecurityTypeLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "WEB_SVC_SECURITY_TYPE_FLG     "; //$NON-NLS-1$
	}
  
  @Override
  public boolean isHttpBasic(){
	  	return this.equals(constants.HTTP_BASIC);
	}
  @Override
  public boolean isWsSecurity(){
	  	return this.equals(constants.WS_SECURITY);
	}
  @Override
  public boolean isNoSecurity(){
	  	return this.equals(constants.NO_SECURITY);
	}
}
