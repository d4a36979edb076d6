/*
 * Holds an attachment's column values as a versioned data transfer object for the entity. String
 * fields start empty, while creationDateTime and the reference ids start null. Most string setters
 * pass the value through modifyVarCharString with the field name and a maximum length. The data
 * and data-area setters store the value as given. The fetch methods turn a stored id into its
 * entity, and newEntity builds an Attachment through abstractNewEntity.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Attachment_DTO extends AbstractDataTransferObject<Attachment> implements Versioned {

    /**
     * Version for the Versioned contract, read and written only through getVersion and setVersion.
     */
    private long version;
    private DateTime creationDateTime = null;
    /**
     * Five key fields, each limited to 50 by its setter.
     */
    private String pkVal1 = "";
    private String pkVal2 = "";
    private String pkVal3 = "";
    private String pkVal4 = "";
    private String pkVal5 = "";
    /**
     * No length limit is applied to the data here. Its size is checked by the change handler's
     * maximum-size rule.
     */
    private String attachmentData = "";
    /**
     * Limited to 250 by its setter. The change handler's rules check its characters, extension and
     * uniqueness.
     */
    private String attachmentFileName = "";
    private String businessObjectDataArea = "";
    private String longComments = "";
    private String attachmentExtId = "";
    private User_Id userId;
    private BusinessObject_Id businessObjectId;
    private MaintenanceObject_Id maintenanceObjectId;

    public String entityName() { return "attachment"; }

    public Attachment_Id getId() {
        // The id is held by the base class, and this cast requires it to be an Attachment_Id.
        return (Attachment_Id)getAbstractId();
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public DateTime getCreationDateTime() {
        return this.creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }

    public String getPkVal1() {
        return this.pkVal1;
    }

    public void setPkVal1(String value) {
        // Passes the field name and the limit 50 to modifyVarCharString, which produces the stored
        // value.
        this.pkVal1 = modifyVarCharString("pkVal1", value, 50);
    }

    public String getPkVal2() {
        return this.pkVal2;
    }

    public void setPkVal2(String value) {
        this.pkVal2 = modifyVarCharString("pkVal2", value, 50);
    }

    public String getPkVal3() {
        return this.pkVal3;
    }

    public void setPkVal3(String value) {
        this.pkVal3 = modifyVarCharString("pkVal3", value, 50);
    }

    public String getPkVal4() {
        return this.pkVal4;
    }

    public void setPkVal4(String value) {
        this.pkVal4 = modifyVarCharString("pkVal4", value, 50);
    }

    public String getPkVal5() {
        return this.pkVal5;
    }

    public void setPkVal5(String value) {
        this.pkVal5 = modifyVarCharString("pkVal5", value, 50);
    }

    public String getAttachmentData() {
        return this.attachmentData;
    }

    public void setAttachmentData(String value) {
        // Stored unchanged, unlike the limited string fields.
        this.attachmentData = value;
    }

    public String getAttachmentFileName() {
        return this.attachmentFileName;
    }

    public void setAttachmentFileName(String value) {
        this.attachmentFileName = modifyVarCharString("attachmentFileName", value, 250);
    }

    public String getBusinessObjectDataArea() {
        return this.businessObjectDataArea;
    }

    public void setBusinessObjectDataArea(String value) {
        this.businessObjectDataArea = value;
    }

    public String getLongComments() {
        return this.longComments;
    }

    public void setLongComments(String value) {
        // Comments get the largest limit here, 2000.
        this.longComments = modifyVarCharString("longComments", value, 2000);
    }

    public String getAttachmentExtId() {
        return this.attachmentExtId;
    }

    public void setAttachmentExtId(String value) {
        // Limited to 60 by modifyVarCharString.
        this.attachmentExtId = modifyVarCharString("attachmentExtId", value, 60);
    }

    public User_Id getUserId() {
        return this.userId;
    }

    public void setUserId(User_Id theValue) {
        this.userId = theValue;
    }

    public User fetchUser() {
        User_Id id = getUserId();
        // A null id, or one whose isNull is true, gives null, so callers must handle a missing
        // user.
        if (id != null && !id.isNull()) return id.getEntity();
        return null;
    }

    public BusinessObject_Id getBusinessObjectId() {
        return this.businessObjectId;
    }

    public void setBusinessObjectId(BusinessObject_Id theValue) {
        this.businessObjectId = theValue;
    }

    public BusinessObject fetchBusinessObject() {
        BusinessObject_Id id = getBusinessObjectId();
        // The extension rule calls this on the old DTO. A null or blank business object id yields
        // null here.
        if (id != null && !id.isNull()) return id.getEntity();
        return null;
    }

    public MaintenanceObject_Id getMaintenanceObjectId() {
        return this.maintenanceObjectId;
    }

    public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {
        this.maintenanceObjectId = theValue;
    }

    public MaintenanceObject fetchMaintenanceObject() {
        MaintenanceObject_Id id = getMaintenanceObjectId();
        // Same null handling as fetchUser: there is no entity when the id is null or reports
        // isNull.
        if (id != null && !id.isNull()) return id.getEntity();
        return null;
    }

    public Attachment newEntity() {
        // Delegates to the base class, which creates the Attachment.
        return abstractNewEntity();
    }

}
