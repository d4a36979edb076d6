/*
 * Composite key of a cube view language entry: the parent cube view id plus a language id, with
 * the parent entity cached and resolved on demand.
 */
package com.norritec.base.domain.cubeViewer;

public class CubeView_LanguageId extends com.norritec.base.api.datatypes.LanguageObjectId<CubeView_Language> {
  private volatile CubeView_Id parentId;

  /**
   * Transient, so the cached parent is dropped on serialization and rebuilt from parentId by
   * getParent.
   */
  transient private volatile CubeView parent;

  CubeView_LanguageId() {
    super();
  }

  public CubeView_LanguageId(CubeView theParent, com.norritec.base.domain.common.language.Language theLanguage) {
    super();
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public CubeView_LanguageId(CubeView_Id theParentId, com.norritec.base.domain.common.language.Language_Id theLanguageId) {
    super();
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  public com.norritec.base.api.datatypes.EntityId getAbstractParentId() {
    return parentId;
  }
  
  public CubeView_Id getParentId() {
    return parentId;
  }

  // Resolves the parent entity lazily from its id
  public CubeView getParent() {
    // A null parent triggers resolution through parentId.getEntity(); if parentId is also null, as
    // after the no-argument constructor, this throws NullPointerException.
    if (parent == null)
      parent = parentId.getEntity();
    return parent;
  }

  private void setParentId(CubeView_Id theParentId) {
    this.parentId = theParentId;
  }

  private void setParent(CubeView newParent) {
    // parentId is always taken from the given parent, so the two stay consistent; a null parent
    // throws NullPointerException.
    this.parent = newParent;
    this.parentId = newParent.getId();
  }
}
