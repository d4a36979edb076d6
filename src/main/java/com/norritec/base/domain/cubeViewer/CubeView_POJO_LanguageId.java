/*
 * Composite key of a POJO language entry, pairing the parent cube view id with a language and
 * caching the parent object when built from one.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class CubeView_POJO_LanguageId extends com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId {
  private CubeView_POJO_Id parentId;

  /**
   * Transient and never resolved from parentId, so getParent returns null unless the parent-object
   * constructor was used.
   */
  transient private CubeView_POJO parent;

  CubeView_POJO_LanguageId() {
    super();
  }

  public CubeView_POJO_LanguageId(CubeView_POJO theParent, Language_POJO theLanguage) {
    super();
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public CubeView_POJO_LanguageId(CubeView_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
    super();
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  public CubeView_POJO_Id getParentId() {
    return parentId;
  }

  public CubeView_POJO getParent() {
    return parent;
  }

  private void setParentId(CubeView_POJO_Id theParentId) {
    this.parentId = theParentId;
  }

  private void setParent(CubeView_POJO newParent) {
    this.parent = newParent;
    // parentId is taken from the parent, so a null parent throws NullPointerException.
    this.parentId = newParent.getId();
  }
}
