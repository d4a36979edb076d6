package com.norritec.base.support.api;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of entities with descriptions per language. The language rows are kept in a set mapped to
 * the entity's language table.
 */
public abstract class GenericLocaleDependentBusinessEntity<E extends BusinessEntity<E>> extends AbstractBusinessEntity<E>
    implements LocaleDependentBusinessEntity<E> {

  private Set<LanguageBusinessObject> languageEntities = new HashSet<LanguageBusinessObject>();

  @Override
  public abstract Class getLanguageEntityIdClass();

  @Override
  public abstract void addLanguageEntity(Language language, DataTransferObject dto);

  /**
   * This entity as its business interface.
   */
  @SuppressWarnings("unchecked")
  protected E thisEntity() {
    return (E) this;
  }

  protected Set<LanguageBusinessObject> getLanguageEntities() {
    return languageEntities;
  }

  protected void setLanguageEntities(Set<LanguageBusinessObject> newLanguageEntities) {
    languageEntities = newLanguageEntities;
  }

  /**
   * The language row of the current user's language, or null when there is none (also when the request has no
   * language, as a system request context).
   */
  public LanguageBusinessObject fetchAbstractLanguageEntity() {
    Language activeLanguage = getActiveContextLanguage();
    if (activeLanguage == null) {
      return null;
    }
    Language_Id languageId = activeLanguage.getId();
    for (LanguageBusinessObject each : languageEntities) {
      LanguageObjectId<?> id = each.getId();
      if (id != null && languageId.equals(id.getLanguageId())) {
        return each;
      }
    }
    return null;
  }
}
