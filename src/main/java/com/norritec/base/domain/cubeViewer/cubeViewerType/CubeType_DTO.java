/*
 * Carries the persistent values of a cube type between callers and the entity. Plain setters store
 * ids, XML documents and the version, while the two language texts go through modifyVarCharString
 * before they are kept. Each fetch method turns a stored id into its entity and returns null when
 * no id is set or the id reports itself null, so related entities can be tested without loading
 * them. The id itself is held by the parent class and read back through getId.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessService.BusinessService;
import com.norritec.base.domain.common.businessService.BusinessService_Id;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

/**
 * This class is for setting and getting the persistent fields of the Cube Type
 * business entity. To change any of the values, a new DTO is created and its setters
 * are called. The new DTO can be used to either add or change the entity.
 */
public class CubeType_DTO extends AbstractDataTransferObject<CubeType>
        implements Versioned {

    /**
     * Both XML documents start as null, so readers must handle a DTO whose documents were never
     * set.
     */
    private Document businessObjectXMLDataArea = null;
    private Document viewConfiguration = null;
    private BusinessService_Id businessServiceId;
    private BusinessObject_Id cubeViewerBusinessObjectId;
    private BusinessObject_Id businessObjectId;
    private ContentZone_Id zoneId;
    private long version;
    private ForeignKeyReference_Id foreignKeyReferenceId;

    /**
     * Starts as an empty string rather than null, so getLanguageDescription returns "" until the
     * setter runs; the long description below works the same way.
     */
    private String language_description = "";

    private String language_longDescription = "";

    @Override
    public String entityName() {
        // Matches the entity name returned by CubeType_Id.getEntityName.
        return "cubeType";
    };

    @Override
    public CubeType_Id getId() {
        // Narrows the id held by the parent class; the cast throws ClassCastException if any other
        // id type was stored there.
        return (CubeType_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        // Exposed through the Versioned interface and changed only by setVersion.
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public Document getBusinessObjectXMLDataArea() {
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document businessObjectXMLDataArea) {
        this.businessObjectXMLDataArea = businessObjectXMLDataArea;
    }
    
    public Document getViewConfiguration() {
        return viewConfiguration;
    }

    public void setViewConfiguration(Document viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    public BusinessService_Id getBusinessServiceId() {
        return businessServiceId;
    }

    public void setBusinessServiceId(BusinessService_Id theValue) {
        businessServiceId = theValue;
    }

    /**
     * Returns null both for a missing id and for an id whose isNull reports true, so getEntity is
     * only called on a real key; the other fetch methods below follow the same rule.
     */
    public BusinessService fetchBusinessService() {
        BusinessService_Id theId = getBusinessServiceId();

        if (theId == null || theId.isNull())
            return null;
        else
            return theId.getEntity();
    }

    public BusinessObject_Id getCubeViewerBusinessObjectId() {
        return cubeViewerBusinessObjectId;
    }

    public void setCubeViewerBusinessObjectId(BusinessObject_Id theValue) {
        cubeViewerBusinessObjectId = theValue;
    }

    public BusinessObject fetchCubeViewerBusinessObject() {
        BusinessObject_Id theId = getCubeViewerBusinessObjectId();

        if (theId == null || theId.isNull())
            return null;
        else
            return theId.getEntity();
    }

    public BusinessObject_Id getBusinessObjectId() {
        return businessObjectId;
    }

    public void setBusinessObjectId(BusinessObject_Id theValue) {
        businessObjectId = theValue;
    }

    public BusinessObject fetchBusinessObject() {
        BusinessObject_Id theId = getBusinessObjectId();

        if (theId == null || theId.isNull())
            return null;
        else
            return theId.getEntity();
    }

    public ContentZone_Id getZoneId() {
        return zoneId;
    }

    public void setZoneId(ContentZone_Id theValue) {
        zoneId = theValue;
    }

    public ContentZone fetchZone() {
        ContentZone_Id theId = getZoneId();

        if (theId == null || theId.isNull())
            return null;
        else
            return theId.getEntity();
    }

    public ForeignKeyReference_Id getForeignKeyReferenceId() {
        return foreignKeyReferenceId;
    }

    public void setForeignKeyReferenceId(ForeignKeyReference_Id theValue) {
        foreignKeyReferenceId = theValue;
    }

    public ForeignKeyReference fetchForeignKeyReference() {
        ForeignKeyReference_Id theId = getForeignKeyReferenceId();

        if (theId == null || theId.isNull())
            return null;
        else
            return theId.getEntity();
    }

    public String getLanguageDescription() {
        return language_description;
    }

    public void setLanguageDescription(String language_description) {
        // Stores whatever modifyVarCharString returns for the name language_description and the
        // size 100, not the argument itself.
        this.language_description =
                modifyVarCharString("language_description", language_description, 100);
    }

    public String getLanguageLongDescription() {
        return language_longDescription;
    }

    public void setLanguageLongDescription(String language_longDescription) {
        // Same handling as the short description, with 4000 passed in place of 100.
        this.language_longDescription =
                modifyVarCharString("language_longDescription", language_longDescription, 4000);
    }

    @Override
    public CubeType newEntity() {
        // Delegates to abstractNewEntity in the parent class and returns its result typed as
        // CubeType.
        return abstractNewEntity();
    }
}
