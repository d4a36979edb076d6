package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Plain mapped holder. Unlike the DTO, it applies no length limit to the value.
 */
public class F1RemoteMessageLogParameter_POJO  {
	private F1RemoteMessageLogParameter_POJO_Id id;
	private String messageParameterValue;
	private HibernatePOJOLookup messageParameterType;
	/**
	 * Public, but also exposed through the accessors below.
	 */
	public long version;

	/**
	 * Accessor for property id.
	 */
	public F1RemoteMessageLogParameter_POJO_Id getId() {
		return id;
	}

	/**
	 * Set property id.
	 */
	public void setId(F1RemoteMessageLogParameter_POJO_Id newId) {
		this.id = newId;
	}

	/**
	 * Accessor for property messageParameterValue.
	 */
	public String getMessageParameterValue() {
		return messageParameterValue;
	}

	/**
	 * Set property messageParameterValue.
	 */
	public void setMessageParameterValue(String value) {
		messageParameterValue = value;
	}

	/**
	 * Accessor for property messageParameterType.
	 */
	public HibernatePOJOLookup getMessageParameterType() {
		return messageParameterType;
	}

	/**
	 * Set property messageParameterType.
	 */
	public void setMessageParameterType(HibernatePOJOLookup value) {
		messageParameterType = value;
	}

	/**
	 * Accessor for property version.
	 */
	public long getVersion() {
		return version;
	}

	/**
	 * Set property version.
	 */
	public void setVersion(long newVersion) {
		version = newVersion;
	}

	@Override
	public String toString() {
		// Throws NullPointerException if the id was never set.
		return "Entity: " + id.toString();
	}
}
