/*
 * Carries one cube view's values between callers and the entity: setters fill the fields and
 * newEntity passes them to the base class's abstractNewEntity to build a CubeView, while the key
 * comes from the base class through getAbstractId. Status and the short language description pass
 * through modifyVarCharString with limits of 12 and 100, the long language description turns null
 * into an empty string, and every other setter stores its value as given. Five references are held
 * only as ids and are resolved to entities by the fetch methods when called.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AccessTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.cubeViewer.cubeViewerType.CubeType;
import com.norritec.base.domain.cubeViewer.cubeViewerType.CubeType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

/**
 * Carries the CubeView fields between the service and the entity. Strings start as "", the access
 * type as the blank-code lookup, and the documents, date-times and referenced ids as null.
 */
public class CubeView_DTO extends AbstractDataTransferObject<CubeView> implements Versioned {

  private long version;
  /**
   * The initial empty string is assigned directly, so it never passes the 12-character check in
   * setStatus.
   */
  private String status = "";
  private DateTime creationDateTime;
  /**
   * DOM Document held by reference; the setter stores the caller's instance, so later edits to
   * that document show here.
   */
  private Document businessObjectXMLDataArea;
  private DateTime statusDateTime;
  /**
   * Each DTO gets the lookup that LookupHelper returns for an empty code; setAccessType may
   * replace it with anything, null included.
   */
  private AccessTypeLookup accessType = LookupHelper.getLookupInstance(AccessTypeLookup.class, "");
  private Document viewConfiguration;
  private User_Id userId;
  private BusinessObjectStatusReason_Id statusReasonId;
  private AccessGroup_Id accessGroupId;
  private CubeType_Id cubeTypeId;
  private BusinessObject_Id businessObjectId;
  /**
   * The property name given to modifyVarCharString keeps the underscore spelling of this field,
   * though the accessor names drop it.
   */
  private String language_description = "";
  private String language_longDescription = "";

  @Override
  public String entityName() {
    return "cubeView";
  }

  @Override
  public CubeView_Id getId() {
    // Cast of the base class's id; a key of another type throws ClassCastException, and a null id
    // stays null.
    return (CubeView_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * The business object status of the view.
   */
  public String getStatus() {
    return status;
  }

  public void setStatus(String value) {
    // A limit of 12 here; the log DTO's status setter applies none.
    status = modifyVarCharString("status", value, 12);
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    creationDateTime = value;
  }

  public Document getBusinessObjectXMLDataArea() {
    return businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea(Document value) {
    businessObjectXMLDataArea = value;
  }

  public DateTime getStatusDateTime() {
    return statusDateTime;
  }

  public void setStatusDateTime(DateTime value) {
    statusDateTime = value;
  }

  public AccessTypeLookup getAccessType() {
    return accessType;
  }

  public void setAccessType(AccessTypeLookup value) {
    accessType = value;
  }

  public Document getViewConfiguration() {
    return viewConfiguration;
  }

  public void setViewConfiguration(Document value) {
    viewConfiguration = value;
  }

  public User_Id getUserId() {
    return userId;
  }

  public void setUserId(User_Id theValue) {
    userId = theValue;
  }

  /**
   * The owning user; null when no id or the blank id is set. The other fetch methods behave alike.
   */
  public User fetchUser() {
    User_Id id = getUserId();
    // && stops at a null id, so isNull runs only on a present id and getEntity only on a non-blank
    // one.
    return (id != null && !id.isNull()) ? id.getEntity() : null;
  }

  public BusinessObjectStatusReason_Id getStatusReasonId() {
    return statusReasonId;
  }

  public void setStatusReasonId(BusinessObjectStatusReason_Id theValue) {
    statusReasonId = theValue;
  }

  public BusinessObjectStatusReason fetchStatusReason() {
    BusinessObjectStatusReason_Id id = getStatusReasonId();
    return (id != null && !id.isNull()) ? id.getEntity() : null;
  }

  public AccessGroup_Id getAccessGroupId() {
    return accessGroupId;
  }

  public void setAccessGroupId(AccessGroup_Id theValue) {
    accessGroupId = theValue;
  }

  public AccessGroup fetchAccessGroup() {
    AccessGroup_Id id = getAccessGroupId();
    return (id != null && !id.isNull()) ? id.getEntity() : null;
  }

  public CubeType_Id getCubeTypeId() {
    return cubeTypeId;
  }

  public void setCubeTypeId(CubeType_Id theValue) {
    cubeTypeId = theValue;
  }

  public CubeType fetchCubeType() {
    CubeType_Id id = getCubeTypeId();
    return (id != null && !id.isNull()) ? id.getEntity() : null;
  }

  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public void setBusinessObjectId(BusinessObject_Id theValue) {
    businessObjectId = theValue;
  }

  public BusinessObject fetchBusinessObject() {
    BusinessObject_Id id = getBusinessObjectId();
    return (id != null && !id.isNull()) ? id.getEntity() : null;
  }

  public String getLanguageDescription() {
    return language_description;
  }

  public void setLanguageDescription(String value) {
    // Limited to 100, while the long description below has no limit.
    language_description = modifyVarCharString("language_description", value, 100);
  }

  public String getLanguageLongDescription() {
    return language_longDescription;
  }

  public void setLanguageLongDescription(String value) {
    // Null becomes an empty string, so after setLanguageLongDescription(null) the getter returns
    // "" and not null; no length limit applies.
    language_longDescription = value == null ? "" : value;
  }

  @Override
  public CubeView newEntity() {
    return abstractNewEntity();
  }
}
