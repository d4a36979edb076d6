/*
 * Plain value holder for one instruction-entity record: a composite id, five key-value strings, a
 * customization owner lookup, an external reference id, long comments, a maintenance object
 * reference and a version number. Each accessor pair stores or returns the field as given, with no
 * checks or conversion.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * POJO for Entity MigrationRequestInstructionEntity.
 * 
 */
public class MigrationRequestInstructionEntity_POJO {

  /**
   * Composite id; toString reads it directly, so it must be set before an instance is printed.
   */
  private MigrationRequestInstructionEntity_POJO_Id id;

  /**
   * Up to five key values, each kept as a string whatever type the referenced key has; unused
   * positions stay null.
   */
  private String primaryKeyValue1;
  private String primaryKeyValue2;
  private String primaryKeyValue3;
  private String primaryKeyValue4;
  private String primaryKeyValue5;
  /**
   * Held as a generic lookup here, not as a typed lookup constant.
   */
  private HibernatePOJOLookup customizationOwner;
  private String externalReferenceId;
  private String longComments;
  /**
   * Held as another POJO object, so the whole referenced record can travel with this one rather
   * than only its key.
   */
  private MaintenanceObject_POJO maintenanceObject;

  public MigrationRequestInstructionEntity_POJO_Id getId() {
    return id;
  }

  public void setId(MigrationRequestInstructionEntity_POJO_Id newId) {
    this.id = newId;
  }

  public String getPrimaryKeyValue1() {
    return primaryKeyValue1;
  }

  public void setPrimaryKeyValue1(final String value) {
    primaryKeyValue1 = value;
  }

  public String getPrimaryKeyValue2() {
    return primaryKeyValue2;
  }

  public void setPrimaryKeyValue2(final String value) {
    primaryKeyValue2 = value;
  }

  public String getPrimaryKeyValue3() {
    return primaryKeyValue3;
  }

  public void setPrimaryKeyValue3(final String value) {
    primaryKeyValue3 = value;
  }

  public String getPrimaryKeyValue4() {
    return primaryKeyValue4;
  }

  public void setPrimaryKeyValue4(final String value) {
    primaryKeyValue4 = value;
  }

  public String getPrimaryKeyValue5() {
    return primaryKeyValue5;
  }

  public void setPrimaryKeyValue5(final String value) {
    primaryKeyValue5 = value;
  }

  public HibernatePOJOLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(final HibernatePOJOLookup value) {
    customizationOwner = value;
  }

  public String getExternalReferenceId() {
    return externalReferenceId;
  }

  public void setExternalReferenceId(final String value) {
    externalReferenceId = value;
  }

  public String getLongComments() {
    return longComments;
  }

  public void setLongComments(final String value) {
    longComments = value;
  }

  public MaintenanceObject_POJO getMaintenanceObject() {
    return maintenanceObject;
  }

  public void setMaintenanceObject(
    MaintenanceObject_POJO theValue
  ) {
    maintenanceObject = theValue;
  }

  /**
   * Version field used for optimistic locking.
   */
  public long version;

  /**
   * The version field is also public, so it can be read or written without going through this
   * accessor pair.
   */
  public long getVersion() {
    return version;
  }

  public void setVersion(final long newVersion) {
    version = newVersion;
  }
  /**
   * Basic description of this instance, mainly for debugging.
   */
  @Override
  public String toString() {
    // Gives "Entity: " followed by the id's own toString text and includes none of the other
    // fields.
    return "Entity: " + id.toString();
  }

}
