/*
 * Plain mapping object for a snapshot related object. It holds the composite id, up to five
 * primary-key strings of the referenced record, the maintenance object and a version number. Each
 * of these is exposed through a getter and setter that hold no logic.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;

/**
 * Manifest Entity information.
 */
public class StatisticsSnapshotRelatedObject_POJO
{
  /**
   * Composite key made of the snapshot, the related-object type and the sequence.
   */
  private StatisticsSnapshotRelatedObject_POJO_Id id;
  
  /**
   * Primary-key values of the referenced record in positions one to five; the higher positions may
   * be empty.
   */
  private String primaryKeyValue1;
  
  private String primaryKeyValue2;
  
  private String primaryKeyValue3;
  
  private String primaryKeyValue4;
  
  private String primaryKeyValue5;
  
  /**
   * Maintenance object whose primary table the key values refer into.
   */
  private MaintenanceObject_POJO maintenanceObject;
  
  /**Version number for optimistic locking.*/
  public long version;

  public MaintenanceObject_POJO getMaintenanceObject( )
  {
    return this.maintenanceObject;
  }

  public void setMaintenanceObject( MaintenanceObject_POJO theValue )
  {
    this.maintenanceObject = theValue;
  }

  public long getVersion( )
  {
    return this.version;
  }

  public void setVersion( long newVersion )
  {
    this.version = newVersion;
  }

  public String getPrimaryKeyValue1() {
	return primaryKeyValue1;
  }
  public void setPrimaryKeyValue1(String primaryKeyValue) {
     this.primaryKeyValue1 = primaryKeyValue;
  }

  public String getPrimaryKeyValue2() {
	return primaryKeyValue2;
  }
  public void setPrimaryKeyValue2(String primaryKeyValue) {
     this.primaryKeyValue2 = primaryKeyValue;
  }

  public String getPrimaryKeyValue3() {
	return primaryKeyValue3;
  }
  public void setPrimaryKeyValue3(String primaryKeyValue) {
     this.primaryKeyValue3 = primaryKeyValue;
  }

  public String getPrimaryKeyValue4() {
	return primaryKeyValue4;
  }
  public void setPrimaryKeyValue4(String primaryKeyValue) {
     this.primaryKeyValue4 = primaryKeyValue;
  }

  public String getPrimaryKeyValue5() {
	return primaryKeyValue5;
  }
  public void setPrimaryKeyValue5(String primaryKeyValue) {
     this.primaryKeyValue5 = primaryKeyValue;
  }
 
  /**
   * Instance ID.
   */
  public StatisticsSnapshotRelatedObject_POJO_Id getId()
  {
    return this.id;
  }

  public void setId( StatisticsSnapshotRelatedObject_POJO_Id newId )
  {
    this.id = newId;
  }
  /**
   * Needs an id to be set: the text is "Entity: " followed by the id's string form, and a null id
   * throws NullPointerException.
   */
  public String toString()
  {
    return "Entity: " + this.id.toString();
  }
}
