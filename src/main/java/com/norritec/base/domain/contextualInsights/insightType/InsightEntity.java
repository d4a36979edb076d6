/*
 * Holds a MaintenanceObject plus five string values, pk1 through pk5, and Insight refers to one
 * through getInsightEntity. Factory.newInstance takes each instance from the current session.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.context.SessionHolder;

public interface InsightEntity extends BusinessComponent {

  MaintenanceObject getMo();

  void setMo(MaintenanceObject mo);

  String getPk1();

  void setPk1(String pk1);

  String getPk2();

  void setPk2(String pk2);

  String getPk3();

  void setPk3(String pk3);

  String getPk4();

  void setPk4(String pk4);

  String getPk5();

  void setPk5(String pk5);

  public static class Factory {
    public static InsightEntity newInstance() {
      return SessionHolder.getSession().getBusinessComponent(InsightEntity.class);
    }
  }
}
