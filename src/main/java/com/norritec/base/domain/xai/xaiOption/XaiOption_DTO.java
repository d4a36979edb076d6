/*
 * Holds the value and version of one xaiOption record outside the entity, with the value starting
 * non-null.
 */
package com.norritec.base.domain.xai.xaiOption;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of XaiOption; newEntity builds the entity from them.
 */
public class XaiOption_DTO extends AbstractDataTransferObject<XaiOption> implements Versioned {

  private long version;
  private String value = "";

  @Override
  public String entityName() {
    return "xaiOption";
  }

  @Override
  public XaiOption_Id getId() {
    // Narrows the id kept by the base class, so the cast fails if an id of another type was set.
    return (XaiOption_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    // Stores what modifyVarCharString returns for field "value" with 250, not the raw argument.
    this.value = modifyVarCharString("value", value, 250);
  }

  @Override
  public XaiOption newEntity() {
    return abstractNewEntity();
  }
}
