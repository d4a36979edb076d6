/*
 * Holds the editable field values of a mobile component, along with a version number exposed
 * through Versioned. The change handler reads and fills these fields before an add, and newEntity
 * turns the DTO into a stored entity. The three string setters pass values through
 * modifyVarCharString with column limits of 30, 254 and 4000. Each business object or data area id
 * field has a fetch method that loads the entity, or returns null when no id is set.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

import org.w3c.dom.Document;

public class F1MobileComponent_DTO extends AbstractDataTransferObject<F1MobileComponent> implements Versioned {
    private long version;

    /**
     * Starts as a lookup instance rather than null, so getCustomizationOwner returns null only if
     * null is set explicitly.
     */
    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class,
            "");

    /**
     * Defaults to an empty string, so the change handler's type checks have a value to read even
     * when no type was set.
     */
    private String f1MobileComponentType = "";

    /**
     * Expiration days default to zero rather than null.
     */
    private BigInteger f1ExpirationDays = BigInteger.ZERO;

    private Document businessObjectXMLDataArea = null;

    /**
     * The id reference fields below start as null. Each fetch method treats a null reference and a
     * null id the same way.
     */
    private BusinessObject_Id businessObjectId;

    private DataArea_Id dataAreaId;

    private BusinessObject_Id f1RemoteMessageBusinessObjectId;

    private BusinessObject_Id f1MobileComponentBOId;

    private String language_longDescription = "";

    private String language_detailDescription = "";

    public String entityName() {
        return "f1MobileComponent";
    }

    public F1MobileComponent_Id getId() {
        return (F1MobileComponent_Id) getAbstractId();
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return this.customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    public String getF1MobileComponentType() {
        return this.f1MobileComponentType;
    }

    public void setF1MobileComponentType(String value) {
        // Limited to 30 characters, the column size of the type code.
        this.f1MobileComponentType = modifyVarCharString("f1MobileComponentType", value, 30);
    }

    public BigInteger getF1ExpirationDays() {
        return this.f1ExpirationDays;
    }

    public void setF1ExpirationDays(BigInteger value) {
        this.f1ExpirationDays = value;
    }

    public Document getBusinessObjectXMLDataArea() {
        return this.businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        this.businessObjectXMLDataArea = value;
    }

    public BusinessObject_Id getBusinessObjectId() {
        return this.businessObjectId;
    }

    public void setBusinessObjectId(BusinessObject_Id theValue) {
        this.businessObjectId = theValue;
    }

    public BusinessObject fetchBusinessObject() {
        BusinessObject_Id id = getBusinessObjectId();
        // Returns null for a missing or null id; otherwise it loads the business object through
        // the id.
        return (id == null || id.isNull()) ? null : (BusinessObject) id.getEntity();
    }

    public DataArea_Id getDataAreaId() {
        return this.dataAreaId;
    }

    public void setDataAreaId(DataArea_Id theValue) {
        this.dataAreaId = theValue;
    }

    public DataArea fetchDataArea() {
        DataArea_Id id = getDataAreaId();
        // Same null handling as fetchBusinessObject, applied to the data area id that prepareToAdd
        // may fill in.
        return (id == null || id.isNull()) ? null : (DataArea) id.getEntity();
    }

    public BusinessObject_Id getF1RemoteMessageBusinessObjectId() {
        return this.f1RemoteMessageBusinessObjectId;
    }

    public void setF1RemoteMessageBusinessObjectId(BusinessObject_Id theValue) {
        this.f1RemoteMessageBusinessObjectId = theValue;
    }

    public BusinessObject fetchF1RemoteMessageBusinessObject() {
        BusinessObject_Id id = getF1RemoteMessageBusinessObjectId();
        return (id == null || id.isNull()) ? null : (BusinessObject) id.getEntity();
    }

    public BusinessObject_Id getF1MobileComponentBOId() {
        return this.f1MobileComponentBOId;
    }

    public void setF1MobileComponentBOId(BusinessObject_Id theValue) {
        this.f1MobileComponentBOId = theValue;
    }

    public BusinessObject fetchF1MobileComponentBO() {
        BusinessObject_Id id = getF1MobileComponentBOId();
        return (id == null || id.isNull()) ? null : (BusinessObject) id.getEntity();
    }

    public String getLanguageLongDescription() {
        return this.language_longDescription;
    }

    public void setLanguageLongDescription(String value) {
        // Limited to 254 characters here; the change handler cuts it further to 60 for a new data
        // area description.
        this.language_longDescription = modifyVarCharString("language_longDescription", value, 254);
    }

    public String getLanguageDetailDescription() {
        return this.language_detailDescription;
    }

    public void setLanguageDetailDescription(String value) {
        // Limited to 4000 characters; the change handler copies it whole into a new data area's
        // long description.
        this.language_detailDescription = modifyVarCharString("language_detailDescription", value, 4000);
    }

    /**
     * Builds and adds the entity from this DTO; the cast assumes the framework returns this entity
     * type.
     */
    public F1MobileComponent newEntity() {
        return (F1MobileComponent) abstractNewEntity();
    }
}
