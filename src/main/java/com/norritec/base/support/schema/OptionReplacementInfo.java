package com.norritec.base.support.schema;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption_Id;

/**
 * One replacement of an option type, as a maintenance object option specifies it: the options of
 * the new type are read as options of the old type, and the options of the old type are ignored.
 *
 * @param <L> the option type lookup
 */
public class OptionReplacementInfo<L extends Lookup> {

  private final L oldType;

  private final L newType;

  private final MaintenanceObjectOption_Id specifyingOptionId;

  public OptionReplacementInfo(L oldType, L newType, MaintenanceObjectOption_Id specifyingOptionId) {
    this.oldType = oldType;
    this.newType = newType;
    this.specifyingOptionId = specifyingOptionId;
  }

  /**
   * @return the option type that is replaced
   */
  public L getOldType() {
    return oldType;
  }

  /**
   * @return the option type whose options are read instead
   */
  public L getNewType() {
    return newType;
  }

  /**
   * @return the maintenance object option that specifies the replacement
   */
  public MaintenanceObjectOption_Id getSpecifyingOptionId() {
    return specifyingOptionId;
  }

  @Override
  public String toString() {
    return newType + " replaces " + oldType + " (" + specifyingOptionId + ")";
  }
}
