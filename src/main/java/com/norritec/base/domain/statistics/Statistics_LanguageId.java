package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Language entity id class.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Statistics_LanguageId extends LanguageObjectId<Statistics_Language> {
  /**
   * Id of the Parent Statistics object.
   */
  private volatile Statistics_Id parentId;
  // The parent is transient, so it is dropped on serialization and reloaded from parentId by
  // getParent. Both fields are volatile, so a write is visible to other threads without locking.
  private transient volatile Statistics parent;

  /**
   * Default constructor.  Required by Hibernate for composite-id implementation, not for regular use.
   */
  Statistics_LanguageId() {
    // This constructor leaves parentId null, and getParent then throws NullPointerException until
    // Hibernate fills the id.
    super();
  }

  /**
   * Language ID constructor.  The Parent and language objects specified will be dereferenced to initialized the corresponding
   * ID fields in this class.
   */
  public Statistics_LanguageId(Statistics theParent, Language theLanguage) {
    super();
    // The parent must not be null, because setParent reads its id. The language is set second.
    setParent(theParent);
    setLanguage(theLanguage);
  }

  /**
   * Language ID constructor based on specified-keys rather than objects.  This constructor does not load any data from the database.
   */
  public Statistics_LanguageId(Statistics_Id theParentId, Language_Id theLanguageId) {
    super();
    // The parent stays null here and is only loaded on the first getParent call.
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return this.parentId;
  }

  /**
   * Get the Parent ID value.  The ID is set when the Statistics_LanguageId is initially constructed.
   */
  public Statistics_Id getParentId() {
    return this.parentId;
  }

  /**
   * Get the parent Statistics business entity.  The parent is loaded from the parent ID on first use and then kept.
   */
  public Statistics getParent() {
    // The load is not synchronized, so two threads may each load the parent, with the last write
    // kept. A null parentId throws NullPointerException.
    if(this.parent == null) parent = this.parentId.getEntity();
    return this.parent;
  }

  /**
   * Set the parent ID.
   */
  private void setParentId(Statistics_Id parentId) {
    this.parentId = parentId;
  }

  /**
   * Set the parent object into the Language ID.  This action updates the parentId field.
   */
  private void setParent(Statistics parent) {
    this.parent = parent;
    // parentId always follows the given parent, so the two cannot drift apart through this setter.
    this.parentId = parent.getId();
  }
}
