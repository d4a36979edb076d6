/*
 * Defines the change handler for access control records: two validation rules checked on save, and
 * audit logging of each add, change and delete. The access-mode rule loads the application service
 * named in the record's user group profile key and requires the record's access mode to be one of
 * that service's modes. The installed-product rule, run on add, lets customer modifications
 * through and otherwise requires the service's customization owner to be among the installed
 * products. The handle methods take the group, service and access mode from the key, or from the
 * old DTO on delete, and log them with the active user.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.installation.InstallationProductRepository;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.ApplicationsSecurityLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class AccessControl_CHandler extends AbstractChangeHandler<AccessControl> {
    
    private static final Logger logger = LoggerFactory.getLogger(AccessControl_CHandler.class);
    
    /** For internal use only. */
    public ValidationRule[] getValidationRules() {
        // Builds a new array on each call, holding both rules in the order shown.
        return new ValidationRule[] { 
        		isAccessModeValidForUserAppSvc(),
        		isAppServiceForInstalledProducts() };
    }    
    
    /**
     * This method creates a custom rule attached to the {@link AccessControl}.
     * <p>
     * Validates that the Access Mode of {@link AccessControl} is valid for the chosen User Group Profile's Application Service
     * 
     */
    public static ValidationRule isAccessModeValidForUserAppSvc() {
        // Links the two message texts to ValidateAccessMode, the class that performs the check.
        return new CustomRule("User: Access Mode invalid for the User's Application Service", "User's Access Mode is not valid for the Application Service", ValidateAccessMode.class);
    }
    
    /**
     * This method creates a custom rule attached to the {@link AccessControl}.
     * <p>
     * Validates that the Application Service for the chosen User Group Profile is part of an installed product
     * 
     */
    public static ValidationRule isAppServiceForInstalledProducts() {
        return new CustomRule("User: Application Service is not owned by any installed product", "Selected application service is not owned by any installed product.", ValidateAppServiceIsForInstalledProducts.class);
    }
    
    /**
     * Implementation of the custom rule {@link AccessControl_CHandler#isAccessModeValidForUserAppSvc()}.
     * 
     */
    public static final class ValidateAccessMode extends AbstractCustomValidation<AccessControl> {
        /**
         * Gets the properties being validated.
         * 
         * @return Array of properties being validated
         */
        public Property[] getValidatedProperties() {
            // Errors from this rule are attached to the accessMode property.
            return new Property[] { 
            		AccessControl.properties.accessMode
            };
        }
        
        /**
         * Does the validation for add or change of the specified {@link AccessControl}.
         * 
         * @param changedBusinessEntity The {@link AccessControl} to validate
         * @param oldDTO The {@link AccessControl} original DTO
         */
        @Override
        public void validateAddOrChange(AccessControl changedBusinessEntity,
        		DataTransferObject oldDTO) {
        	AccessControl_DTO newDTO = changedBusinessEntity.getDTO();
        	// The entity is read back from the DTO, and every later lookup in this method goes
        	// through that object.
        	AccessControl changedAccessControl = (AccessControl) newDTO.getEntity();

        	AccessModeLookup accessMode = changedAccessControl.fetchIdAccessMode();
        	
        	// Looks up the application service by the id held in the user group profile part of
        	// the composite key; the query is named after this class.
        	Query<ApplicationService> query = createQuery(" from ApplicationService apSvc where apSvc.id = :applicationServiceId ", this.getClass().getSimpleName());
        	query.bindId("applicationServiceId", changedAccessControl.getId().getUserGroupProfileId().getApplicationServiceId());
        	// firstRow is read before the size check, and its result is used only when listSize
        	// reports at least one row.
        	ApplicationService appService = query.firstRow();
        	boolean isValid = false;
        	// When no service matches, no error is added, so an unknown service passes this rule.
        	if (query.listSize() > 0) {
        		Iterator iter = appService.getAccessModes().iterator();
        		// Linear scan of the service's access modes that stops at the first one equal to
        		// the record's mode. Example: a service with two modes and a record using the
        		// second gives two comparisons and no error.
        		while (iter.hasNext()) {
        			ApplicationServiceAccessMode accMode = (ApplicationServiceAccessMode) iter.next();
        			if (accMode.fetchIdAccessMode().equals(accessMode)) {
        				isValid = true;
        				break;
        			}
        		}
        		// Reached only when the service exists and none of its modes matched; the message
        		// names the mode and the service id.
        		if (!isValid) {
    				addValidationError(MessageRepository.invalidAccessModeMessage(accessMode, appService.getId()), AccessControl.properties.accessMode);
        		}
        	}
        }
        
    }
    
    /**
     * Implementation of the custom rule {@link AccessControl_CHandler#isAppServiceForInstalledProducts()}.
     * 
     */
    public static final class ValidateAppServiceIsForInstalledProducts extends AbstractCustomValidation<AccessControl> {
        /**
         * Gets the properties being validated.
         * 
         * @return Array of properties being validated
         */
        public Property[] getValidatedProperties() {
            return new Property[] { AccessControl.properties.id };
        }
        
        /**
         * Does the validation of the specified {@link AccessControl}.
         * 
         * @param newEntity The {@link AccessControl} to validate
         */
		public void validateAdd(AccessControl newEntity) {
	    	// Navigates from the key's user group profile to its application service object.
	    	ApplicationService appSvc = newEntity.getId().getUserGroupProfileId().getApplicationService();
	    	
	    	CustomizationOwnerLookup customizationOwner = appSvc.getCustomizationOwner();
	    	if (customizationOwner.isCm()) {// Customer modifications are always allowed
	    		return;
	    	}
	    	// Compares the owner's trimmed value with the installed products' customization
	    	// owners; a miss adds an error on the id property.
	    	if (!InstallationProductRepository.getCustomizationOwners().contains(customizationOwner.trimmedValue())) {
				addValidationError(MessageRepository.applicationServiceProductNotInstalled(appSvc.getId()), AccessControl.properties.id);
			}
		}
        
    }
    
    /**
     * For internal use only. 
     */
    @Override
    public void handleAdd(AccessControl accessControl) {
    	// The active user is read once, so the log text and the logger call name the same user.
    	User user = getActiveContextUser();
        AccessModeLookup accessMode = accessControl.getId().getAccessMode();
        UserGroupProfile profile = accessControl.getId().getUserGroupProfile();
        UserGroup userGroup = profile.fetchIdUserGroup();
        ApplicationService applicationService = profile.fetchIdApplicationService();
        // The log text joins the user, the trimmed group and service ids, and the access mode
        // constant name.
        ApplicationsSecurityLogger.logAccessControlAdd(logger,
                                                       "User " + user + " added User Group " + userGroup.getId().getTrimmedValue() + " service " + applicationService.getId().getTrimmedValue() + " accessMode " + accessMode.getConstantName(),
                                                       user,
                                                       accessControl);
    }
    
    /**
     * For internal use only. 
     */
    @Override
    public void handleChange(AccessControl accessControl, DataTransferObject<AccessControl> oldAbstractDTO) {
    	User user = getActiveContextUser();
        // The cast assumes the old DTO is an AccessControl_DTO; any other type fails here with
        // ClassCastException.
        AccessControl_DTO oldDTO = (AccessControl_DTO) oldAbstractDTO;
        
        // Key parts come from the current entity, so the message records the values after the
        // change, and the old DTO is passed alongside.
        AccessModeLookup accessMode = accessControl.getId().getAccessMode();
        UserGroupProfile profile = accessControl.getId().getUserGroupProfile();
        UserGroup userGroup = profile.fetchIdUserGroup();
        ApplicationService applicationService = profile.fetchIdApplicationService();
        ApplicationsSecurityLogger.logAccessControlChange(logger,
                                                          "User " + user + " changed User Group " + userGroup.getId().getTrimmedValue() + " service " + applicationService.getId().getTrimmedValue() + " accessMode " + accessMode.getConstantName(),
                                                          user,
                                                          accessControl,
                                                          oldDTO);
    }
    
    /**
     * For internal use only. 
     */
    @Override
    public void handleDelete(DataTransferObject<AccessControl> oldAbstractDTO) {
    	User user = getActiveContextUser();
        AccessControl_DTO oldDTO = (AccessControl_DTO) oldAbstractDTO;
        
        // On delete only the old DTO is available, so the key parts are read from it instead of
        // from an entity.
        AccessModeLookup accessMode = oldDTO.getId().getAccessMode();
        UserGroupProfile profile = oldDTO.getId().getUserGroupProfile();
        UserGroup userGroup = profile.fetchIdUserGroup();
        ApplicationService applicationService = profile.fetchIdApplicationService();
        ApplicationsSecurityLogger.logAccessControlDelete(logger,
                                                          "User " + user + " deleted User Group " + userGroup.getId().getTrimmedValue() + " service " + applicationService.getId().getTrimmedValue() + " accessMode " + accessMode.getConstantName(),
                                                          user,
                                                          oldDTO);
        
    }
    
}
