package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_POJO_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;
import com.norritec.base.domain.common.message.Message_POJO_Id;
import com.norritec.base.domain.security.user.User_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

/**
 * Persistence object for a process store log row. It has plain getters and setters with no length
 * or null handling.
 */
public class ProcessStoreLog_POJO
{
  /**
   * Composite id. It must be set before toString() is called.
   */
  private ProcessStoreLog_POJO_Id id;

	/**
	 * Fields start as null here, unlike the DTO's empty-string defaults.
	 */
	private String status;
	private String longDescription;
	private String characteristicValueForeignKey1;
	private String characteristicValueFK2;
	private String characteristicValueFK5;
	private String characteristicValue;
	private String adhocCharacteristicValue;
	/**
	 * Held as a HibernatePOJOLookup, not as the LogEntryTypeLookup the DTO uses.
	 */
	private HibernatePOJOLookup logEntryType;
	private String characteristicValueFK3;
	private String characteristicValueFk4;
	private DateTime logDateTime;
	/**
	 * The user is held as a whole User_POJO. Message, status reason and characteristic type are
	 * held only by id.
	 */
	private User_POJO user;
	private Message_POJO_Id messageId;
	private BusinessObjectStatusReason_POJO_Id statusReasonId;
	private CharacteristicType_POJO_Id characteristicTypeId;
	/**
	 * A raw Set that starts empty. setParameters replaces the reference, so the set passed in is
	 * the one held afterwards.
	 */
	private Set parameters = new HashSet();
	/**  
	 * Default constructor
	 */  
   public ProcessStoreLog_POJO() {
   }

	/** Primitive getter */
	public ProcessStoreLog_POJO_Id getId() {
		return this.id;
	}


	/** Primitive setter */
	public void setId(ProcessStoreLog_POJO_Id newId) {
		this.id = newId;
	}



	/**
	 * @return the status
	 */
	public String getStatus() {
		return this.status;
	}

	/**
	 * @param value the status to set
	 */
	public void setStatus(String value) {
		this.status = value;
	}	


	/**
	 * @return the longDescription
	 */
	public String getLongDescription() {
		return this.longDescription;
	}

	/**
	 * @param value the longDescription to set
	 */
	public void setLongDescription(String value) {
		this.longDescription = value;
	}	


	/**
	 * @return the characteristicValueForeignKey1
	 */
	public String getCharacteristicValueForeignKey1() {
		return this.characteristicValueForeignKey1;
	}

	/**
	 * @param value the characteristicValueForeignKey1 to set
	 */
	public void setCharacteristicValueForeignKey1(String value) {
		this.characteristicValueForeignKey1 = value;
	}	


	/**
	 * @return the characteristicValueFK2
	 */
	public String getCharacteristicValueFK2() {
		return this.characteristicValueFK2;
	}

	/**
	 * @param value the characteristicValueFK2 to set
	 */
	public void setCharacteristicValueFK2(String value) {
		this.characteristicValueFK2 = value;
	}	


	/**
	 * @return the characteristicValueFK5
	 */
	public String getCharacteristicValueFK5() {
		return this.characteristicValueFK5;
	}

	/**
	 * @param value the characteristicValueFK5 to set
	 */
	public void setCharacteristicValueFK5(String value) {
		this.characteristicValueFK5 = value;
	}	


	/**
	 * @return the characteristicValue
	 */
	public String getCharacteristicValue() {
		return this.characteristicValue;
	}

	/**
	 * @param value the characteristicValue to set
	 */
	public void setCharacteristicValue(String value) {
		this.characteristicValue = value;
	}	


	/**
	 * @return the adhocCharacteristicValue
	 */
	public String getAdhocCharacteristicValue() {
		return this.adhocCharacteristicValue;
	}

	/**
	 * @param value the adhocCharacteristicValue to set
	 */
	public void setAdhocCharacteristicValue(String value) {
		this.adhocCharacteristicValue = value;
	}	


	/**
	 * @return the logEntryType
	 */
	public HibernatePOJOLookup getLogEntryType() {
		return this.logEntryType;
	}

	/**
	 * @param value the logEntryType to set
	 */
	public void setLogEntryType(HibernatePOJOLookup value) {
		this.logEntryType = value;
	}	


	/**
	 * @return the characteristicValueFK3
	 */
	public String getCharacteristicValueFK3() {
		return this.characteristicValueFK3;
	}

	/**
	 * @param value the characteristicValueFK3 to set
	 */
	public void setCharacteristicValueFK3(String value) {
		this.characteristicValueFK3 = value;
	}	


	/**
	 * @return the characteristicValueFk4
	 */
	public String getCharacteristicValueFk4() {
		return this.characteristicValueFk4;
	}

	/**
	 * @param value the characteristicValueFk4 to set
	 */
	public void setCharacteristicValueFk4(String value) {
		this.characteristicValueFk4 = value;
	}	


	/**
	 * @return the logDateTime
	 */
	public DateTime getLogDateTime() {
		return this.logDateTime;
	}

	/**
	 * @param value the logDateTime to set
	 */
	public void setLogDateTime(DateTime value) {
		this.logDateTime = value;
	}	


	/**
	 * @return the user
	 */
	public User_POJO getUser() {
		return this.user;
	}

	/**
	 * @param theValue the user to set
	 */
	public void setUser(User_POJO theValue) {
		this.user = theValue;
	}	


	/**
	 * @return the messageId
	 */
	public Message_POJO_Id getMessageId() {
		return this.messageId;
	}

	/**
	 * @param newId the messageId to set
	 */
	public void setMessageId(Message_POJO_Id newId) {
		this.messageId = newId;
	}	


	/**
	 * @return the statusReasonId
	 */
	public BusinessObjectStatusReason_POJO_Id getStatusReasonId() {
		return this.statusReasonId;
	}

	/**
	 * @param newId the statusReasonId to set
	 */
	public void setStatusReasonId(BusinessObjectStatusReason_POJO_Id newId) {
		this.statusReasonId = newId;
	}	


	/**
	 * @return the characteristicTypeId
	 */
	public CharacteristicType_POJO_Id getCharacteristicTypeId() {
		return this.characteristicTypeId;
	}

	/**
	 * @param newId the characteristicTypeId to set
	 */
	public void setCharacteristicTypeId(CharacteristicType_POJO_Id newId) {
		this.characteristicTypeId = newId;
	}	


    /**
     * Returns the parameters.
     */
    public Set getParameters() {
        return this.parameters;
    }

    /**
     * Sets the Parameters.
     */
    public void setParameters(Set newSet) {
        parameters = newSet;
    }

    /**
     * @return a string representation of this entity
     */
    public String toString() {
        // Throws NullPointerException when no id has been set.
        return "Entity: " + this.id.toString();
    }

	/** 
     * Version property
     */
    public long version;

    /**
     * Returns the version.
     */
    public long getVersion() {
        return this.version;
    }

    /**
     * Sets the version.
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }
	
}
