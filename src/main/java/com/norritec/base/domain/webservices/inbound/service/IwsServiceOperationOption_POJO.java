/*
 * Plain mutable bean holding an option's id, text value and version, paired with
 * IwsServiceOperationOption_POJO_Id for persistence mapping.
 */
package com.norritec.base.domain.webservices.inbound.service;

public class IwsServiceOperationOption_POJO {

	private IwsServiceOperationOption_POJO_Id id;
	private String iwsOperationOptionValue;
	/**
	 * Public, and also reachable through getVersion and setVersion.
	 */
	public long version;

	public IwsServiceOperationOption_POJO_Id getId() {
		return id;
	}

	public void setId(IwsServiceOperationOption_POJO_Id newId) {
		this.id = newId;
	}

	public String getIwsOperationOptionValue() {
		return iwsOperationOptionValue;
	}

	public void setIwsOperationOptionValue(String aValue) {
		this.iwsOperationOptionValue = aValue;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}
	
	@Override
	public String toString(){
		// Throws NullPointerException if no id has been set.
		return "Entity: " + id.toString();
	}
}
