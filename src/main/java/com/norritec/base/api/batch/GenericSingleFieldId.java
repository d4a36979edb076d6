package com.norritec.base.api.batch;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.support.hibernatetypes.StringIdType;

/**
 * The id of a work unit of a plug-in driven batch process: the value of the process's key field,
 * which is a column of any table (not the key of an entity of its own).
 */
@SuppressWarnings({ "deprecation", "rawtypes" })
public final class GenericSingleFieldId extends SingleFieldId<BusinessEntity> {

    private static final long serialVersionUID = 1L;

    private final String fieldName;
    private final int fieldSize;
    private final String tableName;
    private final String idValue;

    /**
     * @param fieldName the key field (column)
     * @param fieldSize the width of the key field
     * @param tableName the table holding the key field, or null
     * @param idValue the key value
     */
    public GenericSingleFieldId(String fieldName, int fieldSize, String tableName, String idValue) {
        this.fieldName = fieldName;
        this.fieldSize = fieldSize;
        this.tableName = tableName;
        this.idValue = idValue == null ? "" : idValue;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public int fieldSize() {
        return fieldSize;
    }

    @Override
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    @Override
    public Object getIdValue() {
        return idValue;
    }

    /**
     * @return whether the value is blank
     */
    public boolean isNull() {
        return idValue.trim().isEmpty();
    }

    /**
     * @return the table holding the key field, or the field name when the table is not known
     */
    @Override
    public String getEntityName() {
        return tableName == null ? fieldName : tableName;
    }

    @Override
    public Class<BusinessEntity> getEntityInterface() {
        return BusinessEntity.class;
    }
}
