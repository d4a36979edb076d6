/*
 * Abstract base that reports the F1CF_OPT_TYP_FLG field name and tests an instance against the
 * READER and WRITER constants by equals. A concrete subclass is needed to get an instance.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class CustomFormatOptionTypeLookup_Gen extends AbstractRootLookup implements CustomFormatOptionTypeLookup {

	@Deprecated
	protected CustomFormatOptionTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1CF_OPT_TYP_FLG              ";
	}

	public boolean isReader() {
		return this.equals(CustomFormatOptionTypeLookup.constants.READER);
	}

	public boolean isWriter() {
		return this.equals(CustomFormatOptionTypeLookup.constants.WRITER);
	}
}
