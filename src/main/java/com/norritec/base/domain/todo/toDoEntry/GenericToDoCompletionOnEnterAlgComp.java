/*
 * Declares the inputs of an enter-status algorithm that completes To Dos tied to a business
 * object: the caller passes the object, its instance key and the triggering action, then calls
 * invoke.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface GenericToDoCompletionOnEnterAlgComp extends
    BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {

  public void setBusinessObject(BusinessObject thisObj);

  public void setBusinessObjectKey(BusinessObjectInstanceKey thisRequest);

  public void invoke();

  public void setAction(BusinessObjectActionLookup action);

}
