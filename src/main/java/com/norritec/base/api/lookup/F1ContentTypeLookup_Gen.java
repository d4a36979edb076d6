package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class F1ContentTypeLookup_Gen extends AbstractComponentLookup<F1ContentTypeLookup> {

	/**
	 * Constructs a F1 Content Type instance.
	 */
	public F1ContentTypeLookup_Gen() {
		super();
	}
	
	/**
	 * Returns the name of field F1 Content Type.
	 */
	@Override
	public String fieldName() {
		return "F1_CONTENT_TYPE_FLG           ";
	}

	public boolean isHtml() {
		return getLookup().equals(F1ContentTypeLookup.constants.HTML);
	}

	public boolean isJavaScript() {
		return getLookup().equals(F1ContentTypeLookup.constants.JAVA_SCRIPT);
	}

	public boolean isPlugIns() {
		return getLookup().equals(F1ContentTypeLookup.constants.PLUG_INS);
	}

	public boolean isCss() {
		return getLookup().equals(F1ContentTypeLookup.constants.CSS);
	}

	public boolean isUiJavaScript() {
		return getLookup().equals(F1ContentTypeLookup.constants.UI_JAVA_SCRIPT);
	}

}
