/*
 * Declares the XAI file type lookup with three values built by LookupHelper from four-character
 * codes, plus the is-methods that XaiFileTypeLookup_Gen implements by comparing against them;
 * initialize() must be called before the constants fields are non-null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings({"unused", "cast"})
public interface XaiFileTypeLookup extends Lookup {
	@SuppressWarnings("synthetic-access")
	static final Constants constants = new Constants();

	class Constants {
		public void initialize() {
			XSL_FILE = LookupHelper.getLookupInstance(XaiFileTypeLookup.class, "XSL ");
			OUTBOUND_MESSAGE_SCHEMA = LookupHelper.getLookupInstance(XaiFileTypeLookup.class, "OUTB");
			// SCHEMAFILE is keyed by "XML ".
			SCHEMAFILE = LookupHelper.getLookupInstance(XaiFileTypeLookup.class, "XML ");
		}

		public XaiFileTypeLookup XSL_FILE;
		public XaiFileTypeLookup OUTBOUND_MESSAGE_SCHEMA;
		public XaiFileTypeLookup SCHEMAFILE;
	}

	public boolean isXslFile();

	public boolean isOutboundMessageSchema();

	public boolean isSchemafile();
}
