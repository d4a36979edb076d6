package com.norritec.base.support.hibernate;

import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * Access to the key table of an entity: a table holding every key ever generated for the
 * entity's table with the environment that created it, so that keys stay unique across the
 * environments that exchange data.
 */
public class KeyTableHelper {

  /** Key table column of the environment that created the key. */
  private static final String ENVIRONMENT_ID_FIELD = "ENV_ID";

  private final String keyTableName;
  private final String keyFieldName;

  private KeyTableHelper(String keyTableName, String keyFieldName) {
    this.keyTableName = keyTableName;
    this.keyFieldName = keyFieldName;
  }

  /**
   * The helper of the entity, or null when its table has no key table.
   */
  @SuppressWarnings("deprecation")
  public static KeyTableHelper getKeyTableHelper(ContainerRegisteredEntityData<?> entityData) {
    if (entityData == null) {
      return null;
    }
    Table table = entityData.getTable();
    if (table == null) {
      return null;
    }
    Table_Id keyTableId = table.getKeyTableId();
    if (keyTableId == null || keyTableId.isNull()) {
      return null;
    }
    Class<?> idClass = entityData.getIdClass();
    if (idClass == null || !SingleFieldId.class.isAssignableFrom(idClass)) {
      return null;
    }
    String fieldName;
    try {
      fieldName = ((SingleFieldId<?>) entityData.getIdClass().getField("NULL").get(null)).getFieldName();
    } catch (ReflectiveOperationException e) {
      return null;
    }
    return new KeyTableHelper(keyTableId.getTrimmedValue(), fieldName);
  }

  public String getKeyTableName() {
    return keyTableName;
  }

  private static PreparedStatement createStatement(String sql) {
    Session session = SessionHolder.getSession();
    return session.createPreparedStatement(sql, KeyTableHelper.class.getSimpleName());
  }

  @SuppressWarnings("deprecation")
  private static String keyValue(SingleFieldId<?> id) {
    Object value = id.getIdValue();
    return value == null ? null : value.toString();
  }

  /**
   * True when the key is in the key table.
   */
  @SuppressWarnings("deprecation")
  public boolean keyExists(SingleFieldId id) {
    PreparedStatement statement = createStatement("SELECT " + keyFieldName + " FROM " + keyTableName + " WHERE "
        + keyFieldName + " = :key");
    try {
      statement.bindString("key", keyValue(id), keyFieldName);
      return statement.firstRow() != null;
    } finally {
      statement.close();
    }
  }

  /**
   * Records the key for this environment; returns the number of rows inserted.
   */
  @SuppressWarnings("deprecation")
  public int insertKey(SingleFieldId id) {
    PreparedStatement statement = createStatement("INSERT INTO " + keyTableName + " (" + keyFieldName + ", "
        + ENVIRONMENT_ID_FIELD + ") VALUES (:key, :envId)");
    try {
      statement.bindString("key", keyValue(id), keyFieldName);
      statement.bindBigInteger("envId", InstallationHelper.getEnvironmentId());
      return statement.executeUpdate();
    } finally {
      statement.close();
    }
  }

  /**
   * Records all the keys.
   */
  @SuppressWarnings("deprecation")
  public void insertKeys(Set<SingleFieldId> ids) {
    for (SingleFieldId each : ids) {
      insertKey(each);
    }
  }

  /**
   * Removes the key, when it was created by this environment.
   */
  public void deleteKey(StringId<?> id) {
    PreparedStatement statement = createStatement("DELETE FROM " + keyTableName + " WHERE " + keyFieldName
        + " = :key AND " + ENVIRONMENT_ID_FIELD + " = :envId");
    try {
      statement.bindString("key", id.getIdValue(), keyFieldName);
      statement.bindBigInteger("envId", InstallationHelper.getEnvironmentId());
      statement.executeUpdate();
    } finally {
      statement.close();
    }
  }
}
