package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.F1DeliveryStateLookup;
import com.norritec.base.api.lookup.F1MessageClassLookup;
import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

/**
 * Class for the dto for the F1 Remote Message BO.
 *
 */
public class F1RemoteMessage_DTO extends AbstractDataTransferObject<F1RemoteMessage> implements Versioned {
    /**
     * Version of the entity, exposed through Versioned. It is a primitive, so a new DTO starts at
     * 0.
     */
    private long version;

    /**
     * Lookups start as the instance for an empty code rather than null, so readers can call
     * methods on them before any value is set. A setter can still store null, because it assigns
     * without a check.
     */
    private F1DeliveryStateLookup f1DeliveryState = LookupHelper
            .getLookupInstance(F1DeliveryStateLookup.class, "");

    /**
     * The five primary key values, the device message id and the other strings start as the empty
     * string, not null. Dates, the XML document and all related-entity IDs start as null.
     */
    private String primaryKeyValue1 = "";

    private String status = "";

    private com.norritec.base.api.datatypes.Date ilmDate = null;

    private String primaryKeyValue2 = "";

    /**
     * Starts as Bool.FALSE, so a new DTO is not eligible for archiving until a value is set.
     */
    private Bool isEligibleForArchiving = Bool.FALSE;

    private String primaryKeyValue3 = "";

    private org.w3c.dom.Document businessObjectXMLDataArea = null;

    private String primaryKeyValue4 = "";

    private String f1ErrorData = "";

    private String primaryKeyValue5 = "";

    private com.norritec.base.api.datatypes.DateTime statusDateTime = null;

    private String f1DeviceMessageId = "";

    private F1MessageClassLookup f1MessageClass = LookupHelper
            .getLookupInstance(F1MessageClassLookup.class, "");

    private com.norritec.base.api.datatypes.DateTime creationDateTime = null;

    private F1QueueLookup f1Queue = LookupHelper.getLookupInstance(
            F1QueueLookup.class, "");

    /**
     * IDs of related entities, where null means no relation. Each has a fetch method that resolves
     * the ID to its entity or returns null.
     */
    private User_Id userId;
    private BusinessObject_Id businessObjectId;
    private F1MobileComponent_Id f1ComponentNameId;
    private F1MobileDataTerminal_Id f1MdtId;
    private BusinessObjectStatusReason_Id statusReasonId;
    private Script_Id scriptId;
    private MaintenanceObject_Id maintenanceObjectId;

    /**
     * Returns the value of the version element.
     */
    public long getVersion() {
        return this.version;
    }

    /**
     * Sets the value of the version element.
     */
    public void setVersion(final long newVersion) {
        this.version = newVersion;
    }

    /**
     * Returns the ID of the F1RemoteMessage this DTO belongs to.
     */
    public F1RemoteMessage_Id getId() {
        // The ID is held by the base class. The cast holds only when that ID was created as an
        // F1RemoteMessage_Id.
        return (F1RemoteMessage_Id) getAbstractId();
    }

    /**
     * Returns value of element F1DeliveryState. 
     */
    public F1DeliveryStateLookup getF1DeliveryState() {
        return f1DeliveryState;
    }

    /**
     * Sets value of element F1DeliveryState. 
     * @param value New value for element
     */
    public void setF1DeliveryState(final F1DeliveryStateLookup value) {
        f1DeliveryState = value;
    }

    /**
     * Returns value of element PrimaryKeyValue1. 
     */
    public String getPrimaryKeyValue1() {
        return primaryKeyValue1;
    }

