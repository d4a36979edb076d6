/*
 * Validates outbound message profiles: getValidationRules hands back seven CustomRule objects,
 * each pairing a rule name and description with one of the nested AbstractCustomValidation classes
 * that does the check. Each nested class casts the entity to OutboundMessageProfile and returns
 * early when its precondition does not hold. Otherwise it records errors with addValidationError
 * against a profile property. Six classes check on add or change, covering sender and batch
 * control presence, real-time sender use, namespace source, XSL content type and type ownership,
 * and one checks on delete. The shared helper isFileLocationManagedContent reads the cached email
 * feature configuration to decide whether XSL names are managed content keys.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.lookup.ManagedContentTypeLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.api.lookup.SenderInvocationTypeLookup;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;
import com.norritec.base.domain.common.managedContent.ManagedContent;
import com.norritec.base.domain.common.managedContent.ManagedContent_Id;
import com.norritec.base.domain.outboundMessage.outboundMessage.MessageRepository;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;

import java.util.Iterator;

public class OutboundMessageProfile_CHandler extends AbstractChangeHandler {

    /**
     * Each factory method builds a new CustomRule on every call from three parts: the rule name,
     * the description text and the validation class that does the work.
     */
    public static final ValidationRule xaiSenderRequiredWhenProcessingMethodIsXAI() {

        return new CustomRule("Outbound Message Profile:Validate XAI Sender", //$NON-NLS-N$
                "XAI Sender is a required field when Processing Method is XAI.",
                ValidateThatXaiSenderRequiredWhenProcessingMethodIsXAI.class);
    }

    public static final ValidationRule batchControlRequiredWhenProcessingMethodIsBATCH() {

        return new CustomRule("Outbound Message Profile:Validate Batch Control", //$NON-NLS-N$
                "Batch Control is a required field when Processing Method is BATCH.",
                ValidateThatBatchControlRequiredWhenProcessingMethodIsBATCH.class);
    }

    public static final ValidationRule realTimeProcessingMethodRequiredWithRealTimeXaiSender() {
        return new CustomRule("Outbound Message Profile:Validate Real Time Processing method for Real Time XAI Sender", //$NON-NLS-N$
                "Real Time XAI Sender can only be used with a Real Time Processing method",
                ValidateThatRealTimeProcessingMethodRequiredWhenXaiSenderIsRealTime.class);
    }

    public static final ValidationRule nameSpaceDefinedOnSenderWhenNamespaceOptionTypeIsSender() {
        return new CustomRule("Outbound Message Profile:Validate Namespace presence on Sender", //$NON-NLS-N$
                "Namespace Uri is required on Sender when Namespace Option Type is Sender",
                ValidateThatSenderHasNsUriRequiredWhenNamespaceOptionIsSender.class);
    }

    public static final ValidationRule xSLTypeFieldWhenXSLLocationIsManagedContent() {
        return new CustomRule("Outbound Message Profile:Validate content type of XSL field", //$NON-NLS-N$
                "Content type of xsl field should be XSLTC when XSL location is managed content in feature configuration",
                ValidateXSLFieldwhenXSLLocationIsManagedContent.class);
    }

    public static final ValidationRule outboundMessageTypeOwnerShouldMatchSystemOwner() {
        return new CustomRule("Outbound Message Type:Validate owner flag", //$NON-NLS-N$
                "When an External System isn't owned, the Outbound Message Type should be owned by the current system owner", ValidateOutboundMessageTypeOwnerWithSystemOwner.class);
    }

    public static final ValidationRule outboundMessageProfileOwnerShouldMatchSystemOwner() {
        return new CustomRule("Outbound Message Profile:Validate owner flag", //$NON-NLS-N$
                "Outbound Message Profile should be owned by the current system owner for delete operation", ValidateOutboundMessageProfileOwnerWithSystemOwner.class);
    }

    /**
     * Returns all seven rules in a fresh array on each call; a rule built by a factory above but
     * left out of this array is not handed back from this handler.
     */
    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] { xaiSenderRequiredWhenProcessingMethodIsXAI(),
                batchControlRequiredWhenProcessingMethodIsBATCH(),
                realTimeProcessingMethodRequiredWithRealTimeXaiSender(),
                nameSpaceDefinedOnSenderWhenNamespaceOptionTypeIsSender(),
                xSLTypeFieldWhenXSLLocationIsManagedContent(),
                outboundMessageTypeOwnerShouldMatchSystemOwner(),
                outboundMessageProfileOwnerShouldMatchSystemOwner()};
    }

    public static class ValidateThatXaiSenderRequiredWhenProcessingMethodIsXAI
            extends
            AbstractCustomValidation {

        /**
         * The check is declared on the sender property, and its one error is attached to that same
         * property.
         */
        public Property[] getValidatedProperties() {
            return new Property[] { OutboundMessageProfile.properties.xaiSenderId  };
        }

        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {

            OutboundMessageProfile outboundMessageProfile = (OutboundMessageProfile) changedBusinessEntity;

            // A present sender satisfies the rule whatever the processing method. Example: no
            // sender with an XAI method gives one error on xaiSenderId, while no sender with a
            // batch method gives none here and leaves it to the batch control rule.
            if (!isNull(outboundMessageProfile.getXaiSenderId())) {
                return;
            }
            OutboundMessageProcessingMethodLookup processingMethod = outboundMessageProfile.getProcessingMethod();
            if (processingMethod.isXai()) {
                addValidationError(MessageRepository.xaiSenderRequired(),
                        OutboundMessageProfile.properties.xaiSenderId);
            }
        }
    }

    public static class ValidateThatBatchControlRequiredWhenProcessingMethodIsBATCH
            extends
            AbstractCustomValidation {

        public Property[] getValidatedProperties() {
            return new Property[] { OutboundMessageProfile.properties.batchControlId  };
        }

        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {

            OutboundMessageProfile outboundMessageProfile = (OutboundMessageProfile) changedBusinessEntity;

            // Mirrors the sender rule: a set batch control passes at once, and only a missing one
            // with a method whose isBatch is true records batchControlRequired.
            if (!isNull(outboundMessageProfile.getBatchControlId())) {
                return;
            }

            OutboundMessageProcessingMethodLookup processingMethod = outboundMessageProfile.getProcessingMethod();

            if (processingMethod.isBatch()) {
                addValidationError(MessageRepository.batchControlRequired(),
                        OutboundMessageProfile.properties.batchControlId);
            }
        }
    }

    public static class ValidateThatRealTimeProcessingMethodRequiredWhenXaiSenderIsRealTime
            extends
            AbstractCustomValidation {

        public Property[] getValidatedProperties() {
            return new Property[] { OutboundMessageProfile.properties.xaiSenderId  };
        }

        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {

            OutboundMessageProfile outboundMessageProfile = (OutboundMessageProfile) changedBusinessEntity;
            // fetchXaiSender yields null when no sender id is set, so a profile without a sender
            // passes this rule; the missing sender is left to the XAI sender rule.
            XaiSender sender = outboundMessageProfile.fetchXaiSender();
            if (sender == null) {
                return;
            }
            SenderInvocationTypeLookup senderInvocationType = sender.getSenderInvocationType();
            // A sender with no invocation type, or with one that is not real time, places no limit
            // on the processing method.
            if (isNull(senderInvocationType)) {
                return;
            }
            if (!senderInvocationType.isRealTime()) {
                return;
            }

            OutboundMessageProcessingMethodLookup processingMethod = outboundMessageProfile.getProcessingMethod();

            // Reached only for a real-time sender. Example: a real-time sender with any method
            // whose isRealTime is false gives one error naming the sender id, attached to
            // xaiSenderId.
            if (!processingMethod.isRealTime()) {
                addValidationError(MessageRepository.realTimeProcessingMethodRequiredForRealTimeXaiSender(outboundMessageProfile.getXaiSenderId()),
                        OutboundMessageProfile.properties.xaiSenderId);
            }
        }
    }

    public static class ValidateThatSenderHasNsUriRequiredWhenNamespaceOptionIsSender
            extends
            AbstractCustomValidation {

        public Property[] getValidatedProperties() {
            // Declared on the namespace option, yet every error below is attached to xaiSenderId
            // rather than to this property.
            return new Property[] { OutboundMessageProfile.properties.namespaceOption  };
        }

        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
            OutboundMessageProfile outboundMessageProfile = (OutboundMessageProfile) changedBusinessEntity;

            // A null option skips the check, and of the non-null options only the sender-namespace
            // one leads to the sender lookup below.
            if (outboundMessageProfile.getNamespaceOption() == null) {
                return;
            }
            if (outboundMessageProfile.getNamespaceOption().isSenderNamespace()) {
                boolean found = false;

                XaiSender xaiSender = outboundMessageProfile.fetchXaiSender();
                // The sender-namespace option needs a sender to read from, so a missing sender
                // reports the same xaiSenderRequired message as the first rule and ends the check
                // before the context scan.
                if (xaiSender == null) {
                    addValidationError(MessageRepository.xaiSenderRequired(),
                            OutboundMessageProfile.properties.xaiSenderId);
                    return;
                }
                // Scans the sender's contexts for one whose type's lookup value id equals the
                // MESSAGE_NAMESPACE_URI constant. The first match ends the scan, and a context
                // whose type has no lookup value is passed over.
                for (Iterator<SenderContext> iter = xaiSender.getContexts()
                            .iterator(); iter.hasNext();) {

                    SenderContext senderContext = iter.next();
                    SenderContextTypeLookup contextType = senderContext.getSenderContextType();
                    if ((contextType.getLookupValue() != null) && SenderContextTypeLookup.constants.MESSAGE_NAMESPACE_URI.value().equals(contextType.getLookupValue().fetchIdFieldValue())) {
                        found = true;
                        break;
                    }
                }

                // With no matching context, for example a sender holding only other context types,
                // one error names the sender id.
                if (!found) {
                    addValidationError(MessageRepository.senderDefinedNameSpaceUriValueRequired(outboundMessageProfile.getXaiSenderId()),
                            OutboundMessageProfile.properties.xaiSenderId);
                }
            }

        }
    }

    public static class ValidateXSLFieldwhenXSLLocationIsManagedContent extends AbstractCustomValidation {

        public Property[] getValidatedProperties() {
            // Both XSL fields go through the same steps independently, so each can add its own
            // error.
            return new Property[] { OutboundMessageProfile.properties.outboundMessageXSL,
                    OutboundMessageProfile.properties.outboundMessageResponseXSL  };
        }

        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
            OutboundMessageProfile outboundMessageProfile = (OutboundMessageProfile) changedBusinessEntity;
            String messageXSL = outboundMessageProfile.getOutboundMessageXSL();
            String resMessageXSL = outboundMessageProfile.getOutboundMessageResponseXSL();
            // A name that is blank after trimming skips the check. Otherwise, when the helper says
            // names are managed content keys, the name is used as a ManagedContent id and loaded.
            if (!messageXSL.trim().equals("") && isFileLocationManagedContent()) {
                ManagedContent_Id managedContentId = new ManagedContent_Id(messageXSL);
                ManagedContent managedContent = managedContentId.getEntity();
                // Missing content gives a not-found error, and content whose type is not XSLTC
                // gives an incorrect-type error quoting XSLTC's language description, so each
                // field gets at most one error.
                if (isNull(managedContent)) {
                    addValidationError(com.norritec.base.domain.common.managedContent.MessageRepository.managedContentValueNotFound(managedContentId,
                            OutboundMessageProfile.properties.outboundMessageXSL.getNameForDisplay()),
                            OutboundMessageProfile.properties.outboundMessageXSL);
                } else {
                    ManagedContentTypeLookup type = managedContent.getManagedContentType();
                    if (!type.isTypeXsltc()) {
                        addValidationError(com.norritec.base.domain.common.managedContent.MessageRepository.managedContentIncorrectType(managedContentId,
                                OutboundMessageProfile.properties.outboundMessageXSL.getNameForDisplay(),
                                ManagedContentTypeLookup.constants.TYPE_XSLTC.getLookupValue().fetchLanguageDescription()),
                                OutboundMessageProfile.properties.outboundMessageXSL);
                    }
                }
            }
            // Same lookup and type test for the response XSL, with the errors attached to the
            // response property; the configuration is read again for this field.
            if (!resMessageXSL.trim().equals("") && isFileLocationManagedContent()) {
                ManagedContent_Id managedContentId = new ManagedContent_Id(resMessageXSL);
                ManagedContent managedContent = managedContentId.getEntity();
                if (isNull(managedContent)) {
                    addValidationError(com.norritec.base.domain.common.managedContent.MessageRepository.managedContentValueNotFound(managedContentId,
                            OutboundMessageProfile.properties.outboundMessageResponseXSL.getNameForDisplay()),
                            OutboundMessageProfile.properties.outboundMessageResponseXSL);
                } else {
                    ManagedContentTypeLookup type = managedContent.getManagedContentType();
                    if (!type.isTypeXsltc()) {
                        addValidationError(com.norritec.base.domain.common.managedContent.MessageRepository.managedContentIncorrectType(managedContentId,
                                OutboundMessageProfile.properties.outboundMessageResponseXSL.getNameForDisplay(),
                                ManagedContentTypeLookup.constants.TYPE_XSLTC.getLookupValue().fetchLanguageDescription()),
                                OutboundMessageProfile.properties.outboundMessageResponseXSL);
                    }
                }
            }

        }
    }

    /**
     * XSL is read from managed content unless the email configuration sets the XSL location option to file.
     */
    private static boolean isFileLocationManagedContent() {
        // Reads the email configuration from FeatureConfigurationOptionsCache; with no
        // configuration the result is true, meaning names are treated as managed content.
        FeatureConfigurationInfo configInfo = FeatureConfigurationOptionsCache
                .getFeatureConfigurationFor(ExternalSystemTypeLookup.constants.EMAIL_CONFIGURATION);
        if (configInfo == null) {
            return true;
        }

        // Only the first option whose type value matches the first literal is used: if its value
        // equals the second literal the result is false, and any other value breaks the loop and
        // gives true. Example: options [unrelated, match with another value, match with the second
        // literal] give true, because the loop stops at the first match.
        for (FeatureConfigurationOptionInfo each : configInfo.getOptions()) {
            Lookup optionType = each.getOptionType();
            if (!optionType.value().equals("F1XL")) {
                continue;
            }
            if (each.getValue().equals("F1FL")) {
                return false;
            }
            break;

        }
        return true;

    }

    public static class ValidateOutboundMessageTypeOwnerWithSystemOwner
            extends
            AbstractCustomValidation {

        public Property[] getValidatedProperties() {
            return new Property[] { OutboundMessageProfile.properties.customizationOwner,
                    OutboundMessageProfile.properties.notificationExternalId  };
        }

        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
            // Skipped while the record is being deleted; that path is covered by the profile owner
            // rule's validateDelete.
            if (!isBeingDeleted()) {
                if (changedBusinessEntity != null) {
                    OutboundMessageProfile outboundMessageProfile = (OutboundMessageProfile) changedBusinessEntity;
                    // Gathers two owners, the outbound message type's and the external system's,
                    // to compare with the current system owner from getSystemOwner.
                    CustomizationOwnerLookup outboundMessageTypeOwner = outboundMessageProfile.fetchIdType().getCustomizationOwner();
                    CustomizationOwnerLookup externalSystemOwner = outboundMessageProfile.fetchIdNotificationExternal().getCustomizationOwner();

                    CustomizationOwnerLookup systemOwner = getSystemOwner();
                    // The type owner is tested only when the external system has another owner.
                    // Example: an external system owned by the system owner gives no error
                    // whatever the type owner, while one owned elsewhere, with a type also owned
                    // elsewhere, gives an error on typeId naming the type id.
                    if (!externalSystemOwner.equals(systemOwner)) {
                        if (!outboundMessageTypeOwner.equals(systemOwner)) {
                            addValidationError(MessageRepository.outboundMessageTypeOwnerShouldMatchSystemOwner(outboundMessageProfile.fetchIdType().getId().getIdValue()), OutboundMessageProfile.properties.typeId);
                        }
                    }
                }
            }
        }
    }

    public static class ValidateOutboundMessageProfileOwnerWithSystemOwner
            extends
            AbstractCustomValidation {

        public Property[] getValidatedProperties() {
            return new Property[] { OutboundMessageProfile.properties.customizationOwner,
                    OutboundMessageProfile.properties.id  };
        }

        public void validateDelete(DataTransferObject oldDTO) {
            // On delete the profile is taken from the old DTO, since no changed entity is passed
            // in. A profile whose owner differs from the system owner gets an error on the id
            // property, with a message built from the type's id value.
            OutboundMessageProfile outboundMessageProfile = (OutboundMessageProfile) oldDTO.getEntity();
            if (!outboundMessageProfile.getCustomizationOwner().equals(getSystemOwner())) {
              addValidationError(MessageRepository.outboundMessageProfileOwnerShouldMatchSystemOwner(outboundMessageProfile.fetchIdType().getId().getIdValue()), OutboundMessageProfile.properties.id);
            }
        }
    }
}
