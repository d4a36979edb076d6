/*
 * Change handling for deployment types. It forwards the standard validation and the add and change
 * preparation to a helper bound to maintenance object "F1-DEPLOYTYP", and contributes one custom
 * rule of its own. On save, that rule takes the minimum MDT type storage in megabytes, converts it
 * to bytes and compares it with the total size of the part attachments. When the attachments are
 * larger, it adds a warning message that shows both sizes in megabytes.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.ibm.icu.text.DecimalFormat;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.mdt.mdt.MinimumMDTTypeStrorage;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class F1DeploymentType_CHandler extends
    AbstractChangeHandler<F1DeploymentType> {

  private static Logger logger = LoggerFactory
      .getLogger(F1DeploymentType_CHandler.class);

  /**
   * The helper is given the maintenance object id, the entity's property set and the
   * business-object lookup property, and every overridden hook below forwards to it.
   */
  private final BOBasedMaintenanceObjectCHandlerHelper<F1DeploymentType> helper = new BOBasedMaintenanceObjectCHandlerHelper(
      new MaintenanceObject_Id("F1-DEPLOYTYP"),
      F1DeploymentType.properties,
      F1DeploymentType.properties.lookOnBusinessObject());

  @Override
  public ValidationRule[] getValidationRules() {
    // Passes the storage rule to the helper, whose getValidationRules returns the rules actually
    // used for this entity.
    return helper.getValidationRules(new ValidationRule[] {
        validateStorageSizes()
    });
  }

  //Storage Size Validation

  /**
  * Check the available storage size for an mobile data terminal has enough
  * space for all the part attachment
  */
  public static final ValidationRule validateStorageSizes() {
    // Each call builds a fresh CustomRule that names StorageSizeValdiations as the class that runs
    // the check.
    return new CustomRule(//display name
        "Validate Storage Size",
        //description
        "Check that the Minimum Sized MDT Type can handle all the Attachement Parts for the Deployment Type",
        StorageSizeValdiations.class);
  }

  public static class StorageSizeValdiations extends
      AbstractCustomValidation {
    /**
     * Only the referencing property is listed, so the rule applies to the deployment type as a
     * whole rather than to any one owned field.
     */
    @Override
    public Property[] getValidatedProperties() {
      //scope - [OwnedProperty...] or just the ReferencingProperty
      return new Property[] {
          F1DeploymentType.properties.getReferencingProperty()
      };
    }

    @Override
    public void validateSave(BusinessEntity changedBusinessEntity,
        ChangeDetail changeDetail) {
      // The cast assumes the rule is only invoked for F1DeploymentType entities.
      F1DeploymentType deploymentType = (F1DeploymentType) changedBusinessEntity;

      //Get the minimum storeage size MDT specified
      MinimumMDTTypeStrorage minimumMDTTypeStorage = deploymentType
          .retreiveMinimumMDTTypeStorage();

      //If no min size specified then return
      if (!minimumMDTTypeStorage.isMinimumStorageSpecified()) {
        // With no minimum MDT type storage, there is nothing to compare and no warning can be
        // raised.
        return;
      }

      //Get the available storage in the min mdt (size is in megabytes)
      BigInteger minimumMDTStorageAvailable = minimumMDTTypeStorage
          .getMinimumSize().multiply(
              BigInteger.valueOf(1048576L));

      // This total is compared with a megabyte count multiplied by 1048576, so it is treated as
      // bytes.
      BigInteger totalSizeOfPartAttachments = deploymentType
          .retreiveTotalSizeOfPartAttachments();

      // compareTo returning 1 means strictly greater, so equal sizes pass. For example, a 2 MB
      // minimum is 2097152 bytes; 2097153 bytes of attachments warns, while 2097152 does not.
      if (totalSizeOfPartAttachments.compareTo(minimumMDTStorageAvailable) == 1) {
        //The Part Attachment size is bigger than the minimum mdt type

        DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.000");

        // Converts bytes back to megabytes with three decimals. 3145728 bytes prints as "3.000",
        // and because of the "#" pattern 524288 bytes prints as ".500", with no leading zero.
        String partSize = DECIMAL_FORMAT.format(totalSizeOfPartAttachments
            .doubleValue()
            / 1048576.0);

        // This converts the byte figure straight back to the minimum megabyte size, formatted the
        // same way as the attachment size.
        String mdtTypeSize = DECIMAL_FORMAT
            .format(minimumMDTStorageAvailable.doubleValue()
                / 1048576.0);

        // The arguments are, in order, the attachment size, the trimmed MDT type id and the MDT
        // type size.
        ServerMessage message = MessageRepository
            .deploymentTypeAttachmentSize(
                partSize,
                minimumMDTTypeStorage.getMDTTypeId()
                    .getTrimmedValue(),
                mdtTypeSize);

        // Links the message to the rule so the warning can be traced back to it.
        message.setRelatedRule(validateStorageSizes());
        // Reported through addWarning rather than as an error.
        addWarning(message);
      }

    }
  }

  @Override
  public void prepareToAdd(DataTransferObject<F1DeploymentType> newDTO) {
    // Preparation of a new DTO is left entirely to the helper.
    helper.prepareToAdd(newDTO);

  }

  @Override
  public void handleAddOrChange(
      F1DeploymentType unchangedDeploymentType,
      DataTransferObject<F1DeploymentType> oldDTO) {
    // Called with the entity before the change and the old DTO, both handed to the helper
    // unchanged.
    helper.handleAddOrChange(unchangedDeploymentType, oldDTO);

  }

  @Override
  public void prepareToChange(F1DeploymentType unchangedEntity,
      DataTransferObject<F1DeploymentType> newDTO) {
    // Change preparation is likewise forwarded to the helper.
    helper.prepareToChange(unchangedEntity, newDTO);

  }

}
