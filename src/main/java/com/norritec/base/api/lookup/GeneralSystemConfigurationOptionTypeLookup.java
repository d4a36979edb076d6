package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * The Option Type determines the type of option configured for the system. 
 */
public interface GeneralSystemConfigurationOptionTypeLookup
    extends
    Lookup {

  public static  class Constants {
    /**
     * Pass Context in Favorite
     */
    public GeneralSystemConfigurationOptionTypeLookup PASS_CONTEXT_IN_FAVORITE;
    
    /**
     * Maximum Attachment Size
     */
    public GeneralSystemConfigurationOptionTypeLookup MAXIMUM_ATTACHMENT_SIZE;
    
    /**
     * System Date Override
     */
    public GeneralSystemConfigurationOptionTypeLookup SYSTEM_DATE_OVERRIDE;
    
    /**
     * Data Source Indicator
     */
    public GeneralSystemConfigurationOptionTypeLookup DATA_SOURCE_INDICATOR;
    
    /**
     * Codes do not spell the constant names: DATA_SOURCE_INDICATOR uses "F1BI". Refer to the
     * constants rather than building a code from a name. Fields stay null until this runs.
     */
    public void initialize(){
      PASS_CONTEXT_IN_FAVORITE = LookupHelper.getLookupInstance(GeneralSystemConfigurationOptionTypeLookup.class, "F1PC");
      MAXIMUM_ATTACHMENT_SIZE = LookupHelper.getLookupInstance(GeneralSystemConfigurationOptionTypeLookup.class, "F1MA");
      SYSTEM_DATE_OVERRIDE = LookupHelper.getLookupInstance(GeneralSystemConfigurationOptionTypeLookup.class, "F1SD");
      DATA_SOURCE_INDICATOR = LookupHelper.getLookupInstance(GeneralSystemConfigurationOptionTypeLookup.class, "F1BI");
    }
  }
  /**
   * Shared by every implementation. The reference is implicitly final; its fields are not.
   */
  public static Constants constants = new Constants();
  
  /**
   * Pass Context in Favorite
   */
  public boolean isPassContextInFavorite();
  
  /**
   * Maximum Attachment Size
   */
  public boolean isMaximumAttachmentSize();
  
  /**
   * System Date Override
   */
  public boolean isSystemDateOverride();
  
  /**
   * Data Source Indicator
   */
  public boolean isDataSourceIndicator();
  
}
