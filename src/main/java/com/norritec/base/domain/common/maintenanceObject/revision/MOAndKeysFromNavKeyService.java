/*
 * Resolves a navigation key to the maintenance object it opens and to that object's primary key
 * field names. read puts the required navigation key into the result and asks it first for a
 * page-based match. If that returns null, read falls back to the portal-based match. Each
 * successful route writes the UI type flag (PAGE or PORTAL), MAINT_OBJ_CD and the key names as
 * PK_FLD_NAME1 onward. More than five key names raise a LoggedException. When neither route finds
 * an object, a warning is logged and the result holds only the navigation key.
 */
package com.norritec.base.domain.common.maintenanceObject.revision;

import com.norritec.base.api.lookup.MaintenanceObjectUITypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MaintenanceObjectAndNavigationOptionInfo;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MaintenanceObjectAndPKFieldNames;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

// Returns the maintenance object and its primary key field names for a navigation key,
// looking first for a page and then for a portal.
public class MOAndKeysFromNavKeyService extends MOAndKeysFromNavKeyService_Gen {
  private final static Logger logger = LoggerFactory.getLogger(MOAndKeysFromNavKeyService.class);

  // Custom methods
  
  protected DataElement read(PageHeader header)
    throws ApplicationError {


    MetaDataUserInterfaceReference navKey = header.getRequiredEntity(STRUCTURE.HEADER.NAVIGATION_KEY, MetaDataUserInterfaceReference.class);
    DataElement result = new DataElement();
    // The navigation key is written before any lookup, so it is present in every outcome,
    // including the one where no object is found.
    result.put(STRUCTURE.NAVIGATION_KEY, navKey.getId());
    MaintenanceObjectAndPKFieldNames moAndPKFields = navKey.findMaintenanceObjectViaPage();
    if (moAndPKFields != null) {
      // navKey is of type page.
      return populateResultFromMOInfo (result, moAndPKFields);
    }
    // nav key is not of type page; try portal.
    return populateResultFromNavKey(navKey, result);
  }

  private DataElement populateResultFromNavKey(MetaDataUserInterfaceReference navKey, DataElement result) {	
      MaintenanceObjectAndNavigationOptionInfo info = navKey.findMaintenanceObjectViaPortal();
      // A null info and an info without an object id are treated the same: the result goes back
      // with only NAVIGATION_KEY, with no UI type, code or key names.
      if (info == null || info.getMaintenanceObjectId() == null) {
          logger.warn("There was no Maintenance Object found for nav key " + navKey);
          return result;
      }
      // The UI type and code are written before the key names, so a LoggedException for too many
      // keys is thrown after these two fields are already set.
      result.put(STRUCTURE.F1_MO_UI_TYPE_FLG, MaintenanceObjectUITypeLookup.constants.PORTAL);
      result.put(STRUCTURE.MAINT_OBJ_CD, info.getMaintenanceObjectId());
      // copy PK field names from nav option 
      populatePKFieldNamesFromNavOption(result, info);	  
      return result;
  }
      
  // PK field names are taken from the prime key constraint of the MO's primary table
  private void populatePKFieldNamesFromNavOption(DataElement result, 
		  MaintenanceObjectAndNavigationOptionInfo info) {
	    List<String> fieldNames = null;
        MaintenanceObject_Id moId = info.getMaintenanceObjectId();
        MaintenanceObjectInfo moInfo =
            MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);
        // On the portal route the key names come from the prime key constraint of the object's
        // primary table, read through the MaintenanceObjectInfo cache.
        Constraint pkConstraint = moInfo.getPrimaryTableId().getEntity().fetchPrimeKeyConstraint();
        ConstraintFields fields = pkConstraint.getFields();
        fieldNames = new ArrayList<String>(fields.size());
        for (ConstraintField each : fields) {
          // Field ids are trimmed and added in the constraint's own field order, which sets their
          // PK_FLD_NAME numbering.
          fieldNames.add(each.getFieldId().getTrimmedValue());
        }
        // The size check runs before any name is written, so an object with six key fields gets no
        // PK_FLD_NAME entries at all.
        if (fieldNames.size() > 5) {
          throw LoggedException.raised(logger,
              "Nav Option " + info.getNavigationOptionId() + " for MO " + info.getMaintenanceObjectId() + 
              " has more than " + 5 + " pk fields " + fieldNames + "." +
              " Unable to populate the field names into service result");
        }
        // Numbering starts at 1. For example, names [A, B] give PK_FLD_NAME1=A and PK_FLD_NAME2=B,
        // and PK_FLD_NAME3 to PK_FLD_NAME5 stay unset.
        int i = 1;
        for (String each : fieldNames) {
          result.putString("PK_FLD_NAME" + i, each);
          i++;
        }
  }

  // Warning: mostly copied from nav option version. 
  private void populatePKFieldNamesFromMO(DataElement result, 
		  MaintenanceObjectAndPKFieldNames moAndPKFields) {
	    // On the page route the names come ready-made from the page lookup, not from a table
	    // constraint; the limit and the numbering are the same as on the portal route.
	    List<String> fieldNames = moAndPKFields.getPKFieldNames();
        if (fieldNames.size() > 5) {
          throw LoggedException.raised(logger,
              "MO " + moAndPKFields.getMaintenanceObjectId() + " has more than " + 5 + " pk fields "       			  
              + fieldNames + "." +
              " Unable to populate the field names into service result");
        }
        int i = 1;
        for (String each : fieldNames) {
          result.putString("PK_FLD_NAME" + i, each);
          i++;
        }
  }

  private DataElement populateResultFromMOInfo(DataElement result, MaintenanceObjectAndPKFieldNames moAndPKFields) {
	  // Same order as the portal route: the flag and code first, then the key names, which may
	  // throw after these two fields are set.
	  result.put(STRUCTURE.F1_MO_UI_TYPE_FLG, MaintenanceObjectUITypeLookup.constants.PAGE);
	  result.put(STRUCTURE.MAINT_OBJ_CD, moAndPKFields.getMaintenanceObjectId());
	  // copy PK field names from MO
	  populatePKFieldNamesFromMO(result, moAndPKFields);
	  return result; 
}

}
