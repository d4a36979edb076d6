package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.ChangeHandler;
import com.norritec.base.support.context.ContainerRegisteredEntityData.ChangeHandlerWrapper;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

/**
 * Lets every change handler of an entity prepare a new DTO before it is applied:
 * {@code prepareToAdd} for an entity being added, {@code prepareToChange} otherwise. The handlers
 * run in their registration order, each as a call stack jump of the session (as customization for
 * handlers of the custom layer).
 */
public class HandlerPrepareMethodRunner {

  private final boolean beingAdded;

  private final BusinessEntity businessEntity;

  private final DataTransferObject newDTO;

  public HandlerPrepareMethodRunner(boolean beingAdded, BusinessEntity businessEntity, DataTransferObject newDTO) {
    this.beingAdded = beingAdded;
    this.businessEntity = businessEntity;
    this.newDTO = newDTO;
  }

  @SuppressWarnings("unchecked")
  public void fireForAllHandlers() {
    ChangeHandlerWrapper[] wrappers = businessEntity.metaInfo().getChangeHandlerWrappers();
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    for (ChangeHandlerWrapper wrapper : wrappers) {
      final ChangeHandler handler = wrapper.getChangeHandler();
      session.notifyGenericCallStackJump(new Runnable() {
        @Override
        public void run() {
          if (beingAdded) {
            handler.prepareToAdd(newDTO);
          } else {
            handler.prepareToChange(businessEntity, newDTO);
          }
        }
      }, wrapper.isCustomization());
    }
  }
}
