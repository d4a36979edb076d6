/*
 * Composite key for a process definition's language row, made of the parent process definition id
 * plus a language. The parent entity is cached in a transient volatile field, so only the id
 * survives serialization. After deserialization, or after construction from ids, getParent loads
 * the parent through parentId.getEntity() on its first call.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class ProcessDefinition_LanguageId extends LanguageObjectId<ProcessDefinition_Language> {

    private volatile ProcessDefinition_Id parentId;
    private transient volatile ProcessDefinition parent;

    /**
     * Leaves parentId null; getParent then cannot load anything until a parent id is set.
     */
    ProcessDefinition_LanguageId() {
    }

    public ProcessDefinition_LanguageId(ProcessDefinition theParent, Language theLanguage) {
        setParent(theParent);
        setLanguage(theLanguage);
    }

    public ProcessDefinition_LanguageId(ProcessDefinition_Id theParentId, Language_Id theLanguageId) {
        setParentId(theParentId);
        setLanguageId(theLanguageId);
    }

    @Override
    public EntityId getAbstractParentId() {
        return parentId;
    }

    public ProcessDefinition_Id getParentId() {
        return parentId;
    }

    /**
     * The lookup happens only while the cache is empty; parentId must be non-null here, or the
     * call throws NullPointerException.
     */
    public ProcessDefinition getParent() {
        if (parent == null) {
            parent = parentId.getEntity();
        }
        return parent;
    }

    private void setParentId(ProcessDefinition_Id theParentId) {
        parentId = theParentId;
    }

    /**
     * newParent must be non-null; the id is read from it now, so both fields stay consistent from
     * this point on.
     */
    private void setParent(ProcessDefinition newParent) {
        parent = newParent;
        parentId = newParent.getId();
    }
}
