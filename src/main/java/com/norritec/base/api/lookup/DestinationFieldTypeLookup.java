/*
 * Declares nine destination field types that a lookup value can name, and one shared Constants
 * object that holds an instance of each. The object exists as soon as the interface loads, but
 * every field is null until initialize() asks LookupHelper for the instance matching this
 * interface's class and a four-character code. Implementations compare against these fields, so
 * their checks can match only after initialize() has run.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DestinationFieldTypeLookup extends Lookup {

	public static final DestinationFieldTypeLookup.Constants constants = new DestinationFieldTypeLookup.Constants();

	public boolean isEvaluateVariable();

	public boolean isDataArea();

	public boolean isGlobalContext();

	public boolean isContextVariable();

	public boolean isPageDataModel();

	public boolean isEvaluatePath();

	public boolean isCordaptixUserInterface();

	public boolean isPortalContext();

	public boolean isTemporaryStorage();

	public static class Constants {
		public DestinationFieldTypeLookup EVALUATE_VARIABLE;

		public DestinationFieldTypeLookup DATA_AREA;

		public DestinationFieldTypeLookup GLOBAL_CONTEXT;

		public DestinationFieldTypeLookup CONTEXT_VARIABLE;

		public DestinationFieldTypeLookup PAGE_DATA_MODEL;

		public DestinationFieldTypeLookup EVALUATE_PATH;

		public DestinationFieldTypeLookup CORDAPTIX_USER_INTERFACE;

		public DestinationFieldTypeLookup PORTAL_CONTEXT;

		public DestinationFieldTypeLookup TEMPORARY_STORAGE;

		/**
		 * The fields are public and not final, so each call replaces all nine.
		 */
		public void initialize() {

			EVALUATE_VARIABLE = LookupHelper.getLookupInstance(DestinationFieldTypeLookup.class,
					"EVLV");

			DATA_AREA = LookupHelper.getLookupInstance(DestinationFieldTypeLookup.class, "DTAR");

			GLOBAL_CONTEXT = LookupHelper.getLookupInstance(DestinationFieldTypeLookup.class,
					"GBLC");

			CONTEXT_VARIABLE = LookupHelper.getLookupInstance(DestinationFieldTypeLookup.class,
					"F1CX");

			// PDM, GUI and TS are padded with trailing spaces so that every code is four
			// characters; the spaces are part of each string.
			PAGE_DATA_MODEL = LookupHelper.getLookupInstance(DestinationFieldTypeLookup.class,
					"PDM ");

			EVALUATE_PATH = LookupHelper.getLookupInstance(DestinationFieldTypeLookup.class, "EVLP");

			CORDAPTIX_USER_INTERFACE = LookupHelper.getLookupInstance(DestinationFieldTypeLookup.class,
					"GUI ");

			PORTAL_CONTEXT = LookupHelper.getLookupInstance(DestinationFieldTypeLookup.class,
					"PRTC");

			TEMPORARY_STORAGE = LookupHelper.getLookupInstance(DestinationFieldTypeLookup.class,
					"TS  ");

		}

	}

}
