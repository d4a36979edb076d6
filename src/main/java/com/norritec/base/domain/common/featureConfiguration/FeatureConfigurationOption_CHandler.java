package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RequireRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.ActivityQueueManagementFeatureOptionTypeLookup;
import com.norritec.base.api.lookup.CustomStyleSheetFeatureOptionTypeLookup;
import com.norritec.base.api.lookup.DatabaseConnectionOptionsLookup;
import com.norritec.base.api.lookup.EncryptionOptionTypeLookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.lookup.FieldMaskingOptionTypeLookup;
import com.norritec.base.api.lookup.GeneralSystemConfigurationOptionTypeLookup;
import com.norritec.base.api.lookup.ModuleConfigurationFeatureOptionTypeLookup;
import com.norritec.base.api.lookup.SmsSendOptionTypeLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.managedContent.ManagedContent;
import com.norritec.base.domain.common.managedContent.ManagedContent_Id;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.ApplicationsSecurityLogger;
import com.norritec.base.support.encryption.EncryptionAlgorithmInfo;
import com.norritec.base.support.encryption.EncryptionConfigurationException;
import com.norritec.base.support.encryption.EncryptionFactory;
import com.norritec.base.support.masking.MaskingConfigurationException;
import com.norritec.base.support.masking.MaskingFactory;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Change handler for feature configuration options. It registers the validation rules below and
 * encrypts password options before they are stored. Each custom rule first checks the owning
 * feature type, and usually the option type, so it only ever acts on its own kind of option.
 */
