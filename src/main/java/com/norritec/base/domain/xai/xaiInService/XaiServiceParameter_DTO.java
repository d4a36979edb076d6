/*
 * Data holder for XaiServiceParameter fields plus a version; newEntity hands creation to the
 * abstract base, which builds the entity from these values.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of XaiServiceParameter; newEntity builds the entity from them.
 */
public class XaiServiceParameter_DTO extends AbstractDataTransferObject<XaiServiceParameter> implements Versioned {

  private long version;
  /**
   * The value starts as an empty string rather than null, so the getter returns a string before
   * any set.
   */
  private String parameterValue = "";
  /**
   * The owner is initialized through LookupHelper.getLookupInstance instead of being left
   * unassigned.
   */
  private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

  @Override
  public String entityName() {
    return "xaiServiceParameter";
  }

  @Override
  public XaiServiceParameter_Id getId() {
    // The id kept by the base class is cast to the typed parameter key.
    return (XaiServiceParameter_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getParameterValue() {
    return parameterValue;
  }

  public void setParameterValue(String value) {
    // The stored value is whatever modifyVarCharString returns for this field name and the
    // 50-character limit.
    parameterValue = modifyVarCharString("parameterValue", value, 50);
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  @Override
  public XaiServiceParameter newEntity() {
    // The base class's abstractNewEntity does the creation.
    return abstractNewEntity();
  }
}
