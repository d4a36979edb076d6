/*
 * A mutable bean that pairs an mo reference with five independent string key slots, PKValue1 to
 * PKValue5. It extends GenericBusinessComponent and implements NodeEntity, and it is the kind of
 * value that Node_Impl holds in its entity field. Every accessor stores or returns its field with
 * no checks.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;

public class NodeEntity_Impl extends GenericBusinessComponent implements NodeEntity {
  private MaintenanceObject mo;

  /**
   * Each PKValue slot is a separate field, so a caller picks a slot by the number in the accessor
   * name, and any slot that is never set stays null.
   */
  private String PKValue1;

  private String PKValue2;

  private String PKValue3;

  private String PKValue4;

  private String PKValue5;

  public MaintenanceObject getMo() {
    return mo;
  }

  public void setMo(MaintenanceObject mo) {
    this.mo = mo;
  }

  public String getPKValue1() {
    return PKValue1;
  }

  public void setPKValue1(String PKValue1) {
    this.PKValue1 = PKValue1;
  }

  public String getPKValue2() {
    return PKValue2;
  }

  public void setPKValue2(String PKValue2) {
    this.PKValue2 = PKValue2;
  }

  public String getPKValue3() {
    return PKValue3;
  }

  public void setPKValue3(String PKValue3) {
    this.PKValue3 = PKValue3;
  }

  public String getPKValue4() {
    return PKValue4;
  }

  public void setPKValue4(String PKValue4) {
    this.PKValue4 = PKValue4;
  }

  public String getPKValue5() {
    return PKValue5;
  }

  public void setPKValue5(String PKValue5) {
    this.PKValue5 = PKValue5;
  }
}
