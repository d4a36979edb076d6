package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SystemEventLookup_Gen extends AbstractComponentLookup<SystemEventLookup> {
    
    public SystemEventLookup_Gen() {
        super();
    }
    
    /**
     * 
     * @generated
     */
    public String fieldName() {
        return "DBI_ALG_ENTITY_FLG            ";
    }
    
    /**
     * True if the value of this lookup is PURGE_PROCESSING
     * @generated
     */
    public boolean isPurgeProcessing() {
        return this.getLookup().equals(SystemEventLookup.constants.PURGE_PROCESSING);
    }
    
    /**
     * True if the value of this lookup is ARCHIVE_CRITERIA
     * @generated
     */
    public boolean isArchiveCriteria() {
        return this.getLookup().equals(SystemEventLookup.constants.ARCHIVE_CRITERIA);
    }
    
    /**
     * True if the value of this lookup is APPLY_CHANGES_PROCESSING
     * @generated
     */
    public boolean isApplyChangesProcessing() {
        return this.getLookup().equals(SystemEventLookup.constants.APPLY_CHANGES_PROCESSING);
    }
    
    /**
     * True if the value of this lookup is SYNC_PROCESSING
     * @generated
     */
    public boolean isSyncProcessing() {
        return this.getLookup().equals(SystemEventLookup.constants.SYNC_PROCESSING);
    }
    
    /**
     * True if the value of this lookup is COMPARE_CRITERIA
     * @generated
     */
    public boolean isCompareCriteria() {
        return this.getLookup().equals(SystemEventLookup.constants.COMPARE_CRITERIA);
    }
    
    /**
     * True if the value of this lookup is SYNC_CRITERIA
     * @generated
     */
    public boolean isSyncCriteria() {
        return this.getLookup().equals(SystemEventLookup.constants.SYNC_CRITERIA);
    }
    
    /**
     * True if the value of this lookup is ARCHIVE_COPY_PROCESSING
     * @generated
     */
    public boolean isArchiveCopyProcessing() {
        return this.getLookup().equals(SystemEventLookup.constants.ARCHIVE_COPY_PROCESSING);
    }
    
    /**
     * True if the value of this lookup is PURGE_CRITERIA
     * @generated
     */
    public boolean isPurgeCriteria() {
        return this.getLookup().equals(SystemEventLookup.constants.PURGE_CRITERIA);
    }
    
    /**
     * True if the value of this lookup is ARCHIVE_PROCESSING
     * @generated
     */
    public boolean isArchiveProcessing() {
        return this.getLookup().equals(SystemEventLookup.constants.ARCHIVE_PROCESSING);
    }
    
}
