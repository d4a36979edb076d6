/*
 * Holds the download status, XML request, XML response and version of one xaiNotificationDownload
 * record outside the entity. The status and both XML strings start non-null, so a fresh DTO can be
 * read before any setter runs.
 */
package com.norritec.base.domain.xai.xaiNotificationDownload;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.XaiDownloadStatusLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of XaiNotificationDownload; newEntity builds the entity from them.
 */
public class XaiNotificationDownload_DTO extends AbstractDataTransferObject<XaiNotificationDownload> implements Versioned {

  private long version;
  /**
   * Starts as a lookup instance obtained from LookupHelper rather than null.
   */
  private XaiDownloadStatusLookup xaiDownloadStatus = LookupHelper.getLookupInstance(XaiDownloadStatusLookup.class, "");
  /**
   * Both XML fields start non-null, but the setters store whatever they are given, null included.
   */
  private String xmlResponse = "";
  private String xmlRequest = "";

  @Override
  public String entityName() {
    return "xaiNotificationDownload";
  }

  @Override
  public XaiNotificationDownload_Id getId() {
    // Narrows the id kept by the base class, so the cast fails if an id of another type was set.
    return (XaiNotificationDownload_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public XaiDownloadStatusLookup getXaiDownloadStatus() {
    return xaiDownloadStatus;
  }

  public void setXaiDownloadStatus(XaiDownloadStatusLookup value) {
    xaiDownloadStatus = value;
  }

  public String getXmlResponse() {
    return xmlResponse;
  }

  public void setXmlResponse(String value) {
    xmlResponse = value;
  }

  public String getXmlRequest() {
    return xmlRequest;
  }

  public void setXmlRequest(String value) {
    xmlRequest = value;
  }

  @Override
  public XaiNotificationDownload newEntity() {
    return abstractNewEntity();
  }
}
