package com.norritec.base.domain.mobile.common;

import com.norritec.base.api.lookup.F1DataEncryptionOptionLookup;
import com.norritec.base.support.context.SessionHolder;

/**
 * Business Component for Mobile Configuration
 */
public interface MobileConfiguration extends com.norritec.base.api.BusinessComponent {
  
  /**
   * Construct an instance of this business component.
   */
  public static class Factory {
    
    /**
     * Get a new instance of this business component.
     * @return a new instance.
     */
    public static MobileConfiguration newInstance() {
      // The instance comes from the current session rather than being constructed directly.
      return SessionHolder.getSession().getBusinessComponent(MobileConfiguration.class);
    }
  }
  
  /**
   * True when getDataEncryptionOption returns a value.
   */
  boolean hasDataEncryptionOption();
  
  F1DataEncryptionOptionLookup getDataEncryptionOption();
  
  Integer getMobileSoundDuration();
  
  Integer getMobileSoundPause();
  
  String getMobileLogLocation();
  
  /**
   * The configured log location after URI expansion and validation.
   */
  String getExpandedMobileLogLocation();
  
  boolean hasMobileConfiguration();
  
}
