/*
 * Abstract lookup bound to its own flag field. Its only value test checks for the help root URL by
 * comparing this instance with the shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class OracleHelpFeatureOptionTypeLookup_Gen extends AbstractRootLookup implements OracleHelpFeatureOptionTypeLookup {

	@Deprecated
	protected OracleHelpFeatureOptionTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1OH_OPT_TYP_FLG              ";
	}

	public boolean isHelpRootUrl() {
		return equals(constants.HELP_ROOT_URL);
	}

}
