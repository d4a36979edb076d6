package com.norritec.base.domain.gdpr;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_POJO_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;

import java.util.HashSet;
import java.util.Set;

/**
 * (OVERVIEW)
 * 
 * The object erasure schedule is used to collect
 * objects/entity data that has to be erased or anonymized due to the right of
 * privacy.
 * 
 * The object erasure schedule uses the business object and maintenance object
 * to help you keep track of relevant data.
 * 
 * The object erasure schedule hold sensitive data that can be used to identify
 * individuals.
 * 
 */
public class ObjectErasureSchedule_POJO {
	
	


	/**
	 * Primary property id
	 */
	private ObjectErasureSchedule_POJO_Id id;


	/**
	 *  primary key value 1
	 */
	private String primaryKeyValue1;

	/**
	 *  Status value for the Object Erasure Alert.
	 */
	private String status;

	/**
	 *  primary key value 5
	 */
	private String primaryKeyValue5;

	/**
	 *  The date and time the Status changed.
	 */
	private DateTime statusDateTime;

	/**
	 *  Date when the Maintenance Object's PKs should be erased, anonymized or archived (depending on configuration)
	 */
	private Date erasureDate;

	/**
	 *  Date when the Maintenance Object should be scheduled for erasure
	 */
	private Date ilmDate;

	/**
	 *  primary key value 2
	 */
	private String primaryKeyValue2;

	/**
	 *  Whether the object is eligible for archiving.
	 */
	private Bool isEligibleForArchiving;

	/**
	 *  primary key value 3
	 */
	private String primaryKeyValue3;

	/**
	 *  primary key value 4
	 */
	private String primaryKeyValue4;

	/**
	 *  This is a foreign key to a BusinessObject used in a many-to-one relationship
	 */		
	private BusinessObject_POJO businessObject;


	/**
	 *  The maintenance object configured for erasure.  This is a foreign key to a MaintenanceObject used in a many-to-one relationship
	 */		
	private MaintenanceObject_POJO maintenanceObject;


	/**
	 *  The status reason for the Maintenance Object PK Vals being scheduled for erasure  This is a foreign key to a BusinessObjectStatusReason used in a many-to-one relationship
	 */		
	private BusinessObjectStatusReason_POJO_Id statusReasonId;


	/**
	 * Starts as an empty set, not null, so getLogs can be used before setLogs.
	 */
	private Set logs = new HashSet();	
	
	/**
	 * Version data.
	 */
	public long version;

	/**
	 * Standard Constructor.
	 */
	public ObjectErasureSchedule_POJO() {
	}

	/**
	 * Stays null until setId is called.
	 */
	public ObjectErasureSchedule_POJO_Id getId() {
		return this.id;
	}	
	
	public void setId(ObjectErasureSchedule_POJO_Id newId) {
		this.id = newId;
	}	
	
	
	/**
	 *  primary key value 1
	 */
	public String getPrimaryKeyValue1() {
		return primaryKeyValue1;
	}

	/**
	 *  primary key value 1
	 */
	public void setPrimaryKeyValue1(String value) {
		// Unlike the DTO, the POJO setters do no length handling and store values as given.
		this.primaryKeyValue1 = value;
	}
	/**
	 *  Status value for the Object Erasure Alert.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 *  Status value for the Object Erasure Alert.
	 */
	public void setStatus(String value) {
		this.status = value;
	}
	/**
	 *  primary key value 5
	 */
	public String getPrimaryKeyValue5() {
		return primaryKeyValue5;
	}

