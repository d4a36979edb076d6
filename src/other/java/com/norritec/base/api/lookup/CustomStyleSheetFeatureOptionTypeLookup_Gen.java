/*
 * Abstract base that reports the F1LF_OPT_TYP_FLG field name and checks an instance against six
 * style-sheet feature option constants, each by equals. A concrete subclass is needed to get an
 * instance.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class CustomStyleSheetFeatureOptionTypeLookup_Gen extends AbstractRootLookup implements
		CustomStyleSheetFeatureOptionTypeLookup {

	@Deprecated
	protected CustomStyleSheetFeatureOptionTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1LF_OPT_TYP_FLG              ";
	}

	public boolean isUiMapHelpIcon() {
		return this.equals(CustomStyleSheetFeatureOptionTypeLookup.constants.UI_MAP_HELP_ICON);
	}

	/**
	 * Matches the constant spelled DISPLAY_X_S_L_OVERRIDE. isEditXSLOverride follows the same
	 * spelling with EDIT_X_S_L_OVERRIDE.
	 */
	public boolean isDisplayXSLOverride() {
		return this.equals(CustomStyleSheetFeatureOptionTypeLookup.constants.DISPLAY_X_S_L_OVERRIDE);
	}

	public boolean isEditXSLOverride() {
		return this.equals(CustomStyleSheetFeatureOptionTypeLookup.constants.EDIT_X_S_L_OVERRIDE);
	}

	/**
	 * isUiMapHelp, isUiMapHelpIcon and isUiMapHelpPosition test three distinct constants.
	 */
	public boolean isUiMapHelp() {
		return this.equals(CustomStyleSheetFeatureOptionTypeLookup.constants.UI_MAP_HELP);
	}

	public boolean isUiMapHelpPosition() {
		return this.equals(CustomStyleSheetFeatureOptionTypeLookup.constants.UI_MAP_HELP_POSITION);
	}

	public boolean isStyleSheet() {
		return this.equals(CustomStyleSheetFeatureOptionTypeLookup.constants.STYLE_SHEET);
	}
}
