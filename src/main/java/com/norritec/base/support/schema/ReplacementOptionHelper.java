package com.norritec.base.support.schema;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption_Id;

/**
 * Receives the options that the replacement options of a maintenance object let through (see
 * {@link MOReplacementOptions}), each under the type it is read as.
 *
 * @param <O> the option entity
 * @param <L> the option type lookup
 */
public abstract class ReplacementOptionHelper<O, L extends Lookup> {

  /**
   * Takes an option under the type it is read as.
   */
  public abstract void putOption(L actualType, O each);

  /**
   * Told of an option that is ignored because its type is replaced.
   */
  protected void optionDisabledBy(O each, MaintenanceObjectOption_Id disablingOptionId) {
  }

  /**
   * Told of an option that is read as the type it replaces.
   */
  protected void optionTypeReplacedBy(O each, OptionReplacementInfo<L> replacementInfo) {
  }

  /**
   * Passes the option on under the replacements: ignored when its type is replaced, read as the
   * replaced type when its type replaces one, else read as its own type.
   */
  final void process(O each, L type, OptionReplacementInfo<L> replacingItsType, OptionReplacementInfo<L> replacedByItsType) {
    if (replacingItsType != null) {
      optionDisabledBy(each, replacingItsType.getSpecifyingOptionId());
      return;
    }
    if (replacedByItsType != null) {
      optionTypeReplacedBy(each, replacedByItsType);
      putOption(replacedByItsType.getOldType(), each);
      return;
    }
    putOption(type, each);
  }
}
