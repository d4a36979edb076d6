package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

// START OF POJO 1
/**
 * Plain Old Java Object representing an instance of the index maintenance object. For internal use only. For more
 * information, see FrameworkBusinessEntity or other documentation.
 */
public class Index_POJO {
  private Index_POJO_Id id;
  private Bool isUnique;
  /**
   * Kept as the untyped HibernatePOJOLookup here, while the entity uses CustomizationOwnerLookup.
   */
  private HibernatePOJOLookup customizationOwner;
  private Table_POJO table;
  /**
   * Starts as an empty set, so getFields returns a set until setFields replaces it.
   */
  private Set fields = new HashSet();
  /**
   * Public, unlike the other fields; getVersion and setVersion read and write the same value.
   */
  public long version;

  /**
   * Returns the id of this entity.
   */
  public Index_POJO_Id getId() {
    return id;
  }

  /**
   * Sets the id for this entity.
   */
  public void setId(Index_POJO_Id newId) {
    this.id = newId;
  }

  /**
   * Returns the isUnique property of this entity.
   */
  public Bool getIsUnique() {
    return isUnique;
  }

  /**
   * Returns the customizationOwner property of this entity.
   */
  public HibernatePOJOLookup getCustomizationOwner() {
    return customizationOwner;
  }

  /**
   * Sets the isUnique property for this entity.
   */
  public void setIsUnique(Bool value) {
    isUnique = value;
  }

  /**
   * Sets the customizationOwner property for this entity.
   */
  public void setCustomizationOwner(HibernatePOJOLookup value) {
    customizationOwner = value;
  }

  /**
   * Returns the table property of this entity.
   */
  public Table_POJO getTable() {
    return table;
  }

  /**
   * Sets the table property for this entity.
   */
  public void setTable(Table_POJO theValue) {
    table = theValue;
  }

  /**
   * Gets the fields set for this entity.
   */
  public Set getFields() {
    return fields;
  }

  /**
   * Sets the fields set for this entity.
   */
  public void setFields(Set newSet) {
    fields = newSet;
  }

  /**
   * Returns the version property of this entity.
   */
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * Gives a nice human-readable description of the POJO.
   */
  public String toString() {
    // Requires id to be set; with a null id this throws NullPointerException.
    return "Entity: " + id.toString();
  }

}

// END OF POJO 1
