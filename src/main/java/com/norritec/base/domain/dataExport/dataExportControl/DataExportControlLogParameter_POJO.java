package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Hibernate-mapped form of the log parameter. It holds the stored value, the type as a
 * HibernatePOJOLookup, and the version used for optimistic locking.
 */
public class DataExportControlLogParameter_POJO {
	private DataExportControlLogParameter_POJO_Id id;
	private String messageParameterValue;
	private HibernatePOJOLookup messageParameterType;
	/**
	* Implements optimistic locking.  This field is used by Hibernate to provide optimistic locking.
	*/
	public long version;

	public DataExportControlLogParameter_POJO() {
		super();
	}

	/**
* Returns this entity's ID.
*
*/
	public DataExportControlLogParameter_POJO_Id getId() {
		return id;
	}

	public void setId(DataExportControlLogParameter_POJO_Id newId) {
		id = newId;
	}

	/**
* Returns the <code>messageParameterValue</code> field.
*
*/
	public String getMessageParameterValue() {
		return messageParameterValue;
	}

	public void setMessageParameterValue(String value) {
		messageParameterValue = value;
	}

	/**
* Returns the <code>messageParameterType</code> field.
*
*/
	public HibernatePOJOLookup getMessageParameterType() {
		return messageParameterType;
	}

	public void setMessageParameterType(HibernatePOJOLookup value) {
		messageParameterType = value;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public String toString() {
		// Throws NullPointerException when no id has been set.
		return "Entity: " + id.toString();
	}
}
