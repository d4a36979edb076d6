package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;

/**
 * Plain old java object to hold the field definitions
 * for performance target related object.
 */
public class PerformanceTargetRelatedObject_POJO {

	/**
	 * Composite key made of the performance target, the related object type and the sequence.
	 */
	private PerformanceTargetRelatedObject_POJO_Id id;

  // application columns
	private String primaryKeyValue1;

	private String primaryKeyValue2;

	private String primaryKeyValue3;

	private String primaryKeyValue4;

	private String primaryKeyValue5;

	/**
	 * Held as the whole maintenance object here, while the DTO holds only its id.
	 */
	private MaintenanceObject_POJO  maintenanceObject;

  /**
   * Version is public and also reachable through getVersion and setVersion.
   */
  public long version;

	/**
	* @martini.id-accessor The ID type for performanceTargetRelatedObject is PerformanceTargetRelatedObject_POJO_Id.
	*/
	public PerformanceTargetRelatedObject_POJO_Id getId() {
		return id;
	}

	public void setId(PerformanceTargetRelatedObject_POJO_Id newId) {
		this.id = newId;
	}

	
	/**
	* @martini.property-group-key primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, maintenanceObject
	*/
	public String getPrimaryKeyValue1() {
		return primaryKeyValue1;
	}
	
	public void setPrimaryKeyValue1(String value) {
		// Plain setters: unlike the DTO, there is no 254-character limit or string adjustment.
		this.primaryKeyValue1 = value;
	}

	
	/**
	* @martini.property-group-key primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, maintenanceObject
	*/
	public String getPrimaryKeyValue2() {
		return primaryKeyValue2;
	}
	
	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = value;
	}

	
	/**
	* @martini.property-group-key primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, maintenanceObject
	*/
	public String getPrimaryKeyValue3() {
		return primaryKeyValue3;
	}
	
	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = value;
	}

	
	/**
	* @martini.property-group-key primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, maintenanceObject
	*/
	public String getPrimaryKeyValue4() {
		return primaryKeyValue4;
	}
	
	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = value;
	}

	
	/**
	* @martini.property-group-key primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, maintenanceObject
	*/
	public String getPrimaryKeyValue5() {
		return primaryKeyValue5;
	}
	
	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = value;
	}

	
	/**
	* @martini.selection-key
	* @martini.property-group-key primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, maintenanceObject
	*/
	public MaintenanceObject_POJO getMaintenanceObject() {
		return this.maintenanceObject;
	}
	
	public void setMaintenanceObject(MaintenanceObject_POJO theValue) {
		this.maintenanceObject = theValue;
	}

	// Version
	public long getVersion() {
		return this.version;
	}
	
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public String toString() {
		// Assumes id is set. A null id throws here.
		return "Entity: " + id.toString();
	}
}
