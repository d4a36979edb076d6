/*
 * Mutable bean that mirrors the notification external id columns in mapping form. Ids use the POJO
 * id types and lookups are HibernatePOJOLookup values instead of the typed lookups of the DTO. It
 * also holds the two collections the DTO lacks, the outbound message profiles and the language
 * entities, as raw Sets whose element types are not checked.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.domain.workflow.notificationDownloadProfile.NotificationDownloadProfile_POJO_Id;
import com.norritec.base.domain.workflow.workFlowProcessProfile.WorkFlowProcessProfile_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class NotificationExternalId_POJO {

    private NotificationExternalId_POJO_Id id;

    private String ourNameInTheirSystem;

    private HibernatePOJOLookup templateExternalSystem;

    private HibernatePOJOLookup customizationOwner;

    private com.norritec.base.domain.workflow.workFlowProcessProfile.WorkFlowProcessProfile_POJO_Id wfProcessProfileId;

    private NotificationExternalId_POJO_Id templateExternalSystemId;

    private com.norritec.base.domain.workflow.notificationDownloadProfile.NotificationDownloadProfile_POJO_Id
            notificationDLProfileId;

    /**
     * Starts as an empty set, so getOutboundMessageProfiles works on a new instance;
     * languageEntities, by contrast, starts as null.
     */
    private Set outboundMessageProfiles = new HashSet<>();

    /**
     * version and languageEntities are public fields as well as having accessors, unlike the
     * private fields above.
     */
    public long version;

    public Set languageEntities;

    public NotificationExternalId_POJO() {
    }

    /**
     * get the key
     */
    public NotificationExternalId_POJO_Id getId() {
        return id;
    }

    public void setId(NotificationExternalId_POJO_Id newId) {
        id = newId;
    }

    public String getOurNameInTheirSystem() {
        return ourNameInTheirSystem;
    }

    public void setOurNameInTheirSystem(String value) {
        ourNameInTheirSystem = value;
    }

    public HibernatePOJOLookup getTemplateExternalSystem() {
        return templateExternalSystem;
    }

    public void setTemplateExternalSystem(HibernatePOJOLookup value) {
        templateExternalSystem = value;
    }

    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(HibernatePOJOLookup value) {
        customizationOwner = value;
    }

    public WorkFlowProcessProfile_POJO_Id getWfProcessProfileId() {
        return wfProcessProfileId;
    }

    public void setWfProcessProfileId(WorkFlowProcessProfile_POJO_Id newId) {
        wfProcessProfileId = newId;
    }

    public NotificationExternalId_POJO_Id getTemplateExternalSystemId() {
        return templateExternalSystemId;
    }

    public void setTemplateExternalSystemId(NotificationExternalId_POJO_Id newId) {
        templateExternalSystemId = newId;
    }

    public NotificationDownloadProfile_POJO_Id getNotificationDLProfileId() {
        return notificationDLProfileId;
    }

    public void setNotificationDLProfileId(NotificationDownloadProfile_POJO_Id newId) {
        notificationDLProfileId = newId;
    }

    /**
     * Retrieves the message profiles for this external ID.
     */
    public Set getOutboundMessageProfiles() {
        return outboundMessageProfiles;
    }

    public void setOutboundMessageProfiles(Set newSet) {
        // Replaces the reference, so the set passed in is the same one the getter returns and
        // later changes to it show through.
        outboundMessageProfiles = newSet;
    }

    /**
     * get version
     */
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public Set getLanguageEntities() {
        return languageEntities;
    }

    public void setLanguageEntities(Set newLanguageEntities) {
        // Same reference replacement as setOutboundMessageProfiles; null is accepted and then
        // returned by the getter.
        languageEntities = newLanguageEntities;
    }

    @Override
    public String toString() {
        // Requires id to be set, because with a null id, id.toString() throws
        // NullPointerException; otherwise the result is "Entity: " followed by the id's own text.
        return "Entity: " + id.toString();
    }
}
