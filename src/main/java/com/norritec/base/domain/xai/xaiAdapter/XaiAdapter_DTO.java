/*
 * Holds an adapter's values outside the entity: version, customization owner, the referenced class
 * id and a description. XaiAdapter_Per.getDTO fills one from the entity, and setAbstractDTOValues
 * reads one back. fetchXaiClass turns the stored class id into the entity on demand.
 */
package com.norritec.base.domain.xai.xaiAdapter;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiClass.XaiClass_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of XaiAdapter; newEntity builds the entity from them.
 */
public class XaiAdapter_DTO extends AbstractDataTransferObject<XaiAdapter> implements Versioned {

  private long version;
  /**
   * Starts as the lookup instance that LookupHelper returns for an empty code, so a fresh DTO
   * carries that instance and not a null owner.
   */
  private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  /**
   * Starts null. fetchXaiClass treats a null id and an id that reports isNull the same way.
   */
  private XaiClass_Id xaiClassId;
  private String languageDescription = "";

  @Override
  public String entityName() {
    return "xaiAdapter";
  }

  @Override
  public XaiAdapter_Id getId() {
    // The cast throws ClassCastException if the stored abstract id is not an XaiAdapter_Id.
    return (XaiAdapter_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public XaiClass_Id getXaiClassId() {
    return xaiClassId;
  }

  public void setXaiClassId(XaiClass_Id theValue) {
    xaiClassId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiClass fetchXaiClass() {
    XaiClass_Id id = getXaiClassId();
    if (id == null || id.isNull()) {
      return null;
    }
    // Reached only with a non-null, non-empty id, and resolved through the id's own getEntity.
    return id.getEntity();
  }

  public String getLanguageDescription() {
    return languageDescription;
  }

  public void setLanguageDescription(String value) {
    // The value passes through modifyVarCharString with the field name and the limit 60 before it
    // is stored.
    languageDescription = modifyVarCharString("languageDescription", value, 60);
  }

  @Override
  public XaiAdapter newEntity() {
    return abstractNewEntity();
  }
}
