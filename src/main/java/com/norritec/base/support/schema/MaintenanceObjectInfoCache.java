package com.norritec.base.support.schema;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.Query;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The information of maintenance objects, by id, built on first use and kept until the context's
 * caches are flushed. It also finds maintenance objects by their tables.
 */
public final class MaintenanceObjectInfoCache implements ApplicationCache {

  private static volatile MaintenanceObjectInfoCache instance;

  private final ConcurrentMap<MaintenanceObject_Id, MaintenanceObjectInfo> infoById = new ConcurrentHashMap<>();

  /**
   * The maintenance object ids, read once (null until then).
   */
  private volatile List<MaintenanceObject_Id> allIds;

  private MaintenanceObjectInfoCache() {
    ContextHolder.getContext().registerCache(this);
  }

  private static MaintenanceObjectInfoCache getInstance() {
    if (instance == null) {
      synchronized (MaintenanceObjectInfoCache.class) {
        if (instance == null) {
          instance = new MaintenanceObjectInfoCache();
        }
      }
    }
    return instance;
  }

  /**
   * @return the information of the maintenance object, or null when it does not exist
   */
  public static MaintenanceObjectInfo getMaintenanceObjectInfo(MaintenanceObject_Id maintenanceObjectId) {
    if (maintenanceObjectId == null || maintenanceObjectId.isNull()) {
      return null;
    }
    MaintenanceObjectInfoCache cache = getInstance();
    MaintenanceObjectInfo info = cache.infoById.get(maintenanceObjectId);
    if (info == null) {
      MaintenanceObject mo = maintenanceObjectId.getEntity();
      if (mo == null) {
        return null;
      }
      info = new MaintenanceObjectInfo(mo);
      MaintenanceObjectInfo earlier = cache.infoById.putIfAbsent(maintenanceObjectId, info);
      if (earlier != null) {
        info = earlier;
      }
    }
    return info;
  }

  /**
   * @return the information of the maintenance object
   * @throws ApplicationError when it does not exist
   */
  public static MaintenanceObjectInfo getRequiredMaintenanceObjectInfo(MaintenanceObject_Id maintenanceObjectId) {
    MaintenanceObjectInfo info = getMaintenanceObjectInfo(maintenanceObjectId);
    if (info == null) {
      throw new ApplicationError(com.norritec.base.domain.StandardMessages.recordNotFoundError(maintenanceObjectId));
    }
    return info;
  }

  /**
   * @return the information of the maintenance object whose primary table is the table, or null
   */
  public static MaintenanceObjectInfo getMaintenanceObjectInfo(Table_Id primaryTableId) {
    for (MaintenanceObject_Id each : getInstance().getAllIds()) {
      MaintenanceObjectInfo info = getMaintenanceObjectInfo(each);
      if (info != null && primaryTableId.equals(info.getPrimaryTableId())) {
        return info;
      }
    }
    return null;
  }

  /**
   * @return the information of every maintenance object that has the table among its tables
   */
  public static Collection<MaintenanceObjectInfo> getMaintenanceObjectInfosForAnyMOTable(Table_Id tableId) {
    List<MaintenanceObjectInfo> result = new ArrayList<>();
    for (MaintenanceObject_Id each : getInstance().getAllIds()) {
      MaintenanceObjectInfo info = getMaintenanceObjectInfo(each);
      if (info != null && info.containsTableId(tableId)) {
        result.add(info);
      }
    }
    return result;
  }

  private List<MaintenanceObject_Id> getAllIds() {
    List<MaintenanceObject_Id> ids = allIds;
    if (ids == null) {
      Query<MaintenanceObject_Id> query = SessionHolder.getSession().createQuery("from MaintenanceObject mo");
      query.addResult("id", "mo.id");
      ids = new ArrayList<>(query.list());
      allIds = ids;
    }
    return ids;
  }

  @Override
  public String getName() {
    return "MaintenanceObjectInfoCache";
  }

  @Override
  public void flush() {
    infoById.clear();
    allIds = null;
  }
}
