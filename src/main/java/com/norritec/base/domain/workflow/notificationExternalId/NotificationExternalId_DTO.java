/*
 * Carries the column values of one notification external id as plain data: the name, two lookups,
 * three reference ids, the language description and a version. Setters for the two text fields
 * pass through modifyVarCharString with the same lengths as the entity metadata (30 and 100),
 * while lookups and reference ids are stored as given. The fetch methods resolve a reference id to
 * its entity on demand, and newEntity hands the DTO to the base class to create an entity.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ExternalSystemUsageLookup;
import com.norritec.base.domain.workflow.notificationDownloadProfile.NotificationDownloadProfile;
import com.norritec.base.domain.workflow.notificationDownloadProfile.NotificationDownloadProfile_Id;
import com.norritec.base.domain.workflow.workFlowProcessProfile.WorkFlowProcessProfile;
import com.norritec.base.domain.workflow.workFlowProcessProfile.WorkFlowProcessProfile_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class NotificationExternalId_DTO extends AbstractDataTransferObject<NotificationExternalId> implements
        Versioned {

    private java.lang.String ourNameInTheirSystem;

    private ExternalSystemUsageLookup templateExternalSystem;

    private CustomizationOwnerLookup customizationOwner;

    private com.norritec.base.domain.workflow.workFlowProcessProfile.WorkFlowProcessProfile_Id wfProcessProfileId;

    private NotificationExternalId_Id templateExternalSystemId;

    private com.norritec.base.domain.workflow.notificationDownloadProfile.NotificationDownloadProfile_Id
            notificationDLProfileId;

    private java.lang.String language_description;

    /**
     * Starts at zero and changes only through setVersion.
     */
    private long version;

    /**
     * Text fields start as empty strings and lookups as the empty-code instance, so their getters
     * return non-null values on a new DTO; the three reference ids stay null until set.
     */
    public NotificationExternalId_DTO() {
        ourNameInTheirSystem = "";
        templateExternalSystem = LookupHelper.getLookupInstance(ExternalSystemUsageLookup.class, "");
        customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
        language_description = "";
    }

    @Override
    public String entityName() {
        return "notificationExternalId";
    }

    /**
     * get the key
     */
    @Override
    public NotificationExternalId_Id getId() {
        // The id is held by the base class, and the cast assumes it was stored as a
        // NotificationExternalId_Id.
        return (NotificationExternalId_Id) this.getAbstractId();
    }

    /**
     * get version
     */
    @Override
    public long getVersion() {
        return version;
    }

    /**
     * set version
     */
    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public String getOurNameInTheirSystem() {
        return ourNameInTheirSystem;
    }

    public void setOurNameInTheirSystem(String value) {
        // The limit 30 matches the maxlength of ourNameInTheirSystem in the entity metadata.
        ourNameInTheirSystem = modifyVarCharString("ourNameInTheirSystem", value, 30);
    }

    public ExternalSystemUsageLookup getTemplateExternalSystem() {
        return templateExternalSystem;
    }

    public void setTemplateExternalSystem(ExternalSystemUsageLookup value) {
        // Stored as given, so unlike the constructor default this can become null.
        templateExternalSystem = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        customizationOwner = value;
    }

    public WorkFlowProcessProfile_Id getWfProcessProfileId() {
        return wfProcessProfileId;
    }

    public void setWfProcessProfileId(WorkFlowProcessProfile_Id theValue) {
        wfProcessProfileId = theValue;
    }

    public WorkFlowProcessProfile fetchWfProcessProfile() {
        WorkFlowProcessProfile_Id id = getWfProcessProfileId();
        // Returns null both for a missing id and for an id whose isNull is true, so callers need
        // only one null check; otherwise the entity comes from id.getEntity().
        return (null == id) || id.isNull() ? null : id.getEntity();
    }

    public NotificationExternalId_Id getTemplateExternalSystemId() {
        return templateExternalSystemId;
    }

    public void setTemplateExternalSystemId(NotificationExternalId_Id theValue) {
        templateExternalSystemId = theValue;
    }

    public NotificationExternalId fetchTemplateExternalSystem() {
        NotificationExternalId_Id id = getTemplateExternalSystemId();
        // Same null rule as fetchWfProcessProfile; the result is another NotificationExternalId,
        // the template.
        return (null == id) || id.isNull() ? null : id.getEntity();
    }

    public NotificationDownloadProfile_Id getNotificationDLProfileId() {
        return notificationDLProfileId;
    }

    public void setNotificationDLProfileId(NotificationDownloadProfile_Id theValue) {
        notificationDLProfileId = theValue;
    }

    public NotificationDownloadProfile fetchNotificationDLProfile() {
        NotificationDownloadProfile_Id id = getNotificationDLProfileId();
        return (null == id) || id.isNull() ? null : id.getEntity();
    }

    public String getLanguageDescription() {
        return language_description;
    }

    public void setLanguageDescription(String value) {
        // The limit 100 matches languageDescription's maxlength; the name passed is the field name
        // language_description, not the property name languageDescription.
        language_description = modifyVarCharString("language_description", value, 100);
    }

    @Override
    public NotificationExternalId newEntity() {
        // Creates the entity from this DTO through the base class's abstractNewEntity.
        return abstractNewEntity();
    }

}
