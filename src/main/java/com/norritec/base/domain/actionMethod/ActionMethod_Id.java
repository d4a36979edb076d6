/*
 * String identifier of an action method, stored in the varchar column ACTION_METHOD_CD of at most
 * 30 characters, mapped through StringIdType and resolving to the ActionMethod entity.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Id class for the action method entity.
 */
@SuppressWarnings("rawtypes")
public class ActionMethod_Id extends StringId<ActionMethod> {

  public static final int FIELD_SIZE = 30;

  /**
   * Shared constant built from an empty string; ActionMethod_Per passes it to the base-class step
   * that applies DTO values.
   */
  public final static ActionMethod_Id NULL = new ActionMethod_Id("");

  public ActionMethod_Id(String actionMethod) {
    super(actionMethod);
  }

  public ActionMethod_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "ACTION_METHOD_CD";
  }

  @Override
  public String getEntityName() {
    return "actionMethod";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  protected boolean isVarChar() {
    return true;
  }

  @Override
  public Class<ActionMethod> getEntityInterface() {
    return ActionMethod.class;
  }
}
