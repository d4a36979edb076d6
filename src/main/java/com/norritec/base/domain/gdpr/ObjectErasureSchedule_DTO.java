package com.norritec.base.domain.gdpr;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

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
public class ObjectErasureSchedule_DTO extends AbstractDataTransferObject<ObjectErasureSchedule> implements Versioned {

	
	/**
	 * Primary key value 1 of the object scheduled for erasure
	 */
	private String primaryKeyValue1 = "";
	
	
	/**
	 * Status value for the Object Erasure Alert.
	 */
	private String status =  "";
	
	
	/**
	 * Primary key value 5 of the object scheduled for erasure
	 */
	private String primaryKeyValue5 = "";
	
	
	/**
	 * The date and time the Status changed.
	 */
	private DateTime statusDateTime =  null;
	
	
	/**
	 * Date when the Maintenance Object's PKs should be erased, anonymized or archived (depending on configuration)
	 */
	private Date erasureDate =  null;
	
	
	/**
	 * Date when the Maintenance Object should be scheduled for erasure
	 */
	private Date ilmDate =  null;
	
	
	/**
	 * Primary key value 2 of the object scheduled for erasure
	 */
	private String primaryKeyValue2 = "";
	
	/**
	 * Etag saves version number from entity that was read.
	 */
	private long version;
	
	/**
	 * Whether the object is eligible for archiving.
	 */
	private Bool isEligibleForArchiving = Bool.FALSE;
	
	
	/**
	 * The business object of this entity.
	 */
	private BusinessObject_Id businessObjectId;
	
	
	/**
	 * Primary key value 3 of the object scheduled for erasure
	 */
	private String primaryKeyValue3 = "";
	
	
	/**
	 * Primary key value 4 of the object scheduled for erasure
	 */
	private String primaryKeyValue4 = "";
	
	
	/**
	 * The maintenance object configured for erasure.
	 */
	private MaintenanceObject_Id maintenanceObjectId;
	
	
	/**
	 * The status reason for the Maintenance Object PK Vals being scheduled for erasure
	 */
	private BusinessObjectStatusReason_Id statusReasonId;


	/**
	 * Fields keep their defaults. Key values and status start as empty strings and the archive
	 * flag as FALSE. Dates and ids start as null, and version as 0.
	 */
	public ObjectErasureSchedule_DTO() {
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String entityName() {
		// Must match the entity name returned by ObjectErasureSchedule_Id and
		// ObjectErasureSchedule_POJO_Id.
		return "objectErasureSchedule";
	}

	/**
	 * {@inheritDoc}
	 */
	public ObjectErasureSchedule_Id getId() {
		// Narrows the stored abstract id to this entity's id type.
		return (ObjectErasureSchedule_Id) getAbstractId();
	}

	/**
	 * {@inheritDoc}
	 */
	public long getVersion() {
		// Stays 0 until setVersion is called.
		return version;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setVersion(long newVersion) {
		version = newVersion;
	}
	
	/**
	 * primary key value 1
	 * @return the primaryKeyValue1
	 */
	public String getPrimaryKeyValue1() {
		return primaryKeyValue1;
	}

	/**
	 * primary key value 1
	 * @param value the primaryKeyValue1 to set
	 */
	public void setPrimaryKeyValue1(String value) {
		// Key values pass through modifyVarCharString with their property name and a length of
		// 254. All five key setters do the same, while status, dates and the flag are stored as
		// given.
		this.primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value, 254);
	}	
	
	/**
	 * Status value for the Object Erasure Alert.
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Status value for the Object Erasure Alert.
	 * @param value the status to set
	 */
	public void setStatus(String value) {
		// Stored as given, with none of the length handling the key values get.
		this.status = value;
	}	
	
	/**
	 * primary key value 5
	 * @return the primaryKeyValue5
	 */
	public String getPrimaryKeyValue5() {
		return primaryKeyValue5;
	}

	/**
	 * primary key value 5
	 * @param value the primaryKeyValue5 to set
	 */
	public void setPrimaryKeyValue5(String value) {
		// Same 254 length as the other key value setters.
		this.primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value, 254);
	}	
	
	/**
	 * The date and time the Status changed.
	 * Date Time
	 * @return the statusDateTime
	 */
	public DateTime getStatusDateTime() {
		return statusDateTime;
	}

	/**
	 * The date and time the Status changed.
	 * @param value the statusDateTime to set
	 */
	public void setStatusDateTime(DateTime value) {
		this.statusDateTime = value;
	}	
	
	/**
	 *  Date when the Maintenance Object's PKs should be erased, anonymized or archived (depending on configuration)
	 * Date
	 * @return the erasureDate
	 */
	public Date getErasureDate() {
		return erasureDate;
	}

	/**
	 *  Date when the Maintenance Object's PKs should be erased, anonymized or archived (depending on configuration)
	 * @param value the erasureDate to set
	 */
	public void setErasureDate(Date value) {
		this.erasureDate = value;
	}	
	
