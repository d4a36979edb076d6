package com.norritec.base.domain.gdpr;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectInformationAlgorithmSpot;

import java.util.Iterator;
import java.util.List;

/**
 * setEntity must be called before invoke. getInfo returns null until invoke has run.
 */
public class ObjectErasureScheduleInfoAlgComp_Impl extends ObjectErasureScheduleInfoAlgComp_Gen implements MaintenanceObjectInformationAlgorithmSpot
  {
    private String objErsInfo;
    private ObjectErasureSchedule objErsSch;
    
  /**
  Builds the description of the current erasure schedule in objErsInfo: the maintenance object, its non-blank
  primary key values, the status description and the erasure date.
  */
  public void invoke()
    {
      BusinessObject bo = objErsSch.getBusinessObject();
      
      // If the BO has a parent, use the parent
      if (bo.fetchParent() != null) {
        bo = bo.fetchParent();
      } 
      
      Iterator< BusinessObjectStatus > boStatuses = bo.getStatuses().iterator();
      // Stays empty when no status of the BO matches the schedule's status code, which leaves a
      // blank entry in the text. If several match, the last one wins.
      String statusDescription = "";
      
      while (boStatuses.hasNext()) {
        BusinessObjectStatus status = boStatuses.next();
        if (status.fetchIdStatus().equals(objErsSch.getStatus())) {
          statusDescription = status.fetchLanguageDescription().trim();
        }
      }
      // Must hold at least one value, because pkVals.get(0) below throws on an empty list.
      List<String> pkVals = objErsSch.getReferencedEntityId().getOrderedPKFieldStringValues();

      int index = getLastNonBlankPKIndex(pkVals);     
      
      // Example: key values ["A", " ", "C", ""] give index 2 and the text "A, , C" after the
      // description. Trailing blanks are dropped, inner blanks are kept.
      objErsInfo = objErsSch.getMaintenanceObject().fetchLanguageDescription() + " - " + pkVals.get(0).trim();
      
      for (int i = 1; i <= index; i++) {
        objErsInfo = objErsInfo + ", " + pkVals.get(i).trim();
      }
      
      objErsInfo = objErsInfo + ", " + statusDescription + ", "+  objErsSch.getErasureDate().toLocalizedString();
    }
    
  public void setEntity(BusinessEntity entity)
    {
       // Throws ClassCastException for any entity that is not an ObjectErasureSchedule.
       this.objErsSch = (ObjectErasureSchedule)entity;
    }
    
  // Required by the algorithm spot interface; not used here.
  public void setMaintenanceObject(MaintenanceObject mo)
    {
    }
    
  public String getInfo()
    {
       return this.objErsInfo;
    }
    
  private int getLastNonBlankPKIndex(List<String> pkVals){
    
    // Index of the last non-blank primary key value, 0 if only the first one is used
    int index = 0;
    
    // The first value is always part of the description, so start with the second
    for (int i = 1; i < pkVals.size(); i++) {

        if (!isBlankOrNull(pkVals.get(i))) {
          index = i;
        }
      }
      return index;
    }  
  }
