/*
 * Assigns sequence numbers and supplies validation for the rows that attach an algorithm to a file
 * integration record for a given system event. Before an add, prepareToAdd checks the incoming
 * DTO's id. If it has no sequence, it asks getNextSequence for one, builds a new id around it and
 * puts that id on the DTO. The single validation rule requires the row's system event to match the
 * entity named by its algorithm's type.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.FileIntegrationRecordSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;

import java.math.BigInteger;

public class FileIntegrationRecordAlgorithm_CHandler
    extends
    AbstractChangeHandler<FileIntegrationRecordAlgorithm> {
  /**
   * Returns a one-element array, so this rule is the only validation this handler adds.
   */
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[] {
        validateFileIntegrationRecordAlgorithm() };
  }

  public void prepareToAdd(
    DataTransferObject<FileIntegrationRecordAlgorithm> newDTO) {
    FileIntegrationRecordAlgorithm_DTO dto = (FileIntegrationRecordAlgorithm_DTO) newDTO;
    FileIntegrationRecordAlgorithm_Id originalId = (FileIntegrationRecordAlgorithm_Id) dto
        .getId();
    // A null or zero sequence means none has been assigned yet. Any other value is kept, so a
    // caller that supplies a sequence bypasses numbering.
    if ((originalId.getSequence() == null)
        || originalId.getSequence().equals(BigInteger.ZERO)) {
      FileIntegrationRecord_Id fileIntegrationRecordId = (FileIntegrationRecord_Id) originalId
          .getFileIntegrationRecordId();

      FileIntegrationRecordSystemEventLookup fileIntegrationRecordSystemEvent = (FileIntegrationRecordSystemEventLookup) originalId
          .getFileIntegrationRecordSystemEvent();
      // Numbering is per record and system event pair, not per algorithm, so two different
      // algorithms under the same pair get distinct sequences.
      BigInteger nextSeq = getNextSequence(fileIntegrationRecordId,
        fileIntegrationRecordSystemEvent);

      Algorithm_Id algorithmId = (Algorithm_Id) originalId.getAlgorithmId();
      // The id's setters are private, so the sequence is applied by building a new id that reuses
      // the record, algorithm and event from the original.
      FileIntegrationRecordAlgorithm_Id newId = new FileIntegrationRecordAlgorithm_Id(
          fileIntegrationRecordId, algorithmId,
          fileIntegrationRecordSystemEvent, nextSeq);
      dto.setId(newId);
    }
  }

  /**
   * Returns the next available sequence for the given composite id elements
   */
  private BigInteger getNextSequence(
    FileIntegrationRecord_Id fileIntegrationRecordId,
    FileIntegrationRecordSystemEventLookup fileIntegrationRecordSystemEvent) {
    // Selects the largest existing sequence among rows that share this record and system event.
    Query<QueryResultRow> query = createQuery(
      "from FileIntegrationRecordAlgorithm fileIntegrationRecordAlgorithm where fileIntegrationRecordAlgorithm.id.fileIntegrationRecord = :fileIntegrationRecord and fileIntegrationRecordAlgorithm.id.fileIntegrationRecordSystemEvent = :fileIntegrationRecordSystemEvent",
      "get maximum sequence");
    query.bindEntity("fileIntegrationRecord",
      fileIntegrationRecordId.getEntity());

    query.bindLookup("fileIntegrationRecordSystemEvent",
      fileIntegrationRecordSystemEvent);
    query.addResult("maxValue",
      "MAX(fileIntegrationRecordAlgorithm.id.sequence)");
    // Null when no matching row exists.
    BigInteger result = (BigInteger) query.firstRow();
    // With no rows the result is 1. If the largest stored sequence is 3, the result is 4.
    if (result == null)
      return BigInteger.ONE;
    else
      return result.add(BigInteger.ONE);
  }

  /**
   * Valid only when the raw string of the row's system event equals the algorithm entity lookup
   * found through the parent algorithm's type. The message is reported against the algorithm id
   * property.
   */
  public static final ValidationRule validateFileIntegrationRecordAlgorithm() {
    final LookupProperty<FileIntegrationRecordSystemEventLookup> fileIntegrationRecordSystemEvent = FileIntegrationRecordAlgorithm.properties.fileIntegrationRecordSystemEvent;
    final LookupProperty<AlgorithmEntityLookup> algEntityType = FileIntegrationRecordAlgorithm.properties
        .lookOnParentAlgorithm().lookOnAlgorithmType().algorithmEntity;
    return RestrictRule
        .validWhenConditionTrue(
          "File Integration Record Algorithm: Algorithm should be valid for File Integration Record Algorithm Entity",
          "Algorithm should be valid for File Integration Record Algorithm Entity",
          FileIntegrationRecordAlgorithm.properties.algorithmId,
          fileIntegrationRecordSystemEvent
              .isRawLookupStringEqualTo(algEntityType),
          MessageRepository.invalidAlgorithm());
  }
}
