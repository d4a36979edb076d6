/*
 * Lookup for the program component tier field that tells front-end values from back-end values.
 * Each test is an equality check of this instance against a shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ProgramComponentTierLookup_Gen extends AbstractRootLookup implements ProgramComponentTierLookup {
	@Deprecated
	protected ProgramComponentTierLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "PRG_COM_TIER_FLG              ";
	}

	public boolean isFrontEndPrograms() {
		return equals(constants.FRONT_END_PROGRAMS);
	}

	public boolean isBackEndProgram() {
		return equals(constants.BACK_END_PROGRAM);
	}

}
