package com.norritec.shared.common;

/**
 * The versions of the inbound web services' REST interface that a request may ask for.
 */
public enum IWSRestVersion {
	F110,
	F120
}
