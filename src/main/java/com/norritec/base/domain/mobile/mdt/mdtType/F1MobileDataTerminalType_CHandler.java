/*
 * Validates mobile data terminal type records and wires them into the shared business-object-based
 * maintenance object handling. Add, change and prepare hooks go straight to one helper built for
 * the F1-MDTTYPE maintenance object. getValidationRules passes five local rules to that helper.
 * Two rules tie the GPS log and sync intervals to the GPS supported flag, and one requires a
 * positive sync time-out. One checks that a chosen business object's maintenance object matches
 * the F1-MDT one by primary table. The last warns when a deployment type's part attachments exceed
 * the type's storage size.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.ibm.icu.text.DecimalFormat;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.AllowAndRequireRule;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.F1GpsSupportedLookup;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * ChangeHandler providing hooks to business logic.
 * 
 * This custom implementation uses a common helper to handle the standard business object based maintenance object behaviour.
 */
public class F1MobileDataTerminalType_CHandler extends AbstractChangeHandler<F1MobileDataTerminalType> {

  /**
   * Holds the maintenance object id, the entity's properties and the business-object property, so
   * every lifecycle hook below can delegate to it without passing them again.
   */
  private final BOBasedMaintenanceObjectCHandlerHelper helper;

  /**
   * Instantiates a new F1MobileDataTerminalTypeCHandler.
   * 
   */
  public F1MobileDataTerminalType_CHandler() {
    // Binds the helper to maintenance object F1-MDTTYPE and to the property returned by
    // lookOnBusinessObject on this entity's properties.
    helper = new BOBasedMaintenanceObjectCHandlerHelper(new MaintenanceObject_Id("F1-MDTTYPE"),
        F1MobileDataTerminalType.properties, F1MobileDataTerminalType.properties.lookOnBusinessObject());
  }

  /**
   * Each lifecycle hook here and below forwards its arguments unchanged to the helper, so the
   * standard maintenance object behaviour stays in one place.
   */
  @Override
  public void prepareToAdd(DataTransferObject<F1MobileDataTerminalType> newDTO) {
    helper.prepareToAdd(newDTO);
  }

  @Override
  public void handleAddOrChange(F1MobileDataTerminalType unchangedMobileDataTerminalType,
      DataTransferObject<F1MobileDataTerminalType> oldDTO) {
    helper.handleAddOrChange(unchangedMobileDataTerminalType, oldDTO);
  }

  @Override
  public void prepareToChange(F1MobileDataTerminalType unchangedEntity, DataTransferObject<F1MobileDataTerminalType> newDTO) {
    helper.prepareToChange(unchangedEntity, newDTO);
  }

  /**
   * Builds a fresh array of the five entity-specific rules on each call and returns whatever array
   * the helper builds from them.
   */
  @Override
  public ValidationRule[] getValidationRules() {
    return helper.getValidationRules(new ValidationRule[]{gpsLogIntervalRequiredIfGpsSupportedFlagIsTrue(),
        gpsSynchIntervalRequiredIfGpsSupportedFlagIsTrue(), syncTimeOutIsRequiredAndMustBeGreaterThanZero(),
        mdtBoMustBeForCorrectMo(), mdtTypeAttachmentSizeValidation()});
  }

  /**
   * Mobile Data Terminal Type: GPS Log Interval is required if GPS Supported is true otherwise not allowed.
   * 
   */
  public static final ValidationRule gpsLogIntervalRequiredIfGpsSupportedFlagIsTrue() {
    // True only when the GPS supported lookup equals YES; any other value, including an unset one,
    // makes the condition false.
    Condition condition = F1MobileDataTerminalType.properties.f1GpsSupported.isEqualTo(F1GpsSupportedLookup.constants.YES);
    // According to its message, the log interval must be present when the condition holds and must
    // be absent otherwise.
    return AllowAndRequireRule.ifConditionTrue(
        "Mobile Data Terminal Type: GPS Log Interval  is required if GPS Supported is true otherwise not allowed",
        "Mobile Data Terminal Type: GPS Log Interval is required if GPS Supported is true otherwise not allowed",
        F1MobileDataTerminalType.properties.f1GpsLogInterval, condition,
        MessageRepository.gpsLogIntervalRequiredIfGpsSupportedFlagIsTrueElseNotAllowed());

  }

