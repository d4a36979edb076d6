package com.norritec.base.domain.database.field;

import com.norritec.base.api.datatypes.EntityId;

/**
 * Key of a language row of Field: the parent's id plus a language.
 */
public class Field_LanguageId extends com.norritec.base.api.datatypes.LanguageObjectId<Field_Language> {

  private volatile Field_Id parentId;

  private transient volatile Field parent;

  Field_LanguageId() {
  }

  public Field_LanguageId(Field theParent, com.norritec.base.domain.common.language.Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public Field_LanguageId(Field_Id theParentId, com.norritec.base.domain.common.language.Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public Field_Id getParentId() {
    return parentId;
  }

  /**
   * Loaded from parentId on the first call and kept; being transient, it reloads after
   * deserialization.
   */
  public Field getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(Field_Id theParentId) {
    this.parentId = theParentId;
  }

  private void setParent(Field newParent) {
    this.parent = newParent;
    this.parentId = newParent.getId();
  }
}
