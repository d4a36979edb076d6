package com.norritec.base.support.schema;

import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The maintenance objects a business object may maintain besides its own: those of the business
 * objects its related transaction and related administration options name. Kept by business object
 * until flushed (see {@code BusinessObjectDispatcher.flushAllowedMaintainedMOs()}).
 */
public final class BusinessObjectRelatedMOOptionsCache {

  private static final ConcurrentMap<BusinessObject_Id, Set<MaintenanceObject_Id>> RELATED_MOS = new ConcurrentHashMap<>();

  private BusinessObjectRelatedMOOptionsCache() {
  }

  /**
   * @return the maintenance objects of the business objects the related business object options of
   *         the given business object name
   */
  public static Set<MaintenanceObject_Id> getRelatedMaintenanceObjects(BusinessObject_Id businessObjectId) {
    Set<MaintenanceObject_Id> result = RELATED_MOS.get(businessObjectId);
    if (result == null) {
      Set<MaintenanceObject_Id> found = new LinkedHashSet<>();
      BusinessObjectInfo info = BusinessObjectInfoCache.getBusinessObjectInfo(businessObjectId);
      if (info != null) {
        addMaintenanceObjects(found, info, BusinessObjectOptionLookup.constants.RELATED_TRANS_B_O);
        addMaintenanceObjects(found, info, BusinessObjectOptionLookup.constants.RELATED_ADMINISTRATION_B_O);
      }
      result = Collections.unmodifiableSet(found);
      RELATED_MOS.putIfAbsent(businessObjectId, result);
    }
    return result;
  }

  private static void addMaintenanceObjects(Set<MaintenanceObject_Id> found, BusinessObjectInfo info,
      BusinessObjectOptionLookup optionType) {
    for (String each : info.getOptions(optionType)) {
      BusinessObjectInfo related = BusinessObjectInfoCache.getBusinessObjectInfo(each);
      if (related != null) {
        found.add(related.getMaintenanceObjectId());
      }
    }
  }

  /**
   * Forgets every business object's related maintenance objects.
   */
  public static void flush() {
    RELATED_MOS.clear();
  }
}
