/*
 * Field-backed implementation of InsightEntity on top of GenericBusinessComponent. Each getter
 * returns what its setter last stored, with no validation, copying or defaulting.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;

public class InsightEntity_Impl extends com.norritec.base.api.GenericBusinessComponent implements InsightEntity {

  private MaintenanceObject mo;

  private String pk1;

  private String pk2;

  private String pk3;

  private String pk4;

  private String pk5;

  /**
   * The no-argument constructor leaves every field null, so a getter reads null until its setter
   * has been called.
   */
  public InsightEntity_Impl() {
  }

  public MaintenanceObject getMo() {
    return mo;
  }

  public void setMo(MaintenanceObject mo) {
    this.mo = mo;
  }

  public String getPk1() {
    return pk1;
  }

  public void setPk1(String pk1) {
    this.pk1 = pk1;
  }

  public String getPk2() {
    return pk2;
  }

  public void setPk2(String pk2) {
    this.pk2 = pk2;
  }

  public String getPk3() {
    return pk3;
  }

  public void setPk3(String pk3) {
    this.pk3 = pk3;
  }

  public String getPk4() {
    return pk4;
  }

  public void setPk4(String pk4) {
    this.pk4 = pk4;
  }

  public String getPk5() {
    return pk5;
  }

  public void setPk5(String pk5) {
    this.pk5 = pk5;
  }
}
