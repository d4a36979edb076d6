package com.norritec.base.domain.todo.role;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * To Do Role behaviour shared by the persistent class. The role has no business methods of its
 * own; its language rows are created here.
 */
public abstract class Role_Impl extends GenericLocaleDependentBusinessEntity<Role> {

  protected Role thisEntity() {
    return (Role) this;
  }

  /**
   * Creates the language row for the given language from the DTO and adds it to this role.
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    Role_Language languageEntity = new Role_Language();
    languageEntity.setDTO((Role_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }

  /**
   * Deletes the role; implemented by the persistent class.
   */
  public abstract void delete();
}
