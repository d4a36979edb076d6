/*
 * Declares the typed lookup for extract file formats with three is-checks, each answered in the
 * generated class by comparing with a constant that initialize fetches; that generated class is
 * declared abstract, so it cannot be instantiated directly.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ExtractFileFormatLookup extends Lookup {

	public static Constants constants = new Constants();

	public boolean isXml();

	public boolean isFixed();

	public boolean isCsv();

	public class Constants {

		public ExtractFileFormatLookup XML;

		public ExtractFileFormatLookup FIXED;

		public ExtractFileFormatLookup CSV;

		public void initialize() {
			XML = LookupHelper.getLookupInstance(ExtractFileFormatLookup.class, "XML ");
			FIXED = LookupHelper.getLookupInstance(ExtractFileFormatLookup.class, "FIXD");
			CSV = LookupHelper.getLookupInstance(ExtractFileFormatLookup.class, "CSV ");
		}
	}
}
