/*
 * Declares the content type lookup with five is-checks; the generated class answers each by
 * comparing its current lookup with one of the five constants held in Constants, fetched by code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface F1ContentTypeLookup extends Lookup {

	public static Constants constants = new Constants();

	public boolean isHtml();

	public boolean isJavaScript();

	public boolean isPlugIns();

	public boolean isCss();

	public boolean isUiJavaScript();

	public class Constants {

		public F1ContentTypeLookup HTML;

		public F1ContentTypeLookup JAVA_SCRIPT;

		public F1ContentTypeLookup PLUG_INS;

		public F1ContentTypeLookup CSS;

		public F1ContentTypeLookup UI_JAVA_SCRIPT;

		/**
		 * Must run before any is-check, since until then each of the five fields is null and no
		 * check has a constant to match.
		 */
		public void initialize() {
			HTML = LookupHelper.getLookupInstance(F1ContentTypeLookup.class, "F1HT");
			JAVA_SCRIPT = LookupHelper.getLookupInstance(F1ContentTypeLookup.class, "F1JS");
			PLUG_INS = LookupHelper.getLookupInstance(F1ContentTypeLookup.class, "F1PI");
			CSS = LookupHelper.getLookupInstance(F1ContentTypeLookup.class, "F1CS");
			UI_JAVA_SCRIPT = LookupHelper.getLookupInstance(F1ContentTypeLookup.class, "F1UJ");
		}
	}
}
