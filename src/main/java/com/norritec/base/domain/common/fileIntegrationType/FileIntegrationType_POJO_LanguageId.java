/*
 * Composite key of a file integration type language row, made of the parent type's key plus a
 * language key. Built from full parent and language objects, it also fills in both keys. Built
 * from the two keys alone, it leaves the parent unset, so getParent then returns null because
 * nothing here resolves it.
 */
package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class FileIntegrationType_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

    private FileIntegrationType_POJO_Id parentId;
    
    /**
     * Marked transient, so only parentId is kept when the key is serialized, and the parent object
     * is dropped.
     */
    private transient FileIntegrationType_POJO parent;
  /**
   * Constructs an unitialized language id.
   */
  FileIntegrationType_POJO_LanguageId() {

  }
  
  /**
   * Constructs an initialized language id
   * @param theParent The parent
   * @param theLanguage The language
   */
  public FileIntegrationType_POJO_LanguageId(FileIntegrationType_POJO theParent, Language_POJO theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public FileIntegrationType_POJO_LanguageId(FileIntegrationType_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  public FileIntegrationType_POJO_Id getParentId() {
    return parentId;
  }

  public FileIntegrationType_POJO getParent() {
    return parent;
  }

  /**
   * @param theParentId The parentId to set.
   */
  private void setParentId(FileIntegrationType_POJO_Id theParentId) {
    this.parentId = theParentId;
  }

  /**
   * newParent must be non-null. parentId is copied from it once, so a later change to the parent's
   * id does not reach this key.
   */
  private void setParent(FileIntegrationType_POJO newParent) {
    this.parent = newParent;
    parentId = newParent.getId();
  }
}
