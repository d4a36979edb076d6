package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * Hibernate POJO Id for 'IwsServiceOperation_Language'.
 * <p>
 * Composite Business Key for IwsServiceOperation 
 *
 */
public class IwsServiceOperation_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

  private IwsServiceOperation_POJO_Id parentId;
  /**
   * Transient, so it is not serialized. After deserialization getParent() returns null while
   * parentId is kept.
   */
  private transient IwsServiceOperation_POJO parent;

  /**
   * Required no-arg constructor for the wrapper.
   */
  @SuppressWarnings("unused")
  IwsServiceOperation_POJO_LanguageId() {
  }

  /**
   * This constructor is intended to be called by the application to create 
   * a new Hibernate POJO Id. 
   * 
   * @param theParent the POJO entity that this POJO Id's 'parent' would consist of
   * @param theLanguage the Language against which to localise this POJO entity
   */
  public IwsServiceOperation_POJO_LanguageId(final IwsServiceOperation_POJO theParent,
    final Language_POJO theLanguage) {
    // setParent() reads theParent.getId(), so the parent must be non-null and should already have
    // its id set.
    setParent(theParent);
    setLanguage(theLanguage);
  }

  /**
   * Second constructor - This constructor is used when you want to create a
   * POJO that has only the Ids for parent and Language - instead of the whole POJO.
   * 
   * @param theParentId - POJO Id of the actual "parent" object
   * @param theLanguageId - POJO Id of the language to localise this object to.
   */
  public IwsServiceOperation_POJO_LanguageId(final IwsServiceOperation_POJO_Id theParentId,
    final Language_POJO_Id theLanguageId) {
    // Leaves parent null, and only the two ids are held.
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  //**************************************************
  // Get / Set methods
  //**************************************************

  public IwsServiceOperation_POJO_Id getParentId() {
    return parentId;
  }

  public IwsServiceOperation_POJO getParent() {
    return parent;
  }

  //**************************************************
  // Private - Used by class only methods.
  //**************************************************

  private void setParentId(final IwsServiceOperation_POJO_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(final IwsServiceOperation_POJO newParent) {
    parent = newParent;
    // The id is copied at this moment. A later setId() on the parent is not reflected here.
    parentId = newParent.getId();
  }

}
