/*
 * Holds the stored field values of a search object as a plain bean: an id, a customization owner
 * lookup, a service name, a table id, three program component ids, two untyped sets and a version.
 * Every accessor reads or writes its field directly, with no checks, conversion or copying, so
 * callers share the very set instances passed in or returned. The result field and criteria group
 * sets start empty, while the language entity set starts null until assigned.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.domain.common.programComponent.ProgramComponent_POJO_Id;
import com.norritec.base.domain.database.table.Table_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class SearchObject_POJO {
    private SearchObject_POJO_Id id;
    private HibernatePOJOLookup customizationOwner;
    private String serviceName;
    private Table_POJO_Id tableId;

    private ProgramComponent_POJO_Id gridProgramComponentId;

    private ProgramComponent_POJO_Id programComponentId;

    private ProgramComponent_POJO_Id uiProgramComponentId;

    /**
     * Raw, untyped set; getResultfields hands out this same instance, so changes made through it
     * alter this object.
     */
    private Set resultfields = new HashSet();

    private Set criteriaGroups = new HashSet();

    /**
     * Public as well as exposed through getVersion/setVersion; both paths touch the same field,
     * which starts at 0.
     */
    public long version;

    /**
     * Unlike the two sets above it starts null, so getLanguageEntities returns null until
     * setLanguageEntities is called.
     */
    public java.util.Set languageEntities;

    public SearchObject_POJO_Id getId() {
        return id;
    }

    public void setId(SearchObject_POJO_Id newId) {
        id = newId;
    }

    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(HibernatePOJOLookup value) {
        customizationOwner = value;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String value) {
        serviceName = value;
    }

    public Table_POJO_Id getTableId() {
        return tableId;
    }

    public void setTableId(Table_POJO_Id newId) {
        tableId = newId;
    }

    public ProgramComponent_POJO_Id getGridProgramComponentId() {
        return gridProgramComponentId;
    }

    public void setGridProgramComponentId(ProgramComponent_POJO_Id newId) {
        gridProgramComponentId = newId;
    }

    public ProgramComponent_POJO_Id getProgramComponentId() {
        return programComponentId;
    }

    public void setProgramComponentId(
        ProgramComponent_POJO_Id newId) {
        programComponentId = newId;
    }

    public ProgramComponent_POJO_Id getUiProgramComponentId() {
        return uiProgramComponentId;
    }

    public void setUiProgramComponentId(
        ProgramComponent_POJO_Id newId) {
        uiProgramComponentId = newId;
    }

    public Set getResultfields() {
        return resultfields;
    }

    /**
     * Replaces the set reference outright; null is accepted and later returned by getResultfields.
     */
    public void setResultfields(Set newSet) {
        resultfields = newSet;
    }

    public Set getCriteriaGroups() {
        return criteriaGroups;
    }

    public void setCriteriaGroups(Set newSet) {
        criteriaGroups = newSet;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public java.util.Set getLanguageEntities() {
        return this.languageEntities;
    }

    public void setLanguageEntities(java.util.Set newLanguageEntities) {
        this.languageEntities = newLanguageEntities;
    }

    @Override
    public String toString() {
        // Dereferences id, so setId must have been called with a non-null id before this is used.
        return "Entity: " + id.toString();
    }
}
