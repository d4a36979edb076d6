/*
 * Holds the composite key of a language row in the Hibernate mapping. The key is the owner's key,
 * fetched reflectively from the subclass's getParentId, paired with a language id. Setting a
 * language object also records its id. equals, hashCode and toString all combine the reflected
 * parent key with the language id, and never use the language object.
 */
package com.norritec.base.api.datatypes;

import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * Key of a language row of a plain persistence object: the key of the owner (read through the
 * subclass's getParentId) plus a language.
 */
public abstract class HibernatePOJOLanguageObjectId implements Serializable {

  private static final long serialVersionUID = 1L;

  private Language_POJO_Id languageId;
  /**
   * Transient, so after deserialization only languageId remains and getLanguage returns null.
   */
  private transient Language_POJO language;

  protected void setLanguage(Language_POJO aLanguage) {
    language = aLanguage;
    languageId = aLanguage == null ? null : aLanguage.getId();
  }

  protected void setLanguageId(Language_POJO_Id aLanguageId) {
    languageId = aLanguageId;
  }

  public Language_POJO_Id getLanguageId() {
    return languageId;
  }

  public Language_POJO getLanguage() {
    return language;
  }

  /**
   * The owner's key, from the getParentId method every subclass declares.
   */
  protected Object parentId() {
    try {
      // getMethod finds only public methods, so a subclass's getParentId must be public, or every
      // equals, hashCode and toString call fails with IllegalStateException.
      Method getter = getClass().getMethod("getParentId");
      return getter.invoke(this);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Language key " + getClass().getName() + " has no getParentId", e);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    HibernatePOJOLanguageObjectId that = (HibernatePOJOLanguageObjectId) other;
    Object parentId = parentId();
    Object otherParentId = that.parentId();
    return (parentId == null ? otherParentId == null : parentId.equals(otherParentId))
        && (languageId == null ? that.languageId == null : languageId.equals(that.languageId));
  }

  @Override
  public int hashCode() {
    Object parentId = parentId();
    // E.g. parent hash 5 and language hash 2 give 5 * 31 + 2 = 157.
    return (parentId == null ? 0 : parentId.hashCode()) * 31 + (languageId == null ? 0 : languageId.hashCode());
  }

  @Override
  public String toString() {
    return parentId() + "/" + languageId;
  }
}
