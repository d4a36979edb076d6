package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

// START OF GEN 1

/**
 * @custom.persistent.base.class
 */
public abstract class Index_Gen extends AbstractBusinessEntity<Index> {
  /**
   * The cast holds for concrete subclasses that implement Index, such as Index_Per.
   */
  protected Index thisEntity() {
    return (Index) this;
  }

  /**
   * getId method. Returns the id property of this entity.
   */
  public Index_Id getId() {
    // Every accessor here throws. The persistent subclass must override each one that gets called.
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * getIsUnique method. Returns the isUnique property of this entity.
   */
  public Bool getIsUnique() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * getCustomizationOwner method. Returns the customizationOwner property of this entity.
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * getTable method. Returns the table property of this entity.
   */
  public Table getTable() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * setDTO method. Sets the DTO for this entity; to be overridden by generated persistence code.
   */
  public void setDTO(Index_DTO lowestDto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * getDTO method. Returns the DTO for this entity.
   */
  public Index_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * getFields method. Returns the fields property of this entity.
   */
  public IndexFields getFields() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
  
  /**
   * Implemented in Index_Impl by scanning the index's fields.
   */
  public abstract boolean containsField(Field field);

  // BEGIN Persistence code -- Please do not modify or delete this line
  // If the generated methods below no longer override superclass methods, please delete them.

  public void setDTO(DataTransferObject<Index> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Index_Per overrides this and returns the owning table's index list.
   */
  public List<SimpleEntityList<Index>> getOwningLists() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  // END generated code
}
// END OF GEN 1
