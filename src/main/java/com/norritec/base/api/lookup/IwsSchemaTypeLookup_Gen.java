package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class IwsSchemaTypeLookup_Gen extends AbstractComponentLookup<IwsSchemaTypeLookup> {


  // Return the name of the field that contains this lookup.
  public String fieldName() {
    // Padded with trailing spaces to 30 characters; keep the padding intact.
    return "IWS_SCHEMA_TYPE_FLG           ";
  }

  public boolean isOperation() {
    return getLookup().equals(IwsSchemaTypeLookup.constants.OPERATION);
  }
}
