/*
 * Declares a yes/no lookup for extract translation, stored under the field name
 * "F1_EXTRACT_TRANSLATION_FLG" padded to 30 characters (26 letters plus 4 spaces); initialize
 * fetches the two constants that the generated is-checks compare against.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ExtractTranslationLookup extends Lookup {

	public static Constants constants = new Constants();

	public boolean isNo();

	public boolean isYes();

	public class Constants {

		public ExtractTranslationLookup NO;

		public ExtractTranslationLookup YES;

		public void initialize() {
			NO = LookupHelper.getLookupInstance(ExtractTranslationLookup.class, "F1NO");
			YES = LookupHelper.getLookupInstance(ExtractTranslationLookup.class, "F1YS");
		}
	}
}
