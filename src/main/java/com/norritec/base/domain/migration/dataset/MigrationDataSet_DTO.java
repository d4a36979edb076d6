package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BulkImportLookup;
import com.norritec.base.api.lookup.InsertOnlyLookup;
import com.norritec.base.api.lookup.RedactionOptionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.request.MigrationRequest;
import com.norritec.base.domain.migration.request.MigrationRequest_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Data Transfer Object class for the business entity Migration Data Set.
 *
 */
 
public class MigrationDataSet_DTO extends AbstractDataTransferObject<MigrationDataSet> implements Versioned {
    /**
     * The field used for maintenance of the version attribute.
     */
    private long version;
    private String status;
    private DateTime statusDateTime;
    private String statusReason;
    private String externalReferenceId;
    private String sourceEnvironmentReference;
    private DateTime exportDateTime;
    private DateTime compareDateTime;
    private String fileName;
    private String defaultStatusForAdd;
    private String defaultStatusForChange;
    private DateTime creationDateTime;
    private String user;
    private BigInteger transactionRetryNumber;
    private BigInteger objectRetryNumber;
    private String businessObjectDataArea;
    private BigInteger migrationFileVersion;
    private BulkImportLookup bulkImport;
    private RedactionOptionLookup redactionOption;
    /**
     * This indicator will configure the nature of migration operations. When the value is set to Yes, then MSUIs will force any attempts to update data to the Add mode.  Mapping Search Rules and Mapping Constants which try
     */
    private InsertOnlyLookup insertOnly;
    /**
     * The two id references are not set by the constructor and stay null until their setters run.
     */
    private BusinessObject_Id businessObjectId;
    private MigrationRequest_Id migrationRequestId;
 
 
    /**
     * Default constructor.
     */
    public MigrationDataSet_DTO() {
        // Strings start empty, date-times null and counts zero rather than null, so getters on a
        // new DTO return these values until a setter runs. version starts at 0.
        status = "";
        statusDateTime = null;
        statusReason = "";
        externalReferenceId = "";
        sourceEnvironmentReference = "";
        exportDateTime = null;
        compareDateTime = null;
        fileName = "";
        defaultStatusForAdd = "";
        defaultStatusForChange = "";
        creationDateTime = null;
        user = "";
        transactionRetryNumber = java.math.BigInteger.ZERO;
        objectRetryNumber = java.math.BigInteger.ZERO;
        businessObjectDataArea = "";
        // Zero is read as unset: prepareToAdd in the change handler replaces a null or zero
        // version with 5 on add.
        migrationFileVersion = java.math.BigInteger.ZERO;
        // Lookups start as instances built from an empty code rather than null.
        bulkImport = LookupHelper.getLookupInstance(BulkImportLookup.class, "");
        redactionOption = LookupHelper.getLookupInstance(RedactionOptionLookup.class, "");
        insertOnly = LookupHelper.getLookupInstance(InsertOnlyLookup.class, "");
    }
 
    /**
     * Gets the name of the entity for which this DTO is intended.
     */
    @Override
    public String entityName() {
        return "migrationDataSet";
    }
 
    /**
     * Gets the id for this DTO.
     */
    @Override
    public MigrationDataSet_Id getId() {
        // The id is held by the base class; this only narrows its type.
        return (MigrationDataSet_Id)getAbstractId();
    }