    /**
     * Sets value of element PrimaryKeyValue1. 
     * @param value New value for element
     */
    public void setPrimaryKeyValue1(final String value) {
        // The field name and a limit of 254 go to modifyVarCharString. The same limit is passed
        // for all five key values and for the device message id, and the first argument always
        // matches the field being set.
        primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value,
                254);
    }

    /**
     * Returns value of element Status. 
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets value of element Status. 
     * @param value New value for element
     */
    public void setStatus(final String value) {
        // Status is assigned as given, without the modifyVarCharString handling the key value
        // setters use, so null or any length is stored unchanged.
        status = value;
    }

    /**
     * Returns value of element ILMDate. 
     */
    public com.norritec.base.api.datatypes.Date getIlmDate() {
        return ilmDate;
    }

    /**
     * Sets value of element ILMDate. 
     * @param value New value for element
     */
    public void setIlmDate(final com.norritec.base.api.datatypes.Date value) {
        ilmDate = value;
    }

    /**
     * Returns value of element PrimaryKeyValue2. 
     */
    public String getPrimaryKeyValue2() {
        return primaryKeyValue2;
    }

    /**
     * Sets value of element PrimaryKeyValue2. 
     * @param value New value for element
     */
    public void setPrimaryKeyValue2(final String value) {
        primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value,
                254);
    }

    /**
     * Returns value of element IsEligibleForArchiving. 
     */
    public Bool getIsEligibleForArchiving() {
        return isEligibleForArchiving;
    }

    /**
     * Sets value of element IsEligibleForArchiving. 
     * @param value New value for element
     */
    public void setIsEligibleForArchiving(final Bool value) {
        isEligibleForArchiving = value;
    }

    /**
     * Returns value of element PrimaryKeyValue3. 
     */
    public String getPrimaryKeyValue3() {
        return primaryKeyValue3;
    }

    /**
     * Sets value of element PrimaryKeyValue3. 
     * @param value New value for element
     */
    public void setPrimaryKeyValue3(final String value) {
        primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value,
                254);
    }

    /**
     * Returns value of element BusinessObjectXMLDataArea. 
     */
    public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
        return businessObjectXMLDataArea;
    }

    /**
     * Sets value of element BusinessObjectXMLDataArea. 
     * @param value New value for element
     */
    public void setBusinessObjectXMLDataArea(final org.w3c.dom.Document value) {
        // The document is stored by reference, so later changes the caller makes to it are seen
        // through this DTO.
        businessObjectXMLDataArea = value;
    }

    /**
     * Returns value of element PrimaryKeyValue4. 
     */
    public String getPrimaryKeyValue4() {
        return primaryKeyValue4;
    }

    /**
     * Sets value of element PrimaryKeyValue4. 
     * @param value New value for element
     */
    public void setPrimaryKeyValue4(final String value) {
        primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value,
                254);
    }

    /**
     * Returns value of element F1ErrorData. 
     */
    public String getF1ErrorData() {
        return f1ErrorData;
    }

    /**
     * Sets value of element F1ErrorData. 
     * @param value New value for element
     */
    public void setF1ErrorData(final String value) {
        // Error data is stored without modifyVarCharString, so no 254 limit is passed for it,
        // unlike the key values.
        f1ErrorData = value;
    }

    /**
     * Returns value of element PrimaryKeyValue5. 
     */
    public String getPrimaryKeyValue5() {
        return primaryKeyValue5;
    }

    /**
     * Sets value of element PrimaryKeyValue5. 
     * @param value New value for element
     */
    public void setPrimaryKeyValue5(final String value) {
        primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value,
                254);
    }

    /**
     * Returns value of element StatusDateTime. 
     */
    public com.norritec.base.api.datatypes.DateTime getStatusDateTime() {
        return statusDateTime;
    }

    /**
     * Sets value of element StatusDateTime. 
     * @param value New value for element
     */
    public void setStatusDateTime(
            final com.norritec.base.api.datatypes.DateTime value) {
        statusDateTime = value;
    }

    /**
     * Returns value of element F1DeviceMessageId. 
     */
    public String getF1DeviceMessageId() {
        return f1DeviceMessageId;
    }

    /**
     * Sets value of element F1DeviceMessageId. 
     * @param value New value for element
     */
    public void setF1DeviceMessageId(final String value) {
        // The device message id gets the same 254 limit as the key values.
        f1DeviceMessageId = modifyVarCharString("f1DeviceMessageId",
                value, 254);
    }

    /**
     * Returns value of element F1MessageClass. 
     */
    public F1MessageClassLookup getF1MessageClass() {
        return f1MessageClass;
    }

    /**
     * Sets value of element F1MessageClass. 
     * @param value New value for element
     */
    public void setF1MessageClass(final F1MessageClassLookup value) {
        f1MessageClass = value;
    }

    /**
     * Returns value of element CreationDateTime. 
     */
    public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
        return creationDateTime;
    }

    /**
     * Sets value of element CreationDateTime. 
     * @param value New value for element
     */
    public void setCreationDateTime(
            final com.norritec.base.api.datatypes.DateTime value) {
        creationDateTime = value;
    }

    /**
     * Returns value of element F1Queue. 
     */
    public F1QueueLookup getF1Queue() {
        return f1Queue;
    }

    /**
     * Sets value of element F1Queue. 
     * @param value New value for element
     */
    public void setF1Queue(final F1QueueLookup value) {
        f1Queue = value;
    }

    /**
     * Gets the ID of the related User object.
     *
     * @return the ID of the related User object. Will be null if the element has no value.
     */
    public User_Id getUserId() {
        return this.userId;
    }

    /**
     * Sets the related User object.
     *
     * @param theValue ID of the new related User
     */
    public void setUserId(final User_Id theValue) {
        this.userId = theValue;
    }

    /**
     * Fetches the related User object.
     *
     * @return an instance of the related User object
     */
    public User fetchUser() {
        // An ID that is null, or that reports isNull(), yields null without a lookup, so callers
        // must handle a missing user.
        User_Id id = this.getUserId();
        if ((id != null) && !id.isNull()) {
            return id.getEntity();
        } else {
            return null;
        }
    }


    /**
     * Gets the ID of the related BusinessObject object.
     *
     * @return the ID of the related BusinessObject object. Will be null if the element has no value.
     */
    public BusinessObject_Id getBusinessObjectId() {
        return this.businessObjectId;
    }

    /**
     * Sets the related BusinessObject object.
     *
     * @param theValue ID of the new related BusinessObject
     */
    public void setBusinessObjectId(final BusinessObject_Id theValue) {
        this.businessObjectId = theValue;
    }

    /**
     * Fetches the related BusinessObject object.
     *
     * @return an instance of the related BusinessObject object
     */
    public BusinessObject fetchBusinessObject() {
        // Same rule as fetchUser: a null or isNull() ID returns null rather than an entity.
        BusinessObject_Id id = this.getBusinessObjectId();
        if ((id != null) && !id.isNull()) {
            return id.getEntity();
        } else {
            return null;
        }
    }


    /**
     * Gets the ID of the related F1MobileComponent object.
     *
     * @return the ID of the related F1MobileComponent object. Will be null if the element has no value.
     */
    public F1MobileComponent_Id getF1ComponentNameId() {
        return this.f1ComponentNameId;
    }

    /**
     * Sets the related F1MobileComponent object.
     *
     * @param theValue ID of the new related F1MobileComponent
     */
    public void setF1ComponentNameId(final F1MobileComponent_Id theValue) {
        this.f1ComponentNameId = theValue;
    }

    /**
     * Fetches the related F1MobileComponent object.
     *
     * @return an instance of the related F1MobileComponent object
     */
    public F1MobileComponent fetchF1ComponentName() {
        // A missing or null-valued component ID returns null.
        F1MobileComponent_Id id = this.getF1ComponentNameId();
        if ((id != null) && !id.isNull()) {
            return id.getEntity();
        } else {
            return null;
        }
    }


    /**
     * Gets the ID of the related F1MobileDataTerminal object.
     *
     * @return the ID of the related F1MobileDataTerminal object. Will be null if the element has no value.
     */
    public F1MobileDataTerminal_Id getF1MdtId() {
        return this.f1MdtId;
    }

    /**
     * Sets the related F1MobileDataTerminal object.
     *
     * @param theValue ID of the new related F1MobileDataTerminal
     */
    public void setF1MdtId(final F1MobileDataTerminal_Id theValue) {
        this.f1MdtId = theValue;
    }

    /**
     * Fetches the related F1MobileDataTerminal object.
     *
     * @return an instance of the related F1MobileDataTerminal object
     */
    public F1MobileDataTerminal fetchF1Mdt() {
        // A missing or null-valued terminal ID returns null.
        F1MobileDataTerminal_Id id = this.getF1MdtId();
        if ((id != null) && !id.isNull()) {
            return id.getEntity();
        } else {
            return null;
        }
    }


    /**
     * Gets the ID of the related BusinessObjectStatusReason object.
     *
     * @return the ID of the related BusinessObjectStatusReason object. Will be null if the element has no value.
     */
    public BusinessObjectStatusReason_Id getStatusReasonId() {
        return this.statusReasonId;
    }

    /**
     * Sets the related BusinessObjectStatusReason object.
     *
     * @param theValue ID of the new related BusinessObjectStatusReason
     */
    public void setStatusReasonId(final BusinessObjectStatusReason_Id theValue) {
        this.statusReasonId = theValue;
    }

    /**
     * Fetches the related BusinessObjectStatusReason object.
     *
     * @return an instance of the related BusinessObjectStatusReason object
     */
    public BusinessObjectStatusReason fetchStatusReason() {
        // A missing or null-valued status reason ID returns null.
        BusinessObjectStatusReason_Id id = this.getStatusReasonId();
        if ((id != null) && !id.isNull()) {
            return id.getEntity();
        } else {
            return null;
        }
    }


    /**
     * Gets the ID of the related Script object.
     *
     * @return the ID of the related Script object. Will be null if the element has no value.
     */
    public Script_Id getScriptId() {
        return this.scriptId;
    }

    /**
     * Sets the related Script object.
     *
     * @param theValue ID of the new related Script
     */
    public void setScriptId(final Script_Id theValue) {
        this.scriptId = theValue;
    }

    /**
     * Fetches the related Script object.
     *
     * @return an instance of the related Script object
     */
    public Script fetchScript() {
        // A missing or null-valued script ID returns null.
        Script_Id id = this.getScriptId();
        if ((id != null) && !id.isNull()) {
            return id.getEntity();
        } else {
            return null;
        }
    }


    /**
     * Gets the ID of the related MaintenanceObject object.
     *
     * @return the ID of the related MaintenanceObject object. Will be null if the element has no value.
     */
    public MaintenanceObject_Id getMaintenanceObjectId() {
        return this.maintenanceObjectId;
    }

    /**
     * Sets the related MaintenanceObject object.
     *
     * @param theValue ID of the new related MaintenanceObject
     */
    public void setMaintenanceObjectId(final MaintenanceObject_Id theValue) {
        this.maintenanceObjectId = theValue;
    }

    /**
     * Fetches the related MaintenanceObject object.
     *
     * @return an instance of the related MaintenanceObject object
     */
    public MaintenanceObject fetchMaintenanceObject() {
        // A missing or null-valued maintenance object ID returns null.
        MaintenanceObject_Id id = this.getMaintenanceObjectId();
        if ((id != null) && !id.isNull()) {
            return id.getEntity();
        } else {
            return null;
        }
    }


    /**
     * Get the name of the entity for this DTO.
     */
    public String entityName() {
        // Must equal getEntityName() in F1RemoteMessage_Id, which returns the same string.
        return "f1RemoteMessage";
    }

    /**
     * Creates and returns a new entity based on this DTO.
     */
    public F1RemoteMessage newEntity() {
        // The typed return relies on the base class being parameterized with F1RemoteMessage.
        return abstractNewEntity();
    }
}
