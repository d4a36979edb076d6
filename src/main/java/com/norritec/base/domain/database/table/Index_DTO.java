package com.norritec.base.domain.database.table;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

// START OF DTO 1
public class Index_DTO extends AbstractDataTransferObject<Index> implements Versioned {

  /**
   * Carried so the framework can track versions. The change handler strips it when comparing DTO
   * text.
   */
  private long version;
  /**
   * Until set, an index is not unique and its customization owner is the blank lookup value.
   */
  private Bool isUnique = Bool.FALSE;
  private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(
      CustomizationOwnerLookup.class, "");
  /**
   * May be null or a null id; fetchTable treats both as "no table".
   */
  private Table_Id tableId;

  /**
   * Returns the name of the entity on which this DTO is based.
   */
  public String entityName() {
    return "index";
  }

  /**
   * Returns the id of this entity.
   */
  public Index_Id getId() {
    return (Index_Id) getAbstractId();
  }

  public long getVersion() {
    return this.version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  /**
   * Get the isUnique property of this entity.
   */
  public Bool getIsUnique() {
    return this.isUnique;
  }

  /**
   * Set the isUnique property of this entity.
   */
  public void setIsUnique(Bool value) {
    this.isUnique = value;
  }

  /**
   * Get the customizationOwner property of this entity.
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    return this.customizationOwner;
  }

  /**
   * Set the customizationOwner property of this entity.
   */
  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  /**
   * Get the tableId property of this entity.
   */
  public Table_Id getTableId() {
    return this.tableId;
  }

  /**
   * Set the tableId property of this entity.
   */
  public void setTableId(Table_Id theValue) {
    tableId = theValue;
  }

  /**
   * Fetch the table property of this entity.
   */
  public Table fetchTable() {
    Table_Id id = getTableId();
    // Both a missing reference and a null id mean there is no parent table to load.
    if (id == null || id.isNull()) {
      return null;
    } else {
      return id.getEntity();
    }
  }

  /**
   * newEntity method. Returns a new BusinessEntity object, based on this DTO.
   * 
   * @see com.norritec.base.support.impl.AbstractDataTransferObject#newEntity()
   */
  public Index newEntity() {
    return abstractNewEntity();
  }

}
// END OF DTO 1