  /**
   * Mobile Data Terminal Type: GPS Synch Interval is required if GPS Supported is true otherwise not allowed.
   * 
   */
  public static final ValidationRule gpsSynchIntervalRequiredIfGpsSupportedFlagIsTrue() {
    // Same YES test as the log interval rule, but applied to the sync interval property.
    Condition condition = F1MobileDataTerminalType.properties.f1GpsSupported.isEqualTo(F1GpsSupportedLookup.constants.YES);
    return AllowAndRequireRule.ifConditionTrue(
        "Mobile Data Terminal Type: GPS Synch Interval is required if GPS Supported is true otherwise not allowed",
        "Mobile Data Terminal Type: GPS Synch Interval is required if GPS Supported is true otherwise not allowed",
        F1MobileDataTerminalType.properties.f1GpsSyncInterval, condition,
        MessageRepository.gpsSynchIntervalRequiredIfGpsSupportedFlagIsTrueElseNotAllowed());
  }

  /**
   * Sync Time Out is required and must be greater than Zero
   */
  public static class SyncTimeOutIsRequiredAndMustBeGreaterThanZero extends AbstractCustomValidation {
    @Override
    public Property[] getValidatedProperties() {
      // The error is attached to the entity's referencing property, not to the sync time-out field
      // itself.
      return new Property[]{F1MobileDataTerminalType.properties.getReferencingProperty()};
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {

      // Any other entity type passes through without a check.
      if (changedBusinessEntity instanceof F1MobileDataTerminalType) {
        F1MobileDataTerminalType mobileDataTerminalType = (F1MobileDataTerminalType) changedBusinessEntity;

        BigInteger syncTimeOut = mobileDataTerminalType.getF1SyncTimeOut();

        // A missing value and a non-positive value raise the same message, so callers cannot tell
        // the two cases apart.
        if (isNull(syncTimeOut)) {
          addValidationError(MessageRepository.syncTimeOutIsRequiredAndMustBeGreaterThanZero(),
              F1MobileDataTerminalType.properties.getReferencingProperty());
        } else {
          // compareTo returns -1, 0 or 1; for example, 0 and -5 both give at most 0 and fail,
          // while 1 gives 1 and passes.
          int compValue = syncTimeOut.compareTo(BigInteger.ZERO);
          if (compValue <= 0) {
            addValidationError(MessageRepository.syncTimeOutIsRequiredAndMustBeGreaterThanZero(),
                F1MobileDataTerminalType.properties.getReferencingProperty());
          }
        }
      }
    }
  }

  /**
   * Mobile Data Terminal Type: Sync Time Out is required and must be greater than Zero .
   * 
   */
  public static final ValidationRule syncTimeOutIsRequiredAndMustBeGreaterThanZero() {
    return new CustomRule("Mobile Data Terminal Type: Sync Time Out is required and must be greater than Zero ",
        "Sync Time Out is required and must be greater than Zero", SyncTimeOutIsRequiredAndMustBeGreaterThanZero.class);
  }

  /**
   * If Business Object is specified, it must be associated with a MDT Maintenance Object
   */
  public static class ValidateMDTBusinessObjectForCorrectMaintenanceObject extends AbstractCustomValidation {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[]{F1MobileDataTerminalType.properties.getReferencingProperty()};
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      if (changedBusinessEntity instanceof F1MobileDataTerminalType) {
        F1MobileDataTerminalType mobileDataTerminalType = (F1MobileDataTerminalType) changedBusinessEntity;
        BusinessObject_Id newBoId = mobileDataTerminalType.getF1MobileDataTerminalBusinessObjectId();
        // nothing to check if no BO is specified
        if (newBoId == null) {
          return;
        }
        BusinessObject bo = newBoId.getEntity();
        if (bo == null) { // referenced BO not found
          return;
        }
        // The expected maintenance object is looked up by its fixed code on each validation.
        MaintenanceObject_Id moId = new MaintenanceObject_Id("F1-MDT");
        MaintenanceObject expectedMO = moId.getEntity();
        MaintenanceObject bosMO = bo.getMaintenanceObject();
        // When the business object's maintenance object has no primary table, the check is skipped
        // and no error is raised.
        if (bosMO.fetchPrimaryTable() == null) {
          return;
        }
        // The comparison uses primary tables, not maintenance object ids, so any maintenance
        // object sharing F1-MDT's primary table is accepted.
        if (!bosMO.fetchPrimaryTable().equals(expectedMO.fetchPrimaryTable())) {
          addValidationError(com.norritec.base.api.maintenanceObject.MessageRepository
              .boMustBeAssociatedWithCorrectMo(changedBusinessEntity, bo, expectedMO),
              F1MobileDataTerminalType.properties.getReferencingProperty());
        }

      }
    }
  }

