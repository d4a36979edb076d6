/*
 * Holds the field values of one staging control record as plain fields set one by one, then passed
 * to newEntity, which builds the entity through the base class. The record has a run date-time, a
 * status lookup, a sequential-execution flag, and links to a user and an inbound service. Linked
 * records are kept as ids, and the fetch methods turn them into entities only on request,
 * returning null for an absent or null id. The status starts as the lookup instance for an empty
 * code and the flag starts as FALSE, so a DTO that never sets them still carries non-null values.
 */
package com.norritec.base.domain.xai.xmlStagingControl;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.XaiUploadStagingStatusLookup;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of XmlStagingControl; newEntity builds the entity from them.
 */
public class XmlStagingControl_DTO extends AbstractDataTransferObject<XmlStagingControl> implements Versioned {

  private long version;
  private User_Id userId;
  private DateTime runDateTime;
  private XaiUploadStagingStatusLookup xaiUploadStagingStatus = LookupHelper.getLookupInstance(XaiUploadStagingStatusLookup.class, "");
  private Bool isSequentialExecution = Bool.FALSE;
  private XaiInService_Id xaiServiceId;

  @Override
  public String entityName() {
    return "xmlStagingControl";
  }

  @Override
  public XmlStagingControl_Id getId() {
    // The id is held by the base class, and the cast expects it to have been set as an
    // XmlStagingControl_Id.
    return (XmlStagingControl_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public User_Id getUserId() {
    return userId;
  }

  public void setUserId(User_Id theValue) {
    userId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public User fetchUser() {
    User_Id id = getUserId();
    // Both checks are needed: an unset field is null, while a set id can still report isNull. In
    // either case no entity lookup is attempted.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public DateTime getRunDateTime() {
    return runDateTime;
  }

  public void setRunDateTime(DateTime value) {
    runDateTime = value;
  }

  public XaiUploadStagingStatusLookup getXaiUploadStagingStatus() {
    return xaiUploadStagingStatus;
  }

  public void setXaiUploadStagingStatus(XaiUploadStagingStatusLookup value) {
    xaiUploadStagingStatus = value;
  }

  public Bool getIsSequentialExecution() {
    return isSequentialExecution;
  }

  public void setIsSequentialExecution(Bool value) {
    isSequentialExecution = value;
  }

  public XaiInService_Id getXaiServiceId() {
    return xaiServiceId;
  }

  public void setXaiServiceId(XaiInService_Id theValue) {
    xaiServiceId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiInService fetchXaiService() {
    XaiInService_Id id = getXaiServiceId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  @Override
  public XmlStagingControl newEntity() {
    // Builds the entity through the base class from the values set so far, so the setters must be
    // called first.
    return abstractNewEntity();
  }
}