	/**
	 *  primary key value 5
	 */
	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = value;
	}
	/**
	 *  The date and time the Status changed.
	 */
	public DateTime getStatusDateTime() {
		return statusDateTime;
	}

	/**
	 *  The date and time the Status changed.
	 */
	public void setStatusDateTime(DateTime value) {
		this.statusDateTime = value;
	}
	/**
	 *  Date when the Maintenance Object's PKs should be erased, anonymized or archived (depending on configuration)
	 */
	public Date getErasureDate() {
		return erasureDate;
	}

	/**
	 *  Date when the Maintenance Object's PKs should be erased, anonymized or archived (depending on configuration)
	 */
	public void setErasureDate(Date value) {
		this.erasureDate = value;
	}
	/**
	 *  Date when the Maintenance Object should be scheduled for erasure
	 */
	public Date getIlmDate() {
		return ilmDate;
	}

	/**
	 *  Date when the Maintenance Object should be scheduled for erasure
	 */
	public void setIlmDate(Date value) {
		this.ilmDate = value;
	}
	/**
	 *  primary key value 2
	 */
	public String getPrimaryKeyValue2() {
		return primaryKeyValue2;
	}

	/**
	 *  primary key value 2
	 */
	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = value;
	}
	/**
	 *  Whether the object is eligible for archiving.
	 */
	public Bool getIsEligibleForArchiving() {
		return isEligibleForArchiving;
	}

	/**
	 *  Whether the object is eligible for archiving.
	 */
	public void setIsEligibleForArchiving(Bool value) {
		this.isEligibleForArchiving = value;
	}
	/**
	 *  primary key value 3
	 */
	public String getPrimaryKeyValue3() {
		return primaryKeyValue3;
	}

	/**
	 *  primary key value 3
	 */
	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = value;
	}
	/**
	 *  primary key value 4
	 */
	public String getPrimaryKeyValue4() {
		return primaryKeyValue4;
	}

	/**
	 *  primary key value 4
	 */
	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = value;
	}
	/**
	 *  This is a foreign key to a BusinessObject used in a many-to-one relationship
	 */		
	public BusinessObject_POJO getBusinessObject() {
		// Holds the related POJO, while the DTO holds only the business object id.
		return this.businessObject;
	}
	

	/**
	 *  This is a foreign key to a BusinessObject used in a many-to-one relationship
	 */		
	public void setBusinessObject(BusinessObject_POJO theValue) {
		this.businessObject = theValue;
	}

	/**
	 *  The maintenance object configured for erasure.  This is a foreign key to a MaintenanceObject used in a many-to-one relationship
	 */		
	public MaintenanceObject_POJO getMaintenanceObject() {
		// Holds the related maintenance object POJO, while the DTO holds only its id.
		return this.maintenanceObject;
	}
	

	/**
	 *  The maintenance object configured for erasure.  This is a foreign key to a MaintenanceObject used in a many-to-one relationship
	 */		
	public void setMaintenanceObject(MaintenanceObject_POJO theValue) {
		this.maintenanceObject = theValue;
	}

	/**
	 *  The status reason for the Maintenance Object PK Vals being scheduled for erasure  This is a foreign key to a BusinessObjectStatusReason used in a many-to-one relationship
	 */		
	public BusinessObjectStatusReason_POJO_Id getStatusReasonId() {
		// The status reason is kept as an id, not as a related POJO.
		return this.statusReasonId;
	}	
	
	/**
	 * logs relationship
	 */
	public Set getLogs() {
		return this.logs;
	}	

	/**
	 * The given set is stored directly, so later changes to it show through getLogs.
	 */
	public void setLogs(Set newSet) {
		this.logs = newSet;
	}	
	
	
	/**
	 *  The status reason for the Maintenance Object PK Vals being scheduled for erasure  This is a foreign key to a BusinessObjectStatusReason used in a many-to-one relationship
	 */		
	public void setStatusReasonId(BusinessObjectStatusReason_POJO_Id newId) {
		this.statusReasonId = newId;
	}	
	
	/**
	 * Get the version of this entity.
	 */
	public long getVersion() {
		// The version field is also public, so it can change without going through this setter.
		return this.version;
	}

	/**
	 * Set the version number of this entity.
	 */
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String toString() {
		// The text is "Entity: " followed by the id's string form.
		return "Entity: " + this.id.toString();
	}

}
