package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Concrete, so it can be created directly. Each check compares with equals against
 * NamespaceFlagLookup.constants, and it returns false while that field is still null.
 */
public class NamespaceFlagLookup_Gen extends AbstractComponentLookup<NamespaceFlagLookup> {

  /**
   *  
   * @return name of the database field for this component lookup
   */
  @Override
  public String fieldName() {
    return "NAMESPACE_FLG                 ";
  }

  
  /**
   *  Return <code>true</code> is the value of the lookup is "Standard"
   *  @return true if the value of the lookup is the "Standard".
   */ 
  public boolean isStandard() {
    return getLookup().equals(NamespaceFlagLookup.constants.STANDARD);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Sender Namespace"
   *  @return true if the value of the lookup is the "Sender Namespace".
   */ 
  public boolean isSenderNamespace() {
    return getLookup().equals(NamespaceFlagLookup.constants.SENDER_NAMESPACE);
  }

}
