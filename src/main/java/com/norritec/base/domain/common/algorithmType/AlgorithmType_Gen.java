package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base class of the algorithm type entity: adds its language rows. AlgorithmType_Per holds the
 * persistent state.
 */
public abstract class AlgorithmType_Gen extends GenericLocaleDependentBusinessEntity<AlgorithmType> {

  @Override
  protected AlgorithmType thisEntity() {
    return (AlgorithmType) this;
  }

  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    AlgorithmType_Language languageEntity = new AlgorithmType_Language();
    languageEntity.setDTO((AlgorithmType_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }
}
