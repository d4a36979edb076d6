/*
 * Declares a lookup type for six feature-option values and one shared Constants instance, created
 * when the interface is initialized and reached through the static field constants. Its fields
 * stay null until initialize() resolves each one from a four-character code through LookupHelper.
 * The same-named checks in the _Gen class compare against these fields, so they depend on
 * initialize() having run first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
* Type of setting (feature) as controlled by the style sheet field options.
*/
public interface CustomStyleSheetFeatureOptionTypeLookup extends Lookup {
	/**
	 * Use as a set of constants for the values of this lookup.
	 */
	CustomStyleSheetFeatureOptionTypeLookup.Constants constants = new CustomStyleSheetFeatureOptionTypeLookup.Constants();

	public boolean isUiMapHelpIcon();

	public boolean isStyleSheet();

	public boolean isUiMapHelp();

	public boolean isUiMapHelpPosition();

	public boolean isDisplayXSLOverride();

	public boolean isEditXSLOverride();


	/**
	 * Use to get a valid instance of this lookup, e.g.,
	 * <pre>
	 * CustomStyleSheetFeatureOptionTypeLookup myLookup = CustomStyleSheetFeatureOptionTypeLookup.constants.&lt;lookup value&gt;;
	 * </pre>
	 */
	class Constants {
		/**
		 * Null until initialize() runs; each of the six fields follows the same rule.
		 */
		public CustomStyleSheetFeatureOptionTypeLookup UI_MAP_HELP_ICON;

		public CustomStyleSheetFeatureOptionTypeLookup STYLE_SHEET;

		public CustomStyleSheetFeatureOptionTypeLookup UI_MAP_HELP;

		public CustomStyleSheetFeatureOptionTypeLookup UI_MAP_HELP_POSITION;

		public CustomStyleSheetFeatureOptionTypeLookup DISPLAY_X_S_L_OVERRIDE;

		public CustomStyleSheetFeatureOptionTypeLookup EDIT_X_S_L_OVERRIDE;

		/**
		 * The six assignments are independent, so their order does not matter; calling
		 * initialize() again overwrites every field with whatever the helper returns at that
		 * moment.
		 */
		public void initialize() {
			UI_MAP_HELP_ICON = (CustomStyleSheetFeatureOptionTypeLookup) LookupHelper.getLookupInstance(CustomStyleSheetFeatureOptionTypeLookup.class, "F1HI");
			STYLE_SHEET = (CustomStyleSheetFeatureOptionTypeLookup) LookupHelper.getLookupInstance(CustomStyleSheetFeatureOptionTypeLookup.class, "F1CS");
			UI_MAP_HELP = (CustomStyleSheetFeatureOptionTypeLookup) LookupHelper.getLookupInstance(CustomStyleSheetFeatureOptionTypeLookup.class, "F1UH");
			UI_MAP_HELP_POSITION = (CustomStyleSheetFeatureOptionTypeLookup) LookupHelper.getLookupInstance(CustomStyleSheetFeatureOptionTypeLookup.class, "F1HP");
			DISPLAY_X_S_L_OVERRIDE = (CustomStyleSheetFeatureOptionTypeLookup) LookupHelper.getLookupInstance(CustomStyleSheetFeatureOptionTypeLookup.class, "F1DO");
			EDIT_X_S_L_OVERRIDE = (CustomStyleSheetFeatureOptionTypeLookup) LookupHelper.getLookupInstance(CustomStyleSheetFeatureOptionTypeLookup.class, "F1EO");
		}
	}
}
