package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.batch.GenericSingleFieldId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.SessionHolder;

import java.io.Serializable;

/**
 * The key field of a plug-in driven batch process: the column whose values identify the records
 * and, for thread iteration, are split in ranges over the threads; with the table found to hold
 * it. Its width is read from the field's metadata.
 */
public class KeyField implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The width used when the field has no metadata. */
    private static final int DEFAULT_FIELD_SIZE = 10;

    private final String name;
    private final String primaryTable;
    private Integer fieldSize;

    public KeyField(String name, String primaryTable) {
        this.name = name;
        this.primaryTable = primaryTable;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the class of the ids of the key field
     */
    public Class<GenericSingleFieldId> getIdType() {
        return GenericSingleFieldId.class;
    }

    /**
     * @return the id holding a value of the key field
     */
    public GenericSingleFieldId createId(String idValue) {
        return new GenericSingleFieldId(name, getFieldSize(), primaryTable, idValue);
    }

    /**
     * @return the width of the key field, from its metadata
     */
    public synchronized int getFieldSize() {
        if (fieldSize == null) {
            fieldSize = Integer.valueOf(readFieldSize());
        }
        return fieldSize.intValue();
    }

    private int readFieldSize() {
        if (SessionHolder.getSession() == null) {
            return DEFAULT_FIELD_SIZE;
        }
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
            "SELECT FLD_PRECISION FROM CI_MD_FLD WHERE FLD_NAME = :fieldName", KeyField.class.getName());
        try {
            statement.bindString("fieldName", name, "FLD_NAME");
            SQLResultRow row = statement.firstRow();
            if (row == null || row.getBigDecimal("FLD_PRECISION") == null
                || row.getBigDecimal("FLD_PRECISION").signum() <= 0) {
                return DEFAULT_FIELD_SIZE;
            }
            return row.getBigDecimal("FLD_PRECISION").intValue();
        } finally {
            statement.close();
        }
    }

    @Override
    public String toString() {
        return primaryTable == null ? name : primaryTable + "." + name;
    }
}
