/*
 * Plain mapped object for one parameter row, holding the composite id, value, type lookup and
 * version through getters and setters that store input unchanged. Unlike the DTO, its value setter
 * applies no length limit. toString prints the id after the text Entity:.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class CubeViewLogParameter_POJO {
	
	private CubeViewLogParameter_POJO_Id id;
	
	private String messageParameterValue;
	
	private HibernatePOJOLookup messageParameterType;
	
	public long version; // public
	
	public CubeViewLogParameter_POJO() {
		super();
	}
	
	public CubeViewLogParameter_POJO_Id getId() {
		return id;
	}

	
	public void setId(CubeViewLogParameter_POJO_Id newId) {
		id = newId;
	}
	
	
	public String getMessageParameterValue() {
		return this.messageParameterValue;
	}
	
	public void setMessageParameterValue(String value) {
		this.messageParameterValue = value;
	}
	
	
	public HibernatePOJOLookup getMessageParameterType() {
		return this.messageParameterType;
	}
	
	public void setMessageParameterType(HibernatePOJOLookup value) {
		this.messageParameterType = value;
	}
	

	public long getVersion() {
		return version;
	}

	
	public void setVersion(long newVersion) {
		version = newVersion;
	}
	
	@Override
	public String toString() {
		return "Entity: " + id.toString();
	}

}
