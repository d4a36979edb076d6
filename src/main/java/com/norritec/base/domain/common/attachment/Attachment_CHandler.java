/*
 * Validates and prepares attachment records as they are added or changed. Preparing an add or a
 * change, and handling the saved result, are passed straight to a maintenance-object helper.
 * getValidationRules adds five custom rules to the helper's own: a malware scan, forbidden
 * characters in the file name, duplicate names among attachments with no maintenance object,
 * required and permitted extensions on change, and a configured size limit. Each rule is a
 * CustomRule that pairs a rule name and text with a nested AbstractCustomValidation class. That
 * class declares the property it checks and reports failures through addValidationError against
 * that property.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.lookup.GeneralSystemConfigurationOptionTypeLookup;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.attachment.scanner.AttachmentMalwareScanAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptions;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Attachment_CHandler extends AbstractChangeHandler<Attachment> {
    public static final Logger logger = LoggerFactory.getLogger(Attachment_CHandler.class);

    /**
     * One helper instance serves the whole handler. It is bound to the maintenance object id, the
     * attachment property set and the result of lookOnBusinessObject. The prepare and handle
     * methods below all delegate to it.
     */
    private final BOBasedMaintenanceObjectCHandlerHelper<Attachment> helper = new BOBasedMaintenanceObjectCHandlerHelper<Attachment>(new MaintenanceObject_Id("F1-ATCHMT"), Attachment.properties, Attachment.properties.lookOnBusinessObject());

    @Override
    public void prepareToAdd(DataTransferObject<Attachment> newDTO) {
    	// Adds nothing of its own before the helper prepares the new DTO.
    	helper.prepareToAdd(newDTO);
    }

    @Override
    public void handleAddOrChange(Attachment changedBusinessEntity, DataTransferObject<Attachment> oldDTO) {
    	helper.handleAddOrChange(changedBusinessEntity, oldDTO);
    }

    @Override
    public final ValidationRule[] getValidationRules() {
    	// The five extra rules are built fresh on each call and handed to the helper, which
    	// returns them together with its own rules. Adding a rule means adding its factory call to
    	// this array.
    	ValidationRule[] extraRules = new ValidationRule[] {
                scanAttachmentForMalware(),
                validateAttachmentFileNameForSpecialCharacters(),
                validateDuplicateAttachmentfileName(),
                validateAttachmentFileNameHasAValidExtension(),
                validateAttachmentMaximumSize()
        };

        return helper.getValidationRules(extraRules);
    }

    /**
     * Factory wiring the malware rule to MalwareScanner. It is static, so it can be called without
     * a handler instance.
     */
    public static ValidationRule scanAttachmentForMalware() {
        return new CustomRule("Attachment : Files should be scanned for malware",
                "Common Attachments - Malware has been detected",
                MalwareScanner.class);
    }

    /**
     * Factory wiring the duplicate-name rule to ValidateAttachmentFileNameForDuplicateValue.
     */
    public static ValidationRule validateDuplicateAttachmentfileName() {
        return new CustomRule("Attachment : Duplicate File Name",
                "Common Attachments - Duplicate File Names is not allowed",
                ValidateAttachmentFileNameForDuplicateValue.class);
    }
    
    
    /**
     * Factory wiring the forbidden-character rule to the nested class of the same name.
     */
    public static ValidationRule validateAttachmentFileNameForSpecialCharacters() {
        return new CustomRule("Attachment : File Name contains special characters",
                "Common Attachments - File Names with special characters is not allowed",
                validateAttachmentFileNameForSpecialCharacters.class);
    }
    
    
    /**
     * Factory wiring the extension rule to ValidateAttachmentFileNameHasAValidExtension.
     */
    public static ValidationRule validateAttachmentFileNameHasAValidExtension() {
        return new CustomRule("Attachment : File Name should contain a required valid extension",
                "Common Attachments - File Name does not have the required valid extension",
                ValidateAttachmentFileNameHasAValidExtension.class);
    }

    /**
     * Factory wiring the size rule to ValidateAttachmentMaximumSize.
     */
    public static ValidationRule validateAttachmentMaximumSize() {
        return new CustomRule("Attachment : Maximum Size",
                "Attachment Maximum Size Exceeded",
                ValidateAttachmentMaximumSize.class);
    }

    @Override
    public void prepareToChange(Attachment unchangedEntity, DataTransferObject<Attachment> newDTO) {
    	// Delegates entirely to the helper, as prepareToAdd does.
    	helper.prepareToChange(unchangedEntity, newDTO);
    }

    // *********************************************************************************************************
    // ************************* BEGIN VALIDATION ROUTINES *****************************************************
    // *********************************************************************************************************

    

    // ************************************* BEGIN MALWARE SCANNER VALIDATION *********************************************
    public static final class MalwareScanner extends AbstractCustomValidation<Attachment> {

        @Override
        public Property[] getValidatedProperties() {
            // The scan receives the whole entity, but a failure is reported against the file name.
            return new Property[] {Attachment.properties.attachmentFileName};
        }

        @Override
        public void validateAddOrChange(Attachment changedBusinessEntity, DataTransferObject oldDTO) {
            Installation installation = InstallationHelper.getInstallation();
            // The installation decides whether a scan happens. A null result is treated as a pass
            // and adds no error.
            AttachmentMalwareScanAlgorithmSpot algComp = installation.executeAttachmentMalwareScan(changedBusinessEntity);
            if (algComp == null) {
                return;
            }

            if (!algComp.getPass()) {
                // The error text joins the file name and the scanner's message, e.g. "report.pdf :
                // " followed by that message.
                addValidationError(MessageRepository.unsafeAttachmentMalwareDetected(changedBusinessEntity.getAttachmentFileName() + " : " + algComp.getMessage()), Attachment.properties.attachmentFileName);
            }
        }
    }
    // ************************************* END MALWARE SCANNER VALIDATION *********************************************
    
    
    // ************************************* BEGIN DUPLICATE FILE NAME VALIDATION *********************************************
    public static final class ValidateAttachmentFileNameForDuplicateValue extends AbstractCustomValidation<Attachment> {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] {
                    Attachment.properties.attachmentFileName
            };
        }
        
        @Override
        public void validateAddOrChange(Attachment changedBusinessEntity, DataTransferObject oldDTO) {

            // Get the context entity under evaluation
            DataTransferObject newDTO = changedBusinessEntity.getDTO();
            // Pending values are read through the entity's current DTO rather than from the entity
            // directly.
            Attachment changedAttach = (Attachment)newDTO.getEntity();

            String attachFileName = changedAttach.getAttachmentFileName();
            
            // This cast leaves oldAttach null on an add, and that null selects the add branch
            // below.
            Attachment_DTO oldAttach = (Attachment_DTO) oldDTO;

            // Proceed with below logic which checks for existing common Attachments with same name, only if either :
            // 1)  attachment is for an ADD (oldDTO will be null for such scenario...)... OR
            // 2)  if the attachmentFileName has changed for this Common Attachment
            boolean areValuesEquivalent = false;
            // areValuesEquivalent ends up true for an add or a rename. It stays false when an
            // existing attachment keeps its name, so an unchanged name is not checked again.
            if (null == oldAttach) {
            	areValuesEquivalent = true;
            } else if (! oldAttach.getAttachmentFileName().equals(attachFileName)) {
            	areValuesEquivalent = true;
            } 
            
            // Only attachments with a null maintenance object are checked, which matches the
            // query's blank maintenanceObjectId filter.
            if ((areValuesEquivalent) && (null == changedAttach.getMaintenanceObjectId())) {
                String attachmentFileNameWithoutExtensionToMatch = AttachmentHelper.getAttachmentFileNameWithoutExtension(changedAttach);

            	// Check for duplicate attachment file name....
                Query<Attachment> query = createQuery(" from Attachment attach where attach.maintenanceObjectId = ' ' and @trim(lower(attach.attachmentFileName)) like @trim(lower(:fileName)) ", getClass().getSimpleName());
                // The name without its extension is bound against the file-name property. The
                // query trims and lower-cases both sides, so the database match ignores case and
                // surrounding blanks.
                query.bindLikableStringProperty("fileName", Attachment.properties.attachmentFileName, attachmentFileNameWithoutExtensionToMatch);
                // Selecting only the id makes each list element an Attachment_Id rather than an
                // entity, which is why the loop casts to that type.
                query.addResult("attachmentId", "attach.id");
                List<Attachment> list = query.list();

                boolean isValid = false;
                // An empty result adds no error.
                if (query.listSize() > 0) {
                    Iterator iter = list.iterator();

                    while (iter.hasNext()) {
                        Attachment_Id sqlResult = (Attachment_Id)iter.next();

                        // Skips the row for the attachment being validated, so a rename does not
                        // collide with its own stored record.
                        if (sqlResult.getIdValue().equals(changedAttach.getId().getIdValue())) {
                            continue;
                        }

                        // We need to drill down in order to get the attachment entity reference.
                        Attachment_Id possiblyExistingCommonAttachmentWithSameNameId = new Attachment_Id(sqlResult.getIdValue());
                        // The entity is loaded so that its stored name can be reduced the same way
                        // as the new name.
                        Attachment possiblyExistingCommonAttachmentWithSameName = possiblyExistingCommonAttachmentWithSameNameId.getEntity();
                        
                        // If there is a common attachment that exists with the same file name *without* the extension,
                        // throw an error: the same filename *without* an extension is not allowed for a Common Attachment
                        
                        String existingAttachmentFileNameWithoutExtension = AttachmentHelper.getAttachmentFileNameWithoutExtension(possiblyExistingCommonAttachmentWithSameName);
                        
                        // The comparison is repeated in Java with trim and lower case. For
                        // example, stems " Plan" and "plan " both become "plan", so isValid
                        // becomes true and the loop stops at the first match.
                        if (existingAttachmentFileNameWithoutExtension.trim().toLowerCase().equals(attachmentFileNameWithoutExtensionToMatch.trim().toLowerCase())) {
                            isValid = true;
                            break;
                        }
                        
                    }

                    if (isValid) {
                        // Here isValid means a duplicate was found. The error quotes the full new
                        // file name, extension included.
                        addValidationError(MessageRepository.duplicateCommonAttachFileName(attachFileName), Attachment.properties.attachmentFileName);
                    }
                }
            }
        }
    }
    // ************************************* END DUPLICATE FILE NAME VALIDATION *********************************************
    
    // ************************************* BEGIN SPECIAL CHARACTER VALIDATION *********************************************
    public static final class validateAttachmentFileNameForSpecialCharacters extends AbstractCustomValidation<Attachment> {
    	
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] {
                    Attachment.properties.attachmentFileName
            };
        }

        @Override
        public void validateAddOrChange(Attachment changedBusinessEntity, DataTransferObject oldDTO) {
        	
        	// The special character check can be disabled through this application property.
        	String propertyKey = "ouaf.attachment.disableSpecialCharCheckOnFileName";

        	// When this property reads true, the whole character check is skipped.
        	boolean disableSpecialCharChk = ApplicationProperties.getNullableBooleanProperty(propertyKey);
        	
        	if (! disableSpecialCharChk) {
        		
            DataTransferObject newDTO = changedBusinessEntity.getDTO();
            Attachment changedAttach = (Attachment)newDTO.getEntity();

            String attachFileName = changedAttach.getAttachmentFileName();
    		// The character class rejects backslash, slash, colon, asterisk, question mark, double
    		// quote, less-than, greater-than and the vertical bar. For example, "q1/q2.pdf" fails
    		// on the slash.
    		Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
    		Matcher attachFileNameMatcher = pattern.matcher(attachFileName);
    		
    		// find searches anywhere in the name, so a single such character is enough to fail.
    		// The pattern is compiled again on every call.
    		if (attachFileNameMatcher.find()) {
    			// The message carries no file name and no offending character.
    			addValidationError(MessageRepository.specialCharacterValidation(), Attachment.properties.attachmentFileName);
    		}
        	}
        }
    }

    // ************************************* END SPECIAL CHARACTER VALIDATION *********************************************

    
    // ************************************* BEGIN EXTENSION VALIDATION *********************************************
    public static final class ValidateAttachmentFileNameHasAValidExtension extends AbstractCustomValidation<Attachment> {
    	
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] {
                    Attachment.properties.attachmentFileName
            };
        }

        @Override
        public void validateAddOrChange(Attachment changedBusinessEntity, DataTransferObject oldDTO) {

                // No point in continuing if the oldDTO is null (the attachment is being created for the first time).
        		if (null == oldDTO) { 
        			return;
        		}

            // Get the context entity under evaluation
            DataTransferObject newDTO = changedBusinessEntity.getDTO();
            Attachment changedAttach = (Attachment)newDTO.getEntity();
            
            // Extensions are not enforced for decision reports
            if (AttachmentHelper.isDecisionReport(changedAttach)) {
            	return;
            }

            // The attachment is being modified, so examine its existing file name
        	Attachment_DTO oldAttachmentDTO = (Attachment_DTO)oldDTO;

        	// Determine current extension of attachment
        	String oldAttachmentFileName = oldAttachmentDTO.getAttachmentFileName();
            // The extension of the stored name gates the rest of the rule: an old name without an
            // extension, or with one already refused, ends the check.
            String oldAttachmentFileExtension = AttachmentHelper.getAttachmentFileNameExtension(oldAttachmentFileName);        	

            // Skip further validation if the existing file name has no extension
            if (StringUtilities.isBlankOrNull(oldAttachmentFileExtension)) {
                return;
            }
            
            // Skip further validation if the existing extension is already rejected by the existing business object
            ServerMessage errorMessage = AttachmentHelper.validateAttachmentBOForExtension(oldAttachmentDTO.fetchBusinessObject(), oldAttachmentFileExtension);
            // A non-null message means the old business object already refuses the old extension.
            // The rule then stays silent instead of blocking the change.
            if (null != errorMessage) {
            	return;
            }

            // Validate the new file name: an extension is required
            String attachFileName = changedAttach.getAttachmentFileName();
            String attachmentFileExtension = AttachmentHelper.getAttachmentFileNameExtension(attachFileName);
            // A missing extension adds an error but does not return, so the business-object check
            // below still runs, using the blank extension.
            if (StringUtilities.isBlankOrNull(attachmentFileExtension)) {
                ServerMessage errorMessage1 = MessageRepository.attachmentFileNameExtensionIsRequired();
                addValidationError(errorMessage1, Attachment.properties.attachmentFileName);
            }

            // The new extension must be allowed by the attachment's business object
            BusinessObject_Id attachmentBusinessObjectId = changedAttach.getBusinessObjectId();
            // This reads the new business object id, which may differ from the old one checked
            // above.
            BusinessObject attachmentBusinessObject = attachmentBusinessObjectId.getEntity();
            ServerMessage errorMessage1 = AttachmentHelper.validateAttachmentBOForExtension(attachmentBusinessObject, attachmentFileExtension);
            
            if (null != errorMessage1) {
            	// A second error can be added here on top of a missing-extension error.
            	addValidationError(errorMessage1, Attachment.properties.attachmentFileName);
            }
        }
    }
    // ************************************* END EXTENSION VALIDATION *********************************************


	// ************************************* BEGIN MAXIMUM SIZE ValidateAttachmentMaximumSize VALIDATION *********************************************
    public static final class ValidateAttachmentMaximumSize extends AbstractCustomValidation<Attachment> {

        /**
         * Sentinel returned when no limit is configured. The size comparison is skipped whenever
         * the lookup yields this value.
         */
        private static final int ATTACHMENT_MAX_SIZE_NOT_CONFIGURED = -1;
    	
        @Override
        public Property[] getValidatedProperties() {
            // Size errors attach to the data property rather than to the file name.
            return new Property[] {
                    Attachment.properties.attachmentData
            };
        }

        /**
         * Returns the value of the first maximum-attachment-size option, in megabytes. The option
         * comes from the first feature configuration of the general system configuration type. The
         * result is -1 when no such configuration or option exists.
         */
        private int getAttachmentMaximumSizeAllowedInMegaBytes () {
        	
        	int attachmentMaximumSizeAllowedInMegaBytes = ATTACHMENT_MAX_SIZE_NOT_CONFIGURED;
        	
            Query<FeatureConfiguration> featureConfigurationQuery = createQuery(" from FeatureConfiguration featureConfig where featureConfig.featureType = :featureType", getClass().getSimpleName());
            featureConfigurationQuery.bindLookup("featureType", ExternalSystemTypeLookup.constants.GENERAL_SYSTEM_CONFIGURATION);
            // firstRow takes a single configuration even if several match the type.
            FeatureConfiguration featureConfiguration =  featureConfigurationQuery.firstRow();
            
            if (featureConfiguration == null) {
            	return attachmentMaximumSizeAllowedInMegaBytes;
            }
            
    		FeatureConfigurationOptions featureConfigurationOptions = featureConfiguration.getOptions();
    		FeatureConfigurationOption featureConfigurationOption = null;
    		String attachmentMaximumSizeAllowedInMegaBytesString = null;
    		
    		Iterator<FeatureConfigurationOption> featureConfigurationOptionsIterator = featureConfigurationOptions.iterator();
    		
            // The loop stops at the first size option, so any later ones are ignored.
            while ((null != featureConfigurationOptionsIterator) && (featureConfigurationOptionsIterator.hasNext())) {
            	
            	featureConfigurationOption = featureConfigurationOptionsIterator.next();
            	// The cast requires every option on this configuration to use the general-system
            	// option type lookup.
            	GeneralSystemConfigurationOptionTypeLookup generalSystemConfigurationOptionTypeLookup = (GeneralSystemConfigurationOptionTypeLookup) featureConfigurationOption.fetchOptionTypeLookup();

            	if (generalSystemConfigurationOptionTypeLookup.isMaximumAttachmentSize()) {
            		attachmentMaximumSizeAllowedInMegaBytesString = featureConfigurationOption.getValue();
            		// A non-numeric value makes Integer.parseInt throw NumberFormatException,
            		// which propagates out of the validation.
            		attachmentMaximumSizeAllowedInMegaBytes = Integer.parseInt(attachmentMaximumSizeAllowedInMegaBytesString);
            		break;
            	}
            }

        	return attachmentMaximumSizeAllowedInMegaBytes;
        }
        
        @Override
        public void validateAddOrChange(Attachment changedBusinessEntity, DataTransferObject oldDTO) {

            Attachment attachment = changedBusinessEntity.getDTO().getEntity();
            BusinessObject attachmentBO = attachment.fetchBusinessObject();
            String attachmentData = attachment.getAttachmentData();
            
            int attachmentMaximumSizeAllowedInMegaBytes = getAttachmentMaximumSizeAllowedInMegaBytes();
            // Converts megabytes to the unit of attachmentSize. For example, a value of 5 gives 5
            // * 1024 * 1024 = 5242880, compared with a character count.
            int attachmentMaximumSizeAllowed = attachmentMaximumSizeAllowedInMegaBytes * 1024 * 1024;
            String attachmentMaximumSizeAllowedInMegaBytesString = "" + attachmentMaximumSizeAllowedInMegaBytes;
            
            // The raw length of the stored string is used when the business object does not flag
            // the data as encoded.
            int attachmentSize = attachmentData.length();

            boolean isDataEncoded = AttachmentHelper.isDataEncodedFlag(attachmentBO);
            
            if (isDataEncoded) {
                // For encoded data the decoded length is compared instead. For example, 8 Base64
                // characters decode to 6.
                attachmentSize = Base64Encoder.decode(attachmentData).length();
            }
            
            // Only data strictly larger than the limit fails, so data exactly at the limit passes.
            if ((ATTACHMENT_MAX_SIZE_NOT_CONFIGURED != attachmentMaximumSizeAllowedInMegaBytes) && (attachmentMaximumSizeAllowed < attachmentSize)) {
            	// The message quotes the configured megabytes, e.g. "5".
            	addValidationError(MessageRepository.attachmentMaxAllowedSizeLimitExceeded(attachmentMaximumSizeAllowedInMegaBytesString), Attachment.properties.attachmentData);
            }
        }
    }
    // ************************************* END MAXIMUM SIZE ValidateAttachmentMaximumSize VALIDATION *********************************************
    
    // *********************************************************************************************************
    // ************************* END VALIDATION ROUTINES *******************************************************
    // *********************************************************************************************************
    
}
