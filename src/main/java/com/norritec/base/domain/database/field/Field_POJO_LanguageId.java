/*
 * Holds the Hibernate-side key of a Field language row, which is the parent's POJO id plus a
 * language, set either from the parent and language objects or from their ids.
 */
package com.norritec.base.domain.database.field;

/**
 * Hibernate-side key of a language row of Field.
 */
public class Field_POJO_LanguageId extends com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId {

  private Field_POJO_Id parentId;
  /**
   * Transient, so it is null after deserialization, and getParent does not reload it.
   */
  private transient Field_POJO parent;

  Field_POJO_LanguageId() {
  }

  public Field_POJO_LanguageId(Field_POJO theParent, com.norritec.base.domain.common.language.Language_POJO theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public Field_POJO_LanguageId(Field_POJO_Id theParentId,
      com.norritec.base.domain.common.language.Language_POJO_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  public Field_POJO_Id getParentId() {
    return parentId;
  }

  /**
   * Not loaded lazily: when built from ids the parent stays null.
   */
  public Field_POJO getParent() {
    return parent;
  }

  private void setParentId(Field_POJO_Id theParentId) {
    this.parentId = theParentId;
  }

  /**
   * parentId is copied from the parent so the two agree; a null parent throws here.
   */
  private void setParent(Field_POJO newParent) {
    this.parent = newParent;
    this.parentId = newParent.getId();
  }
}
