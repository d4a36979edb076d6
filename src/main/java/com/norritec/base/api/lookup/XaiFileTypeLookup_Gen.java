package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

@SuppressWarnings({"unused", "cast"})
public class XaiFileTypeLookup_Gen extends AbstractComponentLookup<XaiFileTypeLookup> {
	/** The name of the lookup field. */
	public String fieldName() {
		// Right-padded with spaces to 30 characters. The inherited field size applies because
		// getFieldSize is not overridden.
		return "XAI_FILE_TYPE_FLG             ";
	}

	/** Denotes XSL file */
	public boolean isXslFile() {
		return getLookup().equals(XaiFileTypeLookup.constants.XSL_FILE);
	}

	/** Outbound Message Schema */
	public boolean isOutboundMessageSchema() {
		return getLookup().equals(XaiFileTypeLookup.constants.OUTBOUND_MESSAGE_SCHEMA);
	}

	/** XML Schema File */
	public boolean isSchemafile() {
		return getLookup().equals(XaiFileTypeLookup.constants.SCHEMAFILE);
	}
}
