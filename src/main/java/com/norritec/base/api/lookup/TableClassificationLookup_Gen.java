package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TableClassificationLookup_Gen extends AbstractComponentLookup<TableClassificationLookup> {
    
    public TableClassificationLookup_Gen() {
        super();
    }
    
    /**
     * 
     * @generated
     */
    public String fieldName() {
        return "TBL_CLASSIFICATION_FLG        ";
    }
    
    /**
     * True if the value of this lookup is ADMIN_NON_SYSTEM_TABLE
     * @generated
     */
    public boolean isAdminNonSystemTable() {
        return this.getLookup().equals(TableClassificationLookup.constants.ADMIN_NON_SYSTEM_TABLE);
    }
    
    /**
     * True if the value of this lookup is MASTER_TABLE
     * @generated
     */
    public boolean isMasterTable() {
        return this.getLookup().equals(TableClassificationLookup.constants.MASTER_TABLE);
    }
    
    /**
     * True if the value of this lookup is ADMIN_SYSTEM_TABLE
     * @generated
     */
    public boolean isAdminSystemTable() {
        return this.getLookup().equals(TableClassificationLookup.constants.ADMIN_SYSTEM_TABLE);
    }
    
    /**
     * True if the value of this lookup is UNCLASSIFIED_TABLE
     * @generated
     */
    public boolean isUnclassifiedTable() {
        return this.getLookup().equals(TableClassificationLookup.constants.UNCLASSIFIED_TABLE);
    }
    
    /**
     * True if the value of this lookup is TRANSACTION_TABLE
     * @generated
     */
    public boolean isTransactionTable() {
        return this.getLookup().equals(TableClassificationLookup.constants.TRANSACTION_TABLE);
    }
    
}
