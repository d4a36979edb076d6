/*
 * Plain bean holding an algorithm row for mapping: its composite key, a customization owner
 * lookup, the related algorithm bean and a version number. Every property has a getter and a
 * setter with no extra logic, and the no-argument constructor leaves all fields unset.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.domain.common.algorithm.Algorithm_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
*
* Generated POJO class for entity InsightTypeUserActionAlgorithm
*/
public class InsightTypeUserActionAlgorithm_POJO {

	private InsightTypeUserActionAlgorithm_POJO_Id id;

	private HibernatePOJOLookup		customizationOwner;

	private Algorithm_POJO		algorithm;

	/**
	 * The version is a public field and is also reachable through getVersion and setVersion.
	 */
	public long version;

	/**
	 * Default constructor that creates an empty insightTypeUserActionAlgorithm_POJO
	 */
	public InsightTypeUserActionAlgorithm_POJO() {

	}

	public InsightTypeUserActionAlgorithm_POJO_Id getId(){
		return id;
	}

	public void setId(InsightTypeUserActionAlgorithm_POJO_Id newId){
		id = newId;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		customizationOwner = value;
	}

	public Algorithm_POJO getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(Algorithm_POJO theValue) {
		algorithm = theValue;
	}

	public long getVersion(){
		return version;
	}

	public void setVersion(long newVersion){
		version = newVersion;
	}

	@Override
	public String toString(){
		// The text is "Entity: " followed by the key's own toString.
		return "Entity: " + id.toString();
	}
}
