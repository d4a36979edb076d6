package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base class of the algorithm type parameter entity: adds its language rows.
 * AlgorithmTypeParameter_Per holds the persistent state.
 */
public abstract class AlgorithmTypeParameter_Gen extends GenericLocaleDependentBusinessEntity<AlgorithmTypeParameter> {

  @Override
  protected AlgorithmTypeParameter thisEntity() {
    return (AlgorithmTypeParameter) this;
  }

  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    AlgorithmTypeParameter_Language languageEntity = new AlgorithmTypeParameter_Language();
    languageEntity.setDTO((AlgorithmTypeParameter_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }
}
