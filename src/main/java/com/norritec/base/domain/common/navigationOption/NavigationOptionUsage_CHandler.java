/*
 * Checks a navigation option usage record against the type of its parent navigation option. The
 * static method builds Condition objects from property paths on NavigationOptionUsage.properties
 * and combines them into one RestrictRule. getValidationRules returns that rule as the handler's
 * only validation rule.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.NavigationOptionTypeLookup;
import com.norritec.base.api.lookup.NavigationOptionUsageLookup;

@SuppressWarnings("serial")
public class NavigationOptionUsage_CHandler extends
		AbstractChangeHandler<NavigationOptionUsage> {

	public NavigationOptionUsage_CHandler() {
	}

	/**
	 * Each call builds new Condition objects and a new rule. Nothing is cached, so every call to
	 * getValidationRules yields a fresh rule instance.
	 */
	public static ValidationRule navigationOptionTypeScriptIsNotAllowedIfNavigationUsageIsAnythingOtherThanMenuOrFavorites() {
		Condition navOptTypeIsScript;
		Condition navUsageIsFAVORITES;
		Condition navUsageIsMENU;
		Condition navUsageIsFKREFERENCE;
		Condition navUsageIsTODO;
		Condition navUsageIsGOTO;
		// This condition reads through the parent navigation option, so it tests the parent's
		// navigationOptionType rather than a field stored on the usage record.
		navOptTypeIsScript = NavigationOptionUsage.properties
				.lookOnParentNavigationOption().navigationOptionType
				.isEqualTo(NavigationOptionTypeLookup.constants.SCRIPT);
		// Each of the five usage conditions compares the record's own navigationOptionUsage value
		// with one lookup constant.
		navUsageIsFAVORITES = NavigationOptionUsage.properties.navigationOptionUsage
				.isEqualTo(NavigationOptionUsageLookup.constants.FAVORITES);
		navUsageIsMENU = NavigationOptionUsage.properties.navigationOptionUsage
				.isEqualTo(NavigationOptionUsageLookup.constants.MENU);
		navUsageIsFKREFERENCE = NavigationOptionUsage.properties.navigationOptionUsage
				.isEqualTo(NavigationOptionUsageLookup.constants.FK_REFERENCE);
		navUsageIsTODO = NavigationOptionUsage.properties.navigationOptionUsage
				.isEqualTo(NavigationOptionUsageLookup.constants.TO_DO);
		navUsageIsGOTO = NavigationOptionUsage.properties.navigationOptionUsage
				.isEqualTo(NavigationOptionUsageLookup.constants.GO_TO);

		// The record is valid when the parent type is not SCRIPT, or when it is SCRIPT and the
		// usage is one of the five listed values. For example, parent SCRIPT with usage MENU
		// passes, and a non-script parent passes with any usage. A SCRIPT parent with a usage
		// outside the five fails. The third argument names navigationOptionUsage as the property
		// the rule is attached to, and the last argument supplies the message.
		return RestrictRule
				.validWhenConditionTrue(
						"Navigation Option Type Script is allowed only if Navigation Usage is Menu or Favorites",
						"Navigation Option Type Script is allowed only if Navigation Usage is Menu or Favorites",
						NavigationOptionUsage.properties.navigationOptionUsage,
						((navOptTypeIsScript
								.and(navUsageIsFAVORITES
										.or(navUsageIsMENU)
										.or(navUsageIsFKREFERENCE)
										.or(navUsageIsTODO).or(navUsageIsGOTO))) // Script allowed only for Favorites, Menu, FK Reference, To Do or Go To
								.or(navOptTypeIsScript.not())) // or navigation
																// option isn't
																// script
				,
						MessageRepository
								.navigationOptionTypeScriptIsAllowedOnlyIfNavigationUsageIsMenuOrFavorites());
	}

	/**
	 * Builds a new one-element array on each call, holding only the rule above.
	 */
	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] {
				navigationOptionTypeScriptIsNotAllowedIfNavigationUsageIsAnythingOtherThanMenuOrFavorites() };
	}

}
