package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * POJO for Performance Target Log Parameter.
 */
public class PerformanceTargetLogParameter_POJO 
{

	//-----------------------
	// Id properties.
	//-----------------------

	/**
	 * ID property.
	 */
	private PerformanceTargetLogParameter_POJO_Id id ;




	//-----------------------
	// Other properties.
	//-----------------------

	private HibernatePOJOLookup messageParameterType ;

	private String messageParameterValue ;



	/**
	 * Version column.
	 */
	public long version ;


	/**
	 * Id property.
	 */
	public PerformanceTargetLogParameter_POJO_Id getId() {
		return id;
	}
	public void setId(PerformanceTargetLogParameter_POJO_Id newId) {
		this.id = newId;
	}

	/**
	 * The type is held here as a HibernatePOJOLookup, not as the MessageParameterTypeLookup that
	 * the entity exposes.
	 */
	public HibernatePOJOLookup getMessageParameterType() {
		return messageParameterType;
	}
	public void setMessageParameterType(HibernatePOJOLookup value) {
		this.messageParameterType = value;
	}

	public String getMessageParameterValue() {
		return messageParameterValue;
	}
	public void setMessageParameterValue(String value) {
		this.messageParameterValue = value;
	}


	/**
	 * Version property.
	 */
	public long getVersion() {
		// The version field is public, so it can be changed without going through this accessor.
		return version;
	}
	public void setVersion(long newVersion) {
		this.version= newVersion;
	}

	/**
	 * ToString method.
	 * @return a string representation of the object.
	 */
	@Override
	public String toString() {
		// The description uses only the id, which must be set before this is called.
		return "Entity: " + id.toString();
	}

} //EOC
