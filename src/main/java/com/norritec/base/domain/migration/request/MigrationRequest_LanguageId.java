package com.norritec.base.domain.migration.request;

import com.norritec.base.api.datatypes.EntityId;

/**
 * Key of a language row of MigrationRequest: the parent's id plus a language.
 */
public class MigrationRequest_LanguageId extends com.norritec.base.api.datatypes.LanguageObjectId<MigrationRequest_Language> {

  private volatile MigrationRequest_Id parentId;

  private transient volatile MigrationRequest parent;

  MigrationRequest_LanguageId() {
  }

  public MigrationRequest_LanguageId(MigrationRequest theParent, com.norritec.base.domain.common.language.Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public MigrationRequest_LanguageId(MigrationRequest_Id theParentId, com.norritec.base.domain.common.language.Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public MigrationRequest_Id getParentId() {
    return parentId;
  }

  /**
   * Loaded from parentId on the first call and kept; being transient, it reloads after
   * deserialization.
   */
  public MigrationRequest getParent() {
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  private void setParentId(MigrationRequest_Id theParentId) {
    this.parentId = theParentId;
  }

  private void setParent(MigrationRequest newParent) {
    this.parent = newParent;
    this.parentId = newParent.getId();
  }
}
