/*
 * Declares a two-valued extract lookup whose constants come from the codes "NO  " and "YES " once
 * initialize runs. A value matching neither constant makes both is-checks false.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ExtractLookup extends Lookup {

	public static Constants constants = new Constants();

	public boolean isNotToBeExtracted();

	public boolean isCanbeExtracted();

	public class Constants {

		public ExtractLookup NOT_TO_BE_EXTRACTED;

		public ExtractLookup CANBE_EXTRACTED;

		public void initialize() {
			NOT_TO_BE_EXTRACTED = LookupHelper.getLookupInstance(ExtractLookup.class, "NO  ");
			CANBE_EXTRACTED = LookupHelper.getLookupInstance(ExtractLookup.class, "YES ");
		}
	}
}
