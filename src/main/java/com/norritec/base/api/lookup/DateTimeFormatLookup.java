/*
 * Declares two date and time format choices, OUAF and XSD. Their shared constant instances come
 * from LookupHelper by code once initialize() is called.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DateTimeFormatLookup extends Lookup {

	public static final DateTimeFormatLookup.Constants constants = new DateTimeFormatLookup.Constants();

	public boolean isOuaf();

	public boolean isXsd();

	public static class Constants {
		public DateTimeFormatLookup OUAF;

		public DateTimeFormatLookup XSD;

		/**
		 * Each call rebinds both fields, since they are public and not final.
		 */
		public void initialize() {

			OUAF = LookupHelper.getLookupInstance(DateTimeFormatLookup.class, "F1OU");

			XSD = LookupHelper.getLookupInstance(DateTimeFormatLookup.class, "F1XS");

		}

	}

}
