/*
 * Assigns sequence numbers to performance target related objects and checks that the entity they
 * point to exists. Before an add or a change, setSequenceNumbers looks at the DTO's id. If the
 * sequence is null or zero, it replaces the id with one holding the next free sequence for the
 * same performance target and related object type. The ValidateEntityExists rule gathers the
 * non-blank primary key values and asks the maintenance object's primary table for an entity id
 * built from them. It records an error when the values don't match the key, give no id, or find no
 * record.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.PerformanceTargetRelatedObjectTypeLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.bundle.InvalidArgumentException;
import com.norritec.base.domain.bundle.bundle.MessageRepository;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class PerformanceTargetRelatedObject_CHandler extends AbstractChangeHandler<PerformanceTargetRelatedObject> {
  /**
   * Builds the one custom rule. Its two strings are the message and the hint shown to the user,
   * and its class argument is the validation that runs.
   */
  public static ValidationRule validateEntityExists() {
    return new CustomRule("Performance Target Related Object:Entity does not exist",
        "Please select an entity that exists.", ValidateEntityExists.class);
  }

  /**
   * This is the only rule the handler registers, so entity existence is the only custom check made
   * here.
   */
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[] {validateEntityExists()};
  }

  /**
   * The add path fills in a sequence before the record is saved.
   */
  public void prepareToAdd(DataTransferObject<PerformanceTargetRelatedObject> newDTO) {
    this.setSequenceNumbers(newDTO);
  }

  /**
   * The change path runs the same step, so a changed record whose sequence is null or zero also
   * gets one.
   */
  public void prepareToChange(PerformanceTargetRelatedObject unchangedEntity,
      DataTransferObject<PerformanceTargetRelatedObject> newDTO) {
    this.setSequenceNumbers(newDTO);
  }

  private void setSequenceNumbers(DataTransferObject newDTO) {
    // The cast assumes the concrete DTO type. Any other DataTransferObject throws
    // ClassCastException.
    PerformanceTargetRelatedObject_DTO dto = (PerformanceTargetRelatedObject_DTO) newDTO;
    PerformanceTargetRelatedObject_Id originalId = dto.getId();
    BigInteger seqNumber = originalId.getSequence();
    // A sequence that is already non-zero is kept as it is. Only a missing or zero sequence
    // triggers the database lookup.
    if (seqNumber == null || seqNumber.equals(BigInteger.ZERO)) {
      PerformanceTarget_Id performanceTargetId = dto.getId().getPerfTargetId();
      BigInteger nextSeq = this.getNextSequence(performanceTargetId, dto.getId().getPerformanceTargetRelatedObjectType());
      // The id's setters are private, so a new id is built. It keeps the performance target and
      // type and changes only the sequence.
      PerformanceTargetRelatedObject_Id newId = new PerformanceTargetRelatedObject_Id(performanceTargetId, dto.getId().getPerformanceTargetRelatedObjectType(), nextSeq);
      dto.setId(newId);
    }

  }

  /**
   * Returns one more than the highest sequence stored for this target and type. For example,
   * stored sequences 1, 2 and 5 give 6. With no matching rows, MAX yields null and the result is
   * 1.
   */
  private BigInteger getNextSequence(PerformanceTarget_Id performanceTargetId, PerformanceTargetRelatedObjectTypeLookup relatedObjectTypeLookup) {
    Query query = this.createQuery("from PerformanceTargetRelatedObject performanceTargetRealtedObject where performanceTargetRealtedObject.id.perfTarget = :performanceTarget and performanceTargetRealtedObject.id.performanceTargetRelatedObjectType=:relatedObjectType", this.getClass().getSimpleName());
    // The target entity is fetched from its id and must be a SimpleKeyedBusinessEntity, or the
    // cast fails.
    query.bindEntity("performanceTarget", (SimpleKeyedBusinessEntity) performanceTargetId.getEntity());
    query.bindLookup("relatedObjectType", relatedObjectTypeLookup);
    query.addResult("maxValue", "MAX(performanceTargetRealtedObject.id.sequence)");
    // The query returns the single MAX aggregate as its first row, cast to BigInteger.
    BigInteger result = (BigInteger) query.firstRow();
    return result == null ? BigInteger.ONE : result.add(BigInteger.ONE);
  }

  /**
   * Checks that the five primary key values, read under the linked maintenance object, resolve to
   * a record that exists.
   */
  public static final class ValidateEntityExists extends AbstractCustomValidation<PerformanceTargetRelatedObject> {


    public Property[] getValidatedProperties() {
      // Errors from this validation attach to all six properties: the maintenance object and the
      // five key values.
      return new Property[] {PerformanceTargetRelatedObject.properties.maintenanceObjectId, PerformanceTargetRelatedObject.properties.primaryKeyValue1, PerformanceTargetRelatedObject.properties.primaryKeyValue2, PerformanceTargetRelatedObject.properties.primaryKeyValue3, PerformanceTargetRelatedObject.properties.primaryKeyValue4, PerformanceTargetRelatedObject.properties.primaryKeyValue5};
    }

    public void validateAddOrChange(PerformanceTargetRelatedObject performanceTargetRelatedObject, DataTransferObject oldDTO) {
      MaintenanceObject mo = performanceTargetRelatedObject.getMaintenanceObject();
      EntityId<?> entityId = null;

      try {
        // The id table turns the compacted list of key values into an entity id. It throws
        // InvalidArgumentException when the values don't fit its key.
        entityId = mo.fetchPrimaryTable().fetchIdTable().getEntityId(this.getPKValues(performanceTargetRelatedObject));
      } catch (InvalidArgumentException e) {
        // The field count of the primary key constraint goes into the message, so the user sees
        // how many values were expected.
        int noOfConstraintFields = mo.fetchPrimaryTable().fetchIdTable().fetchPrimeKeyConstraint().getFields().size();
        this.addValidationError(MessageRepository.argumentMismatchForMO(mo.getId().getIdValue(), this.getPKValues(performanceTargetRelatedObject), noOfConstraintFields), this.getValidatedProperties());
      }

      // entityId is still null after the exception above, so a mismatch also reports the first key
      // field as missing.
      if (entityId == null) {
        this.addValidationError(StandardMessages.fieldMissing(PerformanceTargetRelatedObject.properties.primaryKeyValue1.getDbName()), this.getValidatedProperties());
      } else {
        BusinessEntity entity = entityId.getEntity();
        // An id that was built but points at no row gives a record-not-found error.
        if (isNull(entity)) {
          this.addValidationError(StandardMessages.recordNotFoundError(entityId), this.getValidatedProperties());
        }
      }

    }

    /**
     * Blank and null values are dropped, not kept as placeholders, so later values move up. For
     * example, "A", "", "C", null, "" becomes ["A", "C"].
     */
    private List<String> getPKValues(PerformanceTargetRelatedObject performanceTargetRelatedObject) {
      List<String> pkValues = new ArrayList<>();
      String val = performanceTargetRelatedObject.getPrimaryKeyValue1();
      if (!StringUtilities.isBlankOrNull(val)) {
        pkValues.add(val);
      }

      val = performanceTargetRelatedObject.getPrimaryKeyValue2();
      if (!StringUtilities.isBlankOrNull(val)) {
        pkValues.add(val);
      }

      val = performanceTargetRelatedObject.getPrimaryKeyValue3();
      if (!StringUtilities.isBlankOrNull(val)) {
        pkValues.add(val);
      }

      val = performanceTargetRelatedObject.getPrimaryKeyValue4();
      if (!StringUtilities.isBlankOrNull(val)) {
        pkValues.add(val);
      }

      val = performanceTargetRelatedObject.getPrimaryKeyValue5();
      if (!StringUtilities.isBlankOrNull(val)) {
        pkValues.add(val);
      }

      return pkValues;
    }
  }
}
