package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.F1DeliveryStateLookup;
import com.norritec.base.api.lookup.F1MessageClassLookup;
import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Base for the F1RemoteMessage entity. Most accessors here only throw
 * UnsupportedOperationException, so a working instance must be a subclass that overrides them. The
 * only concrete logic is getSortedCharacteristicsOfType, and the status checks are left abstract
 * for F1RemoteMessage_Impl.
 */
public abstract class F1RemoteMessage_Gen extends
        AbstractBusinessEntity<F1RemoteMessage> {

    /**
     * The cast succeeds only for instances that also implement F1RemoteMessage. It lets shared
     * code return the entity type instead of this base class.
     */
    protected F1RemoteMessage thisEntity() {
        return (F1RemoteMessage) this;
    }

    /**
     * Gets the ID value for this instance of class F1RemoteMessage
     */
    public F1RemoteMessage_Id getId() {
        // Every method below with this body fails at run time when called on an instance that
        // lacks the subclass override.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the DeliveryState element.
     */
    public F1DeliveryStateLookup getF1DeliveryState() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the PrimaryKeyValue1 element.
     *
     * This is to display the Primary Key value to help customer debug easily to figure out which record belongs to this message. Currently we allow only 5 primary keys and other details can still be found in XML column
     */
    public String getPrimaryKeyValue1() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the Status element.
     */
    public String getStatus() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the ILMDate element.
     *
     * The ILM Date.  
     */
    public Date getIlmDate() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the PrimaryKeyValue2 element.
     *
     * This is to display the Primary Key value to help customer debug easily to figure out which record belongs to this message. Currently we allow only 5 primary keys and other details can still be found in XML column
     */
    public String getPrimaryKeyValue2() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the IsEligibleForArchiving element.
     *
     * The Is Eligible For Archiving indicator.   
     */
    public Bool getIsEligibleForArchiving() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the PrimaryKeyValue3 element.
     *
     * This is to display the Primary Key value to help customer debug easily to figure out which record belongs to this message. Currently we allow only 5 primary keys and other details can still be found in XML column
     */
    public String getPrimaryKeyValue3() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the BusinessObjectXMLDataArea element.
     */
    public Document getBusinessObjectXMLDataArea() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the PrimaryKeyValue4 element.
     *
     * This is to display the Primary Key value to help customer debug easily to figure out which record belongs to this message. Currently we allow only 5 primary keys and other details can still be found in XML column
     */
    public String getPrimaryKeyValue4() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the F1ErrorData element.
     */
    public String getF1ErrorData() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the PrimaryKeyValue5 element.
     *
     * This is to display the Primary Key value to help customer debug easily to figure out which record belongs to this message. Currently we allow only 5 primary keys and other details can still be found in XML column
     */
    public String getPrimaryKeyValue5() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the StatusDateTime element.
     */
    public DateTime getStatusDateTime() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the F1DeviceMessageId element.
     */
    public String getF1DeviceMessageId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the F1MessageClass element.
     */
    public F1MessageClassLookup getF1MessageClass() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the CreationDateTime element.
     *
     * The Message Created Date Time / To display the Created date in Landing page sub tab
     */
    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the value of the F1Queue element.
     *
     * This is the queue to be generated based on message for FIFO ordering
     */
    public F1QueueLookup getF1Queue() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the related User object.
     *
     * This is the User ID which is assigned to receive/send remote message from/to device. If user value in input XML is ‘INBOUND’, convert to the user maintained in envoar batch parameter.
     *
     * @return The related User
     */
    public User getUser() {
        // Unlike the component, terminal, status reason, script and maintenance object, the user
        // and business object are exposed here as entities, not as IDs with fetch methods.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the related BusinessObject object.
     *
     * Values: W1-UploadRemoteMessage, W1-DownloadRemoteMessage
     *
     * @return The related BusinessObject
     */
    public BusinessObject getBusinessObject() {
        // getBOInstance and the status checks in F1RemoteMessage_Impl read this business object,
        // so it must be set for them to work.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the ID of the related F1MobileComponent object.
     *
     * The Mobile Component
     *
     * @return The ID of the related F1MobileComponent
     */
    public F1MobileComponent_Id getF1ComponentNameId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Fetches the related F1MobileComponent object.
     *
     * The Mobile Component
     *
     * @return The related F1MobileComponent
     */
    public F1MobileComponent fetchF1ComponentName() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the ID of the related F1MobileDataTerminal object.
     *
     * MDT Reference.  This is the <MDTId> element from the message.
     *
     * @return The ID of the related F1MobileDataTerminal
     */
    public F1MobileDataTerminal_Id getF1MdtId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Fetches the related F1MobileDataTerminal object.
     *
     * MDT Reference.  This is the <MDTId> element from the message.
     *
     * @return The related F1MobileDataTerminal
     */
    public F1MobileDataTerminal fetchF1Mdt() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the ID of the related BusinessObjectStatusReason object.
     *
     * The reason record of the managed BO status.
     *
     * @return The ID of the related BusinessObjectStatusReason
     */
    public BusinessObjectStatusReason_Id getStatusReasonId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Fetches the related BusinessObjectStatusReason object.
     *
     * The reason record of the managed BO status.
     *
     * @return The related BusinessObjectStatusReason
     */
    public BusinessObjectStatusReason fetchStatusReason() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the ID of the related Script object.
     *
     * Script Reference.
     *
     * @return The ID of the related Script
     */
    public Script_Id getScriptId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Fetches the related Script object.
     *
     * Script Reference.
     *
     * @return The related Script
     */
    public Script fetchScript() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Gets the ID of the related MaintenanceObject object.
     *
     * This is the Process ID/Inbound Flag Reference. If it is a Upload message, then proc id. If it is a Download message, then inbound indicator.
     *
     * @return The ID of the related MaintenanceObject
     */
    public MaintenanceObject_Id getMaintenanceObjectId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Fetches the related MaintenanceObject object.
     *
     * This is the Process ID/Inbound Flag Reference. If it is a Upload message, then proc id. If it is a Download message, then inbound indicator.
     *
     * @return The related MaintenanceObject
     */
    public MaintenanceObject fetchMaintenanceObject() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Typed overload of setDTO. It does not override the generic setDTO further down, so both must
     * be overridden for either to work.
     */
    public void setDTO(F1RemoteMessage_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Narrows the return type to F1RemoteMessage_DTO. It still throws here.
     */
    @Override
    public F1RemoteMessage_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Obtains the characteristics of this entity.
     *
     * @return the characteristics collection
     */
    public F1RemoteMessageCharacteristics getCharacteristics() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Obtains the characteristics of the given type, ordered by sequence.
     *
     * @return a list with the results
     */
    public List getSortedCharacteristicsOfType(CharacteristicType ct) {
        // Filters this entity's characteristics to one type and orders them by sequence.
        // getCharacteristics() must be overridden, or this throws before any query runs.
        ListFilter charFilter = getCharacteristics()
                .createFilter(
                        "where this.id.characteristicType = :charType order by this.id.sequence",
                        "F1RemoteMessage_Gen");
        // Binds ct to the :charType parameter. This name must match the one in the query text
        // above.
        charFilter.bindEntity("charType", ct);
        // The returned List is raw, so callers cast each element themselves.
        return charFilter.list();
    }

    /**
     * Obtains the logs of this entity.
     *
     * @return the logs collection
     */
    public F1RemoteMessageLogs getLogs() {
        // Throws like the other accessors until overridden.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * The status methods are abstract, so every concrete subclass must implement them.
     * F1RemoteMessage_Impl derives them from the business object status.
     */
    public abstract BusinessObjectInstance getBOInstance();

    public abstract BusinessObjectStatus getBoStatusEntity();

    public abstract boolean hasBOStatus();

    public abstract boolean isStatusFinal();

    public abstract boolean isStatusInitial();

    public abstract boolean isStatusInterim();

    /**
     * The set of methods below should be implemented via a Java Impl for status
     * processing sub-classes. e.g.; isStatusClosed(), isServiceCallOpen(),
     * isActivityComplete()
     */
    public abstract boolean isStatusQUEUED();

    /**
     * Each of these checks for one status code by name. A status whose code matches none of the
     * five returns false from all of them.
     */
    public abstract boolean isStatusPENDING();

    public abstract boolean isStatusPROCESSED();

    public abstract boolean isStatusCANCELED();

    public abstract boolean isStatusERROR();

    /**
     * Generic overload required by the base class. It throws just like the typed overload above.
     */
    @Override
    public void setDTO(DataTransferObject<F1RemoteMessage> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Method provided for modification flow.
     */
    public void delete() {
        // Deletion also only throws here, so it works only through an override.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
