/*
 * Holds a bundle's values in fields with getters and setters, while the id stays in the base class
 * and newEntity turns the DTO into a Bundle. The string fields and the bundle type start empty
 * rather than null, whereas the date-times and both id references start null and version starts at
 * 0. The user and the business object are held only as ids: fetchUser and fetchBusinessObject
 * resolve them to entities on every call and return null when the id is unset or its isNull is
 * true.
 */
package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BundleTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a Bundle, used to create or update the entity.
 */
public class Bundle_DTO extends AbstractDataTransferObject<Bundle> implements Versioned {

  private long version;
  /**
   * The lookup built from the empty code stands for an unset bundle type, so getBundleType gives a
   * lookup rather than null unless a caller sets null.
   */
  private BundleTypeLookup bundleType = LookupHelper.getLookupInstance(BundleTypeLookup.class, "");
  /**
   * The setters store values as given, so a caller can replace these empty defaults with null.
   */
  private String status = "";
  private DateTime statusDateTime;
  private DateTime creationDateTime;
  private String externalReferenceId = "";
  private String longDescription = "";
  private String bundleDetail = "";
  private User_Id userId;
  private BusinessObject_Id businessObjectId;

  @Override
  public String entityName() {
    return "bundle";
  }

  @Override
  public Bundle_Id getId() {
    // The cast assumes that the base class holds a Bundle_Id.
    return (Bundle_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public BundleTypeLookup getBundleType() {
    return bundleType;
  }

  public void setBundleType(BundleTypeLookup value) {
    this.bundleType = value;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String value) {
    this.status = value;
  }

  public DateTime getStatusDateTime() {
    return statusDateTime;
  }

  public void setStatusDateTime(DateTime value) {
    this.statusDateTime = value;
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  public String getExternalReferenceId() {
    return externalReferenceId;
  }

  public void setExternalReferenceId(String value) {
    this.externalReferenceId = value;
  }

  public String getLongDescription() {
    return longDescription;
  }

  public void setLongDescription(String value) {
    this.longDescription = value;
  }

  public String getBundleDetail() {
    return bundleDetail;
  }

  public void setBundleDetail(String value) {
    this.bundleDetail = value;
  }

  public User_Id getUserId() {
    return userId;
  }

  public void setUserId(User_Id value) {
    this.userId = value;
  }

  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public void setBusinessObjectId(BusinessObject_Id value) {
    this.businessObjectId = value;
  }

  /**
   * The referenced entity, or null when no id is set.
   */
  public com.norritec.base.domain.common.businessObject.BusinessObject fetchBusinessObject() {
    // Both checks are needed: null means the field was never set, and isNull covers an id object
    // that names no row. In either case no entity is loaded.
    return businessObjectId == null || businessObjectId.isNull() ? null : businessObjectId.getEntity();
  }

  /**
   * The referenced entity, or null when no id is set.
   */
  public com.norritec.base.domain.security.user.User fetchUser() {
    return userId == null || userId.isNull() ? null : userId.getEntity();
  }

  @Override
  public Bundle newEntity() {
    return abstractNewEntity();
  }
}
