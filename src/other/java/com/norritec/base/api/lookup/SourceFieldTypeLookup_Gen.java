/*
 * Tests which of twelve source field types a lookup value is, such as page data model, global or
 * portal context, temporary storage or data area. It does this by comparing this instance with the
 * matching shared constant through equals. The deprecated getLookup returns this same instance,
 * and fieldName gives the padded name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class SourceFieldTypeLookup_Gen extends AbstractRootLookup implements SourceFieldTypeLookup {

  @Deprecated
  protected SourceFieldTypeLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    // The trailing spaces are part of the value, so code that compares against this name must keep
    // them.
    return "SRC_FLD_TYPE_FLG              ";
  }

  @Override
  public boolean isCurrentToDoInformation() {
    return this.equals(constants.CURRENT_TO_DO_INFORMATION);
  }

  @Override
  public boolean isPageDataModel() {
    return this.equals(constants.PAGE_DATA_MODEL);
  }

  @Override
  public boolean isPredefinedValue() {
    return this.equals(constants.PREDEFINED_VALUE);
  }

  @Override
  public boolean isGlobalContext() {
    return this.equals(constants.GLOBAL_CONTEXT);
  }

  @Override
  public boolean isCordaptixUserInterface() {
    return this.equals(constants.CORDAPTIX_USER_INTERFACE);
  }

  @Override
  public boolean isEvaluatePath() {
    return this.equals(constants.EVALUATE_PATH);
  }

  @Override
  public boolean isNull() {
    // Compares against the lookup constant named NULL; it does not check for a null reference,
    // since calling it already needs an instance.
    return this.equals(constants.NULL);
  }

  @Override
  public boolean isPortalContext() {
    return this.equals(constants.PORTAL_CONTEXT);
  }

  @Override
  public boolean isContextVariable() {
    return this.equals(constants.CONTEXT_VARIABLE);
  }

  @Override
  public boolean isTemporaryStorage() {
    return this.equals(constants.TEMPORARY_STORAGE);
  }

  @Override
  public boolean isDataArea() {
    return this.equals(constants.DATA_AREA);
  }

  @Override
  public boolean isEvaluateVariable() {
    return this.equals(constants.EVALUATE_VARIABLE);
  }
}
