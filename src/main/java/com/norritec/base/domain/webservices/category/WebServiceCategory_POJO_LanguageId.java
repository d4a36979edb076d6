/*
 * Hibernate-side composite key for a category language row, pairing the parent category id with
 * the language. Unlike the domain key, getParent never loads anything: it returns null when the
 * key was built from ids. The transient parent field is not kept by Java serialization.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class WebServiceCategory_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

    /**
     * Package-private no-argument constructor; it leaves parent and parentId null.
     */
    WebServiceCategory_POJO_LanguageId() {
    }

    public WebServiceCategory_POJO_LanguageId(WebServiceCategory_POJO theParent, Language_POJO theLanguage) {
        setParent(theParent);
        setLanguage(theLanguage);
    }

    public WebServiceCategory_POJO_LanguageId(WebServiceCategory_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
        setParentId(theParentId);
        setLanguageId(theLanguageId);
    }

    private WebServiceCategory_POJO_Id parentId;
    private transient WebServiceCategory_POJO parent;

    public WebServiceCategory_POJO_Id getParentId() {
        return parentId;
    }

    public WebServiceCategory_POJO getParent() {
        return parent;
    }

    private void setParentId(WebServiceCategory_POJO_Id theParentId) {
        parentId = theParentId;
    }

    /**
     * Copies the id from newParent so the two fields stay consistent; newParent must not be null.
     */
    private void setParent(WebServiceCategory_POJO newParent) {
        parent = newParent;
        parentId = newParent.getId();
    }
}
