package com.norritec.base.domain.migration.dataset;

import java.math.BigInteger;

/**
 * Persistence skeleton of Migration Data Set Table.
 */
public class MigrationDataSetTable_POJO {
 
    ///CLOVER:OFF
 
    /**
     * The unique ID (or primary key) for the object instance.
     */
    private MigrationDataSetTable_POJO_Id id;
 
    /**
     * Has no default, so it stays null until setTableStructure is called.
     */
    private String tableStructure;
 
    /**
     * The number of rows in the table or 0 when nothing was migrated from that table.
     */
    private BigInteger recordCount;
   
    /// CLOVER:ON
 
    /**
     * The field used for maintenance of the version attribute.
     */
    public long version;
 
    /**
     * Gets the unique ID (or primary key) for the object instance.  This field should not be present in type BKEY.
     */
    public MigrationDataSetTable_POJO_Id getId() {
        return this.id;
    }
 
    /**
     * Sets the unique ID (or primary key) for the object instance.  This field should not be present in type BKEY.
     */
    public void setId(MigrationDataSetTable_POJO_Id newId) {
        this.id = newId;
    }
 
         public String getTableStructure() {
        return this.tableStructure;
    }
 
    public void setTableStructure(String value) {
        this.tableStructure = value;
    }
 
    /**
     * Gets The number of rows in the table or 0 when nothing was migrated from that table.
     */
         public BigInteger getRecordCount() {
        // Returns null, not zero, until a count has been set; zero is meant for a table with
        // nothing migrated.
        return this.recordCount;
    }
 
    /**
     * Sets The number of rows in the table or 0 when nothing was migrated from that table.
     */
    public void setRecordCount(BigInteger value) {
        this.recordCount = value;
    }
 
    /**
     * Gets the field used for maintenance of the version attribute.
     */
         public long getVersion() {
        return this.version;
    }
 
    /**
     * Sets the field used for maintenance of the version attribute.
     */
    public void setVersion(long newVersion) {
        // The field is also public, so writes can bypass this setter.
        this.version = newVersion;
    }

    /**
     * Returns the string representation of the object.
     * 
     * @return  The string representation of the object.
     */
    @Override
    public String toString() {
        // Dereferences id directly, so setId must have been called with a non-null value first.
        return "Entity: " + this.id.toString();
    }
    
}
