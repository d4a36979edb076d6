/*
 * Change handler for menus with two custom rules. A delete is refused unless the menu type is
 * context or submenu. An add or change of an admin menu fails when more than one admin menu
 * exists. getValidationRules returns both rules. Each validation class names menuType as its
 * validated property, so its error is attached to that field.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.MenuTypeLookup;

/**
 * Change Handler for menu entity.
 */
public class Menu_CHandler extends AbstractChangeHandler {
  
  /**
   * Only Menu of type Context and Submenu are allowed to be deleted.
   */
  public static final ValidationRule validateContextAndSubmenuAreAllowedToBeDeleted(){
	    // Takes a rule identifier, a description and the class that carries out the check.
	    return new CustomRule("Menu:ValidateMenuTypeBeforeDelete",
	        "Context or Submenu Menu Type are allowed to be Deleted",
	        ValidateThatOnlyContextAndSubmenuAreAllowedToBeDeleted.class);
  }
  /**
   * Only one Menu of type Admin is allowed to be added.
   */
  public static final ValidationRule onlyOneAdminMenuIsAllowed(){
	  return new CustomRule("Menu:ValidateMenuTypeBeforeAdd",
		        "Only one Admin Menu is allowed.",
		        ValidateThatOnlyOneAdminMenuIsAllowed.class);
  }

  /**
   * Call all the  validation methods.
   */
  @Override
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[] { 
    		validateContextAndSubmenuAreAllowedToBeDeleted(),
    		onlyOneAdminMenuIsAllowed()
    		};
  }

/**
 * Validate Menu Type for Context or Submenu before Delete
 */
public static class ValidateThatOnlyContextAndSubmenuAreAllowedToBeDeleted extends
      AbstractCustomValidation {
	@Override
    public Property[] getValidatedProperties() {
			return new Property[] { 
					Menu.properties.menuType, 
					};
		}
	
	@Override
	public void validateDelete(DataTransferObject oldDTO){
		// A delete only receives the old DTO, so the menu is reached through it.
		Menu_DTO dto = (Menu_DTO) oldDTO;
		Menu menu = dto.getEntity();
		MenuTypeLookup menuType = menu.getMenuType();
		// For example, deleting an admin menu lands here and records an error, while deleting a
		// submenu passes.
		if (!menuType.isContext() && !menuType.isSubmenu()){
			addValidationError(MessageRepository.onlyContextAndSubmenuAreAllowedToBeDeleted(),
			  		 	Menu.properties.menuType);
		}

	}
	}
 
public static class ValidateThatOnlyOneAdminMenuIsAllowed extends
      AbstractCustomValidation {
	@Override
    public Property[] getValidatedProperties() {
			return new Property[] { 
					Menu.properties.menuType, 
					};
		}
	
	@Override
	public void validateAddOrChange(BusinessEntity changedBusinessEntity,
	      DataTransferObject oldDTO){
		Menu menu = (Menu) changedBusinessEntity;
		// Worked case: one stored admin menu plus a second one being added gives a count of 2 and
		// fails, while changing the only admin menu gives 1 and passes.
		if (menu.getMenuType().isAdmin()){
			// The query matches every Menu whose type is ADMIN, and the simple class name of this
			// validation is passed along with it.
			Query qry =  createQuery(
	          "from Menu menu where menu.menuType = :menuType",
	          this.getClass().getSimpleName());
			qry.bindLookup("menuType", MenuTypeLookup.constants.ADMIN);
			// the menu being added or changed is included in the count
			if (qry.listSize() > 1){
				addValidationError(MessageRepository.onlyOneAdminMenuIsAllowed(),
				  		 	Menu.properties.menuType);
			}
		}
	}
	}
  
}
