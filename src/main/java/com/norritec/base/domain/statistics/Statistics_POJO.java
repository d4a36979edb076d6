package com.norritec.base.domain.statistics;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * POJO Entity Class.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Statistics_POJO {
  /**
   * Statistics.id
   */
  private Statistics_POJO_Id id;

  /**
   * Statistics.statisticsCategory (base field)
   */
  private HibernatePOJOLookup statisticsCategory;

  /**
   * Statistics.snapshotFrequencyHours (base field)
   */
  private BigDecimal snapshotFrequencyHours;

  /**
   * Statistics.retentionMode (base field)
   */
  private HibernatePOJOLookup retentionMode;

  /**
   * Statistics.retentionDays (base field)
   */
  private BigInteger retentionDays;

  /**
   * Statistics.businessObjectXMLDataArea (base field)
   */
  private Document businessObjectXMLDataArea;

  /**
   * Statistics.status (base field)
   */
  private String status;

  /**
   * Statistics.statusReason (base field)
   */
  private String statusReason;

  /**
   * Statistics.creationDateTime (base field)
   */
  private DateTime creationDateTime;

  /**
   * Statistics.statusDateTime (base field)
   */
  private DateTime statusDateTime;

  /**
   * Statistics.businessObject (base field)
   */
  private BusinessObject_POJO businessObject;

  /**
   * Statistics.snapshotBusinessObject (base field)
   */
  private BusinessObject_POJO snapshotBusinessObject;

  /**
   * Statistics.characteristics (child field).
   */
  private Set characteristics = new HashSet();

  /**
   * Statistics.logs (child field).
   */
  private Set logs = new HashSet();

  /**
   * Statistics.relatedObjects (child field).
   */
  private Set relatedObjects = new HashSet();

  /**
   * Statistics record version (audit field).
   */
  public long version;

  /**
   * Language entity holding localized fields.
   */
  public Set languageEntities;

  /**
   * Statistics.id getter.
   */
  public Statistics_POJO_Id getId() {
    // These are plain field accessors with no checks. Null is stored and returned as is.
    return this.id;
  }

  /**
   * Statistics.id setter.
   */
  public void setId(Statistics_POJO_Id newId) {
    id = newId;
  }

  /**
   * Statistics.statisticsCategory (base field) getter.
   */
  public HibernatePOJOLookup getStatisticsCategory() {
    // Lookups are held as HibernatePOJOLookup rather than the typed StatCategoryFlagLookup and
    // RetentionModeFlagLookup used by Statistics_Gen.
    return this.statisticsCategory;
  }

  /**
   * Statistics.statisticsCategory (base field) setter.
   */
  public void setStatisticsCategory(HibernatePOJOLookup newStatisticsCategory) {
    this.statisticsCategory = newStatisticsCategory;
  }

  /**
   * Statistics.snapshotFrequencyHours (base field) getter.
   */
  public BigDecimal getSnapshotFrequencyHours() {
    // This is the ICU BigDecimal, not java.math.BigDecimal, and it matches the type returned by
    // Statistics_Gen.getSnapshotFrequencyHours.
    return this.snapshotFrequencyHours;
  }

  /**
   * Statistics.snapshotFrequencyHours (base field) setter.
   */
  public void setSnapshotFrequencyHours(BigDecimal newSnapshotFrequencyHours) {
    this.snapshotFrequencyHours = newSnapshotFrequencyHours;
  }

  /**
   * Statistics.retentionMode (base field) getter.
   */
  public HibernatePOJOLookup getRetentionMode() {
    return this.retentionMode;
  }

  /**
   * Statistics.retentionMode (base field) setter.
   */
  public void setRetentionMode(HibernatePOJOLookup newRetentionMode) {
    this.retentionMode = newRetentionMode;
  }

  /**
   * Statistics.retentionDays (base field) getter.
   */
  public BigInteger getRetentionDays() {
    // Retention days is a BigInteger, so the value has no fixed upper bound in this class.
    return this.retentionDays;
  }

  /**
   * Statistics.retentionDays (base field) setter.
   */
  public void setRetentionDays(BigInteger newRetentionDays) {
    this.retentionDays = newRetentionDays;
  }

  /**
   * Statistics.businessObjectXMLDataArea (base field) getter.
   */
  public Document getBusinessObjectXMLDataArea() {
    return this.businessObjectXMLDataArea;
  }

  /**
   * Statistics.businessObjectXMLDataArea (base field) setter.
   */
  public void setBusinessObjectXMLDataArea(Document newBusinessObjectXMLDataArea) {
    this.businessObjectXMLDataArea = newBusinessObjectXMLDataArea;
  }

  /**
   * Statistics.status (base field) getter.
   */
  public String getStatus() {
    return this.status;
  }

  /**
   * Statistics.status (base field) setter.
   */
  public void setStatus(String newStatus) {
    this.status = newStatus;
  }

  /**
   * Statistics.statusReason (base field) getter.
   */
  public String getStatusReason() {
    return this.statusReason;
  }

  /**
   * Statistics.statusReason (base field) setter.
   */
  public void setStatusReason(String newStatusReason) {
    this.statusReason = newStatusReason;
  }

  /**
   * Statistics.creationDateTime (base field) getter.
   */
  public DateTime getCreationDateTime() {
    return this.creationDateTime;
  }

  /**
   * Statistics.creationDateTime (base field) setter.
   */
  public void setCreationDateTime(DateTime newCreationDateTime) {
    this.creationDateTime = newCreationDateTime;
  }

  /**
   * Statistics.statusDateTime (base field) getter.
   */
  public DateTime getStatusDateTime() {
    return this.statusDateTime;
  }

  /**
   * Statistics.statusDateTime (base field) setter.
   */
  public void setStatusDateTime(DateTime newStatusDateTime) {
    this.statusDateTime = newStatusDateTime;
  }

  /**
   * Statistics.businessObject (base field) getter.
   */
  public BusinessObject_POJO getBusinessObject() {
    return this.businessObject;
  }

  /**
   * Statistics.businessObject (base field) setter.
   */
  public void setBusinessObject(BusinessObject_POJO theBusinessObject) {
    // The given POJO reference is stored, not a copy.
    businessObject = theBusinessObject;
  }

  /**
   * Statistics.snapshotBusinessObject (base field) getter.
   */
  public BusinessObject_POJO getSnapshotBusinessObject() {
    return this.snapshotBusinessObject;
  }

  /**
   * Statistics.snapshotBusinessObject (base field) setter.
   */
  public void setSnapshotBusinessObject(BusinessObject_POJO theSnapshotBusinessObject) {
    snapshotBusinessObject = theSnapshotBusinessObject;
  }

  /**
   * characteristics (child field) getter.
   */
  public Set getCharacteristics() {
    // The live set is returned, so adding to or removing from it changes this POJO's children. The
    // child sets start as empty HashSets.
    return this.characteristics;
  }

  /**
   * characteristics (child field) setter.
   */
  public void setCharacteristics(Set newCharacteristics) {
    // The set is replaced outright, and null is accepted, after which the getter returns null.
    this.characteristics = newCharacteristics;
  }

  /**
   * logs (child field) getter.
   */
  public Set getLogs() {
    return this.logs;
  }

  /**
   * logs (child field) setter.
   */
  public void setLogs(Set newLogs) {
    this.logs = newLogs;
  }

  /**
   * relatedObjects (child field) getter.
   */
  public Set getRelatedObjects() {
    return this.relatedObjects;
  }

  /**
   * relatedObjects (child field) setter.
   */
  public void setRelatedObjects(Set newRelatedObjects) {
    this.relatedObjects = newRelatedObjects;
  }

  /**
   * version (audit field) getter.
   */
  public long getVersion() {
    // The same value is also reachable through the public version field.
    return this.version;
  }

  /**
   * version (audit field) setter.
   */
  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * Getter for languageEntities.
   */
  public Set getLanguageEntities() {
    // Unlike the child sets, languageEntities has no initial value and stays null until
    // setLanguageEntities is called.
    return this.languageEntities;
  }

  /**
   * Setter for languageEntities.
   */
  public void setLanguageEntities(Set newLanguageEntities) {
    // The given set is stored by reference.
    this.languageEntities = newLanguageEntities;
  }

  /**
   * Method that provides identifying information for any POJO error messages.
   */
  @Override
  public String toString() {
    // The id is dereferenced here, so toString throws NullPointerException while id is null.
    return "Entity: "+ id.toString();
  }
}
