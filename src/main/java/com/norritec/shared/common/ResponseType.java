package com.norritec.shared.common;

/**
 * The form of a REST response: XML, or one of the two JSON forms.
 */
public enum ResponseType {
	XML,
	JSON_V1,
	JSON_V2
}