	/**
	 * Date when the Maintenance Object should be scheduled for erasure
	 * Date
	 * @return the ilmDate
	 */
	public Date getIlmDate() {
		return ilmDate;
	}

	/**
	 * Date when the Maintenance Object should be scheduled for erasure
	 * @param value the ilmDate to set
	 */
	public void setIlmDate(Date value) {
		this.ilmDate = value;
	}	
	
	/**
	 * primary key value 2
	 * @return the primaryKeyValue2
	 */
	public String getPrimaryKeyValue2() {
		return primaryKeyValue2;
	}

	/**
	 * primary key value 2
	 * @param value the primaryKeyValue2 to set
	 */
	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value, 254);
	}	
	
	/**
	 * Whether the object is eligible for archiving.
	 * Y/N Field
	 * @return the isEligibleForArchiving
	 */
	public Bool getIsEligibleForArchiving() {
		return isEligibleForArchiving;
	}

	/**
	 * Whether the object is eligible for archiving.
	 * @param value the isEligibleForArchiving to set
	 */
	public void setIsEligibleForArchiving(Bool value) {
		this.isEligibleForArchiving = value;
	}	
	
	/**
	 * (From BO)
	 * This is a foreign key to BusinessObject
	 * @return the businessObjectId
	 */
	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	/**
	 * (From BO)
	 * This is a foreign key to BusinessObject
	 * @param theValue the businessObjectId to set
	 */
	public void setBusinessObjectId(BusinessObject_Id theValue) {
		this.businessObjectId = theValue;
	}

	/**
	 * (From BO)
	 * This is a foreign key to BusinessObject
	 * @return the entity
	 */
	public BusinessObject fetchBusinessObject() {
		// Returns null when no business object id is set or the id is a null id. Otherwise the
		// entity is looked up through the id.
		BusinessObject_Id id = getBusinessObjectId();
		if ((id != null) && (!id.isNull())) {
			return id.getEntity();
		}
		return null;
	}
	
	/**
	 * primary key value 3
	 * @return the primaryKeyValue3
	 */
	public String getPrimaryKeyValue3() {
		return primaryKeyValue3;
	}

	/**
	 * primary key value 3
	 * @param value the primaryKeyValue3 to set
	 */
	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value, 254);
	}	
	
	/**
	 * primary key value 4
	 * @return the primaryKeyValue4
	 */
	public String getPrimaryKeyValue4() {
		return primaryKeyValue4;
	}

	/**
	 * primary key value 4
	 * @param value the primaryKeyValue4 to set
	 */
	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value, 254);
	}	
	
	/**
	 * (From MO)
	 * This is a foreign key to MaintenanceObject
	 * @return the maintenanceObjectId
	 */
	public MaintenanceObject_Id getMaintenanceObjectId() {
		return maintenanceObjectId;
	}

	/**
	 * (From MO)
	 * This is a foreign key to MaintenanceObject
	 * @param theValue the maintenanceObjectId to set
	 */
	public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {
		this.maintenanceObjectId = theValue;
	}

	/**
	 * (From MO)
	 * This is a foreign key to MaintenanceObject
	 * @return the entity
	 */
	public MaintenanceObject fetchMaintenanceObject() {
		// Same null handling as fetchBusinessObject: a missing or null id gives null, with no
		// lookup.
		MaintenanceObject_Id id = getMaintenanceObjectId();
		if ((id != null) && (!id.isNull())) {
			return id.getEntity();
		}
		return null;
	}
	
	/**
	 * The status reason for the Maintenance Object PK Vals being scheduled for erasure
	 * This is a foreign key to BusinessObjectStatusReason
	 * @return the statusReasonId
	 */
	public BusinessObjectStatusReason_Id getStatusReasonId() {
		return statusReasonId;
	}

	/**
	 * The status reason for the Maintenance Object PK Vals being scheduled for erasure
	 * This is a foreign key to BusinessObjectStatusReason
	 * @param theValue the statusReasonId to set
	 */
	public void setStatusReasonId(BusinessObjectStatusReason_Id theValue) {
		this.statusReasonId = theValue;
	}

	/**
	 * The status reason for the Maintenance Object PK Vals being scheduled for erasure
	 * This is a foreign key to BusinessObjectStatusReason
	 * @return the entity
	 */
	public BusinessObjectStatusReason fetchStatusReason() {
		// Same null handling as fetchBusinessObject: a missing or null id gives null, with no
		// lookup.
		BusinessObjectStatusReason_Id id = getStatusReasonId();
		if ((id != null) && (!id.isNull())) {
			return id.getEntity();
		}
		return null;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public ObjectErasureSchedule newEntity() {
		// Builds a new entity from this DTO's values through the base class.
		return abstractNewEntity();
	}

		
	
}
