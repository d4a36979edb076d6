package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Maintenance Object System Event Look- up <br>
 *
 */
public class MaintenanceObjectSystemEventLookup_Gen extends AbstractRootLookup implements MaintenanceObjectSystemEventLookup {

  /**
   * Unlike the option-type class, this one is concrete and can be instantiated directly. The
   * deprecated accessor returns this.
   */
  @Deprecated
  protected MaintenanceObjectSystemEventLookup getLookup(){
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // Trailing blanks are included in the value, so compare trimmed text when matching by name.
    return "MAINT_OBJ_SEVT_FLG            ";
  }

  /**
   * Transition Error <br>
   *
   * @return Whether the value of this enumeration instance is 'Transition Error'.
   */
  public boolean isTransitionError() {
    // Transition Error is its own value. An instance that is Transition Error returns false from
    // isTransition, and the reverse holds too.
    return equals(constants.TRANSITION_ERROR);
  }

  /**
   * Info <br>
   *
   * @return Whether the value of this enumeration instance is 'Info'.
   */
  public boolean isInfo() {
    return equals(constants.INFO);
  }

  /**
   * ILM Eligibility <br>
   *
   * @return Whether the value of this enumeration instance is 'ILM Eligibility'.
   */
  public boolean isIlmEligibility() {
    return equals(constants.ILM_ELIGIBILITY);
  }

  /**
   * Transition <br>
   *
   * @return Whether the value of this enumeration instance is 'Transition'.
   */
  public boolean isTransition() {
    return equals(constants.TRANSITION);
  }

  /**
   * Revision Control <br>
   *
   * @return Whether the value of this enumeration instance is 'Revision Control'.
   */
  public boolean isRevisionControl() {
    return equals(constants.REVISION_CONTROL);
  }

  /**
   * Determine Business Object <br>
   *
   * @return Whether the value of this enumeration instance is 'Determine Business Object'.
   */
  public boolean isDetermineBusinessObject() {
    return equals(constants.DETERMINE_BUSINESS_OBJECT);
  }

  /**
   * Maintenance Object Audit <br>
   *
   * @return Whether the value of this enumeration instance is 'Maintenance Object Audit'.
   */
  public boolean isMaintenanceObjectAudit() {
    return equals(constants.MAINTENANCE_OBJECT_AUDIT);
  }


}
