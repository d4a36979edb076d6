/*
 * Composite key for one language row of a performance target, pairing the parent target's id with
 * a language held by LanguageObjectId. It can be built from loaded objects or from bare ids. Built
 * from ids, it loads the parent on the first getParent call and caches it. The cache is transient,
 * so after deserialization it is empty and is refilled from parentId.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class PerformanceTarget_LanguageId extends LanguageObjectId<PerformanceTarget_Language> {

    private volatile PerformanceTarget_Id parentId;
    private transient volatile PerformanceTarget parent;

    /**
     * Leaves parentId null, so getParent throws NullPointerException unless a setter has run
     * first.
     */
    @SuppressWarnings("unused")
    PerformanceTarget_LanguageId() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"} )
    public PerformanceTarget_LanguageId(PerformanceTarget theParent, Language theLanguage) {

        setParent(theParent);
        setLanguage(theLanguage);
    }

    @SuppressWarnings("rawtypes" )
    public PerformanceTarget_LanguageId(PerformanceTarget_Id theParentId, Language_Id theLanguageId) {

        setParentId(theParentId);
        setLanguageId(theLanguageId);
    }



    public EntityId getAbstractParentId() {
        return parentId;
    }

   

    public PerformanceTarget_Id getParentId() {
        return parentId;
    }

    /**
     * Loads through parentId only while the cache is empty; later calls return the cached object.
     */
    public PerformanceTarget getParent() {
        if (parent == null) {
            parent = parentId.getEntity();
        }
        return parent;
    }


    @SuppressWarnings("unused" )
    private void setParentId(PerformanceTarget_Id theParentId ) {
        this.parentId = theParentId;
    }

    @SuppressWarnings("unused" )
    private void setParent(PerformanceTarget newParent ) {

        this.parent = newParent;
        this.parentId = newParent.getId();
    }
}
