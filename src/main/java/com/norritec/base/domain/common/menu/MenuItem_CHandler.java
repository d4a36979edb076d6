package com.norritec.base.domain.common.menu;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.AllowRule;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;

/**
 * Change Handler for MenuItem entity. It defines the validation to be used prior to adding
 * or changing records in the MENU_ITEM table.
 */
public class MenuItem_CHandler extends AbstractChangeHandler {
  
  /**
   * Only one of Navigation Option and SubMenuName should be populated otherwise throw error.
   */
  public static ValidationRule navigationOptionAndSubMenuIsMutuallyExclusive(){
	    // A navigation option may be set only while the submenu id is null, so both cannot be
	    // populated together.
	    return AllowRule
	    .ifConditionTrue("MenuItem:NavigationOptionAndSubMenuIsMutuallyExclusive",
	        "Navigation Option is allowed if SubMenuName is null and vice-versa",
	        MenuItem.properties.navigationOptionId,
	        MenuItem.properties.subMenuId.isNull(),
	        MessageRepository.notAllowNavigationOptionIfSubMenuNameNotNull());
  }
  
  /**
   * Access Mode should not be null when Application Service is present for Menu Item.
   */
  public static ValidationRule validateAccessModeRequiredForApplicationService() {
	return new CustomRule("Menu Item: Access Mode should not be "
			+ "null when Application Service is configured for Menu Item",
			"Access Mode should not be null when Application Service "
			+ "is configured for Menu Item",
			ValidateAccessModeRequiredForApplicationService.class);
}
  
  /**
   * Implement the custom validation of access mode required for application service.
   */
  public static class ValidateAccessModeRequiredForApplicationService extends AbstractCustomValidation<MenuItem> {

	@Override
	public Property[] getValidatedProperties() {
		return new Property[] {MenuItem.properties.applicationServiceId,
				MenuItem.properties.accessMode};
	}

	@Override
	public void validateAddOrChange(MenuItem menuItem, DataTransferObject<MenuItem> oldDTO) {
		ApplicationService_Id appSvcId = menuItem.getApplicationServiceId();
		// Without an application service, no access mode is required.
		if (appSvcId == null || appSvcId.isNull()) {
			return;
		}
		
		AccessModeLookup accessMode = menuItem.getAccessMode();
		// A null lookup and a blank lookup value both count as missing. The error is reported
		// against accessMode.
		if (accessMode == null || accessMode.isBlankLookupValue()) {
			addValidationError(MessageRepository.accessModeRequiredForAppService(
					menuItem.getId()), MenuItem.properties.accessMode);
		}
	}
  }
  
  /**
   * Call all the validation methods.
   */
  @Override
  public ValidationRule[] getValidationRules() {
    // Both rules run on every add or change of a menu item.
    return new ValidationRule[] {navigationOptionAndSubMenuIsMutuallyExclusive(),
    		validateAccessModeRequiredForApplicationService()};
  }

}
