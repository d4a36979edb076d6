package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the BatchControlParameter entity. The persistent accessors are supplied by
 * BatchControlParameter_Per.
 */
public abstract class BatchControlParameter_Gen extends GenericLocaleDependentBusinessEntity<BatchControlParameter> {

    @Override
    protected BatchControlParameter thisEntity() {
        return (BatchControlParameter) this;
    }

    /**
     * Adds a language row built from the DTO for the given language.
     */
    @Override
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        verifyFreshState();
        BatchControlParameter_Language languageEntity = new BatchControlParameter_Language();
        languageEntity.setDTO((BatchControlParameter_DTO) dto, language);
        getLanguageEntities().add(languageEntity);
    }
}
