/*
 * Composite key of a cube type language row, made of the parent cube type and a language and built
 * either from those objects or from their ids. The parent entity is loaded from its id only when
 * first requested, then cached.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class CubeType_LanguageId extends LanguageObjectId<CubeType_Language> {

    CubeType_LanguageId() {
    }

    public CubeType_LanguageId(CubeType theParent, Language theLanguage) {
        this.setParent(theParent);
        this.setLanguage(theLanguage);
    }

    public CubeType_LanguageId(CubeType_Id theParentId, Language_Id theLanguageId) {
        this.setParentId(theParentId);
        this.setLanguageId(theLanguageId);
    }

    @Override
    public EntityId getAbstractParentId() {
        return parentId;
    }

    private volatile CubeType_Id parentId;

    public CubeType_Id getParentId() {
        return parentId;
    }

    private transient volatile CubeType parent;

    public CubeType getParent() {
        // The cache is transient, so after deserialization the parent is loaded again from
        // parentId, which must not be null here.
        if (parent == null)
            parent = parentId.getEntity();
        return parent;
    }

    private void setParentId(CubeType_Id parentId) {
        this.parentId = parentId;
    }

    private void setParent(CubeType newParent) {
        // Sets both fields from one parent so the cached entity and its id match.
        parent = newParent;
        parentId = newParent.getId();
    }
}
