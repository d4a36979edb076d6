/*
 * Identifies a table field by a two-part key, a table id and a field id, which serialize to the
 * columns TBL_NAME and FLD_NAME. A key can be built from the entities, from their ids, or from a
 * column-to-value map. Entities are loaded lazily from the ids and cached in transient fields, so
 * only the ids travel with a serialized key. toMap turns the key back into a column map, with the
 * null id's value standing in for a missing part.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of a table field: columns TBL_NAME then FLD_NAME.
 */
public class TableField_Id extends EntityCompositeId<TableField> {

    /**
     * Null key: the null table id with the null field id.
     */
    public final static TableField_Id NULL = new TableField_Id(Table_Id.NULL, Field_Id.NULL);

    /**
     * Column names in key order; the superclass gets them through getConstructorFields, and they
     * must match the keys read in the map constructor and written by toMap.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("TBL_NAME");
        constructorFields.add("FLD_NAME");
    }

    /**
     * Each entity is held next to its id; the entity is transient, so after deserialization only
     * the id remains and the getter loads the entity again.
     */
    private transient Table _table;
    private Table_Id _tableId;
    private transient Field _field;
    private Field_Id _fieldId;

    public TableField_Id(Table table, Field field) {
        super();
        setTable(table);
        setField(field);
    }

    public TableField_Id(Table_Id tableId, Field_Id fieldId) {
        super();
        setTableId(tableId);
        setFieldId(fieldId);
    }

    /**
     * The whole map goes to the superclass; each part id is built from a sub-map holding only its
     * own column.
     */
    public TableField_Id(Map<String, Object> valuePairs) {
        // For example, a map holding TBL_NAME and FLD_NAME yields a Table_Id built from a map of
        // TBL_NAME alone and a Field_Id built from FLD_NAME alone; a missing column gives a null
        // value in its sub-map.
        super(valuePairs);
        Map<String, Object> tableMap = new HashMap<String, Object>();
        tableMap.put("TBL_NAME", valuePairs.get("TBL_NAME"));
        setTableId(new Table_Id(tableMap));
        Map<String, Object> fieldMap = new HashMap<String, Object>();
        fieldMap.put("FLD_NAME", valuePairs.get("FLD_NAME"));
        setFieldId(new Field_Id(fieldMap));
    }

    private TableField_Id() {
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps TBL_NAME before FLD_NAME, the order of constructorFields.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        // A key built from a null entity has a null id part; toMap then uses the null id's value
        // for that column instead of failing.
        Map<String, Object> tableMap = _tableId != null ? _tableId.toMap() : Table_Id.NULL.toMap();
        Map<String, Object> fieldMap = _fieldId != null ? _fieldId.toMap() : Field_Id.NULL.toMap();
        map.put("TBL_NAME", tableMap.get("TBL_NAME"));
        map.put("FLD_NAME", fieldMap.get("FLD_NAME"));
        return map;
    }

    /**
     * Loads and caches the Table on first use. This needs a non-null table id.
     */
    public Table getTable() {
        // The cache is checked first, so the load happens once per instance, and again after
        // deserialization.
        if (_table == null) {
            _table = _tableId.getEntity();
        }
        return _table;
    }

    private void setTable(Table aValue) {
        _table = aValue;
        // A null table leaves the id null as well, which getTable cannot load from.
        _tableId = aValue == null ? null : aValue.getId();
    }

    private void setTableId(Table_Id anId) {
        _tableId = anId;
    }

    public Table_Id getTableId() {
        return _tableId;
    }

    /**
     * Loads and caches the Field on first use. This needs a non-null field id.
     */
    public Field getField() {
        if (_field == null) {
            _field = _fieldId.getEntity();
        }
        return _field;
    }

    private void setField(Field aValue) {
        _field = aValue;
        _fieldId = aValue == null ? null : aValue.getId();
    }

    private void setFieldId(Field_Id anId) {
        _fieldId = anId;
    }

    public Field_Id getFieldId() {
        return _fieldId;
    }

    @Override
    public String getEntityName() {
        return "tableField";
    }

    @Override
    public String[] getManyToOneProperties() {
        // Both key parts are references to other entities, so there are no simple properties.
        return new String[]{"tableId", "fieldId"};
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
        return new ArrayList<String>();
    }

    @Override
    public Class<TableField> getEntityInterface() {
        return TableField.class;
    }
}
