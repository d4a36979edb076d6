package com.norritec.base.support.migration.md;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * What the migration import keeps of a maintenance object's metadata: whether one of its tables is
 * also a table of another maintenance object. Kept until the cache is flushed.
 */
public final class MigrationMOMetaDataCache implements ApplicationCache {

  private static MigrationMOMetaDataCache instance;

  private final ConcurrentMap<MaintenanceObject_Id, Boolean> sharedTable = new ConcurrentHashMap<MaintenanceObject_Id, Boolean>();

  private MigrationMOMetaDataCache() {
  }

  private static synchronized MigrationMOMetaDataCache getInstance() {
    if (instance == null) {
      instance = new MigrationMOMetaDataCache();
      ContextHolder.getContext().registerCache(instance);
    }
    return instance;
  }

  /**
   * True when a table of the maintenance object also belongs to another maintenance object.
   */
  public static boolean hasSharedTable(MaintenanceObject_Id maintenanceObjectId) {
    MigrationMOMetaDataCache cache = getInstance();
    Boolean result = cache.sharedTable.get(maintenanceObjectId);
    if (result == null) {
      PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
          "SELECT A.TBL_NAME FROM CI_MD_MO_TBL A WHERE A.MAINT_OBJ_CD = :mo AND EXISTS (SELECT 1 FROM CI_MD_MO_TBL B"
              + " WHERE B.TBL_NAME = A.TBL_NAME AND B.MAINT_OBJ_CD <> A.MAINT_OBJ_CD)",
          MigrationMOMetaDataCache.class.getSimpleName());
      statement.bindId("mo", maintenanceObjectId);
      result = Boolean.valueOf(statement.firstRow() != null);
      cache.sharedTable.putIfAbsent(maintenanceObjectId, result);
    }
    return result.booleanValue();
  }

  @Override
  public String getName() {
    return "MigrationMOMetaDataCache";
  }

  @Override
  public void flush() {
    sharedTable.clear();
  }
}
