/*
 * Builds and holds the composite key of a stored primary-key value: the parent statement's id plus
 * a sequence number. A key can be made from the parent entity, the parent id, or a map keyed by
 * column name, and toMap flattens it back to MIGR_OBJ_ID, STMT_SEQ and SEQ_NUM in that order. The
 * parent entity is cached beside its id and looked up from the id on first request.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * I am a MigrationObjectSqlPk_Id.
 * MIGR_OBJ_SQL_PK composite key.
 * CompositeIds are comprised of EntityIds for foreign key properties and simple types
 * for simple properties.
 */
public class MigrationObjectSqlPk_Id extends EntityCompositeId<MigrationObjectSqlPk> {

    /**
     * Pairs the parent's NULL id with sequence zero; the entity's DTO setter passes it as the key
     * used for an entity being added.
     */
    public final static MigrationObjectSqlPk_Id NULL = new MigrationObjectSqlPk_Id(MigrationObjectSql_Id.NULL, BigInteger.ZERO);

    /**
     * Static, so one list is shared by every instance; it names the columns the map constructor
     * reads.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    /**
     * Transient, so it is not serialized; after deserialization the getter resolves the parent
     * again from its id.
     */
    private transient MigrationObjectSql _migrationObjectSql;
    private MigrationObjectSql_Id _migrationObjectSqlId;
    private BigInteger _sequence;

    static {
      constructorFields.add("MIGR_OBJ_ID");
      constructorFields.add("STMT_SEQ");
      constructorFields.add("SEQ_NUM");
    }

    /**
     * Constructor for Id.  Pass in the values needed to fill it up.
     *
     */
    public MigrationObjectSqlPk_Id(MigrationObjectSql migrationObjectSql, BigInteger sequence) {
        setMigrationObjectSql(migrationObjectSql);
        setSequence(sequence);
    }

    /**
     * Constructor for Id.  Pass in the values needed to fill it up.
     *
     */
    public MigrationObjectSqlPk_Id(MigrationObjectSql_Id migrationObjectSqlId, BigInteger sequence) {
        setMigrationObjectSqlId(migrationObjectSqlId);
        setSequence(sequence);
    }

    public MigrationObjectSqlPk_Id( Map<String,Object> valuePairs ) {
      super(valuePairs);
      // The parent key spans two columns, so both are copied into a separate map to build the
      // parent id; SEQ_NUM must be a BigInteger or the cast throws.
      Map<String, Object> subMap = new HashMap<String, Object>();
      subMap.put("MIGR_OBJ_ID", valuePairs.get("MIGR_OBJ_ID"));
      subMap.put("STMT_SEQ", valuePairs.get("STMT_SEQ"));
      setMigrationObjectSqlId(new MigrationObjectSql_Id(subMap));
      setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
    }

    private MigrationObjectSqlPk_Id() {
      super();
    }

    @Override
    public Map<String,Object> toMap() {
      Map<String, Object> map = new LinkedHashMap<String, Object>();
      Map<String, Object> subMap;
      // With no parent id, NULL's map supplies the values, so all three keys are still present.
      if (_migrationObjectSqlId != null) {
        subMap = _migrationObjectSqlId.toMap();
      }
      else {
        subMap = MigrationObjectSql_Id.NULL.toMap();
      }
      map.put("MIGR_OBJ_ID", subMap.get("MIGR_OBJ_ID"));
      map.put("STMT_SEQ", subMap.get("STMT_SEQ"));
      map.put("SEQ_NUM", _sequence);
      return map;
    }

    /**
     * Returns the parent entity, resolving it from its id on first use.
     *
     */
    public MigrationObjectSql getMigrationObjectSql() {
      // Looks up the parent only once; later calls return the cached entity.
      if (_migrationObjectSql == null) {
        _migrationObjectSql = _migrationObjectSqlId.getEntity();
      }
      return _migrationObjectSql;
    }

    /**
     * Keeps entity and id in step; passing null clears both.
     */
    private void setMigrationObjectSql(MigrationObjectSql aValue) {
        this._migrationObjectSql = aValue;
        if (aValue == null) {
          _migrationObjectSqlId = null;
        } else {
          _migrationObjectSqlId = aValue.getId();
        }
    }

    private void setMigrationObjectSqlId(MigrationObjectSql_Id anId) {
        this._migrationObjectSqlId = anId;
    }

    public MigrationObjectSql_Id getMigrationObjectSqlId() {
        return this._migrationObjectSqlId;
    }

    /**
     * Incremental field to generate unique key for PK table.
     *
     * @return BigInteger
     */
    public BigInteger getSequence() {
        return this._sequence;
    }

    private void setSequence(BigInteger value) {
        this._sequence = value;
    }

    @Override
    public String getEntityName() {
        return "migrationObjectSqlPk";
    }

    @Override
    public String[] getManyToOneProperties() {
      return new String[]{"migrationObjectSqlId"};
    }

    @Override
    public String[] getSimpleProperties() {
      return new String[]{"sequence"};
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    @Override
    public List<String> getAllowedNullProperties() {
        // Returns a new empty list on each call, so no key property is listed as nullable.
        List<String> props = new ArrayList<String>();
        return props;
    }

    @Override
    public Class<MigrationObjectSqlPk> getEntityInterface() {
        return MigrationObjectSqlPk.class;
    }
}
