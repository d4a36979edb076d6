/*
 * Plain persistence-side form of an analytics table. It holds the id, two lookup columns, the
 * hierarchy definition, the name, an untyped fields set, a version and a set of language rows.
 * Unlike the DTO, which keeps a BusinessObject_Id and a Table_Id, it keeps direct references to
 * the BusinessObject_POJO and Table_POJO objects.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.database.table.Table_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsTable_POJO {

	
	public com.norritec.base.domain.common.analyticsTable.AnalyticsTable_POJO_Id getId() {
		return id;
	}
	
	public void setId(AnalyticsTable_POJO_Id newId) {
		this.id = newId;
	}
	/**
	 * Table Type Flag
	 */
	public HibernatePOJOLookup getTableTypeFlag() {
		return tableTypeFlag;
	}
	
	public void setTableTypeFlag(HibernatePOJOLookup value) {
		tableTypeFlag = value;
	}
	/**
	 * Owner
	 */
	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}
	
	public void setCustomizationOwner(HibernatePOJOLookup value) {
		customizationOwner = value;
	}
	/**
	 * Hierarchy Definition
	 */
	public String getHierarchyDefinition() {
		return hierarchyDefinition;
	}
	
	public void setHierarchyDefinition(String value) {
		hierarchyDefinition = value;
	}
	/**
	 * Analytics Table Name
	 * 
	 * The name of the Analytic Table.
	 */
	public String getAnalyticsName() {
		return analyticsName;
	}
	
	public void setAnalyticsName(String value) {
		analyticsName = value;
	}

	public BusinessObject_POJO getBusinessObject() {
		return businessObject;
	}
	
	public void setBusinessObject(BusinessObject_POJO theValue) {
		businessObject = theValue;
	}
	/**
	 * Database Table Name
	 * 
	 * Analytics Tables are based on regular database tables.
	 */
	public Table_POJO getTable() {
		return table;
	}
	
	public void setTable(Table_POJO theValue) {
		table = theValue;
	}public Set getFields() {
		return fields;
	}

	/**
	 * Replaces the set reference itself, so the empty HashSet created at construction is dropped,
	 * and passing null makes getFields return null.
	 */
	public void setFields(Set newSet) {
		this.fields = newSet;
	}
	
	private com.norritec.base.domain.common.analyticsTable.AnalyticsTable_POJO_Id id;
	private HibernatePOJOLookup tableTypeFlag;
	private HibernatePOJOLookup customizationOwner;
	private String hierarchyDefinition;
	private String analyticsName;
	private BusinessObject_POJO businessObject;
	private Table_POJO table;
	/**
	 * Starts as an empty HashSet, so getFields returns an empty set rather than null until
	 * setFields replaces it.
	 */
	private Set fields = new HashSet();
	public long version;
	
	public long getVersion() {
		return version;
	}
	
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	/**
	 * Has no initializer, so this set stays null until setLanguageEntities is called.
	 */
	public Set languageEntities;
	
	public Set getLanguageEntities() {
		return languageEntities;
	}
	
	public void setLanguageEntities(Set newLanguageEntities) {
		languageEntities = newLanguageEntities;
	}
	
	@Override
	public String toString() {
		// Calls id.toString() directly, so this throws NullPointerException if no id has been set.
		return "Entity: " + id.toString();
	}
}
