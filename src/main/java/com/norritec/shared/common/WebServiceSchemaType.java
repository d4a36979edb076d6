package com.norritec.shared.common;

/**
 * The parts into which an inbound web service's schema is split for one operation.
 */
public enum WebServiceSchemaType {
	REQUEST_SCHEMA,
	RESPONSE_SCHEMA,
	OPERATION_SCHEMA,
	HELP_TEXT
}
