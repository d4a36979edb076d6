package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Module Configuration Feature Option Type <br>
 *
 */
public abstract class ModuleConfigurationFeatureOptionTypeLookup_Gen extends AbstractRootLookup implements ModuleConfigurationFeatureOptionTypeLookup {

  /**
   * The class is abstract, so only a subclass can be instantiated. The deprecated accessor returns
   * this.
   */
  @Deprecated
  protected ModuleConfigurationFeatureOptionTypeLookup getLookup(){
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // The field name is padded with trailing blanks, which count in String.equals.
    return "F1MD_OPT_TYP_FLG              ";
  }

  /**
   * Turned Off <br>
   *
   * @return Whether the value of this enumeration instance is 'Turned Off'.
   */
  public boolean isTurnedOff() {
    return equals(constants.TURNED_OFF);
  }


}
