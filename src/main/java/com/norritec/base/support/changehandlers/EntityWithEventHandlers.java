/*
 * Pairs one ChangeDetailImpl with the ChangeEventHandlers registered for that entity, kept in the
 * order they were added. The entity id and the business entity are read through the change detail,
 * not stored here. The handler list is returned live, so callers that modify it change this
 * holder.
 */
package com.norritec.base.support.changehandlers;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.FrameworkBusinessEntity;

import java.util.ArrayList;
import java.util.List;

class EntityWithEventHandlers {

  private final ChangeDetailImpl _changeDetail;

  private List<ChangeEventHandler> changeEventHandlers = new ArrayList<ChangeEventHandler>();

  EntityWithEventHandlers(ChangeDetailImpl changeDetail) {
    this._changeDetail = changeDetail;
  }

  ChangeDetailImpl getChangeDetail() {
    return _changeDetail;
  }

  public List<ChangeEventHandler> getChangeEventHandlers() {
    return changeEventHandlers;
  }

  public void addChangeEventHandler(ChangeEventHandler handler) {
    changeEventHandlers.add(handler);
  }

  public EntityId getEntityId() {
    return _changeDetail.getEntityId();
  }

  FrameworkBusinessEntity getBusinessEntity() {
    return (FrameworkBusinessEntity) _changeDetail.getBusinessEntity();
  }
}
