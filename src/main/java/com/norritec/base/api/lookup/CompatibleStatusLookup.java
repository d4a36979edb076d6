/*
 * Declares the compatible and non-compatible status values; the Constants holder is shared through
 * the interface's constants field, and its two fields are set only by initialize().
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CompatibleStatusLookup extends Lookup {

	public static final CompatibleStatusLookup.Constants constants = new CompatibleStatusLookup.Constants();

	public boolean isNonCompatible();

	public boolean isCompatible();

	static class Constants {

		public CompatibleStatusLookup NON_COMPATIBLE;

		public CompatibleStatusLookup COMPATIBLE;

		public void initialize() {
			NON_COMPATIBLE = LookupHelper.getLookupInstance(CompatibleStatusLookup.class, "NCOM");
			COMPATIBLE = LookupHelper.getLookupInstance(CompatibleStatusLookup.class, "COMP");
		}
	}
}
