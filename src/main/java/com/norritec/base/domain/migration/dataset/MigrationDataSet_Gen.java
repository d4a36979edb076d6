package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BulkImportLookup;
import com.norritec.base.api.lookup.InsertOnlyLookup;
import com.norritec.base.api.lookup.RedactionOptionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.migration.request.MigrationRequest;
import com.norritec.base.domain.migration.request.MigrationRequest_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Generated entity class for Migration Data Set.
 *
 */
 
public abstract class MigrationDataSet_Gen extends AbstractBusinessEntity<MigrationDataSet> {
 
    /**
     * This cast holds only when the concrete subclass implements MigrationDataSet; otherwise it
     * throws ClassCastException.
     */
    protected MigrationDataSet thisEntity() {
        return (MigrationDataSet)this;
    }
 
    /**
     * Gets the ID for this instance.
     */
    public MigrationDataSet_Id getId() {
        // Every concrete accessor in this class throws UnsupportedOperationException. Calling one
        // on a subclass that did not override it fails at run time, not at compile time.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets Indicates the status of the data set.
     */
    public String getStatus() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets Indicates the status datetime of the data set.
     */
    public DateTime getStatusDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets Indicates the StatusReason of the data set.
     */
    public String getStatusReason() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    public String getExternalReferenceId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The source environment reference entered by the user at export.
     */
    public String getSourceEnvironmentReference() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The date and time of the export.
     */
    public DateTime getExportDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The date and time the compare was executed.
     */
    public DateTime getCompareDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The file name supplied for the data set at export.
     */
    public String getFileName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The default status of the add object.
     */
    public String getDefaultStatusForAdd() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The default status of the change object.
     */
    public String getDefaultStatusForChange() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The date and time of the creaton.
     */
    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The user who is creating the creation.
     */
    public String getUser() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The no of time in case transaction failed.
     */
    public BigInteger getTransactionRetryNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The no of retries for a migration object transaction.
     */
    public BigInteger getObjectRetryNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The name of the rich text which stores system data of a business object. This will be used to identify the business object's shadow database table (e.g.
     */
    public String getBusinessObjectDataArea() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The migration file version being currently supported by migration.
     */
    public BigInteger getMigrationFileVersion() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The indicator to identify dataset exported from other source for match comparison.
     */
    public BulkImportLookup getBulkImport() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets The user's intention on whether or not to redact during export.
     */
    public RedactionOptionLookup getRedactionOption() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets This indicator will configure the nature of migration operations. When the value is set to Yes, then MSUIs will force any attempts to update data to the Add mode.  Mapping Search Rules and Mapping Constants which try
     */
    public InsertOnlyLookup getInsertOnly() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Gets the value of the Business Object associated with this entity.
     */
    public BusinessObject getBusinessObject() {
        // Returns the business object entity itself, while the DTO holds only its id and fetches
        // the entity when asked.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Gets the value of the Migration Request associated with this entity.
     */
    public MigrationRequest_Id getMigrationRequestId() {
        // Both the id and the fetched entity are offered here, matching the DTO's getter and fetch
        // method.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * Gets the value of the Migration Request associated with this entity.
     */
    public MigrationRequest fetchMigrationRequest() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Overload taking the concrete DTO type. The generic setDTO below is a separate method, so
     * overriding one does not cover the other.
     */
    public void setDTO(MigrationDataSet_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Covariant return, so callers get MigrationDataSet_DTO without a cast.
     */
    @Override
    public MigrationDataSet_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    public MigrationDataSetAlgorithms getAlgorithms() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    /**
     * The table-structure list is the one that MigrationDataSetTable_Per names as the owner of
     * each table row.
     */
    public MigrationDataSetTableStructures getTableStructures() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public MigrationDataSetLogs getLogs() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Unlike the accessors above, these are abstract, so a concrete subclass fails to compile
     * until it implements them.
     */
    public abstract Query<MigrationTransaction> getTransactions();
    public abstract Query<MigrationTransaction> getTransactionsByStatus(String status);
    public abstract Query<MigrationTransaction> getTransactionsToApply();
    /**
     * The has... checks give only yes or no; the Query methods above return the matching
     * transactions themselves.
     */
    public abstract boolean hasTransactionsToApply();
    public abstract boolean hasObjectsToApply();
    public abstract boolean hasObjectsUnderReview();
    public abstract boolean hasObjectsInStatus(String status);
    public abstract boolean hasTransactionsInStatus(String status);
 
    /**
     * method for setting the DTO of id type MigrationDataSet_Id.  
     * Locally set the values found in the DTO (i.e. this object will represent what 
     * was in the database and/or the DTO).
     */
    @Override
    public void setDTO(DataTransferObject<MigrationDataSet> dto) {
        // Generic form of setDTO; it also throws until overridden.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
    /**
     * Deletes this entity from the database.
     */
    public void delete() {
        // Throws like the other stubs, so delete works only through an overriding subclass.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
 
}
