package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.EntityId;

/**
 * Key of a language row of a table field: the table field's id plus a language.
 */
public class TableField_LanguageId extends com.norritec.base.api.datatypes.LanguageObjectId<TableField_Language> {

  private volatile TableField_Id parentId;

  private transient volatile TableField parent;

  TableField_LanguageId() {
  }

  public TableField_LanguageId(TableField theParent, com.norritec.base.domain.common.language.Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public TableField_LanguageId(TableField_Id theParentId, com.norritec.base.domain.common.language.Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public TableField_Id getParentId() {
    return parentId;
  }

  /**
   * Loaded from parentId on the first call and kept; being transient, it reloads after
   * deserialization.
   */
  public TableField getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(TableField_Id theParentId) {
    this.parentId = theParentId;
  }

  private void setParent(TableField newParent) {
    this.parent = newParent;
    this.parentId = newParent.getId();
  }
}
