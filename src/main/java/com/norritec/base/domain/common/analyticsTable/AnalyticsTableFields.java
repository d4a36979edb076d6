/*
 * Typed list of the fields owned by one analytics table, adding children from a DTO plus sequence
 * or as entities, and removing them by entity or by key.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.SimpleEntityList;

/**
 * This represents a list.
 */
public interface AnalyticsTableFields extends SimpleEntityList<AnalyticsTableField>{

  public AnalyticsTable getOwner();
  public com.norritec.base.domain.common.analyticsTable.AnalyticsTableField_DTO newChildDTO();

  public AnalyticsTableField add(AnalyticsTableField_DTO childDTO, java.math.BigInteger sequence);

  public boolean add(AnalyticsTableField child);

  public boolean remove(AnalyticsTableField child);

  public boolean remove(AnalyticsTableField_Id childId);

 }
