package com.norritec.base.domain.migration.request;

import com.norritec.base.api.datatypes.EntityId;

/**
 * Key of a language row of a migration request instruction: the instruction's id plus a language.
 */
public class MigrationRequestInstruction_LanguageId extends com.norritec.base.api.datatypes.LanguageObjectId<MigrationRequestInstruction_Language> {

  private volatile MigrationRequestInstruction_Id parentId;

  private transient volatile MigrationRequestInstruction parent;

  MigrationRequestInstruction_LanguageId() {
  }

  public MigrationRequestInstruction_LanguageId(MigrationRequestInstruction theParent, com.norritec.base.domain.common.language.Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public MigrationRequestInstruction_LanguageId(MigrationRequestInstruction_Id theParentId, com.norritec.base.domain.common.language.Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public MigrationRequestInstruction_Id getParentId() {
    return parentId;
  }

  /**
   * Loaded from parentId on the first call and kept; being transient, it reloads after
   * deserialization.
   */
  public MigrationRequestInstruction getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(MigrationRequestInstruction_Id theParentId) {
    this.parentId = theParentId;
  }

  private void setParent(MigrationRequestInstruction newParent) {
    this.parent = newParent;
    this.parentId = newParent.getId();
  }
}
