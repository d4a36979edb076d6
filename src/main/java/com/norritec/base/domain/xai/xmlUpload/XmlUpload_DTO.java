/*
 * Holds the field values of one upload staging record. These are the request and response text,
 * status, creation and completion times, a retry count, a process signature, and links to a
 * notification download, an application service and a staging control record. Callers set the
 * values and call newEntity, which builds the entity through the base class. The upload exception
 * creator fills only the request, response, ERROR status and creation time this way. Defaults are
 * empty strings, a zero retry count and the status lookup for an empty code, while the two times
 * and the three links start null.
 */
package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.XaiUploadStagingStatusLookup;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.xai.xaiNotificationDownload.XaiNotificationDownload;
import com.norritec.base.domain.xai.xaiNotificationDownload.XaiNotificationDownload_Id;
import com.norritec.base.domain.xai.xmlStagingControl.XmlStagingControl;
import com.norritec.base.domain.xai.xmlStagingControl.XmlStagingControl_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Carries the field values of XmlUpload; newEntity builds the entity from them.
 */
public class XmlUpload_DTO extends AbstractDataTransferObject<XmlUpload> implements Versioned {

  private long version;
  private DateTime completedDatetime;
  private DateTime creationDateTime;
  /**
   * A new upload starts with zero retries.
   */
  private BigInteger retryCount = BigInteger.ZERO;
  private String xmlRequest = "";
  private String xmlResponse = "";
  /**
   * The default status is the lookup instance for an empty code, not null; the exception creator
   * replaces it with ERROR.
   */
  private XaiUploadStagingStatusLookup xaiUploadStagingStatus = LookupHelper.getLookupInstance(XaiUploadStagingStatusLookup.class, "");
  private String processSignature = "";
  private XaiNotificationDownload_Id xaiNotificationDownloadId;
  private ApplicationService_Id applicationServiceId;
  private XmlStagingControl_Id xmlStagingControlId;

  @Override
  public String entityName() {
    return "xmlUpload";
  }

  @Override
  public XmlUpload_Id getId() {
    // The id is held by the base class, and the cast expects it to have been set as an
    // XmlUpload_Id.
    return (XmlUpload_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public DateTime getCompletedDatetime() {
    return completedDatetime;
  }

  public void setCompletedDatetime(DateTime value) {
    completedDatetime = value;
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    creationDateTime = value;
  }

  public BigInteger getRetryCount() {
    return retryCount;
  }

  public void setRetryCount(BigInteger value) {
    retryCount = value;
  }

  public String getXmlRequest() {
    return xmlRequest;
  }

  public void setXmlRequest(String value) {
    // Request and response text are stored as given, with no length check, unlike
    // processSignature.
    xmlRequest = value;
  }

  public String getXmlResponse() {
    return xmlResponse;
  }

  public void setXmlResponse(String value) {
    xmlResponse = value;
  }

  public XaiUploadStagingStatusLookup getXaiUploadStagingStatus() {
    return xaiUploadStagingStatus;
  }

  public void setXaiUploadStagingStatus(XaiUploadStagingStatusLookup value) {
    xaiUploadStagingStatus = value;
  }

  public String getProcessSignature() {
    return processSignature;
  }

  public void setProcessSignature(String value) {
    // Passed through the base class helper with the 30-character column size.
    processSignature = modifyVarCharString("processSignature", value, 30);
  }

  public XaiNotificationDownload_Id getXaiNotificationDownloadId() {
    return xaiNotificationDownloadId;
  }

  public void setXaiNotificationDownloadId(XaiNotificationDownload_Id theValue) {
    xaiNotificationDownloadId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiNotificationDownload fetchXaiNotificationDownload() {
    XaiNotificationDownload_Id id = getXaiNotificationDownloadId();
    // An unset link is null, and a set one can still report isNull; in either case no lookup is
    // made and null is returned.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public ApplicationService_Id getApplicationServiceId() {
    return applicationServiceId;
  }

  public void setApplicationServiceId(ApplicationService_Id theValue) {
    applicationServiceId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public ApplicationService fetchApplicationService() {
    ApplicationService_Id id = getApplicationServiceId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public XmlStagingControl_Id getXmlStagingControlId() {
    return xmlStagingControlId;
  }

  public void setXmlStagingControlId(XmlStagingControl_Id theValue) {
    xmlStagingControlId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XmlStagingControl fetchXmlStagingControl() {
    XmlStagingControl_Id id = getXmlStagingControlId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  @Override
  public XmlUpload newEntity() {
    // Builds the entity through the base class from the values set so far. The exception creator
    // reads the new entity's id right after this call to key the exception.
    return abstractNewEntity();
  }
}
