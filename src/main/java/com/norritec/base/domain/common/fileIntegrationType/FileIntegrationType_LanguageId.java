package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row: the parent type id plus a language.
 */
public class FileIntegrationType_LanguageId extends LanguageObjectId<FileIntegrationType_Language> {
    
/**
   * parentId
   */
  private volatile FileIntegrationType_Id parentId;
  
  /**
   * transient parent
   */
  private transient volatile FileIntegrationType parent;
  /**
   * Constructs an unitialized language id.
   */
  FileIntegrationType_LanguageId() {

  }
  
  /**
   * Constructs an initialized language id
   * @param theParent The parent
   * @param theLanguage The language
   */
  public FileIntegrationType_LanguageId(FileIntegrationType theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public FileIntegrationType_LanguageId(FileIntegrationType_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  /**
   * @return the parentId
   */
  @Override
  public EntityId getAbstractParentId() {
    // Same value as getParentId.
    return parentId;
  }
  
  public FileIntegrationType_Id getParentId() {
    return parentId;
  }

  /**
   * @return the parent
   */
  public FileIntegrationType getParent() {
    // Loads and caches the parent from parentId; throws NullPointerException if no parentId is
    // set.
    if (parent == null) {
      parent = parentId.getEntity();
    }
    return parent;
  }

  /**
   * @param theParentId The parentId to set.
   */
  private void setParentId(FileIntegrationType_Id theParentId) {
    this.parentId = theParentId;
  }

  /**
   * @param newParent The newParent to set.
   */
  private void setParent(FileIntegrationType newParent) {
    this.parent = newParent;
    // parentId is always taken from the given parent, so a null parent throws
    // NullPointerException.
    parentId = newParent.getId();
  }

}
