package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * Statistics_Language POJO language entity id.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Statistics_POJO_LanguageId extends HibernatePOJOLanguageObjectId {
  /**
   * Id of the parent Statistics_POJO.
   */
  private Statistics_POJO_Id parentId;

  /**
   * Parent Statistics_POJO.
   */
  private transient Statistics_POJO parent;

  /**
   * Default constructor, required by Hibernate for composite-id implementation.
   */
  Statistics_POJO_LanguageId() {
    // This constructor leaves both parentId and parent null until Hibernate fills them.
    super();
  }

  /**
   * Statistics_Language POJO id, specifying existing parent POJO and language POJO entity.
   */
  public Statistics_POJO_LanguageId(Statistics_POJO parent, Language_POJO language) {
    super();
    // The parent must not be null, because setParent reads its id.
    setParent(parent);
    setLanguage(language);
  }

  /**
   * Statistics_Language POJO id, specifying existing parent POJO id and existing language POJO id.
   */
  public Statistics_POJO_LanguageId(Statistics_POJO_Id parentId, Language_POJO_Id languageId) {
    super();
    // Only the keys are stored here. getParent then returns null and never loads the parent,
    // unlike Statistics_LanguageId.
    setParentId(parentId);
    setLanguageId(languageId);
  }

  /**
   * Getter for parentId field.
   */
  public Statistics_POJO_Id getParentId() {
    return this.parentId;
  }

  /**
   * Getter for the parent field; null unless the parent POJO was given.
   */
  public Statistics_POJO getParent() {
    return this.parent;
  }

  /**
   * Setter for parentId.
   */
  private void setParentId(Statistics_POJO_Id parentId) {
    this.parentId = parentId;
  }

  /**
   * Set the parent Statistics_POJO.  This action updates the parentId field.
   */
  private void setParent(Statistics_POJO parent) {
    this.parent = parent;
    // parentId is copied from the parent at this point, so a later change to the parent's id does
    // not reach this key.
    this.parentId = parent.getId();
  }
}
