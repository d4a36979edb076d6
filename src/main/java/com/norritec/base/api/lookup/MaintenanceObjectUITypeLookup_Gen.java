package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Maintenance Object UI Type <br>
 *
 */
public abstract class MaintenanceObjectUITypeLookup_Gen extends AbstractRootLookup implements MaintenanceObjectUITypeLookup {

  /**
   * The class is abstract, so only a subclass can be instantiated. The deprecated accessor just
   * returns this.
   */
  @Deprecated
  protected MaintenanceObjectUITypeLookup getLookup(){
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // The value carries trailing blanks; trim before comparing it with a bare field name.
    return "F1_MO_UI_TYPE_FLG             ";
  }

  /**
   * Portal <br>
   *
   * @return Whether the value of this enumeration instance is 'Portal'.
   */
  public boolean isPortal() {
    return equals(constants.PORTAL);
  }

  /**
   * Page <br>
   *
   * @return Whether the value of this enumeration instance is 'Page'.
   */
  public boolean isPage() {
    return equals(constants.PAGE);
  }


}
