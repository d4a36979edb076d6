/*
 * Lookup for the program type field. It tests whether this instance equals the COBOL, plugin
 * script or Java constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ProgramTypeLookup_Gen extends AbstractRootLookup implements ProgramTypeLookup {
	@Deprecated
	protected ProgramTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "PGM_TYPE_FLG                  ";
	}

	public boolean isCobol() {
		return equals(constants.COBOL);
	}

	public boolean isPluginScript() {
		return equals(constants.PLUGIN_SCRIPT);
	}

	public boolean isJava() {
		return equals(constants.JAVA);
	}

}
