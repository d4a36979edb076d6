package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.RedactionOptionLookup;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.batch.batchJobQueue.MessageRepository;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * Root change handler class for Migration Data Set
 * change handlers..
 *
 * @see    MigrationDataSet_Gen..
 */
 
public class MigrationDataSet_CHandler extends AbstractChangeHandler<MigrationDataSet>{
 
    // define the logger
    public static final Logger logger = LoggerFactory.getLogger(MigrationDataSet_CHandler.class);
    
    /**
     * Code of the maintenance object the helper is built for; changing it points the helper at a
     * different maintenance object.
     */
    public static final String MIGRATION_DATA_SET_MO = "F1-MIGRDS";
    
    /**
     * All add, change and validation handling below is delegated to this helper, so extra logic
     * must run before or after its calls.
     */
    private final BOBasedMaintenanceObjectCHandlerHelper<MigrationDataSet> helper =
            new BOBasedMaintenanceObjectCHandlerHelper<MigrationDataSet>(new MaintenanceObject_Id(MIGRATION_DATA_SET_MO),
                    MigrationDataSet.properties, MigrationDataSet.properties.lookOnBusinessObject());
           
    /**
     * This method is called just before any attempt is made to physically add the business entity to the
     * database. The purpose of this method is to 1) allow the application developer to override default attribute
     * values specified in the business object set from within the domain model and 2) allow data stored on child
     * entities to be set on the child entities either explicitly or implicitly.
     *  1) When this method completes, and custom Add event handlers have completed, the actual set of attribute
     *  values that will be used for create the entity will be picked up from the entity.
     *  2) When this method completes, and custom Add event handlers have completed, changes to any fields on all
     *  children that are lists or collections are accessed will be extracted and results persisted to the
     *  appropriate child reference. If necessary, the developer may choose to explicitly add entries to lists or
     *  references. If the developer chooses to do this from within this event handler, explicit changes must be
     *  made on the child entities. If the developer needs to set a value on a given child entity and has no need
     *  to add entries to that child when a change occurs, but instead only select from existing entries, then the
     *  developer may choose not to create a concrete prepareToChange handler. Rather, the developer can access
     *  the child record in question from within this event handler, and the changes made to the child record will
     *  be persisted to the child.
     *  A missing or zero migration file version defaults to 5.
     *
     * @param   newDTO the DTO to be used to add this entity
     */
    @Override
    public void prepareToAdd(DataTransferObject<MigrationDataSet> newDTO) {
    	MigrationDataSet_DTO mgsDTO = (MigrationDataSet_DTO)newDTO;
    	// A null or zero migration file version is treated as unset and replaced with 5; any other
    	// value, including a negative one, is kept. A newly constructed DTO starts at zero, so it
    	// gets 5 unless a version was set. This runs before the helper, so the helper sees 5.
    	if (mgsDTO.getMigrationFileVersion() == null || mgsDTO.getMigrationFileVersion().equals(BigInteger.ZERO)) {
    		mgsDTO.setMigrationFileVersion(BigInteger.valueOf(5));
    	}
        helper.prepareToAdd(newDTO);
    }
 
    /**
     * This method is called when a business entity has been added or changed.
     * The purpose of this method is to allow the calling application or framework subsystem to perform any steps which may be
     * required now that the entity has been created or changed.
     *
     * @param businessEntity    The entity which has been added or changed.
     * @param oldDTO            The DTO holding the entity's values before the change, or null when it was added.
     */
    @Override
    public void handleAddOrChange(MigrationDataSet businessEntity, DataTransferObject<MigrationDataSet> oldDTO) {
        helper.handleAddOrChange(businessEntity, oldDTO);
    }
 