public class FeatureConfigurationOption_CHandler extends
      AbstractChangeHandler<FeatureConfigurationOption> {
  private static Logger logger = LoggerFactory.getLogger(AbstractChangeHandler.class);

  /**
   * Validate that that option value is required if option type has values
   */
  public static ValidationRule validateOptionValueRequire() {
    // The value becomes mandatory as soon as an option type is set.
    return RequireRule.ifReferenceSpecified(
          "FeatureConfigurationOption: TypeValidation",
          "Feature Configuration Option value is required when option type is specified",
          FeatureConfigurationOption.properties.value, FeatureConfigurationOption.properties.optionType,
          MessageRepository.optionValueRequired());
  }

  /**
   * Validate that that option type is valid
   */
  public static ValidationRule validateOptionType() {
    return new CustomRule("FeatureConfigurationOption: ValidateOptionTypeIsValid",
          "The Feature Configuration Option type must be valid.", ValidateOptionTypeIsValid.class);
  }

  /**
   * Validate that the option value for the Custom Style Sheet feature must be valid.
   */
  public static ValidationRule validateOptionValue() {
    return new CustomRule("FeatureConfigurationOption: ValidateOptionValueIsValid",
          "The Feature Configuration Option value must be valid.", ValidateOptionValueIsValid.class);
  }

  /**
   * Validate that the option value for the Masking option type
   */
  public static ValidationRule validateMaskingOptionValue() {
    return new CustomRule("FeatureConfigurationOption: ValidateMaksingOptionValueIsValid",
          "The Feature Configuration Masking Option value must be valid.",
          ValidateMaskingOptionValueIsValid.class);
  }

  /**
   * Validate that the option value for the Encryption option type
   */
  public static ValidationRule validateEncryptionOptionValue() {
    return new CustomRule("FeatureConfigurationOption: ValidateEncryptionOptionValueIsValid",
          "The Feature Configuration Encryption Option value must be valid.",
          ValidateEncryptionOptionValueIsValid.class);
  }

  /**
   * Validate that the option value for the Encryption Field / Table option type is unique
   */
  public static ValidationRule validateEncryptionOptionFieldTableValueIsUnique() {
    return new CustomRule("FeatureConfigurationOption: ValidateEncryptionOptionFieldTableValueIsUnique",
          "The Feature Configuration Encryption Option value for the field/table must be unique.",
          ValidateEncryptionOptionFieldTableValueIsUnique.class);
  }

  /**
   * Validate that the option for the System Date Override option type is unique
   */
  public static ValidationRule validateSystemOverrideDateOptionIsUnique() {
    return new CustomRule("FeatureConfigurationOption: ValidateSystemOverrideDateOptionIsUnique",
          "The Feature Configuration System Override Date Option must be unique.",
          ValidateSystemOverrideDateOptionIsUnique.class);
  }

  /**
   * Validation for if user has access to change the DB connection info
   */
  public static ValidationRule validateIfUserHasAccess() {
    return new CustomRule("FeatureConfigurationOption: ValidateUserIsSuperUser",
          "Only user assigned this authority can change the password", ValidateIfUserHasAccess.class);
  }

  /**
   * Validate that the exclude role option value is Y or N
   */
  public static ValidationRule validateExcludeRoleOptionValue() {
    return new CustomRule("FeatureConfigurationOption: ValidateExcludeRoleOptionValueIsValid",
          "The Feature Configuration Disable Role On Completion Option value must be valid.",
          ValidateExcludeRoleOptionValueIsValid.class);
  }

  /**
   * Validate that the option value for the SMS SEND option type is allowed
   */
  public static ValidationRule validateServerURLOptionValue() {
    return new CustomRule("FeatureConfigurationOption: ValidateServerURLValueIsAllowed",
          "The Feature Configuration Server URL On SMS Send Configuration Option value must be allowed.",
          ValidateServerURLValueIsAllowed.class);
  }

  /**
   * Validate that the Maximum Attachment Size option for the General System Configuration feature
   * type is unique
   */
  public static ValidationRule validateMaximumAttachmentSizeIsUnique() {
    return new CustomRule("FeatureConfigurationOption: ValidateMaximumAttachmentSizeIsUnique",
          "The Feature Configuration Maximum Attachment Size Option must be unique.",
          ValidateMaximumAttachmentSizeIsUnique.class);
  }

  /**
   * Validate that the Maximum Attachment Size option for the General System Configuration is valid
   */
  public static ValidationRule validateMaximumAttachmentSizeIsValid() {
    return new CustomRule("FeatureConfigurationOption: ValidateMaximumAttachmentSizeIsValid",
          "The Feature Configuration Maximum Attachment Size Option value must be valid.",
          ValidateMaximumAttachmentSizeIsValid.class);
  }

  @Override
  public ValidationRule[] getValidationRules() {
    // The rules are listed in this order. The encryption and uniqueness rules come after the
    // format checks for the same feature types.
    @SuppressWarnings("hiding")
    ValidationRule[] validationRules = new ValidationRule[] { validateOptionValueRequire(),
          validateOptionType(), validateMaskingOptionValue(), validateOptionValue(),
          validateIfUserHasAccess(), validateExcludeRoleOptionValue(),
          validateEncryptionOptionValue(), validateEncryptionOptionFieldTableValueIsUnique(),
          validateSystemOverrideDateOptionIsUnique(), validateServerURLOptionValue(),
          validateMaximumAttachmentSizeIsUnique(), validateMaximumAttachmentSizeIsValid() };
    return validationRules;
  }

  /**
   * Custom Validation to validate that the option value for the Masking option type
   */
  public static class ValidateMaskingOptionValueIsValid extends
        AbstractCustomValidation<FeatureConfigurationOption> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { FeatureConfigurationOption.properties.value };
    }

    public void validateAddOrChange(FeatureConfigurationOption featureConfigOpt,
          DataTransferObject oldDTO) {

      // Only validate for Value Masking values.
      if (!featureConfigOpt.fetchIdWorkforceManagementSystem().getFeatureType().isDataMasking())
        return;

      // This cast is only valid because the feature type was checked first. An option of another
      // feature type has a different lookup class.
      FieldMaskingOptionTypeLookup optionType = (FieldMaskingOptionTypeLookup) featureConfigOpt
            .fetchOptionTypeLookup();
      if (!optionType.isMaskingField())
        return;

      MaskingFactory factory = new MaskingFactory();
      try {
        // The masking factory parses the option itself. Its exception message is passed into the
        // error, so the user sees the parser's reason along with the option type description.
        factory.parseMaskingField(featureConfigOpt);
      } catch (MaskingConfigurationException e) {
    	  
	    // incorrect value for feature configuration option type
        addValidationError(
              MessageRepository.invalidOptionValueForOptionType(featureConfigOpt
                    .fetchOptionTypeLookupValue().fetchLanguageDescription().trim(), e
                    .getLocalizedMessage()), FeatureConfigurationOption.properties.value);
      
      }

    }
  }

  /**
   * Custom Validation to validate that the option value for the Encryption feature
   */
  public static class ValidateEncryptionOptionValueIsValid extends
        AbstractCustomValidation<FeatureConfigurationOption> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { FeatureConfigurationOption.properties.value };
    }

    public void validateAddOrChange(FeatureConfigurationOption featureConfigOpt,
          DataTransferObject oldDTO) {

      // Only validate for Encryption values.
      if (!featureConfigOpt.fetchIdWorkforceManagementSystem().getFeatureType().isEncryption())
        return;

      // The lookup cast depends on the Encryption feature type check above it.
      EncryptionOptionTypeLookup optionType = (EncryptionOptionTypeLookup) featureConfigOpt
            .fetchOptionTypeLookup();
      if (!optionType.isEncryptionField() && !optionType.isAlgorithmInfo())
        return;

      EncryptionFactory factory = new EncryptionFactory();
      try {
        // Field options and algorithm info options each go through their own parser. Both signal a
        // bad value with EncryptionConfigurationException, so one handler reports either case.
        if (optionType.isEncryptionField())
          factory.parseEncryptionField(featureConfigOpt);
        else if (optionType.isAlgorithmInfo())
          EncryptionAlgorithmInfo.parseFrom(featureConfigOpt);
      } catch (EncryptionConfigurationException e) {
        // incorrect value for feature configuration option type
        addValidationError(
              MessageRepository.invalidOptionValueForOptionType(featureConfigOpt
                    .fetchOptionTypeLookupValue().fetchLanguageDescription().trim(), e
                    .getLocalizedMessage()), FeatureConfigurationOption.properties.value);
      }
    }
  }

  /**
   * Custom Validation to validate that the option for the System Date Override option type for the
   * General System Configuration feature type is unique
   */
  public static class ValidateSystemOverrideDateOptionIsUnique extends
        AbstractCustomValidation<FeatureConfigurationOption> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { FeatureConfigurationOption.properties.value };
    }

    @Override
    public void validateSave(FeatureConfigurationOption featureConfigOpt, ChangeDetail changeDetail) {

      // Exit if this is being deleted
      if (isBeingDeleted()) {
        return;
      }

      // A null entity has nothing to check and is skipped.
      if (featureConfigOpt == null) {
        return;
      }

      // Only validate for General System Configuration values.
      if (!featureConfigOpt.fetchIdWorkforceManagementSystem().getFeatureType()
            .isGeneralSystemConfiguration()) {
        return;
      }

      // Only validate for System Override Date Options.
      GeneralSystemConfigurationOptionTypeLookup optionType = (GeneralSystemConfigurationOptionTypeLookup) featureConfigOpt
            .fetchOptionTypeLookup();
      if (!optionType.isSystemDateOverride())
        return;

      if (systemDateOverrideExists()) {
        addValidationError(
              MessageRepository.onlyOneOptionTypeIsAllowed(
                    ExternalSystemTypeLookup.constants.GENERAL_SYSTEM_CONFIGURATION,
                    GeneralSystemConfigurationOptionTypeLookup.constants.SYSTEM_DATE_OVERRIDE),
              FeatureConfigurationOption.properties.value);
      }
    }

    /**
     * @return whether more than one System Date Override option exists
     */
    private boolean systemDateOverrideExists() {

      // This query counts System Date Override options across every General System Configuration
      // feature, not only the feature that owns this option.
      Query<String> featureConfigQuery = this
            .createQuery(
                  "from FeatureConfiguration f, FeatureConfigurationOption fo where fo.id.workforceManagementSystem = f.id and f.featureType = :featureType and fo.id.optionType = :optionType",
                  this.getClass().getSimpleName());

      featureConfigQuery.bindLookup("featureType",
            ExternalSystemTypeLookup.constants.GENERAL_SYSTEM_CONFIGURATION);

      featureConfigQuery.bindStringProperty("optionType", FeatureConfigurationOption.properties.optionType,
            GeneralSystemConfigurationOptionTypeLookup.constants.SYSTEM_DATE_OVERRIDE.value());
      featureConfigQuery.addResult("WFM_OPT_VAL", "fo.value");

      // The threshold is more than one because the option being saved is itself among the matched
      // rows. One row means the option is alone. Two rows mean a second one was added.
      long listSize = featureConfigQuery.listSize();
      if (listSize > 1)
        return true;
      return false;
    }
  }

  /**
   * Custom Validation to validate that the option value for the Encryption field / table option type
   * is unique
   */
  public static class ValidateEncryptionOptionFieldTableValueIsUnique extends
        AbstractCustomValidation<FeatureConfigurationOption> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { FeatureConfigurationOption.properties.value };
    }

    @Override
    public void validateSave(FeatureConfigurationOption featureConfigOpt, ChangeDetail changeDetail) {

      // Exit if this is being deleted
      if (isBeingDeleted()) {
        return;
      }

      if (featureConfigOpt == null) {
        return;
      }

      // Only validate for Encryption values.
      if (!featureConfigOpt.fetchIdWorkforceManagementSystem().getFeatureType().isEncryption())
        return;

      // Only validate for Encryption field values.
      EncryptionOptionTypeLookup optionType = (EncryptionOptionTypeLookup) featureConfigOpt
            .fetchOptionTypeLookup();
      if (!optionType.isEncryptionField())
        return;

      EncryptionFactory factory = new EncryptionFactory();
      try {
        // Any EncryptionConfigurationException from the factory check becomes a value error that
        // carries the exception's message.
        factory.checkIfServiceEncryptionInfoExists(featureConfigOpt);
      } catch (EncryptionConfigurationException e) {
        // incorrect value for feature configuration option type
        addValidationError(
              MessageRepository.invalidOptionValueForOptionType(featureConfigOpt
                    .fetchOptionTypeLookupValue().fetchLanguageDescription().trim(), e
                    .getLocalizedMessage()), FeatureConfigurationOption.properties.value);
      }
    }
  }

  /**
   * Custom Validation to validate that the option value for the Activity Queue Management feature
   */
  public static class ValidateExcludeRoleOptionValueIsValid extends
        AbstractCustomValidation<FeatureConfigurationOption> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { FeatureConfigurationOption.properties.value };
    }

    public void validateAddOrChange(FeatureConfigurationOption featureConfigOpt,
          DataTransferObject oldDTO) {

      // Only validate for Activity Queue Management values.
      if (!featureConfigOpt.fetchIdWorkforceManagementSystem().getFeatureType()
            .isActivityQueueManagement())
        return;

      // Only validate for Disable Role Validation On Completion.
      ActivityQueueManagementFeatureOptionTypeLookup optionType = (ActivityQueueManagementFeatureOptionTypeLookup) featureConfigOpt
            .fetchOptionTypeLookup();
      // Past this point, "Y" or "N" in either case passes. Any other value, including an empty
      // one, gets an error.
      if (!optionType.isDisableRoleValidationOnCompletion())
        return;

      // The only valid values are Y or N
      if (featureConfigOpt.getValue().equalsIgnoreCase("Y")
            || featureConfigOpt.getValue().equalsIgnoreCase("N"))
        return;
      else
        // incorrect value for feature configuration option type
        addValidationError(MessageRepository.invalidOptionValueForExcludeRoleOnDeletion(),
              FeatureConfigurationOption.properties.value);

    }
  }

  /**
   * Custom Validation to validate that the option type of Module Configuration is valid.
   */
  public static class ValidateOptionTypeIsValid extends
        AbstractCustomValidation<FeatureConfigurationOption> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { FeatureConfigurationOption.properties.optionType };
    }

    public void validateAddOrChange(FeatureConfigurationOption featureConfigOpt,
          DataTransferObject oldDTO) {

      // Only validate for Module Configuration values.
      if (!featureConfigOpt.fetchIdWorkforceManagementSystem().getFeatureType()
            .isModuleConfiguration())
        return;

      // The only valid option type is TURNED_OFF
      Lookup optionType = featureConfigOpt.fetchOptionTypeLookup();
      // For Module Configuration, every option type except TURNED_OFF is rejected.
      if (ModuleConfigurationFeatureOptionTypeLookup.constants.TURNED_OFF.equals(optionType)) {
        return;
      } else
        // incorrect value for feature configuration option type
        addValidationError(MessageRepository.invalidOptionType(
              ExternalSystemTypeLookup.constants.MODULE_CONFIGURATION,
              ModuleConfigurationFeatureOptionTypeLookup.constants.TURNED_OFF),
              FeatureConfigurationOption.properties.optionType);
    }
  }

  /**
   * Custom Validation to validate that the option value for the Custom Style Sheet feature must be
   * valid.
   */
  public static class ValidateOptionValueIsValid extends
        AbstractCustomValidation<FeatureConfigurationOption> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { FeatureConfigurationOption.properties.optionType };
    }

    public void validateAddOrChange(FeatureConfigurationOption featureConfigOpt,
          DataTransferObject oldDTO) {

      // Only validate for Custom Style Sheet values.
      if (!featureConfigOpt.fetchIdWorkforceManagementSystem().getFeatureType().isCustomLookAndFeel())
        return;

      // The option type id is compared as a string with each lookup's string form. Only the
      // display and edit XSL override options are checked. Other Custom Style Sheet options pass.
      if (featureConfigOpt.fetchIdOptionType().equals(
            CustomStyleSheetFeatureOptionTypeLookup.constants.DISPLAY_X_S_L_OVERRIDE.toString())
            || featureConfigOpt.fetchIdOptionType().equals(
                  CustomStyleSheetFeatureOptionTypeLookup.constants.EDIT_X_S_L_OVERRIDE.toString())) {

        validateXSLOverride(featureConfigOpt);
      }

    }

    private void validateXSLOverride(FeatureConfigurationOption featureConfigOpt) {
      // XSL (Managed Content) needs to be on the DB
      ManagedContent_Id mcId = new ManagedContent_Id(featureConfigOpt.getValue());

      // The option value is used directly as a managed content id. A value with no matching
      // managed content record is rejected.
      ManagedContent mc = mcId.getEntity();
      if (mc == null) {

        String featureConfigOptType = featureConfigOpt.fetchIdOptionType();

        CustomStyleSheetFeatureOptionTypeLookup customStyleSheetFeatureOptionTypeLookup = null;

        // The caller only passes display or edit XSL override options, so every type other than
        // display is treated as edit.
        if (featureConfigOptType.equals(CustomStyleSheetFeatureOptionTypeLookup.constants.DISPLAY_X_S_L_OVERRIDE
              .toString())) {
          customStyleSheetFeatureOptionTypeLookup = CustomStyleSheetFeatureOptionTypeLookup.constants.DISPLAY_X_S_L_OVERRIDE;
        } else {
          customStyleSheetFeatureOptionTypeLookup = CustomStyleSheetFeatureOptionTypeLookup.constants.EDIT_X_S_L_OVERRIDE;
        }

        addValidationError(
              com.norritec.base.domain.common.managedContent.MessageRepository.managedContentNotFound(
                    featureConfigOpt.getValue(),
                    customStyleSheetFeatureOptionTypeLookup),
              FeatureConfigurationOption.properties.value);

      }
    }
  }

  /**
   * Custom Validation to validate that the option value for SMS SEND option type is allowed
   */
  public static class ValidateServerURLValueIsAllowed extends
        AbstractCustomValidation<FeatureConfigurationOption> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { FeatureConfigurationOption.properties.value };
    }

    @Override
    public void validateSave(FeatureConfigurationOption featureConfigOpt, ChangeDetail changeDetail) {
      logger.debug("ValidateFeatureConfigurationOption Server URL - validate Save");

      // Exit if this is being deleted
      if (isBeingDeleted()) {
        return;
      }

      if (isNull(featureConfigOpt)) {
        return;
      }

      // Only validate for SMS Send values.
      if (!featureConfigOpt.fetchIdWorkforceManagementSystem().getFeatureType().isSmsSendConfiguration()) {

        return;
      }

      // Only validate if Server URL is specified
      SmsSendOptionTypeLookup optionType = (SmsSendOptionTypeLookup) featureConfigOpt.fetchOptionTypeLookup();

      if (!optionType.isServerUrl()) {
        // Not server URL.
        return;
      }
      // Get server URL
      String smsServerURL = featureConfigOpt.getValue();

      // An empty or blank server URL is not checked here. Only a value with content must expand
      // and validate as a URI.
      if (StringUtilities.notEmptyOrBlank(smsServerURL)) {
        validateURL(smsServerURL);
      }
    }

    private void validateURL(String url) {
      try {
        // Any URIHelperException is reported as an invalid URL error on the value, and the
        // rejected URL is part of the message.
        URIHelper.expandAndValidate(url);
      } catch (URIHelper.URIHelperException e) {
        logger.debug("addValidationError - invalidSMSServerURL");
        addValidationError(
              com.norritec.base.domain.xai.xaiSender.MessageRepository.invalidRequestContextURL(url),
              FeatureConfigurationOption.properties.value);
      }
    }
  }

  /**
   * Custom Validation to validate that the user is authorized to change the database connection
   * password option
   */
  public static class ValidateIfUserHasAccess extends
        AbstractCustomValidation<FeatureConfigurationOption> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { FeatureConfigurationOption.properties.value };
    }

    @Override
    public void validateSave(FeatureConfigurationOption featureConfigOpt, ChangeDetail changeDetail) {

      FeatureConfigurationOption_Id featureConfigurationOptionId = null;
      // On a delete the entity is null, so the id comes from the pre-change DTO. Removing the
      // password option therefore needs the same authority as changing it.
      if (null == featureConfigOpt) {
        FeatureConfigurationOption_DTO changedFeatureConfigurationOptionDTO = (FeatureConfigurationOption_DTO) changeDetail
              .getPrechangeDTO();
        featureConfigurationOptionId = changedFeatureConfigurationOptionDTO.getId();
      } else
        featureConfigurationOptionId = featureConfigOpt.getId();

      // Only check for Database Information ones
      boolean isDBConnectionInformation = featureConfigurationOptionId.getWorkforceManagementSystem()
            .getFeatureType().isDatabaseConnectionInformation();

      if (!isDBConnectionInformation)
        return;

      // Only check for the password option
      boolean isDBConnectionPassword = featureConfigurationOptionId.getOptionType().trim().equals("F1DP");
      // The check only applies to the option whose trimmed type code is "F1DP". Any other database
      // connection option is not restricted here.
      if (!isDBConnectionPassword)
        return;

      // Check if user is authorized
      User contextUser = getActiveContextUser();
      String serviceName = "CILTWSDP";

      ApplicationServiceHelper appSvcHelper = ApplicationServiceHelper.Factory.newInstance();

      ApplicationService_Id serviceId = new ApplicationService_Id(serviceName);
      // Only super-user access mode on the named application service is accepted. Any lesser
      // access mode on that service still fails.
      boolean hasAccess = appSvcHelper.doesUserHaveAccess(serviceId, contextUser.getId(),
            AccessModeLookup.constants.SUPER_USER);

      if (!hasAccess) {

        // Log the authorization failure
        AccessModeLookup accessMode = AccessModeLookup.constants.SUPER_USER;
        // The failure is written to the security log before the validation error is added. The
        // entry records the user, the option id, the service and the access mode.
        ApplicationsSecurityLogger.logFeatureConfigurationAuthorizationFailure(logger, "User "
              + getActiveContextUser() + " attempted access to feature config password secured by service "
              + serviceName + " access mode " + accessMode + " they are not authorized for",
              contextUser.getId(), featureConfigurationOptionId, serviceId, accessMode);
        addValidationError(StandardMessages.unauthorizedActionForUser(serviceName,
              AccessModeLookup.constants.SUPER_USER), FeatureConfigurationOption.properties.value);
      }

    }
  }

  /**
   * Shared gate for both Maximum Attachment Size rules. The uniqueness rule runs at save time and
   * the value rule runs on add or change, but both skip deletions, null entities and any other
   * option type.
   */
  private static abstract class MaximumAttachmentSizeValidation extends
        AbstractCustomValidation<FeatureConfigurationOption> {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { FeatureConfigurationOption.properties.value };
    }

    /**
     * Executes any checks common to both validations.
     * 
     * @return whether any more validations should be performed.
     */
    protected boolean shouldValidate(FeatureConfigurationOption featureConfigOpt) {

      // Exit if this is being deleted
      if (isBeingDeleted()) {
        return false;
      }

      if (featureConfigOpt == null) {
        return false;
      }

      // Only validate for General System Configuration values.
      if (!featureConfigOpt.fetchIdWorkforceManagementSystem().getFeatureType()
            .isGeneralSystemConfiguration()) {
        return false;
      }

      // Only validate for Maximum Attachment Size Options.
      GeneralSystemConfigurationOptionTypeLookup optionType = (GeneralSystemConfigurationOptionTypeLookup) featureConfigOpt
            .fetchOptionTypeLookup();
      // The lookup cast above is only valid after the feature type check, because each feature
      // type has its own option type lookup class.
      if (!optionType.isMaximumAttachmentSize()) {
        return false;
      }

      return true;
    }
  }

  /**
   * Custom Validation to validate that the Maximum Attachment Size option for the General System
   * Configuration feature type is unique.
   */
  public static class ValidateMaximumAttachmentSizeIsUnique extends MaximumAttachmentSizeValidation {

    @Override
    public void validateSave(FeatureConfigurationOption featureConfigOpt, ChangeDetail changeDetail) {

      // Only validate Maximum Attachment Size options that are not being deleted.
      if (!shouldValidate(featureConfigOpt)) {
        return;
      }

      // Check that we haven't already created a Maximum Attachment Size option for this feature type
      if (maxAttachmentSizeOverrideExists()) {
        addValidationError(
              MessageRepository.onlyOneOptionTypeIsAllowed(
                    ExternalSystemTypeLookup.constants.GENERAL_SYSTEM_CONFIGURATION,
                    GeneralSystemConfigurationOptionTypeLookup.constants.MAXIMUM_ATTACHMENT_SIZE),
              FeatureConfigurationOption.properties.value);
      }
    }

    /**
     * @return whether more than one Maximum Attachment Size option exists
     */
    private boolean maxAttachmentSizeOverrideExists() {

      // This has the same scope and counting as the System Date Override check. It matches every
      // General System Configuration feature, and the saved option counts as one row.
      Query<String> featureConfigQuery = this
            .createQuery(
                  "from FeatureConfiguration f, FeatureConfigurationOption fo where fo.id.workforceManagementSystem = f.id and f.featureType = :featureType and fo.id.optionType = :optionType",
                  this.getClass().getSimpleName());

      featureConfigQuery.bindLookup("featureType",
            ExternalSystemTypeLookup.constants.GENERAL_SYSTEM_CONFIGURATION);

      featureConfigQuery
            .bindStringProperty(
                  "optionType",
                  FeatureConfigurationOption.properties.optionType,
                  GeneralSystemConfigurationOptionTypeLookup.constants.MAXIMUM_ATTACHMENT_SIZE
                        .value());
      featureConfigQuery.addResult("WFM_OPT_VAL", "fo.value");

      // More than one matched row means another Maximum Attachment Size option already exists
      // alongside the one being saved.
      long listSize = featureConfigQuery.listSize();
      if (listSize > 1) {
        return true;
      }
      return false;
    }

    public ValidateMaximumAttachmentSizeIsUnique() {
      super();
    }
  }

  /**
   * Custom Validation to validate that the Maximum Attachment Size option for the General System
   * Configuration feature type is a positive integer.
   */
  public static class ValidateMaximumAttachmentSizeIsValid extends MaximumAttachmentSizeValidation {

    @Override
    public void validateAddOrChange(FeatureConfigurationOption featureConfigOpt,
          DataTransferObject oldDTO) {

      // Only validate Maximum Attachment Size options that are not being deleted.
      if (!shouldValidate(featureConfigOpt)) {
        return;
      }

      String value = featureConfigOpt.getValue();

      boolean valueIsValid = false;
      try {
        // Only a whole number above zero passes. For example, "10" passes, while "0", "-5", "2.5"
        // and " 10" fail. A value beyond the int range, such as "3000000000", also fails. A null
        // value makes parseInt throw NumberFormatException, so it is rejected too rather than
        // skipped.
        int integerValue = Integer.parseInt(value);
        if (0 < integerValue) {
          valueIsValid = true;
        }
      } catch (NumberFormatException e) {

      }

      if (!valueIsValid) {
        // incorrect value for feature configuration option type
        addValidationError(
              MessageRepository.invalidOptionValueForOptionType(featureConfigOpt
                    .fetchOptionTypeLookupValue().fetchLanguageDescription().trim()),
              FeatureConfigurationOption.properties.value);
      }

    }

    public ValidateMaximumAttachmentSizeIsValid() {
      super();
    }
  }

  /**
   * Password options are encrypted here, before the record is added, so the plain value is never
   * stored.
   */
  @Override
  public void prepareToAdd(DataTransferObject<FeatureConfigurationOption> newDTO) {
    FeatureConfigurationOption_DTO dto = (FeatureConfigurationOption_DTO) newDTO;
    if (requiresEncryption(dto)) {
      encryptAndSetPassword(dto);
    }
  }

  /**
   * Encrypts and sets the password value in the DTO.
   * 
   * @param dto 
   */
  private void encryptAndSetPassword(FeatureConfigurationOption_DTO dto) {
    String plaintext = dto.getValue();

    // A null value stays null, so an empty password is kept as empty and does not become an
    // encrypted empty string.
    if (plaintext != null) {
      dto.setValue(Cryptography.encryptAndWrap(plaintext));
    }
  }

  @Override
  public void prepareToChange(FeatureConfigurationOption unchangedEntity,
        DataTransferObject<FeatureConfigurationOption> newDTO) {
    FeatureConfigurationOption_DTO dto = (FeatureConfigurationOption_DTO) newDTO;
    if (!requiresEncryption(dto)) {
      return;
    }
    String newValue = dto.getValue();
    // A value that is already encrypted is left alone, so saving an option without retyping its
    // password does not encrypt the stored ciphertext a second time. Any plain value is encrypted,
    // just as on add.
    if (!Cryptography.isEncrypted(newValue)) {
      encryptAndSetPassword(dto);
    }
  }

  /**
   * Only two options are encrypted: the schema password of a Database Connection Information
   * feature, and the password of an SMS Send Configuration feature. The stored option type is
   * trimmed before it is compared with the lookup's trimmed value. A DTO without an id is never
   * encrypted.
   */
  private boolean requiresEncryption(FeatureConfigurationOption_DTO dto) {
    FeatureConfigurationOption_Id id = dto.getId();
    if (id == null) {
      return false;
    }

    ExternalSystemTypeLookup featureType = id.getWorkforceManagementSystem().getFeatureType();
    String optionTypeString = id.getOptionType().trim();

    return (featureType.isDatabaseConnectionInformation() && optionTypeString
          .equals(DatabaseConnectionOptionsLookup.constants.SCHEMA_PASSWORD.trimmedValue()))
          || (featureType.isSmsSendConfiguration() && optionTypeString.equals(SmsSendOptionTypeLookup.constants.PASSWORD
        		  .trimmedValue()));
  }
}
