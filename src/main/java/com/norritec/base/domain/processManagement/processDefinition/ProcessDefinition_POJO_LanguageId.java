/*
 * Composite key for POJO language rows, made of the parent POJO id plus a language. Unlike
 * ProcessDefinition_LanguageId, getParent loads nothing. It returns the parent object only when
 * the key was built from one, and returns null when the key was built from ids or with the no-arg
 * constructor.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class ProcessDefinition_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

    private com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO_Id parentId;
    /**
     * Transient, so it is not serialized; after deserialization getParent returns null while
     * getParentId still returns the id.
     */
    private transient com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO parent;

    /**
     * Leaves both parentId and parent null.
     */
    ProcessDefinition_POJO_LanguageId() {
    }

    public ProcessDefinition_POJO_LanguageId(com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO theParent,
            Language_POJO theLanguage) {
        setParent(theParent);
        setLanguage(theLanguage);
    }

    public ProcessDefinition_POJO_LanguageId(com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO_Id theParentId,
            Language_POJO_Id theLanguageId) {
        setParentId(theParentId);
        setLanguageId(theLanguageId);
    }

    public com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO_Id getParentId() {
        return parentId;
    }

    public com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO getParent() {
        return parent;
    }

    private void setParentId(
            com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO_Id theParentId) {
        parentId = theParentId;
    }

    /**
     * newParent must be non-null; its id is copied at this moment, so a later setId on that parent
     * is not reflected in parentId.
     */
    private void setParent(
            com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO newParent) {
        parent = newParent;
        parentId = newParent.getId();
    }
}
