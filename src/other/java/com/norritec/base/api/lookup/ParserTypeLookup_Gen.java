/*
 * Lookup for the parser type field. It tells StAX values from DOM values by comparing this
 * instance with the two shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ParserTypeLookup_Gen extends AbstractRootLookup implements ParserTypeLookup {
	@Deprecated
	protected ParserTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "PARSER_TYPE_FLG               ";
	}

	public boolean isStax() {
		return equals(constants.STAX);
	}

	public boolean isDom() {
		return equals(constants.DOM);
	}

}
