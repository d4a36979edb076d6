package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.SavepointExecutable;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSFieldDataAndMD;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_DTO;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.domain.migration.dataset.export.MigrationDataSetSetupDataAlg_Impl;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.base.support.migration.DataSetFileParser;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.RequestToIdMapper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;

/**
 * Enter-status algorithm for a migration data set business object. It parses the import file and
 * then picks OK, CANCEL or EXCEPTION as the next status condition.
 */
public class MigrationDataSetImportReadyToCompareAlg_Impl extends MigrationDataSetImportReadyToCompareAlg_Gen implements
        BusinessObjectEnterStatusAlgorithmSpot {

    /** The Constant logger. */
    private static final Logger logger = LoggerFactory.getLogger(MigrationDataSetSetupDataAlg_Impl.class);

    /** The Constant MDS_ID_PATH. */
    private static final String MDS_ID_PATH = "migrationDataSetId";

    /**
     * Maintenance object that receives the exception log entry written by addLogEntries.
     */
    private static final String MDS_MO_NAME = "F1-MIGRDS";

    /** The Constant SAVEPOINT_NAME. */
    private static final String SAVEPOINT_NAME = "migrDataSetReadyToCompare";

    /**
     * A transaction with any status other than this one gives the data set something to compare.
     */
    private static final String TRANSACTION_UNCHANGED_STATUS = "UNCHANGED";

    /** The BO under edit. */
    private BusinessObject_Id boId;

    /** The BO instance key under edit. */
    private BusinessObjectInstanceKey boKey;

    /** The migration data set under edit. */
    private MigrationDataSet migrationDataSet;

    /** The migration data set ID under edit. */
    private MigrationDataSet_Id mdsId;

    /** The status transition condition to be returned by the algorithm */
    private BusinessObjectStatusTransitionConditionLookup boStatusTransConditon;

    /**
     * Sets the business object.
     * 
     * @param bo
     *            Business Object
     */
    @Override
    public void setBusinessObject(final BusinessObject bo) {
        boId = bo.getId();
    }

    /**
     * Sets the business object instance key.
     * 
     * @param boRequest
     *            Instance key reference
     */
    @Override
    public void setBusinessObjectKey(final BusinessObjectInstanceKey boRequest) {
        boKey = boRequest;
    }

    /**
     * Parse the import data within a savepoint. The status transition condition becomes OK if any migration
     * transaction is not unchanged, CANCEL otherwise, and EXCEPTION if an error occurred.
     */
    @Override
    public void invoke() {
        long startTime = logger.debugStart("Starting MDSReadyToCompare");
        // setBusinessObject and setBusinessObjectKey must both run before invoke, or these calls
        // fail on null fields.
        BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(boId.getTrimmedValue());
        EntityId id = RequestToIdMapper.convert(boInfo.getSchemaMD(), boKey.getDocument(), boInfo);
        // The key document must resolve to a migration data set ID; any other entity kind is
        // raised as an error.
        if (!(id instanceof MigrationDataSet_Id)) {
            throw LoggedException.raised(logger, "Expected a MigrationDataSet BO");
        }
        logDebug(logger, "Start invoke algorithm", id);
        mdsId = (MigrationDataSet_Id) id;
        migrationDataSet = mdsId.getEntity();
        // Failures inside execute are reported through the savepoint result and do not propagate
        // out of invoke.
        SavepointExecutable spExecutable = new SavepointExecutable<Void>() {
            @Override
            protected void execute() {
                // This must run before the File is built, because it rewrites the data set's file
                // name into the full import path.
                updateImportFilename();

                File file = new File(migrationDataSet.getFileName());
                try {
                    AbstractAlgorithmComponent.logDebug(logger,
                            "About to try parsing import file " + migrationDataSet.getFileName(), mdsId);
                    DataSetFileParser parser = new MigrationDataSetImportFileParser(migrationDataSet, file);
                    parser.parse();
                } catch (FileNotFoundException e) {
                    addError(MessageRepository.fileDoesNotExist(migrationDataSet.getFileName()));
                } catch (MigrationParsingException e) {
                    addError(MessageRepository.errorParsingImportData());
                }
                // This defaults to CANCEL. It becomes OK once any transaction is not UNCHANGED, so
                // an empty transaction list leaves CANCEL.
                boStatusTransConditon = BusinessObjectStatusTransitionConditionLookup.constants.CANCEL;
                for (MigrationTransaction each : migrationDataSet.getTransactions()) {
                    if (!TRANSACTION_UNCHANGED_STATUS.equals(each.getStatus())) {
                        boStatusTransConditon = BusinessObjectStatusTransitionConditionLookup.constants.OK;
                    }
                }
            }
        };
        SavepointExecutable.SavepointResult result = spExecutable.doIt(SAVEPOINT_NAME);

        // If exceptional condition occured, transition to Exception state
        if (result.hasError()) {
            boStatusTransConditon = BusinessObjectStatusTransitionConditionLookup.constants.EXCEPTION;
            addLogEntries(migrationDataSet,result.getMessage());
        }

        logDebug(logger, "End invoke algorithm", id);
        logger.debugTime("Ending MDSReadyToCompare", startTime);
    }

    /**
     * We need to check whether we are able to build the full path name from properties on the
     * F1-MigrationAssistantConfig BO.
     */
    private void updateImportFilename() {

        BusinessObjectInstance request = BusinessObjectInstance.create("F1-MigrationAssistantConfig"); 
        request.set("bo", "F1-MigrationAssistantConfig");

        try {
            BusinessObjectInstance result = BusinessObjectDispatcher.read(request); 

            // send read request to the database 
            // Stored in the result as an instance of the BO. 
            COTSFieldDataAndMD<String> nodeAndMD = result.getFieldAndMDForPath("configuration/importDirectory");
            // Get the value from the result BO instance 
            String filePath = nodeAndMD.getValue();
            if (StringUtilities.isBlankOrNull(filePath)) {
                filePath = "";
            } else {
                filePath = filePath.trim();
                // Without a trailing separator, the directory and the file name would run together
                // into one path segment.
                if (!filePath.endsWith(File.separator)) {
                    filePath = filePath + File.separator;
                }
            }

            // retrieve the fileName off of the Migration Data Set.
            MigrationDataSet_DTO dto = migrationDataSet.getDTO();
            String fileName = migrationDataSet.getFileName();

            // if the file name does not have a period in it use the file extension
            if (!fileName.contains(".")) {
                nodeAndMD = result.getFieldAndMDForPath("configuration/fileExtension");
                // Get the value from the result BO instance
                String fileExtension = nodeAndMD.getValue();
                if (!StringUtilities.isBlankOrNull(fileExtension)) {
                    // Both "xml" and ".xml" give the same result.
                    if (!fileExtension.startsWith(".")) {
                        fileExtension = "." + fileExtension;
                    }
                    fileName = fileName + fileExtension;
                }
            }
            // A name such as "../other/ds1" that resolves outside the import directory is reported
            // as a missing file. The data set's file name is then left unchanged.
            if (!filePath.isEmpty() && !isInsideDirectory(filePath, filePath + fileName)) {
                addError(MessageRepository.fileDoesNotExist(fileName));
                return;
            }
            dto.setFileName(filePath + fileName);
            migrationDataSet.setDTO(dto);

        } catch (ApplicationError e) {
            // Only an error whose message number is 401 is ignored, which keeps the original file
            // name. Any other error is wrapped and rethrown.
            if (!e.getServerMessage().getNumber().equals(BigInteger.valueOf(401))) {
                throw LoggedException.wrap("Problem accessing Migration Assistant Master Configuration BO", e);
            }
        }
    }

    /**
     * Checks whether the given path resolves to a location within the given directory.
     */
    private static boolean isInsideDirectory(String directory, String path) {
        try {
            String base = new File(directory).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Updates the migration data set's log with the text of the given exceptionMessage.
     * 
     * @param mds
     *            the MDS to add a log entry on
     * @param exceptionMessage
     *            the message to log
     */
    private void addLogEntries(MigrationDataSet mds,ServerMessage exceptionMessage) {
        // Writes one EXCEPTION log entry carrying the savepoint's failure message.
        MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(MDS_MO_NAME);
        MaintenanceObject maintenanceObject = maintenanceObjectId.getEntity();
        if (maintenanceObject == null) {
            addError(StandardMessages.recordNotFoundError(maintenanceObjectId));
        }
        
        MaintenanceObjectLogHelper logHelper = new MaintenanceObjectLogHelper(maintenanceObject,mds);
        logHelper.addLogEntry(LogEntryTypeLookup.constants.EXCEPTION,exceptionMessage,null);

    }

    /**
     * Return the status transition condition determined by invoke.
     */
    @Override
    public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
        // This is null until invoke has run. After invoke it is always OK, CANCEL or EXCEPTION.
        return boStatusTransConditon;
    }
    /**
     * Return null since we're using custom status transition conditions
     */
    @Override
    public BusinessObjectStatusCode getNextStatus() {
        return null;
    }
    /**
     * This determines whether a default status is used. Being that we're determining status here,
     * we return false.
     */
    @Override
    public boolean getUseDefaultNextStatus() {
        return false;
    }
   

}
