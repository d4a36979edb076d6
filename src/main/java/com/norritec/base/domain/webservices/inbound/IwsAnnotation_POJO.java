/*
 * Plain holder for an annotation's stored values: a typed id, customization owner, data area
 * string, annotation type id, business object id, a parameter set, a version number and a language
 * entity set. Each property has a getter and setter that read or assign the field directly, with
 * no checks or copying.
 */
package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationType_POJO_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class IwsAnnotation_POJO{

	private IwsAnnotation_POJO_Id id;
	private HibernatePOJOLookup customizationOwner;
	private String businessObjectDataArea;
	private IwsAnnotationType_POJO_Id annotationTypeId;
	private BusinessObject_POJO_Id businessObjectId;
	/**
	 * Starts as an empty set, so getAnnotationParameters returns a non-null set until a setter
	 * replaces it; languageEntities has no initializer and stays null until it is set.
	 */
	private Set annotationParameters = new HashSet();
	public long version;
	public Set languageEntities;
	
	public IwsAnnotation_POJO_Id getId() {
		return this.id;
	}
	
	public void setId(IwsAnnotation_POJO_Id newId) {
		this.id = newId;
	}
	
	public HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}
	
	public void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}
	
	public String getBusinessObjectDataArea() {
		return this.businessObjectDataArea;
	}
	
	public void setBusinessObjectDataArea(String value) {
		this.businessObjectDataArea = value;
	}
	
	public IwsAnnotationType_POJO_Id getAnnotationTypeId() {
		return this.annotationTypeId;
	}
	
	public void setAnnotationTypeId(IwsAnnotationType_POJO_Id newId) {
		this.annotationTypeId = newId;
	}
	
	public BusinessObject_POJO_Id getBusinessObjectId() {
		return this.businessObjectId;
	}
	
	public void setBusinessObjectId(BusinessObject_POJO_Id newId) {
		this.businessObjectId = newId;
	}
	
	public Set getAnnotationParameters() {
		return this.annotationParameters;
	}
	
	/**
	 * Stores the caller's set itself, so later changes made through either reference are seen by
	 * both.
	 */
	public void setAnnotationParameters(Set newSet) {
		this.annotationParameters = newSet;
	}
	
	public long getVersion() {
		return this.version;
	}
	
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	
	public Set getLanguageEntities() {
		return this.languageEntities;
	}
	
	public void setLanguageEntities(Set newLanguageEntities) {
		this.languageEntities = newLanguageEntities;
	}
	
	/**
	 * Calls id.toString(), so id must be set first or this throws NullPointerException.
	 */
	public String toString() {
		return "Entity: " + id.toString();
	}
}
