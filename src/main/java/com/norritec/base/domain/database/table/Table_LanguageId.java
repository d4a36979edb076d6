package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.EntityId;

/**
 * Key of a language row of Table: the parent's id plus a language.
 */
public class Table_LanguageId extends com.norritec.base.api.datatypes.LanguageObjectId<Table_Language> {

  private volatile Table_Id parentId;

  private transient volatile Table parent;

  Table_LanguageId() {
  }

  public Table_LanguageId(Table theParent, com.norritec.base.domain.common.language.Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public Table_LanguageId(Table_Id theParentId, com.norritec.base.domain.common.language.Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public Table_Id getParentId() {
    return parentId;
  }

  /**
   * Loaded from parentId on the first call and kept; being transient, it reloads after
   * deserialization.
   */
  public Table getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(Table_Id theParentId) {
    this.parentId = theParentId;
  }

  private void setParent(Table newParent) {
    this.parent = newParent;
    this.parentId = newParent.getId();
  }
}
