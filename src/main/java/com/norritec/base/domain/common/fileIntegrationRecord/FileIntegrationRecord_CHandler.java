/*
 * Enforces the integrity of file integration records, which form a parent–child tree keyed by
 * sequence numbers inside one file integration type. Standard add, change and delete handling goes
 * to a maintenance-object helper, which also receives the record-specific rules listed in
 * getValidationRules. prepareToAdd and prepareToChange turn a parent sequence of zero into null,
 * the value the parent rules treat as "no parent". The rules reject negative, duplicate or
 * self-referencing sequences, parents that do not exist or that sit below the record in its own
 * tree, deletes of records that still have children, and records without an extract-record
 * algorithm. When a change moves a record's sequence, handleChange re-points its children to the
 * new number.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.FileIntegrationRecordSystemEventLookup;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

import java.math.BigInteger;

public class FileIntegrationRecord_CHandler extends AbstractChangeHandler<FileIntegrationRecord> {
    private static final String FILE_INTEGRATION_RECORD_MO = "F1-FLINREC";

    /**
     * Created once per handler instance and used by getValidationRules, handleAddOrChange and
     * handleDelete, so the shared maintenance-object behaviour runs alongside the checks in this
     * class.
     */
    private final BOBasedMaintenanceObjectCHandlerHelper<FileIntegrationRecord> helper;

    public FileIntegrationRecord_CHandler() {
        // The helper is given the maintenance object id, the entity's property set and the
        // business-object view of those properties, and everything it does for this handler uses
        // this configuration.
        this.helper = new BOBasedMaintenanceObjectCHandlerHelper<FileIntegrationRecord>(
                new MaintenanceObject_Id(FILE_INTEGRATION_RECORD_MO),
                FileIntegrationRecord.properties,
                FileIntegrationRecord.properties.lookOnBusinessObject());
    }

    @Override
    public ValidationRule[] getValidationRules() {
        // The seven record-specific rules go to the helper, and the array it returns is what this
        // handler reports; a new rule must be added to this list to become part of the handler's
        // rules.
        return this.helper.getValidationRules(new ValidationRule[] {
                sequencesMustBePositive(),
                duplicateSequence(),
                parentSequenceMustNotBeEqualToItsSequence(),
                validParentRecordExists(),
                childRecordExists(),
                parentRecordMustNotBeAChild(),
                validateAtLeastOneExtractRecordAlgorithm() });
    }

    @Override
    public void handleAddOrChange(FileIntegrationRecord businessEntity, DataTransferObject<FileIntegrationRecord> oldDTO) {
        // Add and change processing is delegated whole to the helper.
        this.helper.handleAddOrChange(businessEntity, oldDTO);
    }

    @Override
    public void handleDelete(DataTransferObject<FileIntegrationRecord> oldDTO) {
        // Deletion is delegated to the helper; the check that children block a delete lives in
        // ValidateChildRecordExists, not here.
        this.helper.handleDelete(oldDTO);
    }

    @Override
    public void handleChange(FileIntegrationRecord changedBusinessEntity,
            DataTransferObject<FileIntegrationRecord> oldDTO) {
        // oldDTO holds the values from before the change, so its sequence is the number that the
        // children still point at.
        FileIntegrationRecord_DTO dto = (FileIntegrationRecord_DTO) oldDTO;
        // Nothing needs re-pointing when the sequence is unchanged; BigInteger.equals compares
        // values, so an old 10 and a new 10 return here.
        if (changedBusinessEntity.getSequence().equals(dto.getSequence())) {
           return;
        }
        // Children are found by PRNT_SEQ and limited to this record's file integration type,
        // because sequence uniqueness is only checked within one type. For example, if the
        // sequence moves from 10 to 15, every row of the same type with PRNT_SEQ 10 gets PRNT_SEQ
        // 15 and the tree stays connected.
        StringBuilder updateQueryString = new StringBuilder();
        updateQueryString.append("UPDATE F1_FILE_INT_REC ");
        updateQueryString.append("SET PRNT_SEQ = :newParentSeq ");
        updateQueryString.append("WHERE FILE_INT_TYPE_CD = :fileIntegrationType ");
        updateQueryString.append("AND PRNT_SEQ = :oldParentSeq ");
        PreparedStatement updateChildren = createPreparedStatement(updateQueryString.toString(), "update child record");
        try {
            updateChildren.bindBigInteger("newParentSeq", changedBusinessEntity.getSequence());
            updateChildren.bindId("fileIntegrationType", dto.getId().getFileIntegrationTypeId());
            updateChildren.bindBigInteger("oldParentSeq", dto.getSequence());
            updateChildren.executeUpdate();
        }
        finally {
            updateChildren.close();
        }
    }

    @Override
    public void prepareToAdd(DataTransferObject<FileIntegrationRecord> newDTO) {
        FileIntegrationRecord_DTO dto = (FileIntegrationRecord_DTO) newDTO;
        // Null already means no parent, so there is nothing to normalize.
        if (isNull(dto.getParentSequence())) {
            return;
        }
        // The DTO defaults parentSequence to zero, so a record built without a parent arrives with
        // 0. Storing null instead makes ValidateParentRecordExists and
        // ValidateParentRecordMustNotBeAChild skip it, where 0 would otherwise be looked up as a
        // real parent sequence.
        if (dto.getParentSequence().equals(BigInteger.ZERO)) {
            dto.setParentSequence(null);
        }
    }
    
    @Override    
    public void prepareToChange(FileIntegrationRecord unchangedEntity,
            DataTransferObject<FileIntegrationRecord> newDTO) {
        FileIntegrationRecord_DTO dto = (FileIntegrationRecord_DTO) newDTO;
        if (isNull(dto.getParentSequence())) {
            return;
        }
        // This is the same normalization as prepareToAdd, applied to the incoming values of a
        // change, so setting the parent to 0 on edit detaches the record from its parent.
        if (dto.getParentSequence().equals(BigInteger.ZERO)) {
            dto.setParentSequence(null);
        }
    }

    

    /**
     * Each rule factory pairs a rule name and message with a validation class; the class performs
     * the check and names the properties it watches through getValidatedProperties.
     */
    public static final ValidationRule sequencesMustBePositive() {
        return new CustomRule("File Integration Record: Validate Sequences Must Be Positive", 
                "Sequence/Parent Sequence must be positive",
                ValidateSequencesMustBePositive.class);
    }
    
    public static final ValidationRule duplicateSequence() {
        return new CustomRule("File Integration Record: Duplicate Sequence", 
                "The File Integration Record Sequence already exists",
                ValidateDuplicateSequence.class);
    }
    
    public static final ValidationRule childRecordExists() {
        return new CustomRule("File Integration Record: Child Record Exists", 
                "The File Integration Record has a child file integration record",
                ValidateChildRecordExists.class);
    }

    public static final ValidationRule parentSequenceMustNotBeEqualToItsSequence() {
        return new CustomRule("File Integration Record: Parent Sequence Must Not Be Equal to Its Sequence", 
                "The File Integration Record parent sequence must not be itself",
                ValidateParentSequenceMustNotBeEqualToItsSequence.class);
    }
    
    public static final ValidationRule validParentRecordExists() {
        return new CustomRule("File Integration Record: Parent Sequence Validation", 
                "Parent Sequence Does Not Exist",
                ValidateParentRecordExists.class);
    }

    public static final ValidationRule parentRecordMustNotBeAChild() {
        return new CustomRule("File Integration Record: Parent Record Must Not Be A Child Record", 
                "Parent Record Cannot Be A Child Record",
                ValidateParentRecordMustNotBeAChild.class);
    }

    public static final ValidationRule validateAtLeastOneExtractRecordAlgorithm(){
    	
    	 FileIntegrationRecord.EntityProperties.Algorithms fileIntegrationRecordAlgorithms = FileIntegrationRecord.properties.algorithms;
    	 Condition systemEventisExtractRecord = FileIntegrationRecordAlgorithm.properties
    			 .fileIntegrationRecordSystemEvent.
    	    	    	isEqualTo(FileIntegrationRecordSystemEventLookup.constants.EXTRACT_RECORD);
    	 // The condition holds when at least one row in the algorithms collection has system event
    	 // EXTRACT_RECORD. Algorithms for other system events do not count, so a record whose only
    	 // algorithms are for other events fails.
    	 Condition containsAtLeastOneExtractRecordAlgorithm = 
    			 fileIntegrationRecordAlgorithms.containsAtLeastOne(systemEventisExtractRecord);
    	 
    	
        // validWhenConditionTrue makes the record valid only while the condition holds, and the
        // failure is tied to the algorithms property with the message that MessageRepository
        // supplies.
        return RestrictRule.validWhenConditionTrue(
                "File Integration Record : At least one file integration record algorithm is required",
                "At least one file integration record algorithm is required", 
                FileIntegrationRecord.properties.algorithms,
                containsAtLeastOneExtractRecordAlgorithm,
                MessageRepository.atLeastOneExtractAlgorithmIsRequired());
    }
    
    /**
     * Blocks deletion of a record that is still the parent of another record of the same file
     * integration type, so no child is left pointing at a missing sequence; only the delete path
     * is checked here.
     */
    public static class ValidateChildRecordExists extends AbstractCustomValidation<FileIntegrationRecord> {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { FileIntegrationRecord.properties.sequence };
        }

        @Override
        public void validateDelete(DataTransferObject<FileIntegrationRecord> oldDTO) {
            FileIntegrationRecord fileIntegrationRecord = oldDTO.getEntity();
            StringBuilder queryString = new StringBuilder();
            // Any record of the same type whose parentSequence equals this record's sequence
            // counts as a child, and one is enough to raise the error.
            queryString.append("from FileIntegrationRecord fileIntegrationRecord ");
            queryString.append("where fileIntegrationRecord.id.fileIntegrationType.id = :fileIntegrationTypeId ");
            queryString.append("and fileIntegrationRecord.parentSequence = :sequence");

            Query query = createQuery(queryString.toString(), "get child record");
            query.bindId("fileIntegrationTypeId", fileIntegrationRecord.fetchIdFileIntegrationType().getId());
            query.bindBigInteger("sequence", fileIntegrationRecord.getSequence());
            if (notNull(query.firstRow())) {
                FileIntegrationRecord childFileIntegrationRecord = (FileIntegrationRecord) query.firstRow();
                // The first child found is named in the referential-integrity message together
                // with the record being deleted.
                addValidationError(StandardMessages.deleteReferentialIntegrityError(fileIntegrationRecord.getId(),
                        childFileIntegrationRecord.getId(), null), FileIntegrationRecord.properties.sequence);
            }
        }
    }

    /**
     * Keeps sequence numbers unique within one file integration type.
     */
    public static class ValidateDuplicateSequence extends AbstractCustomValidation<FileIntegrationRecord> {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { FileIntegrationRecord.properties.sequence };
        }

        @Override
        public void validateAddOrChange(FileIntegrationRecord fileIntegrationRecord,
                DataTransferObject<FileIntegrationRecord> oldDTO) {

            StringBuilder queryString = new StringBuilder();
            queryString.append("from FileIntegrationRecord fileIntegrationRecord ");
            queryString.append("where fileIntegrationRecord.id.fileIntegrationType.id = :fileIntegrationTypeId ");
            // Rows with the same record type, the other part of the id, are excluded so that on a
            // change the record does not match its own stored row. Two record types with sequence
            // 20 in one type fail, while sequence 20 in another type is allowed.
            queryString.append("and fileIntegrationRecord.id.fileIntegrationRecordType <> :fileIntegrationRecordType ");
            queryString.append("and fileIntegrationRecord.sequence = :refSequence ");

            Query query = createQuery(queryString.toString(), "get duplicate sequence");
            query.bindId("fileIntegrationTypeId", fileIntegrationRecord.fetchIdFileIntegrationType().getId());
            query.bindStringProperty("fileIntegrationRecordType", FileIntegrationRecord.properties.fileIntegrationRecordType, fileIntegrationRecord.fetchIdFileIntegrationRecordType());
            query.bindBigInteger("refSequence", fileIntegrationRecord.getSequence());

            // Any returned row is a duplicate; only its existence matters and none of its fields
            // are read.
            FileIntegrationRecord dupSeqRec = (FileIntegrationRecord) query.firstRow();
            if (isNull(dupSeqRec)) {
                return;
            }
            addValidationError(StandardMessages.inputMustBeUnique("SEQNO"), FileIntegrationRecord.properties.sequence);
        }
    }

    public static class ValidateParentSequenceMustNotBeEqualToItsSequence extends AbstractCustomValidation<FileIntegrationRecord> {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { FileIntegrationRecord.properties.parentSequence };
        }

        @Override
        public void validateAddOrChange(FileIntegrationRecord fileIntegrationRecord,
                DataTransferObject<FileIntegrationRecord> oldDTO) {
            // A record such as 30 with parent 30 is rejected. A null parent never equals a
            // BigInteger, so records without a parent pass.
            if (fileIntegrationRecord.getSequence().equals(fileIntegrationRecord.getParentSequence())) {
                addValidationError(StandardMessages.fieldInvalid("PRNT_SEQ"),
                        FileIntegrationRecord.properties.parentSequence);
            }
        }
    }

    public static class ValidateParentRecordExists extends AbstractCustomValidation<FileIntegrationRecord> {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { FileIntegrationRecord.properties.parentSequence };
        }

        @Override
        public void validateAddOrChange(FileIntegrationRecord fileIntegrationRecord,
                DataTransferObject<FileIntegrationRecord> oldDTO) {
            // Null means no parent, so there is nothing to look up.
            if (isNull(fileIntegrationRecord.getParentSequence())) {
                return;
            }

            // The parent must be a record of the same file integration type whose sequence equals
            // this record's parent sequence. If no row comes back (for example parent sequence 40
            // with no record numbered 40), PRNT_SEQ is flagged invalid.
            StringBuilder queryString = new StringBuilder();
            queryString.append("from FileIntegrationRecord fileIntegrationRecord ");
            queryString.append("where fileIntegrationRecord.id.fileIntegrationType.id = :fileIntegrationTypeId ");
            queryString.append("and fileIntegrationRecord.sequence = :refSequence ");

            Query query = createQuery(queryString.toString(), "get a parent record");
            query.bindId("fileIntegrationTypeId", fileIntegrationRecord.fetchIdFileIntegrationType().getId());
            query.bindBigInteger("refSequence", fileIntegrationRecord.getParentSequence());

            FileIntegrationRecord record = (FileIntegrationRecord) query.firstRow();
            if (isNull(record)) {
                addValidationError(StandardMessages.fieldInvalid("PRNT_SEQ"), FileIntegrationRecord.properties.parentSequence);
            }
        }
    }

    public static class ValidateSequencesMustBePositive extends AbstractCustomValidation<FileIntegrationRecord> {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { 
                    FileIntegrationRecord.properties.parentSequence, 
                    FileIntegrationRecord.properties.sequence, 
            };
        }

        @Override
        public void validateAddOrChange(FileIntegrationRecord fileIntegrationRecord,
                DataTransferObject<FileIntegrationRecord> oldDTO) {
            BigInteger seqNum = fileIntegrationRecord.getSequence();
            BigInteger parentSeqNum = fileIntegrationRecord.getParentSequence();
            
            // Only values below zero are rejected, so -1 fails while 0 and 5 pass this check.
            if (seqNum.compareTo(BigInteger.ZERO) < 0) {
                addValidationError(StandardMessages
                        .fieldMustBeGreaterThanZeroError(FileIntegrationRecord.properties.sequence),
                        FileIntegrationRecord.properties.sequence);
            }
            
            // The parent sequence may be null for a record without a parent, so it is only
            // compared when present.
            if (notNull(parentSeqNum) && parentSeqNum.compareTo(BigInteger.ZERO) < 0) {
                addValidationError(StandardMessages
                        .fieldMustBeGreaterThanZeroError(FileIntegrationRecord.properties.parentSequence),
                        FileIntegrationRecord.properties.parentSequence);
            }
        }
    }

    public static class ValidateParentRecordMustNotBeAChild extends AbstractCustomValidation<FileIntegrationRecord> {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { FileIntegrationRecord.properties.parentSequence };
        }

        @Override
        public void validateAddOrChange(FileIntegrationRecord fileIntegrationRecord,
                DataTransferObject<FileIntegrationRecord> oldDTO) {
            // A record without a parent cannot form a cycle.
            if (isNull(fileIntegrationRecord.getParentSequence())) {
                return;
            }

            // This Oracle hierarchical query runs over the rows of this record's type. START WITH
            // takes the record's direct children, CONNECT BY walks down to rows whose PRNT_SEQ is
            // the prior row's SEQNO, and the WHERE filter, applied after the walk, keeps only a
            // descendant whose SEQNO is the proposed parent. NOCYCLE stops the walk if stored data
            // already loops. Example: 20 has parent 10 and 30 has parent 20; giving 10 the parent
            // 30 walks 20 then 30, finds 30 and is rejected.
            StringBuilder queryString = new StringBuilder();
            queryString.append("(SELECT FIR1.FILE_INT_REC_CD ");
            queryString.append("FROM (SELECT FIR2.SEQNO, FIR2.FILE_INT_REC_CD, FIR2.PRNT_SEQ ");
            queryString.append("FROM F1_FILE_INT_REC FIR2 ");
            queryString.append("WHERE FIR2.FILE_INT_TYPE_CD = :fileIntegrationTypeId) FIR1 ");
            queryString.append("WHERE FIR1.SEQNO = :parentSeqOfRecord ");
            queryString.append("START WITH FIR1.PRNT_SEQ = :sequenceOfRecord ");
            queryString.append("CONNECT BY NOCYCLE FIR1.PRNT_SEQ = PRIOR FIR1.SEQNO) ");
            
            PreparedStatement query = createPreparedStatement(queryString.toString(), "get record");
            query.bindId("fileIntegrationTypeId", fileIntegrationRecord.fetchIdFileIntegrationType().getId());
            query.bindBigInteger("parentSeqOfRecord", fileIntegrationRecord.getParentSequence());
            query.bindBigInteger("sequenceOfRecord", fileIntegrationRecord.getSequence());
            // No descendant matched, so the chosen parent keeps the tree acyclic; the statement is
            // closed on both paths.
            if (isNull(query.firstRow())) {
                query.close();
                return;
            }
            query.close();
            addValidationError(StandardMessages.fieldInvalid("PRNT_SEQ"), FileIntegrationRecord.properties.parentSequence);
        }
    }
}
