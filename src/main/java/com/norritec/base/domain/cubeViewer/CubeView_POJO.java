/*
 * Plain mutable holder for a cube view's stored values. Cube type and business object are held as
 * objects, while user, status reason and access group are held only as ids. It also carries the
 * log set, a version number and the language entries. It has no logic beyond getters, setters and
 * toString.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_POJO_Id;
import com.norritec.base.domain.cubeViewer.cubeViewerType.CubeType_POJO;
import com.norritec.base.domain.security.accessGroup.AccessGroup_POJO_Id;
import com.norritec.base.domain.security.user.User_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class CubeView_POJO {

  private CubeView_POJO_Id id;

  private String status;

  private com.norritec.base.api.datatypes.DateTime creationDateTime;

  private org.w3c.dom.Document businessObjectXMLDataArea;

  private com.norritec.base.api.datatypes.DateTime statusDateTime;

  /**
   * Access type is stored as a HibernatePOJOLookup, not the AccessTypeLookup that CubeView_Gen
   * returns.
   */
  private HibernatePOJOLookup accessType;

  private org.w3c.dom.Document viewConfiguration;

  private CubeType_POJO cubeType;

  private BusinessObject_POJO businessObject;

  /**
   * Only ids are kept for user, status reason and access group, unlike cubeType and
   * businessObject, which hold whole objects.
   */
  private User_POJO_Id userId;

  private BusinessObjectStatusReason_POJO_Id statusReasonId;

  private AccessGroup_POJO_Id accessGroupId;

  /**
   * Starts as an empty HashSet, so getLogs returns a set rather than null until setLogs replaces
   * it.
   */
  private java.util.Set logs = new java.util.HashSet(); 

  
  /**
   * Public field, so it can be written directly as well as through setVersion.
   */
  public long version;

  /**
   * Unlike logs, this set has no initial value, so it stays null until setLanguageEntities runs or
   * the field is assigned.
   */
  public java.util.Set languageEntities;

  public CubeView_POJO_Id getId() {
    return id;
  }

  public void setId(CubeView_POJO_Id newId) {
    this.id = newId;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String value) {
    status = value;
  }

  public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
    creationDateTime = value;
  }

  public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
    return businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
    businessObjectXMLDataArea = value;
  }

  public com.norritec.base.api.datatypes.DateTime getStatusDateTime() {
    return statusDateTime;
  }

  public void setStatusDateTime(com.norritec.base.api.datatypes.DateTime value) {
    statusDateTime = value;
  }

  public HibernatePOJOLookup getAccessType() {
    return accessType;
  }

  public void setAccessType(HibernatePOJOLookup value) {
    accessType = value;
  }

  public org.w3c.dom.Document getViewConfiguration() {
    return viewConfiguration;
  }

  public void setViewConfiguration(org.w3c.dom.Document value) {
    viewConfiguration = value;
  }

  public CubeType_POJO getCubeType() {
    return cubeType;
  }

  public void setCubeType(CubeType_POJO theValue) {
    this.cubeType = theValue;
  }

  public BusinessObject_POJO getBusinessObject() {
    return businessObject;
  }

  public void setBusinessObject(BusinessObject_POJO theValue) {
    this.businessObject = theValue;
  }

  public User_POJO_Id getUserId() {
    return userId;
  }

  public void setUserId(User_POJO_Id newId) {
    this.userId = newId;
  }

  public BusinessObjectStatusReason_POJO_Id getStatusReasonId() {
    return statusReasonId;
  }

  public void setStatusReasonId(BusinessObjectStatusReason_POJO_Id newId) {
    this.statusReasonId = newId;
  }

  public AccessGroup_POJO_Id getAccessGroupId() {
    return accessGroupId;
  }

  public void setAccessGroupId(AccessGroup_POJO_Id newId) {
    this.accessGroupId = newId;
  }

  public java.util.Set getLogs() {
    return logs;
  }
  
  public void setLogs(java.util.Set newSet) {
    // Stores the given reference as is, so later changes to that set show through getLogs.
    logs = newSet;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public java.util.Set getLanguageEntities() {
    return languageEntities;
  }

  public void setLanguageEntities(java.util.Set newLanguageEntities) {
    this.languageEntities = newLanguageEntities;
  }
  
   public String toString() {
     // Dereferences id, so calling this before setId throws NullPointerException.
     return "Entity: " + id.toString();
   }
}
