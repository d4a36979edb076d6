/*
 * Lookup for the terminate field with tests for the error and no error values. Each test checks
 * this value against one constant with equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class TerminateLookup_Gen extends AbstractRootLookup implements TerminateLookup {

	@Deprecated
    protected TerminateLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "TERMINATE_FLG                 ";
	}

	public boolean isError() {
		return equals(TerminateLookup.constants.ERROR);
	}

	public boolean isNoError() {
		return equals(TerminateLookup.constants.NO_ERROR);
	}

}
