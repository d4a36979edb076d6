package com.norritec.base.domain.common.country;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base class of the state entity: adds its language rows. State_Per holds the persistent state.
 */
public abstract class State_Gen extends GenericLocaleDependentBusinessEntity<State> {

  @Override
  protected State thisEntity() {
    return (State) this;
  }

  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    State_Language languageEntity = new State_Language();
    languageEntity.setDTO((State_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }
}
