package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the ToDoDrillKeyValue entity. The persistent accessors are supplied by
 * ToDoDrillKeyValue_Per.
 */
public abstract class ToDoDrillKeyValue_Gen extends AbstractBusinessEntity<ToDoDrillKeyValue> {

  protected ToDoDrillKeyValue thisEntity() {
    return (ToDoDrillKeyValue) this;
  }
}
