package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OperationParameterTypeLookup_Gen extends AbstractComponentLookup<OperationParameterTypeLookup> {

  @Override
  public String fieldName() {
    // The 18-character name plus 12 spaces gives the 30-character width used across these lookups.
    return "OPER_PARM_TYPE_FLG            ";
  }



  // Accessor Methods
  /**
 * @return TRUE if the value is QUERY
 */
  public boolean isQuery() {
    return getLookup().equals(OperationParameterTypeLookup.constants.QUERY);
  }

  /**
 * @return TRUE if the value is PATH
 */
  public boolean isPath() {
    return getLookup().equals(OperationParameterTypeLookup.constants.PATH);
  }

}
