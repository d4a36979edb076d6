/*
 * Composite key of a cube type language POJO, built either from the parent POJO and the language
 * or from their ids. Unlike CubeType_LanguageId it never loads the parent: getParent returns only
 * what the parent-taking constructor stored.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

@SuppressWarnings("unused")
public class CubeType_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

    CubeType_POJO_LanguageId() {
    }

    public CubeType_POJO_LanguageId(CubeType_POJO theParent, Language_POJO theLanguage) {
        this.setParent(theParent);
        this.setLanguage(theLanguage);
    }

    public CubeType_POJO_LanguageId(CubeType_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
        this.setParentId(theParentId);
        this.setLanguageId(theLanguageId);
    }

    private CubeType_POJO_Id parentId;

    public CubeType_POJO_Id getParentId() {
        return parentId;
    }

    /**
     * Transient and never reloaded, so it is null after deserialization or when the key was built
     * from ids.
     */
    private transient CubeType_POJO parent;

    public CubeType_POJO getParent() {
        return parent;
    }

    private void setParentId(CubeType_POJO_Id parentId) {
        this.parentId = parentId;
    }

    private void setParent(CubeType_POJO newParent) {
        parent = newParent;
        parentId = newParent.getId();
    }
}
