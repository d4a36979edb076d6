package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.MigrationDataSet_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationDataSetTable: columns MIGR_DATA_SET_ID then MIGR_DATA_SET_ID.
 */
public class MigrationDataSetMigrationDataSet_Id extends EntityCompositeId<MigrationDataSetTable> {

    /**
     * Null key: the null MigrationDataSet id with the null Table id.
     */
    public final static MigrationDataSetMigrationDataSet_Id NULL = new MigrationDataSetMigrationDataSet_Id(MigrationDataSet_Id.NULL, Table_Id.NULL);

    /**
     * Key column names in constructor order, shared by all instances.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("MIGR_DATA_SET_ID");
        constructorFields.add("TBL_NAME");
    }

    private transient MigrationDataSet _migrationDataSet;
    private MigrationDataSet_Id _migrationDataSetId;
    private transient Table _table;
    private Table_Id _migrationDataSetId;

    public MigrationDataSetMigrationDataSet_Id(MigrationDataSet migrationDataSet, Table table) {
        super();
        setMigrationDataSet(migrationDataSet);
        setTable(table);
    }

    public MigrationDataSetMigrationDataSet_Id(MigrationDataSet_Id migrationDataSetId, MigrationDataSet_Id migrationDataSetId) {
        super();
        setMigrationDataSetId(tableId);
        setTableId(tableId);
    }

    /**
     * The whole map goes to the superclass; each part id is built from a sub-map holding only its
     * own column.
     */
    public MigrationDataSetMigrationDataSet_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> aMap = new HashMap<String, Object>();
        aMap.put("MIGR_DATA_SET_ID", valuePairs.get("MIGR_DATA_SET_ID"));
        setMigrationDataSetId(new MigrationDataSet_Id(aMap));
        Map<String, Object> bMap = new HashMap<String, Object>();
        bMap.put("TBL_NAME", valuePairs.get("TBL_NAME"));
        setTableId(new Table_Id(bMap));
    }

    private MigrationDataSetMigrationDataSet_Id() {
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> aMap = _migrationDataSetId != null ? _migrationDataSetId.toMap() : MigrationDataSet_Id.NULL.toMap();
        Map<String, Object> bMap = _migrationDataSetId != null ? _migrationDataSetId.toMap() : Table_Id.NULL.toMap();
        map.put("MIGR_DATA_SET_ID", aMap.get("MIGR_DATA_SET_ID"));
        map.put("TBL_NAME", bMap.get("TBL_NAME"));
        return map;
    }

    /**
     * Loads and caches the MigrationDataSet on first use; this needs its id.
     */
    public MigrationDataSet getMigrationDataSet() {
        if (_migrationDataSet == null) {
            _migrationDataSet = _migrationDataSetId.getEntity();
        }
        return _migrationDataSet;
    }

    private void setMigrationDataSet(MigrationDataSet aValue) {
        _migrationDataSet = aValue;
        _migrationDataSetId = aValue == null ? null : aValue.getId();
    }

    private void setMigrationDataSetId(MigrationDataSet_Id anId) {
        _migrationDataSetId = anId;
    }

    public MigrationDataSet_Id getMigrationDataSetId() {
        return _migrationDataSetId;
    }

    /**
     * Loads and caches the Table on first use; this needs its id.
     */
    public Table getTable() {
        if (_table == null) {
            _table = _migrationDataSetId.getEntity();
        }
        return _table;
    }

    private void setTable(Table aValue) {
        _table = aValue;
        _migrationDataSetId = aValue == null ? null : aValue.getId();
    }

    private void setTableId(Table_Id anId) {
        _migrationDataSetId = anId;
    }

    public Table_Id getTableId() {
        return _migrationDataSetId;
    }

    @Override
    public String getEntityName() {
        return "migrationDataSetTable";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[]{"migrationDataSetId", "tableId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[]{};
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    @Override
    public List<String> getAllowedNullProperties() {
        // Empty: neither key part is allowed to be null.
        return new ArrayList<String>();
    }

    @Override
    public Class<MigrationDataSetTable> getEntityInterface() {
        return MigrationDataSetTable.class;
    }
}
