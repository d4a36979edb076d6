/*
 * Supplies the padded field name and six equality checks of the current value against the shared
 * style-sheet feature option constants; being abstract, it is only usable through a subclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class CustomStyleSheetFeatureOptionTypeLookup_Gen extends AbstractComponentLookup<CustomStyleSheetFeatureOptionTypeLookup> {
	public String fieldName() {
		// As in the sibling lookups, the name keeps its trailing spaces up to a fixed width.
		return "F1LF_OPT_TYP_FLG              ";
	}

	public boolean isUiMapHelpIcon() {
		return getLookup().equals(CustomStyleSheetFeatureOptionTypeLookup.constants.UI_MAP_HELP_ICON);
	}

	public boolean isStyleSheet() {
		return getLookup().equals(CustomStyleSheetFeatureOptionTypeLookup.constants.STYLE_SHEET);
	}

	public boolean isUiMapHelp() {
		return getLookup().equals(CustomStyleSheetFeatureOptionTypeLookup.constants.UI_MAP_HELP);
	}

	public boolean isUiMapHelpPosition() {
		return getLookup().equals(CustomStyleSheetFeatureOptionTypeLookup.constants.UI_MAP_HELP_POSITION);
	}

	public boolean isDisplayXSLOverride() {
		return getLookup().equals(CustomStyleSheetFeatureOptionTypeLookup.constants.DISPLAY_X_S_L_OVERRIDE);
	}

	public boolean isEditXSLOverride() {
		// Reads the constant at call time, so a field reassigned after initialize() changes what
		// this returns.
		return getLookup().equals(CustomStyleSheetFeatureOptionTypeLookup.constants.EDIT_X_S_L_OVERRIDE);
	}

}
