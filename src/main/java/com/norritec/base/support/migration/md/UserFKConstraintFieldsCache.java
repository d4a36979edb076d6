/*
 * Caches, per table, the set of fields in that table's constraints that reference one fixed
 * constraint id. The data sits in a concurrent map inside a singleton that registers itself with
 * the context cache registry, where flush empties it. When the map is empty, every table of the
 * USER maintenance object is first seeded with an empty set, so those tables are never queried.
 * Any other table is queried once, and an unmodifiable set of its fields is stored and returned.
 */
package com.norritec.base.support.migration.md;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.Query;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class UserFKConstraintFieldsCache implements ApplicationCache {

  /**
   * Created during class initialization, and its constructor calls ContextHolder.getContext(), so
   * a context must exist when the class is first used.
   */
  private static final UserFKConstraintFieldsCache INSTANCE = new UserFKConstraintFieldsCache();

  private final Map<Table_Id, Set<Field_Id>> cache = new ConcurrentHashMap<Table_Id, Set<Field_Id>>();

  private static final String CONSTRAINT_ID = "CI_CXC301P0";

  private static final String USER_MO = "USER";

  private UserFKConstraintFieldsCache() {
    ContextHolder.getContext().registerCache(this);
  }

  public static Set<Field_Id> getFKFieldsSetForTable(Table_Id tableId) {
    return INSTANCE.privateGetFKFieldsSetForTable(tableId);
  }

  private Set<Field_Id> privateGetFKFieldsSetForTable(Table_Id tableId) {
    // After a flush the map is empty again, so the next lookup repeats the seeding.
    if (cache.isEmpty()) {
      populateCacheWithUserTables();
    }
    Set<Field_Id> fkFieldSet = cache.get(tableId);
    if (fkFieldSet != null) {
      return fkFieldSet;
    }

    StringBuilder queryString = new StringBuilder();
    queryString.append("from Constraint const, ConstraintField constFld ");
    queryString.append(" where const.id.constraintId = constFld.id.constraint.id.constraintId ");
    queryString.append(" and const.referencedConstraintId.constraintId = :refConstId ");
    queryString.append(" and const.tableId = :tableId ");

    Query<Field_Id> query = SessionHolder.getSession().createQuery(queryString.toString(),
        getClass().getSimpleName());
    query.bindStringProperty("refConstId", Constraint.properties.constraintId, CONSTRAINT_ID);
    query.bindId("tableId", tableId);
    query.addResult("fieldId", "constFld.fieldId");

    Set<Field_Id> tempFkFieldSet = new HashSet<Field_Id>();
    for (Field_Id fieldId : query.list()) {
      tempFkFieldSet.add(fieldId);
    }
    // Two threads can both miss and run the query. putIfAbsent keeps only the first stored set,
    // and every caller receives that one.
    fkFieldSet = Collections.unmodifiableSet(new HashSet<Field_Id>(tempFkFieldSet));
    Set<Field_Id> existingFkFieldSet = cache.putIfAbsent(tableId, fkFieldSet);
    if (existingFkFieldSet != null) {
      fkFieldSet = existingFkFieldSet;
    }
    return fkFieldSet;
  }

  @Override
  public String getName() {
    return "UserFKConstraintFieldsCache";
  }

  @Override
  public void flush() {
    cache.clear();
  }

  private void populateCacheWithUserTables() {
    for (MaintenanceObjectTable moTable : new MaintenanceObject_Id(USER_MO).getEntity().getTables()) {
      cache.putIfAbsent(moTable.getId().getTableId(), Collections.<Field_Id> emptySet());
    }
  }
}
