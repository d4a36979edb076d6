/*
 * Composite key for one language entity of a web service category, made of the parent category and
 * the language. It can be built from loaded objects or from bare ids. When built from ids,
 * getParent loads the category through the id on first call and caches it. The transient parent
 * field is skipped by Java serialization, so after a round trip only parentId remains and the
 * parent is loaded again.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class WebServiceCategory_LanguageId extends LanguageObjectId<WebServiceCategory_Language> {

    WebServiceCategory_LanguageId() {
    }

    public WebServiceCategory_LanguageId(WebServiceCategory theParent, Language theLanguage) {
        setParent(theParent);
        setLanguage(theLanguage);
    }

    public WebServiceCategory_LanguageId(WebServiceCategory_Id theParentId, Language_Id theLanguageId) {
        setParentId(theParentId);
        setLanguageId(theLanguageId);
    }

    private volatile WebServiceCategory_Id parentId;
    private transient volatile WebServiceCategory parent;

    @Override
    public EntityId getAbstractParentId() {
        return parentId;
    }

    public WebServiceCategory_Id getParentId() {
        return parentId;
    }

    /**
     * Lazily resolves the parent through parentId and caches it; this needs parentId to be set.
     */
    public WebServiceCategory getParent() {
        if (parent == null) {
            parent = parentId.getEntity();
        }
        return parent;
    }

    private void setParentId(WebServiceCategory_Id theParentId) {
        parentId = theParentId;
    }

    /**
     * Takes parentId from the object itself so the id and the cached parent always agree;
     * newParent must be non-null.
     */
    private void setParent(WebServiceCategory newParent) {
        parent = newParent;
        parentId = newParent.getId();
    }
}
