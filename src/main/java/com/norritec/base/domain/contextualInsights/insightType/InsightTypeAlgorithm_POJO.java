/*
 * Plain holder for the stored form of an insight type algorithm. It has a POJO composite id, a
 * customization owner lookup, the referenced Algorithm_POJO and a version, each with a getter and
 * a setter.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.domain.common.algorithm.Algorithm_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class InsightTypeAlgorithm_POJO {

	private InsightTypeAlgorithm_POJO_Id	id_;
	private HibernatePOJOLookup		customizationOwner;
	private Algorithm_POJO	algorithm;
	/**
	 * Public, and also exposed through getVersion and setVersion.
	 */
	public long version;
	
	public com.norritec.base.domain.contextualInsights.insightType.InsightTypeAlgorithm_POJO_Id getId() {
		return id_;
	}

	public void setId(InsightTypeAlgorithm_POJO_Id newId) {
		id_ = newId;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}
		
	public void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}	
	
	public com.norritec.base.domain.common.algorithm.Algorithm_POJO getAlgorithm() {
		return this.algorithm; 
	}
	
	public void setAlgorithm(com.norritec.base.domain.common.algorithm.Algorithm_POJO theValue) {
		this.algorithm = theValue;
	}	
	
	
	public long getVersion() {
		return this.version;
	}
	
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	
	
	
	public String toString() {
		// Prints the id's own string after an "Entity: " prefix.
		return "Entity: "+this.id_.toString();
	}
}
