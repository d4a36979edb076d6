/*
 * Models the key of an entity's language row as the owner's key, which the subclass supplies
 * through getAbstractParentId, plus a language id. The language entity is cached beside its id and
 * loaded on first request when only the id is set. isNull, equals, hashCode and the text form use
 * the parent key and language id only, never the cached entity.
 */
package com.norritec.base.api.datatypes;

import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * The key of a language row of an entity: the key of the owning entity plus a language.
 */
public abstract class LanguageObjectId<E extends LanguageBusinessObject> implements Id {

  private static final long serialVersionUID = 1L;

  private volatile Language_Id languageId;
  /**
   * Transient, so it is dropped on serialization and reloaded from languageId by getLanguage.
   * Volatile makes a loaded value visible to other threads, though concurrent callers may each
   * load it.
   */
  private transient volatile Language language;

  protected LanguageObjectId() {
  }

  /**
   * The key of the entity owning the language row.
   */
  public abstract EntityId getAbstractParentId();

  protected void setLanguage(Language aLanguage) {
    language = aLanguage;
    languageId = aLanguage == null ? null : aLanguage.getId();
  }

  protected void setLanguageId(Language_Id aLanguageId) {
    languageId = aLanguageId;
    // Cleared so getLanguage loads the entity of the new id instead of returning the previous
    // language.
    language = null;
  }

  public Language_Id getLanguageId() {
    return languageId;
  }

  /**
   * The language, read through the current session when only its id is known.
   */
  public Language getLanguage() {
    if (language == null && languageId != null) {
      language = languageId.getEntity();
    }
    return language;
  }

  @Override
  public boolean isNull() {
    EntityId parentId = getAbstractParentId();
    // The key is null when either part is missing or is itself a null key.
    return parentId == null || parentId.isNull() || languageId == null || languageId.isNull();
  }

  @Override
  public void appendContents(StringBuilder builder) {
    builder.append(getAbstractParentId());
    builder.append(", language=");
    builder.append(languageId == null ? "null" : languageId.getTrimmedValue());
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    LanguageObjectId<?> that = (LanguageObjectId<?>) other;
    return equal(getAbstractParentId(), that.getAbstractParentId()) && equal(languageId, that.languageId);
  }

  private static boolean equal(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }

  @Override
  public int hashCode() {
    EntityId parentId = getAbstractParentId();
    return (parentId == null ? 0 : parentId.hashCode()) * 31 + (languageId == null ? 0 : languageId.hashCode());
  }

  @Override
  public String toString() {
    return AppendableUtilities.toString(this);
  }
}
