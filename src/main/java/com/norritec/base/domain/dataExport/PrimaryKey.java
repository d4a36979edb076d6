/*
 * Mutable holder for one key field's name, table, data type flag and sequence, filled through
 * setters and printed by toString.
 */
package com.norritec.base.domain.dataExport;

public class PrimaryKey {

    private String fieldName;
    /**
     * Stays 0 until it is set, while the three strings stay null.
     */
    private int sequence;
    private String tableName;
    private String dataTypeFlg;  

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getDataTypeFlg() {
        return dataTypeFlg;
    }

    public void setDataTypeFlg(String dataTypeFlg) {
        this.dataTypeFlg = dataTypeFlg;
    }

    @Override
    public String toString() {
        // Prints every field, and null fields print as "null".
        return "PrimaryKey [fieldName=" + fieldName + ", sequence=" + sequence + ", tableName=" + tableName
                + ", dataTypeFlg=" + dataTypeFlg
                + "]";
    }
 
}
