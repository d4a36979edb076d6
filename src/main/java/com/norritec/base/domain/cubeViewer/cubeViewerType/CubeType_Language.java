/*
 * Holds one language's description and long description of a cube type, keyed by the parent id and
 * the language id. setDTO fills the row: it builds the key, marks the row dirty and copies both
 * texts from the DTO, using the active context language when none is given. Both getters check
 * freshness before returning a value.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

public class CubeType_Language extends GenericPersistentEntity
        implements LanguageBusinessObject {

    /**
     * Package-private, so rows are created inside this package, as CubeType_Gen.addLanguageEntity
     * does.
     */
    CubeType_Language() {
        this.storePersistentFreshnessInfo(this);
    }

    public CubeType_LanguageId getId() {
        return (CubeType_LanguageId) getPrivateId();
    }

    private void setId(CubeType_LanguageId id) {
        setPrivateId(id);
    }

    public CubeType getParent() {
        // Resolves the parent through the key, which loads and caches it, so setDTO must have set
        // the key first.
        return getId().getParent();
    }

    private String description;

    public String getDescription() {
        verifyFreshState();
        return description;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    private String longDescription;

    public String getLongDescription() {
        verifyFreshState();
        return longDescription;
    }

    private void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setDTO(CubeType_DTO lowest_dto) {
        setDTO(lowest_dto, getActiveContextLanguage());
    }

    public void setDTO(CubeType_DTO lowest_dto, Language language) {
        CubeType_LanguageId theId = new CubeType_LanguageId(lowest_dto.getId(), language.getId());
        setId(theId);
        verifyFreshState();
        privateMarkDirty();

        this.setDescription(lowest_dto.getLanguageDescription());
        this.setLongDescription(lowest_dto.getLanguageLongDescription());
    }

    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        return getParent();
    }
}
