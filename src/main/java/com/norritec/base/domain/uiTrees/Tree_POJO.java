package com.norritec.base.domain.uiTrees;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is a POJO Business Entity that maintains 
 * one row within the tree table.
 *
 */
public class Tree_POJO {
	
	/*
	 * Fields (columns) of the entity
	 */
	//-- The technical identifier.
	private Tree_POJO_Id id;
	
	//-- Apply Header Style.
	private HibernatePOJOLookup applyHeaderStyle;
	
	//-- The customization owner.
	private HibernatePOJOLookup customizationOwner;
	
	//-- ID of the BusinessObject selected.  Should match *BUSS_OBJECT.
	private BusinessObject_POJO businessObject;
	
	//-- The nodes.
	private Set nodes = new HashSet();
	
	/** Optimistic locking attribute that enforces whether or not customers are editing the latest version of a given record.*/
	public long version;
	
	/*
	 * Fields related to language entities
	 */		
	public Set languageEntities;
	
	/*
	 * Getters and Setters
	 */	
	//-- The technical identifier.
	public Tree_POJO_Id getId() {
		return this.id;
	}
	public void setId(Tree_POJO_Id newId) {
		this.id = newId;
	}
	//-- Apply Header Style.
	public HibernatePOJOLookup getApplyHeaderStyle() {
		return this.applyHeaderStyle;
	}
	public void setApplyHeaderStyle(HibernatePOJOLookup value) {
		this.applyHeaderStyle = value;
	}
	//-- The customization owner.
	public HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}
	public void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}
	//-- ID of the BusinessObject selected.  Should match *BUSS_OBJECT.
	public BusinessObject_POJO getBusinessObject() {
		return this.businessObject;
	}
	public void setBusinessObject(BusinessObject_POJO theValue) {
		this.businessObject=theValue;
	}
	//-- The nodes.
	public Set getNodes() {
		return this.nodes;
	}
	public void setNodes(Set newSet) {
		this.nodes = newSet;
	}
	/** Optimistic locking attribute that enforces whether or not customers are editing the latest version of a given record.*/
	public long getVersion() {
		return this.version;
	}
	
	/** Optimistic locking attribute that enforces whether or not customers are editing the latest version of a given record.*/
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	
	/*
	 * Getters and Setters related to language entities
	 */	
	public Set getLanguageEntities() {
		return this.languageEntities;
	}
	public void setLanguageEntities(Set newLanguageEntities){
		languageEntities = newLanguageEntities;
	}
	
	/**
	 * @return a representation of the object as a String.
	 */
	@Override
	public String toString() {
		return "Entity: " + id.toString();
	}
}
