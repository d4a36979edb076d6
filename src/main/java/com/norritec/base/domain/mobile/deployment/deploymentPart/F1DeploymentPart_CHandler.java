/*
 * Handles adds and changes of deployment parts. It delegates preparation, add-or-change handling
 * and the standard rule set to a helper for the business-object-based maintenance object, and
 * contributes one custom rule. That rule walks each deployment type returned for the part and
 * totals its part attachment sizes. Where the type's MDT storage minimum is specified, it adds a
 * warning when that total in bytes exceeds the minimum converted from megabytes.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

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
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.domain.mobile.mdt.mdt.MinimumMDTTypeStrorage;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

public class F1DeploymentPart_CHandler extends AbstractChangeHandler<F1DeploymentPart> {
  /**
   * Built once per handler from the maintenance object id and the part's property set; every
   * lifecycle method below forwards to it.
   */
  private final BOBasedMaintenanceObjectCHandlerHelper helper;

  public F1DeploymentPart_CHandler() {
    helper =
        new BOBasedMaintenanceObjectCHandlerHelper(new MaintenanceObject_Id("F1-DEPLOYPRT"), 
            F1DeploymentPart.properties, F1DeploymentPart.properties.lookOnBusinessObject());
  }
  
  
  @Override
  public void prepareToAdd(DataTransferObject<F1DeploymentPart> newDTO) {
    helper.prepareToAdd(newDTO);
  }

  @Override
  public void handleAddOrChange(F1DeploymentPart unchangedDeploymentPart,
      DataTransferObject<F1DeploymentPart> oldDTO) {
    helper.handleAddOrChange(unchangedDeploymentPart, oldDTO);
  }

  @Override
  public void prepareToChange(F1DeploymentPart unchangedEntity,
      DataTransferObject<F1DeploymentPart> newDTO) {
    helper.prepareToChange(unchangedEntity, newDTO);
  }

  @Override
  public ValidationRule[] getValidationRules() {

    // Hands this handler's custom rule to the helper, which returns the array of rules used.
    return helper.getValidationRules(
        new ValidationRule[] {
            deploymentTypeAttachmentSizeValidation()
        });
  }
  
   /**
    * Builds a new rule object on each call. The same factory also tags each warning with its rule.
    */
   public static final ValidationRule deploymentTypeAttachmentSizeValidation() {
    return new CustomRule(
        "Total attachment size of related Deployment Type exceeds the max storage size of MDT Type",
        "Total attachment size of related Deployment Type exceeds the max storage size of MDT Type",
        ValidateDeploymentTypeAttachmentStorageSize.class);
  }

  public static class ValidateDeploymentTypeAttachmentStorageSize
      extends AbstractCustomValidation {

    /**
     * @return the properties to validate.
     */
    public Property[] getValidatedProperties() {
      // Names the part's referencing property as the one this rule validates.
      return new Property[] {
          F1DeploymentPart.properties.getReferencingProperty(),
      };
    }

    /**
     * Warns when the attachments of a related deployment type exceed the minimum storage of its MDT type.
     *
     * @param changedBusinessEntity the object being validated
     * @param changeDetail the current change detail
     */
    @Override
    public void validateSave(BusinessEntity changedBusinessEntity, ChangeDetail changeDetail) {
      F1DeploymentPart deploymentPart = (F1DeploymentPart )changedBusinessEntity;
      // A part with no deployment types adds no warning, since the loop body never runs.
      for (F1DeploymentType deploymentType : deploymentPart.retreiveDeploymentTypes()){
        BigInteger  totalSizeOfPartAttachments = deploymentType.retreiveTotalSizeOfPartAttachments();
        
        MinimumMDTTypeStrorage minimumMDTTypeStrorage = deploymentType.retreiveMinimumMDTTypeStorage();
        // Types whose MDT type has no minimum storage are skipped, so the comparison below never
        // uses an unset minimum.
        if(!minimumMDTTypeStrorage.isMinimumStorageSpecified()) {
          continue;
        }
        // minimum size is in megabytes; compare in bytes
        BigInteger minAttachmentStorageSize = minimumMDTTypeStrorage.getMinimumSize().multiply(BigInteger.valueOf(1024*1024));

        // compareTo returns 1 only when the total is strictly larger, so a total equal to the
        // limit passes. For example, a minimum of 2 gives 2097152 bytes, and 3000000 bytes of
        // attachments exceeds it.
        if(totalSizeOfPartAttachments.compareTo(minAttachmentStorageSize) == 1){
          // Both sizes go back to megabytes with three decimals for the message: 3000000 bytes
          // gives 2.861 and the 2097152-byte limit gives 2.000. The pattern prints no leading
          // zero, so half a megabyte shows as .500.
          DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.000");
          String partSize = DECIMAL_FORMAT.format(totalSizeOfPartAttachments.doubleValue() / (1024 * 1024));
          String mdtTypeSize = DECIMAL_FORMAT.format(minAttachmentStorageSize.doubleValue() / (1024 * 1024));
          // The message carries the deployment type id, its attachment total, the MDT type id and
          // that type's limit, both sizes in megabytes.
          ServerMessage message = MessageRepository.genericDeploymentTypeStorageError(
                  deploymentType.getId().getIdValue(),
                  partSize,
                  minimumMDTTypeStrorage.getMDTTypeId().getIdValue(),
                  mdtTypeSize);
          // Ties the warning to a fresh instance of this rule before it is added.
          message.setRelatedRule(deploymentTypeAttachmentSizeValidation());
          addWarning(message);
        }
      }
    }
  }
}
