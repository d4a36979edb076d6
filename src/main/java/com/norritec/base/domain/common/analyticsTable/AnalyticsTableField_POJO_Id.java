/*
 * Key bean for the POJO form of an analytics table field: parent table POJO, that parent's id, and
 * the sequence. Its setters are protected, so values are put in by subclasses or code in the same
 * package. The metadata overrides give the inherited HibernatePOJOCompositeId code the entity name
 * and property names.
 */
package com.norritec.base.domain.common.analyticsTable;

public class AnalyticsTableField_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOCompositeId {

  private com.norritec.base.domain.common.analyticsTable.AnalyticsTable_POJO _analyticsTable;
  private com.norritec.base.domain.common.analyticsTable.AnalyticsTable_POJO_Id _analyticsTableId;
  private java.math.BigInteger _sequence;

  public com.norritec.base.domain.common.analyticsTable.AnalyticsTable_POJO getAnalyticsTable() {
    return _analyticsTable;
  }

  protected void setAnalyticsTable(com.norritec.base.domain.common.analyticsTable.AnalyticsTable_POJO aValue) {
    // Setting the parent also sets the parent id from it; a null parent clears the id.
    _analyticsTable = aValue;
    if (aValue == null){
      _analyticsTableId = null;
    } else {
      _analyticsTableId = aValue.getId();
    }
  }

  /**
   * Sets the parent id alone and leaves the parent POJO field unchanged.
   */
  protected void setAnalyticsTableId(com.norritec.base.domain.common.analyticsTable.AnalyticsTable_POJO_Id anId) {
    _analyticsTableId = anId;
  }

  public com.norritec.base.domain.common.analyticsTable.AnalyticsTable_POJO_Id getAnalyticsTableId() {
    return _analyticsTableId;
  }

  public java.math.BigInteger getSequence() {
    return _sequence;
  }

  protected void setSequence(java.math.BigInteger value) {
    _sequence = value;
  }


  @Override
  public String getEntityName() {
    return "analyticsTableField";
  }


  @Override
  public String[] getManyToOneProperties() {
    // Names the parent-id property, matching getAnalyticsTableId.
    return new String[] {"analyticsTableId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"sequence"};
  }

}
