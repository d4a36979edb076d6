/*
 * Holds the field values of one file integration record as they pass between callers and the
 * entity, plus a version number exposed through Versioned. Sequences start at zero, strings at
 * empty text and the two lookups at their instance for an empty code, while the data area,
 * business object and XML document start null. Text setters pass values through
 * modifyVarCharString with a column length, and the fetch methods resolve stored ids to entities.
 * The change handler casts to this class to read sequence and parent sequence, and its prepare
 * hooks turn a parent sequence of zero into null.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationRecordStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

import org.w3c.dom.Document;

public class FileIntegrationRecord_DTO extends AbstractDataTransferObject<FileIntegrationRecord>
        implements
            Versioned {

    private long version;

    /**
     * Zero stands for no parent; prepareToAdd and prepareToChange replace it with null, so a
     * freshly built DTO whose parent is never set carries no parent reference.
     */
    private BigInteger parentSequence = BigInteger.ZERO;

    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(
            CustomizationOwnerLookup.class, "");

    private Document businessObjectXMLDataArea = null;

    /**
     * This also starts at zero but is never nulled, and the sequence rule rejects only negative
     * values, so zero passes.
     */
    private BigInteger sequence = BigInteger.ZERO;

    private String rootElement = "";

    private FileIntegrationRecordStatusLookup fileIntegrationRecordStatus = LookupHelper
            .getLookupInstance(FileIntegrationRecordStatusLookup.class, "");

    private DataArea_Id dataAreaId;

    private BusinessObject_Id businessObjectId;

    private String language_description = "";

    private String language_detailDescription = "";

    public FileIntegrationRecord_DTO() {
    }

    public String entityName() {
        return "fileIntegrationRecord";
    }

    /**
     * The base class keeps the id, and this cast gives the typed composite id whose file
     * integration type scopes the handler's queries and updates.
     */
    public FileIntegrationRecord_Id getId() {
        return (FileIntegrationRecord_Id) getAbstractId();

    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public BigInteger getParentSequence() {
        return parentSequence;
    }

    public void setParentSequence(BigInteger value) {
        parentSequence = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        customizationOwner = value;
    }

    public Document getBusinessObjectXMLDataArea() {
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        businessObjectXMLDataArea = value;
    }

    public BigInteger getSequence() {
        return sequence;
    }

    public void setSequence(BigInteger value) {
        sequence = value;
    }

    public String getRootElement() {
        return rootElement;
    }

    public void setRootElement(String value) {
        // modifyVarCharString receives the field name and a 100-character limit; the description
        // uses the same limit and the detail description uses 4000.
        rootElement = modifyVarCharString("rootElement", value, 100);
    }

    public FileIntegrationRecordStatusLookup getFileIntegrationRecordStatus() {
        return fileIntegrationRecordStatus;
    }

    public void setFileIntegrationRecordStatus(FileIntegrationRecordStatusLookup value) {
        fileIntegrationRecordStatus = value;
    }

    public DataArea_Id getDataAreaId() {
        return dataAreaId;
    }

    public void setDataAreaId(DataArea_Id theValue) {
        dataAreaId = theValue;
    }

    public DataArea fetchDataArea() {
        DataArea_Id id = getDataAreaId();
        // Returns null both when no id is set and when the id object reports isNull, so callers
        // need only one null check; otherwise the id loads its entity.
        if (id == null || id.isNull()) {
            return null;
        }
        return id.getEntity();
    }

    public BusinessObject_Id getBusinessObjectId() {
        return businessObjectId;
    }

    public void setBusinessObjectId(BusinessObject_Id theValue) {
        businessObjectId = theValue;
    }

    public BusinessObject fetchBusinessObject() {
        BusinessObject_Id id = getBusinessObjectId();
        // This uses the same two-step null handling as fetchDataArea.
        if (id == null || id.isNull()) {
            return null;
        }
        return id.getEntity();
    }

    public String getLanguageDescription() {
        return language_description;

    }

    public void setLanguageDescription(String value) {
        language_description = modifyVarCharString("language_description", value, 100);
    }

    public String getLanguageDetailDescription() {
        return language_detailDescription;

    }

    public void setLanguageDetailDescription(String value) {
        language_detailDescription = modifyVarCharString("language_detailDescription", value, 4000);
    }

    public FileIntegrationRecord newEntity() {
        // The entity is built from this DTO by the base class's abstractNewEntity.
        return abstractNewEntity();
    }
}