  public static final ValidationRule mdtBoMustBeForCorrectMo() {
    return new CustomRule("If MDT Business Object is specified, it must be associated with a MDT Maintenance Object",
        "If Business Object is specified, it must be associated with the correct Maintenance Object",
        ValidateMDTBusinessObjectForCorrectMaintenanceObject.class);
  }

  /**
   * Warns when the total part attachment size of an associated Deployment Type exceeds the max storage size of the MDT Type
   */
  public static class ValidateMDTTypeAttachmentStorageSize extends AbstractCustomValidation {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[]{F1MobileDataTerminalType.properties.getReferencingProperty() };
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      F1MobileDataTerminalType mdtType = (F1MobileDataTerminalType) changedBusinessEntity;

      BigInteger attachmentStorageSize = mdtType.getF1AttachmentStorageSize();
      // A storage size of zero means no limit was set, so no deployment type is checked.
      if (attachmentStorageSize.equals(BigInteger.ZERO)) {
        return; // no validation done as size not set
      }
      // 1048576 is 1024 × 1024; for example, 5 MB becomes 5242880 bytes.
      attachmentStorageSize =
          attachmentStorageSize.multiply(BigInteger.valueOf(1048576L)); // convert MB
                                                                         // to bytes.
      // need to check all associated deploymentTypes
      for (F1DeploymentType deploymentType : mdtType.retreiveDeploymentTypes()) {
        BigInteger totalSizeOfPartAttachments = deploymentType.retreiveTotalSizeOfPartAttachments();
        // Only a strictly larger total warns; an exact match, such as 5242880 against 5242880,
        // passes.
        if (totalSizeOfPartAttachments.compareTo(attachmentStorageSize) == 1) { // must be greater
          // The "#.000" pattern always shows three decimals and may drop a leading zero, so 0.5
          // prints as ".500".
          DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.000");

          // Both sizes are turned back into megabytes for the message; for example, 6291456 bytes
          // becomes "6.000" against "5.000".
          String partSize =
              DECIMAL_FORMAT
                  .format(totalSizeOfPartAttachments.doubleValue() / 1.048576E06);
          String mdtTypeSize =
              DECIMAL_FORMAT.format(attachmentStorageSize.doubleValue() / 1.048576E06);
          ServerMessage message = MessageRepository.mdtTypeAttachmentSizeGreaterThanDeploymentTypeSize(deploymentType.getId().getIdValue(),
              partSize, mdtTypeSize);
          // Links the message to a newly built instance of the attachment-size rule, so the
          // warning is reported under that rule.
          message.setRelatedRule(F1MobileDataTerminalType_CHandler.mdtTypeAttachmentSizeValidation());
          // A warning rather than an error, so an oversized deployment type does not stop the add
          // or change.
          addWarning(message);
        }
      }

    }
  }

  /**
   * Names the attachment-size check; the class above also calls this to tag its warning messages.
   */
  public static final ValidationRule mdtTypeAttachmentSizeValidation() {
    return new CustomRule("Total attachment size of Deployment Type exceeds the max storage size of MDT Type",
        "Total attachment size of Deployment Type exceeds the max storage size of MDT Type",
        ValidateMDTTypeAttachmentStorageSize.class);
  }

}
