/*
 * Kinds of W3C schema group; W3CGroupInfo keys them by their first letter.
 */
package com.norritec.base.support.schema.wsdl.w3cmd;

public enum SchemaOrder {
	all, sequence, choice
}
