/*
 * Lookup for the program component type field. Callers ask whether a value is a copybook or a
 * program, and each answer comes from equality with a shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ProgramComponentTypeLookup_Gen extends AbstractRootLookup implements ProgramComponentTypeLookup {
	@Deprecated
	protected ProgramComponentTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "PROG_COM_TYPE_FLG             ";
	}

	public boolean isCopybook() {
		return equals(constants.COPYBOOK);
	}

	public boolean isProgram() {
		return equals(constants.PROGRAM);
	}

}
