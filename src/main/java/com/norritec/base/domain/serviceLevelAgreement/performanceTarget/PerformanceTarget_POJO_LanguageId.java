/*
 * Composite key for one language row of a performance target POJO, pairing a
 * PerformanceTarget_POJO_Id with a language held by HibernatePOJOLanguageObjectId. Unlike
 * PerformanceTarget_LanguageId, it never loads the parent.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class PerformanceTarget_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

    private PerformanceTarget_POJO_Id parentId;
    private transient PerformanceTarget_POJO parent;

    @SuppressWarnings("unused")
    PerformanceTarget_POJO_LanguageId() {
    }

    public PerformanceTarget_POJO_LanguageId(PerformanceTarget_POJO theParent, Language_POJO theLanguage) {

        setParent(theParent);
        setLanguage(theLanguage);
    }

    public PerformanceTarget_POJO_LanguageId(PerformanceTarget_POJO_Id theParentId, Language_POJO_Id theLanguageId) {

        setParentId(theParentId);
        setLanguageId(theLanguageId);
    }



    public PerformanceTarget_POJO_Id getParentId() {
        return parentId;
    }

    /**
     * Returns only what setParent stored, and null when the key was built from ids or by the
     * no-arg constructor.
     */
    public PerformanceTarget_POJO getParent() {

        return parent;
    }

    @SuppressWarnings("unused")
    private void setParentId(PerformanceTarget_POJO_Id theParentId) {
        this.parentId = theParentId;
    }

    @SuppressWarnings("unused")
    private void setParent(PerformanceTarget_POJO newParent) {

        this.parent = newParent;
        this.parentId = newParent.getId();
    }
}
