/*
 * Contract for an algorithm that describes an entity as text: a caller hands it the entity and
 * maintenance object, calls invoke, then reads the built string with getInfo.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectInformationAlgorithmSpot;

public interface ObjectErasureScheduleInfoAlgComp extends BusinessComponent, MaintenanceObjectInformationAlgorithmSpot
{
  @Override
  public void invoke();
  
  @Override
  public void setEntity(BusinessEntity entity);
  
  @Override
  public void setMaintenanceObject(MaintenanceObject mo);
  
  @Override
  public String getInfo();
  
}
