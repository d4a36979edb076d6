/*
 * Declares the typed lookup for extended data types: one is-check per value, and a Constants
 * holder with one shared instance per value. The generated class answers each check by comparing
 * its current lookup with the matching constant through equals. The constants object is created
 * when the interface loads, but its fields stay null until initialize runs, so initialize must
 * come first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ExtendedDataTypeLookup extends Lookup {

	public static Constants constants = new Constants();

	public boolean isMonthofYear();

	public boolean isSwitch();

	public boolean isUri();

	public boolean isDuration();

	public boolean isCurrencySource();

	public boolean isDayofMonth();

	public boolean isFlag();

	public boolean isMoney();

	public class Constants {

		public ExtendedDataTypeLookup MONTHOF_YEAR;

		public ExtendedDataTypeLookup SWITCH;

		public ExtendedDataTypeLookup URI;

		public ExtendedDataTypeLookup DURATION;

		public ExtendedDataTypeLookup CURRENCY_SOURCE;

		public ExtendedDataTypeLookup DAYOF_MONTH;

		public ExtendedDataTypeLookup FLAG;

		public ExtendedDataTypeLookup MONEY;

		public void initialize() {
			// Each code is four characters with trailing-space padding, e.g. "SW  " is two letters
			// plus two spaces, and the padding is part of the string passed in.
			MONTHOF_YEAR = LookupHelper.getLookupInstance(ExtendedDataTypeLookup.class, "MOYR");
			SWITCH = LookupHelper.getLookupInstance(ExtendedDataTypeLookup.class, "SW  ");
			URI = LookupHelper.getLookupInstance(ExtendedDataTypeLookup.class, "URI ");
			DURATION = LookupHelper.getLookupInstance(ExtendedDataTypeLookup.class, "DUR ");
			CURRENCY_SOURCE = LookupHelper.getLookupInstance(ExtendedDataTypeLookup.class, "CURS");
			DAYOF_MONTH = LookupHelper.getLookupInstance(ExtendedDataTypeLookup.class, "DYOM");
			FLAG = LookupHelper.getLookupInstance(ExtendedDataTypeLookup.class, "FLG ");
			MONEY = LookupHelper.getLookupInstance(ExtendedDataTypeLookup.class, "MONY");
		}
	}
}
