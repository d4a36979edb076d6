/*
 * Hibernate-side composite key of the link, holding the two parent POJOs and their POJO ids.
 * Unlike the domain id class, it neither looks entities up lazily nor converts to a map. The
 * getters return whatever the protected setters last stored.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.message.MessageCategory_POJO;
import com.norritec.base.domain.common.message.MessageCategory_POJO_Id;

public class F1DeployTypeMessageCategory_POJO_Id extends HibernatePOJOCompositeId {
    private F1DeploymentType_POJO _f1DeploymentType;
    private F1DeploymentType_POJO_Id _f1DeploymentTypeId;
    private MessageCategory_POJO _messageCategory;
    private MessageCategory_POJO_Id _messageCategoryId;
       
    public F1DeployTypeMessageCategory_POJO_Id(){
        super();
    }
    
    public F1DeploymentType_POJO getF1DeploymentType() {
        return _f1DeploymentType;
    }

    /**
     * Setting the parent also overwrites its id from the parent's getId, and a null parent clears
     * the id. The id-only setter below changes just the id and leaves the stored parent as it is.
     */
    protected void setF1DeploymentType(F1DeploymentType_POJO aValue) {
        _f1DeploymentType = aValue;
        if (aValue == null) {
            _f1DeploymentTypeId = null;
        } else {
            _f1DeploymentTypeId = aValue.getId();
        }
    }

    protected void setF1DeploymentTypeId(F1DeploymentType_POJO_Id anId) {
        _f1DeploymentTypeId = anId;
    }

    public F1DeploymentType_POJO_Id getF1DeploymentTypeId() {
        return _f1DeploymentTypeId;
    }

    public MessageCategory_POJO getMessageCategory() {
        return _messageCategory;
    }

    protected void setMessageCategory(MessageCategory_POJO aValue) {
        _messageCategory = aValue;
        if (aValue == null) {
            _messageCategoryId = null;
        } else {
            _messageCategoryId = aValue.getId();
        }
    }

    protected void setMessageCategoryId(MessageCategory_POJO_Id anId) {
        _messageCategoryId = anId;
    }

    public MessageCategory_POJO_Id getMessageCategoryId() {
        return _messageCategoryId;
    }

    public String getEntityName() {
        return "f1DeployTypeMessageCategory";
    }

    /**
     * Lists the same reference property names as the domain id class, and likewise has no simple
     * key properties.
     */
    public String[] getManyToOneProperties() {
        return new String[] {"f1DeploymentTypeId","messageCategoryId" };
    }

    public String[] getSimpleProperties() {
        return new String[] {
        };
    }
}
