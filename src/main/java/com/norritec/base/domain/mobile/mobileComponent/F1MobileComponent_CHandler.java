/*
 * Prepares, checks and forwards the add, change and delete steps for mobile components. Before an
 * add, a business object type component gets a related business object id equal to its own name
 * when none is set. A message-to-device component gets a data area whose code is the component
 * name cut to 30 characters; that data area and an empty schema are created if they are not found.
 * Each lifecycle call then goes to a shared maintenance-object helper. The three custom validation
 * rules are handed to the helper's getValidationRules.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_DTO;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_DTO;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.mobile.MessageRepository;

import java.util.List;

public class F1MobileComponent_CHandler extends AbstractChangeHandler<F1MobileComponent>{

	
	/**
	 * Longest text kept from the component's long description when it becomes the description of a
	 * new data area.
	 */
	private static final int DATA_AREA_DESC_LENGTH = 60;
    /**
     * Longest data area code derived from the component name. Component ids may hold up to 60
     * characters, so longer names are cut to their first 30.
     */
    private static final int DATA_AREA_CODE_LENGTH = 30;
	
	/**
	 * Helper bound to maintenance object F1-MOBCOMP and this entity's properties. Every lifecycle
	 * override below ends by calling the matching helper method.
	 */
	private final BOBasedMaintenanceObjectCHandlerHelper<F1MobileComponent> helper = new BOBasedMaintenanceObjectCHandlerHelper(
            new MaintenanceObject_Id("F1-MOBCOMP"), F1MobileComponent.properties, F1MobileComponent.properties.lookOnBusinessObject());
	
	@Override
	public void prepareToAdd(DataTransferObject<F1MobileComponent> newDTO) {
		
		// The cast assumes the framework always passes this entity's own DTO type.
		F1MobileComponent_DTO dto = (F1MobileComponent_DTO) newDTO;
		// Defaults the related business object to the component's own name, so a component named X
		// gets BO id X. This matches what validateRelatedBOSameAsComponentName later requires, and
		// an id that is already set is left alone.
		if(getMobileComponentType(dto.getF1MobileComponentType()).isBusinessObject()&& isNull(dto.getF1MobileComponentBOId())){
			dto.setF1MobileComponentBOId(new BusinessObject_Id(dto.getId().getIdValue()));
		}
        if(getMobileComponentType(dto.getF1MobileComponentType()).isMessageToDevice()){
            if(isNull(dto.getDataAreaId() )){
                // Example: a 45-character name gives a code made of its first 30 characters. Two
                // names that share those 30 characters map to the same data area, which is reused
                // rather than created again.
                String dataAreaCode = truncate(dto.getId().getIdValue(), DATA_AREA_CODE_LENGTH);
                DataArea_Id theDataAreaId = new DataArea_Id(dataAreaCode);
                // getEntity gives null here when no data area with this code exists, which is the
                // case the next block handles.
                DataArea theDataArea = theDataAreaId.getEntity();
                // Create the data area and its empty schema when it does not exist yet
                if (theDataArea == null) {
                    // A new data area DTO takes the derived id, the long description cut to 60
                    // characters and the full detail description.
                    DataArea_DTO daDto = (DataArea_DTO) this.createDTO(DataArea.class);
                    daDto.setId(theDataAreaId);
                    daDto.setLanguageDescription(truncate(dto.getLanguageLongDescription(), DATA_AREA_DESC_LENGTH));
                    daDto.setLanguageLongDescription(dto.getLanguageDetailDescription());
                    
                    Schema_DTO schemaDto = (Schema_DTO)this.createDTO(Schema.class);
                    // The schema id reuses the data area code with the data area schema type, so
                    // the schema and the data area are paired by code.
                    schemaDto.setId(new Schema_Id(dataAreaCode, SchemaTypeLookup.constants.DATA_AREA));
                    schemaDto.setSchemaDefinition("<schema></schema>");
                    // The schema entity is added first. The data area is added next, and its new
                    // entity supplies the id stored on the component.
                    schemaDto.newEntity();
                    theDataArea = daDto.newEntity();
                } 
                // Reached for a data area that was found and for one just created, so the
                // component always ends up pointing at it.
                dto.setDataAreaId(theDataArea.getId());
            }
        }
        // Runs after the defaults above, so the helper sees the filled-in BO id and data area id.
        helper.prepareToAdd(newDTO);
	}

	 /**
	  * Returns the input unchanged when it fits, otherwise its first length characters. A null
	  * input throws NullPointerException at input.length().
	  */
	 private String truncate(String input, int length) {
	        if (input.length() > length) {
	            return input.substring(0, length);
	        }
	        return input;
	    }
	    
	
	
	@Override
    public void handleAddOrChange(F1MobileComponent unchangedMobileComponent,
            DataTransferObject<F1MobileComponent> oldDTO) {
		helper.handleAddOrChange(unchangedMobileComponent, oldDTO);
	}	

	@Override
    public void handleAdd(F1MobileComponent newMobileComponent) {
        helper.handleAdd(newMobileComponent);
    }

	@Override
    public void handleDelete(DataTransferObject<F1MobileComponent> oldDTO) {
        helper.handleDelete(oldDTO);
    }
	
	@Override
    public void prepareToChange(F1MobileComponent unchangedEntity, DataTransferObject<F1MobileComponent> newDTO) {
        helper.prepareToChange(unchangedEntity, newDTO);
    }
    
	@Override
    public ValidationRule[] getValidationRules() {
    	// The three local rules are passed to the helper, which returns the full rule array for
    	// this entity.
    	return helper.getValidationRules(new ValidationRule[] {
                    validateMobileComponentType(),
                    validateProductConfigComponentTypeCannotBeAddedTwice(),
                    validateRelatedBOSameAsComponentName()
            });
	}
	
	
	///********** Validation Rule : validateMobileComponentType Starts ************************
	
	public final static ValidationRule validateMobileComponentType() {
		 // Wires MobileComponentTypeValidations into a rule; the same text is used for both
		 // message arguments.
		 return new CustomRule("Mobile Component Type cannot be changed", "Mobile Component Type cannot be changed", MobileComponentTypeValidations.class);
    }

	/**
	 * Blocks any change to the component type once the component exists. Only validateChangeOnly
	 * is overridden, so adds are not checked.
	 */
	public static class MobileComponentTypeValidations extends AbstractCustomValidation {
		
		@Override
	    public Property[] getValidatedProperties() {
		    return new Property[]{
		            F1MobileComponent.properties.getReferencingProperty()
		    };
		}
		
		@Override
		public void validateChangeOnly(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
			
			 F1MobileComponent mobileComponent = (F1MobileComponent) changedBusinessEntity;
			 F1MobileComponent_DTO oldMobileComponentDTO = (F1MobileComponent_DTO) oldDTO;
			 
			 // Any difference between the stored type and the old DTO's type, even in spacing or
			 // case, raises the error on the type property.
			 if(!mobileComponent.getF1MobileComponentType().equals(oldMobileComponentDTO.getF1MobileComponentType())){
				 addValidationError(MessageRepository.mobileComponentTypeCannotBeUpdated(),F1MobileComponent.properties.f1MobileComponentType);
			 }
			
		}
	}
	
	///********** Validation Rule : validateMobileComponentType Ends ************************
	

	///********** Validation Rule : validateProductConfigComponentTypeCannotBeAddedTwice Starts ************************
	
	public final static ValidationRule validateProductConfigComponentTypeCannotBeAddedTwice() {
		 return new CustomRule("Product Configuration allowed one per owner", "Product Configuration allowed one per owner", MobileComponentProductConfigurationTypeValidations.class);
    }

	/**
	 * Allows at most one product configuration component per customization owner.
	 */
	public static class MobileComponentProductConfigurationTypeValidations extends AbstractCustomValidation {
		
		@Override
	    public Property[] getValidatedProperties() {
		    return new Property[]{
		            F1MobileComponent.properties.getReferencingProperty()
		    };
		}
		
		@Override
		public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {

			F1MobileComponent mobileComponent = (F1MobileComponent) changedBusinessEntity;
			
			// Components of every other type skip this check.
			if(mobileComponent.getMobileComponentType().isProductConfiguration()){
				
				
				StringBuilder queryString = new StringBuilder();
		            // The query looks for other components with the same type and owner. The id
		            // exclusion keeps a component that is saved again from matching itself.
		            queryString.append(" FROM F1MobileComponent MC WHERE MC.f1MobileComponentType = :mobileComponentType ");
		            queryString.append(" AND MC.customizationOwner = :customizationOwner   ");
		            queryString.append(" AND MC.id <> :currentMobileComponent   ");

		        Query<F1MobileComponent_Id> query = createQuery(queryString.toString(), "");
		        query.bindStringProperty("mobileComponentType", F1MobileComponent.properties.f1MobileComponentType, mobileComponent.getF1MobileComponentType());
		        query.bindLookup("customizationOwner", mobileComponent.getCustomizationOwner());
		        query.bindId("currentMobileComponent", mobileComponent.getId());
		        query.addResult("mobCompID", "MC.id");
		        List<F1MobileComponent_Id> mobileCompList = query.list();
		        // One match is enough to raise the error.
		        if(mobileCompList.size()>0){
		            addValidationError(MessageRepository.oneProductConfigurationAllowedPerOwner(),F1MobileComponent.properties.f1MobileComponentType);
		        }
				
			
			}
		}
		
	}
	
	///********** Validation Rule : validateProductConfigComponentTypeCannotBeAddedTwice Ends ************************
	

	///********** Validation Rule : validateRelatedBOSameAsComponentName Starts ************************
	
	public final static ValidationRule validateRelatedBOSameAsComponentName() {
		 return new CustomRule("Related BO cannot be empty and should be same as component name", "Related BO cannot be empty and should be same as component name", MobileComponentRelatedBOValidations.class);
   }

	/**
	 * A business object type component must have a related business object, and its id must equal
	 * the component name.
	 */
	public static class MobileComponentRelatedBOValidations extends AbstractCustomValidation {
		
		@Override
	    public Property[] getValidatedProperties() {
		    return new Property[]{
		            F1MobileComponent.properties.f1MobileComponentBOId
		    };
		}
		
		@Override
		public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
			
			 F1MobileComponent mobileComponent = (F1MobileComponent) changedBusinessEntity;
			 if(mobileComponent.getMobileComponentType().isBusinessObject()){
				 if(isNull(mobileComponent.getF1MobileComponentBOId())){
					 addValidationError(MessageRepository.relatedBONameShouldNotBeEmpty(),F1MobileComponent.properties.f1MobileComponentBOId);
				 } else if(!mobileComponent.getF1MobileComponentBOId().getIdValue().trim().equals(mobileComponent.getId().getIdValue().trim())){
					 addValidationError(MessageRepository.relatedBONameShouldBeSameAsComponentName(),F1MobileComponent.properties.f1MobileComponentBOId);
				 }
			 }
			
		}
	}
	
	///********** Validation Rule : validateRelatedBOSameAsComponentName Ends ************************

	
	 private static MobileComponentType getMobileComponentType(String theComponentType) {
            // Wraps a raw type string so prepareToAdd can ask isBusinessObject and
            // isMessageToDevice of a DTO before any entity exists. F1MobileComponent_Impl builds
            // the same wrapper from the stored type.
            MobileComponentType aMobileComponentType = MobileComponentType.Factory.newInstance();
            aMobileComponentType.setMobileComponentType(theComponentType);
            return aMobileComponentType;
        }

	
	
	
}
