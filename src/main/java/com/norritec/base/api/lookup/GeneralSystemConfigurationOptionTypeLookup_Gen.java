/*
 * Answers the four option-type checks by calling equals between getLookup() and
 * GeneralSystemConfigurationOptionTypeLookup.constants. That holder must be initialized before any
 * check runs. The class also names its flag field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Declared abstract, so only a concrete subclass can be created. The subclass inherits fieldName
 * and the four checks defined here.
 */
public abstract class GeneralSystemConfigurationOptionTypeLookup_Gen
    extends AbstractComponentLookup<GeneralSystemConfigurationOptionTypeLookup> {

@Override
public String fieldName() {
    // Kept with its trailing-space padding.
    return "F1GC_OPT_TYP_FLG              ";
}
  

  /**
   * Pass Context in Favorite
   */
  public boolean isPassContextInFavorite() {
    // Each check is a separate equals call on the current lookup value, and nothing is cached
    // between calls.
    return getLookup().equals(GeneralSystemConfigurationOptionTypeLookup.constants.PASS_CONTEXT_IN_FAVORITE);
  }
  
  /**
   * Maximum Attachment Size
   */
  public boolean isMaximumAttachmentSize() {
    return getLookup().equals(GeneralSystemConfigurationOptionTypeLookup.constants.MAXIMUM_ATTACHMENT_SIZE);
  }
  
  /**
   * System Date Override
   */
  public boolean isSystemDateOverride() {
    return getLookup().equals(GeneralSystemConfigurationOptionTypeLookup.constants.SYSTEM_DATE_OVERRIDE);
  }
  
  /**
   * Data Source Indicator
   */
  public boolean isDataSourceIndicator() {
    return getLookup().equals(GeneralSystemConfigurationOptionTypeLookup.constants.DATA_SOURCE_INDICATOR);
  }
  
}