    @Override
    public long getVersion() {
        return this.version;
    }
 
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }
 
    /**
     * Gets Indicates the status of the data set.
     */
    public String getStatus() {
        return this.status;
    }
 
    /**
     * Sets Indicates the status of the data set.
     */
    public void setStatus(String value) {
        this.status = value;
    }
 
    /**
     * Gets Indicates the status datetime of the data set.
     */
    public DateTime getStatusDateTime() {
        return this.statusDateTime;
    }
 
    /**
     * Sets Indicates the status datetime of the data set.
     */
    public void setStatusDateTime(DateTime value) {
        this.statusDateTime = value;
    }
 
    /**
     * Gets Indicates the StatusReason of the data set.
     */
    public String getStatusReason() {
        return this.statusReason;
    }
 
    /**
     * Sets Indicates the StatusReason of the data set.
     */
    public void setStatusReason(String value) {
        // Goes through modifyVarCharString with a limit of 30 under the name statusReason; most
        // other string setters store the value unchanged.
        this.statusReason = modifyVarCharString("statusReason", value, 30);
    }
 
    public String getExternalReferenceId() {
        return this.externalReferenceId;
    }
 
    public void setExternalReferenceId(String value) {
        // No length handling here, unlike statusReason, fileName and sourceEnvironmentReference.
        this.externalReferenceId = value;
    }
 
    /**
     * Gets The source environment reference entered by the user at export.
     */
    public String getSourceEnvironmentReference() {
        return this.sourceEnvironmentReference;
    }
 
    /**
     * Sets The source environment reference entered by the user at export.
     */
    public void setSourceEnvironmentReference(String value) {
        // Limit here is 4000, under the name sourceEnvironmentReference.
        this.sourceEnvironmentReference = modifyVarCharString("sourceEnvironmentReference", value, 4000);
    }
 
    /**
     * Gets The date and time of the export.
     */
    public DateTime getExportDateTime() {
        return this.exportDateTime;
    }
 
    /**
     * Sets The date and time of the export.
     */
    public void setExportDateTime(DateTime value) {
        this.exportDateTime = value;
    }
 
    /**
     * Gets The date and time the compare was executed.
     */
    public DateTime getCompareDateTime() {
        return this.compareDateTime;
    }
 
    /**
     * Sets The date and time the compare was executed.
     */
    public void setCompareDateTime(DateTime value) {
        this.compareDateTime = value;
    }
 
    /**
     * Gets The file name supplied for the data set at export.
     */
    public String getFileName() {
        return this.fileName;
    }
 
    /**
     * Sets The file name supplied for the data set at export.
     */
    public void setFileName(String value) {
        // Limit here is 500, under the name fileName.
        this.fileName = modifyVarCharString("fileName", value, 500);
    }
 
    /**
     * Gets The default status of the add object.
     */
    public String getDefaultStatusForAdd() {
        return this.defaultStatusForAdd;
    }
 
    /**
     * Sets The default status of the add object.
     */
    public void setDefaultStatusForAdd(String value) {
        this.defaultStatusForAdd = value;
    }
 
    /**
     * Gets The default status of the change object.
     */
    public String getDefaultStatusForChange() {
        return this.defaultStatusForChange;
    }
 
    /**
     * Sets The default status of the change object.
     */
    public void setDefaultStatusForChange(String value) {
        this.defaultStatusForChange = value;
    }
 
    /**
     * Gets The date and time of the creaton.
     */
    public DateTime getCreationDateTime() {
        return this.creationDateTime;
    }
 
    /**
     * Sets The date and time of the creaton.
     */
    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }
 
    /**
     * Gets The user who is creating the creation.
     */
    public String getUser() {
        return this.user;
    }
 
    /**
     * Sets The user who is creating the creation.
     */
    public void setUser(String value) {
        // Stored as given; the change handler treats an empty or blank user as no data set user
        // when it checks redaction access.
        this.user = value;
    }
 
    /**
     * Gets The no of time in case transaction failed.
     */
    public BigInteger getTransactionRetryNumber() {
        return this.transactionRetryNumber;
    }
 
    /**
     * Sets The no of time in case transaction failed.
     */
    public void setTransactionRetryNumber(BigInteger value) {
        // Stored as given with no range check, so a null or negative count is accepted.
        this.transactionRetryNumber = value;
    }
 
    /**
     * Gets The no of retries for a migration object transaction.
     */
    public BigInteger getObjectRetryNumber() {
        return this.objectRetryNumber;
    }
 
    /**
     * Sets The no of retries for a migration object transaction.
     */
    public void setObjectRetryNumber(BigInteger value) {
        this.objectRetryNumber = value;
    }
 
    /**
     * Gets The name of the rich text which stores system data of a business object. This will be used to identify the business object's shadow database table (e.g.
     */
    public String getBusinessObjectDataArea() {
        return this.businessObjectDataArea;
    }
 
    /**
     * Sets The name of the rich text which stores system data of a business object. This will be used to identify the business object's shadow database table (e.g.
     */
    public void setBusinessObjectDataArea(String value) {
        this.businessObjectDataArea = value;
    }
 
    /**
     * Gets The migration file version being currently supported by migration.
     */
    public BigInteger getMigrationFileVersion() {
        return this.migrationFileVersion;
    }
 
    /**
     * Sets The migration file version being currently supported by migration.
     */
    public void setMigrationFileVersion(BigInteger value) {
        // Setting null or zero here leads to 5 on add; other values are kept as given.
        this.migrationFileVersion = value;
    }
 
    /**
     * Gets The indicator to identify dataset exported from other source for match comparison.
     */
    public BulkImportLookup getBulkImport() {
        return this.bulkImport;
    }
 
    /**
     * Sets The indicator to identify dataset exported from other source for match comparison.
     */
    public void setBulkImport(BulkImportLookup value) {
        this.bulkImport = value;
    }
 
    /**
     * Gets The user's intention on whether or not to redact during export.
     */
    public RedactionOptionLookup getRedactionOption() {
        return this.redactionOption;
    }
 
    /**
     * Sets The user's intention on whether or not to redact during export.
     */
    public void setRedactionOption(RedactionOptionLookup value) {
        // The option that skips redaction triggers the change handler's user access check on add
        // or change.
        this.redactionOption = value;
    }
 
    /**
     * Gets This indicator will configure the nature of migration operations. When the value is set to Yes, then MSUIs will force any attempts to update data to the Add mode.  Mapping Search Rules and Mapping Constants which try
     */
    public InsertOnlyLookup getInsertOnly() {
        return this.insertOnly;
    }
 
    /**
     * Sets This indicator will configure the nature of migration operations. When the value is set to Yes, then MSUIs will force any attempts to update data to the Add mode.  Mapping Search Rules and Mapping Constants which try
     */
    public void setInsertOnly(InsertOnlyLookup value) {
        this.insertOnly = value;
    }
 
    /**
     * Gets the value of the Business Object.
     */
    public BusinessObject_Id getBusinessObjectId() {
        return this.businessObjectId;
    }
 
    /**
     * Sets the value of the Business Object.
     */
    public void setBusinessObjectId( BusinessObject_Id theValue ) {
        this.businessObjectId = theValue;
    }
 
    public BusinessObject fetchBusinessObject() {
        // Both a null id and an id holding a null value give null instead of an entity.
        final BusinessObject_Id id = getBusinessObjectId();
        if (id != null && !id.isNull()) {
            return id.getEntity();
        } else {
            return null;
        }
    }
    /**
     * Gets the value of the Migration Request.
     */
    public MigrationRequest_Id getMigrationRequestId() {
        return this.migrationRequestId;
    }
 
    /**
     * Sets the value of the Migration Request.
     */
    public void setMigrationRequestId( MigrationRequest_Id theValue ) {
        this.migrationRequestId = theValue;
    }
 
    public MigrationRequest fetchMigrationRequest() {
        // Same null handling as fetchBusinessObject: a null or null-valued id returns null.
        final MigrationRequest_Id id = getMigrationRequestId();
        if (id != null && !id.isNull()) {
            return id.getEntity();
        } else {
            return null;
        }
    }
 
    /**
     * Creates a new instance of the MigrationDataSet entity using the information in this
     * DTO as input.
     * <p>
     * Generally this method should only be called from an entity class using setDTO().
     * Change handlers should be used to take appropriate actions at add,
     * change or delete.
     * <p>
     * If and when add/save/... services are developed to manipulate business entities
     * which in turn call this method, they (rather than application developers) should
     * be responsible for actually invoking the framework to perform the add, save or
     * delete operation.
     * @return          the newly created business entity
     */
    @Override
    public MigrationDataSet newEntity() {
        // Creation is done by the base class; this only casts the result.
        return (MigrationDataSet)abstractNewEntity();
    }
 
}
