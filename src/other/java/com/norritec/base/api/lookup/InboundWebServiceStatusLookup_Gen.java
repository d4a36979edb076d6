package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class InboundWebServiceStatusLookup_Gen.
 */
public class InboundWebServiceStatusLookup_Gen extends AbstractRootLookup implements InboundWebServiceStatusLookup {
  
  @Deprecated
  protected InboundWebServiceStatusLookup getLookup() {
    // Deprecated accessor that returns this instance typed as InboundWebServiceStatusLookup.
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Blank-padded to a fixed 30-character width, like the other field names.
    return "F1_IWS_STATUS_FLG             ";
  }
  
  /**
   * Returns true if this instance is equal to InboundWebServiceStatusLookup.Constants.UNDEPLOYED.
   * 
   */
  public boolean isUndeployed() {
    // Returns false while the constants are still uninitialized.
    return this.equals(InboundWebServiceStatusLookup.constants.UNDEPLOYED);
  }
  /**
   * Returns true if this instance is equal to InboundWebServiceStatusLookup.Constants.ERROR.
   * 
   */
  public boolean isError() {
    return this.equals(InboundWebServiceStatusLookup.constants.ERROR);
  }
  /**
   * Returns true if this instance is equal to InboundWebServiceStatusLookup.Constants.DEPLOYED.
   * 
   */
  public boolean isDeployed() {
    return this.equals(InboundWebServiceStatusLookup.constants.DEPLOYED);
  }
  /**
   * Returns true if this instance is equal to InboundWebServiceStatusLookup.Constants.NEED_DEPLOYMENT.
   * 
   */
  public boolean isNeedDeployment() {
    // NEED_DEPLOYMENT and DEPLOYED are separate values, so a pending deployment does not count as
    // deployed here.
    return this.equals(InboundWebServiceStatusLookup.constants.NEED_DEPLOYMENT);
  }
  /**
   * Returns true if this instance is equal to InboundWebServiceStatusLookup.Constants.NEED_UNDEPLOYMENT.
   * 
   */
  public boolean isNeedUndeployment() {
    return this.equals(InboundWebServiceStatusLookup.constants.NEED_UNDEPLOYMENT);
  }

}
