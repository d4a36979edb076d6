/*
 * Mutable record of a program component's stored values, with one getter and setter per field and
 * no validation or defaulting in any setter. Lookups are held as HibernatePOJOLookup objects,
 * template and location as linked record objects, and the table only as a Table_POJO_Id. The five
 * child collections start as empty HashSets, so a new instance has non-null sets until a setter
 * replaces them.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.domain.common.programLocation.ProgramLocation_POJO;
import com.norritec.base.domain.common.template.Template_POJO;
import com.norritec.base.domain.database.table.Table_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class ProgramComponent_POJO {
	/**
	 * Must be set before toString is called, since toString dereferences it.
	 */
	private ProgramComponent_POJO_Id id;
	private String programComponentName;
	private HibernatePOJOLookup developmentStatus;
	private String longComments;
	private String shortComments;
	private HibernatePOJOLookup programComponentType;
	private String userExitProgram;
	private HibernatePOJOLookup customizationOwner;
	private Template_POJO template;
	private ProgramLocation_POJO location;
	/**
	 * Holds only the table's key, not a linked record, unlike template and location.
	 */
	private Table_POJO_Id tableId;
	/**
	 * Raw sets with no element type; the element types are not stated here.
	 */
	private Set sqlStatements = new HashSet();
	private Set programModules = new HashSet();
	private Set tabMetaDatas = new HashSet();
	private Set programVariables = new HashSet();
	private Set sections = new HashSet();
	/**
	 * Public as well as exposed through getVersion and setVersion, so it can also be read or
	 * written directly.
	 */
	public long version;

	public ProgramComponent_POJO_Id getId() {
		return id;
	}

	public void setId(ProgramComponent_POJO_Id newId) {
		this.id = newId;
	}

	public String getProgramComponentName() {
		return programComponentName;
	}

	public void setProgramComponentName(String value) {
		this.programComponentName = value;
	}

	public HibernatePOJOLookup getDevelopmentStatus() {
		return developmentStatus;
	}

	public void setDevelopmentStatus(HibernatePOJOLookup value) {
		this.developmentStatus = value;
	}

	public String getLongComments() {
		return longComments;
	}

	public void setLongComments(String value) {
		this.longComments = value;
	}

	public String getShortComments() {
		return shortComments;
	}

	public void setShortComments(String value) {
		this.shortComments = value;
	}

	public HibernatePOJOLookup getProgramComponentType() {
		return programComponentType;
	}

	public void setProgramComponentType(HibernatePOJOLookup value) {
		this.programComponentType = value;
	}

	public String getUserExitProgram() {
		return userExitProgram;
	}

	public void setUserExitProgram(String value) {
		this.userExitProgram = value;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	public Template_POJO getTemplate() {
		return template;
	}

	public void setTemplate(Template_POJO theValue) {
		this.template = theValue;
	}

	public ProgramLocation_POJO getLocation() {
		return location;
	}

	public void setLocation(ProgramLocation_POJO theValue) {
		this.location = theValue;
	}

	public Table_POJO_Id getTableId() {
		return tableId;
	}

	public void setTableId(Table_POJO_Id newId) {
		this.tableId = newId;
	}

	public Set getSqlStatements() {
		return sqlStatements;
	}

	/**
	 * Stores the given set itself rather than copying it, so later changes to that set are visible
	 * here; passing null replaces the initial empty set with null.
	 */
	public void setSqlStatements(Set newSet) {
		sqlStatements = newSet;
	}

	public Set getProgramModules() {
		return programModules;
	}

	public void setProgramModules(Set newSet) {
		programModules = newSet;
	}

	public Set getTabMetaDatas() {
		return tabMetaDatas;
	}

	public void setTabMetaDatas(Set newSet) {
		tabMetaDatas = newSet;
	}

	public Set getProgramVariables() {
		return programVariables;
	}

	public void setProgramVariables(Set newSet) {
		programVariables = newSet;
	}

	public Set getSections() {
		return sections;
	}

	public void setSections(Set newSet) {
		sections = newSet;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	@Override
	public String toString() {
		// Throws NullPointerException when id has not been set.
		return "Entity: " + id.toString();
	}
}
