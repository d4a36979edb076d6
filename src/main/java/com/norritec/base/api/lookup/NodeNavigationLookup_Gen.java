package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * isYes and isNo are separate equals tests. A value matching neither code makes both return false;
 * a false from one does not imply the other.
 */
public class NodeNavigationLookup_Gen extends AbstractComponentLookup<NodeNavigationLookup> {

  /**
   *  
   * @return name of the database field for this component lookup
   */
  @Override
  public String fieldName() {
    return "NODE_NAVIGATION_FLG           ";
  }

  
  /**
   *  Return <code>true</code> is the value of the lookup is "Yes"
   *  @return true if the value of the lookup is the "Yes".
   */ 
  public boolean isYes() {
    return getLookup().equals(NodeNavigationLookup.constants.YES);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "No"
   *  @return true if the value of the lookup is the "No".
   */ 
  public boolean isNo() {
    return getLookup().equals(NodeNavigationLookup.constants.NO);
  }

}
