/*
 * POJO-side string identifier of an action method, using the same column name ACTION_METHOD_CD and
 * the same 30-character size as ActionMethod_Id.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * 
 *  --------------------------------------------------------------------- ----------------
 * 
 * 
 * This is the POJO id class for the entity.
 * 
 *  --------------------------------------------------------------------- ----------------**
 */
public class ActionMethod_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 30;

  public ActionMethod_POJO_Id(String actionMethod) {
    super(actionMethod);
  }

  public String getFieldName() {
    return "ACTION_METHOD_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "actionMethod";
  }

  @Override
  public String getSimpleIdClassName() {
    // Gives the simple name of the domain id class that corresponds to this POJO id.
    return "ActionMethod_Id";
  }
}