    /**
     * This method is called just before any attempt is made to update the changes for the given business object
     * in the database. The purpose of this method is to 1) allow the application developer to override default attribute
     * values specified in the business object set from within the domain model and 2) allow data stored on child
     * entities to be set on the child entities either explicitly or implicitly.
     *
     * 1) When this method completes, and custom Update event handlers have completed, the actual set of attribute
     * values that will be used to update the entity will be picked up from the entity.
     * 2) When this method completes, and custom Update event handlers have completed, changes to any fields on all
     * children that are lists or collections accessed will be extracted and results persisted to the appropriate
     * child reference. If necessary, the developer may choose to explicitly add entries to lists or references. If
     * the developer chooses to do this from within this event handler, explicit changes must be made on the child
     * entities. If the developer needs to set a value on a given child entity and has no need to add entries to that
     * child when a change occurs, but instead only select from existing entries, then the developer may choose not
     * to create a concrete prepareToChange handler. Rather, the developer can access the child record in question
     * from within this event handler, and the changes made to the child record will be persisted to the child.
     *
     * @param   unchangedEntity the entity which will be changed
     * @param   newDTO the DTO to be used to change this entity
     */
    @Override
    public void prepareToChange(MigrationDataSet unchangedEntity,
            DataTransferObject<MigrationDataSet> newDTO) {
        helper.prepareToChange(unchangedEntity, newDTO);
    }
    
    /**
     * The redaction check is added to the helper's rules rather than replacing them.
     */
    @Override
    public ValidationRule[] getValidationRules() {
    	ValidationRule[] extraRules = { validateUserAccessForRedactionInExport() };
    	return helper.getValidationRules(extraRules);
    }
    
    /**
     * Wraps ValidateUserAccessForRedaction; the two strings are the rule's name and description.
     */
    public static final ValidationRule validateUserAccessForRedactionInExport() {
    	return new CustomRule("Migration Data Set Export : Redaction Option",
    				"User is not allowed to export non-redacted data",
    					ValidateUserAccessForRedaction.class);
    }
    
    /**
     * Custom validation to check if the user has access to export non-redacted data.
     *
     */
    public static class ValidateUserAccessForRedaction extends AbstractCustomValidation<MigrationDataSet> {
    	
    	/**
    	 * Errors raised below are attached to redactionOption, the property returned here.
    	 */
    	@Override
    	public Property[] getValidatedProperties() {
            return new Property[] { MigrationDataSet.properties.redactionOption };
    	}
    	
    	@Override
    	public void validateAddOrChange(MigrationDataSet mds, DataTransferObject oldDTO) {
    		
    		RedactionOptionLookup redactionOption = mds.getRedactionOption();
    		// Only the option that skips redaction is checked; any other option passes without a
    		// user lookup.
    		if (RedactionOptionLookup.constants.DONT_APPLY_REDACTION_RULES.equals(redactionOption)) {
    			String mdsUsrStr = mds.getUser();
    			User activeContextuser = getActiveContextUser();
    			
    			// A blank user string means there is no data set user, so only the active user is
    			// checked.
    			User mdsUser = (StringUtilities.notEmptyOrBlank(mdsUsrStr)) ? new User_Id(mdsUsrStr).getEntity() : null;
    			
    			// Checking both the Data Set User and the active user
    			ApplicationService applicationService = new ApplicationService_Id("F1MIGRDEXP").getEntity();
    			AccessModeLookup doNotRedactAccessMode = AccessModeLookup.constants.DO_NOT_APPLY_REDACT_RULES;
        		
        		// A null user is never counted as denied; if both users are null, the check
        		// passes.
        		boolean activeUserDenied = activeContextuser != null
        				&& !applicationService.canBeAccessedByUser(activeContextuser, doNotRedactAccessMode);
        		boolean mdsUserDenied = mdsUser != null
        				&& !applicationService.canBeAccessedByUser(mdsUser, doNotRedactAccessMode);
        		
        		// The data set's user and the active user both need non-redacted access to this
        		// application service; if either lacks it, the add or change fails.
        		if (activeUserDenied || mdsUserDenied)
        			addValidationError(MessageRepository.cannotRequestNonRedactedExport(),
        					    getValidatedProperties());
    		}
    	}
    }
 
}
