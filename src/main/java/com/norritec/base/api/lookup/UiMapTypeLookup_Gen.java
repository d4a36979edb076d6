package com.norritec.base.api.lookup;

/**
 * Wrapper around the field UI_MAP_TYPE_FLG.
 */
public abstract class UiMapTypeLookup_Gen extends
		com.norritec.base.support.impl.AbstractComponentLookup<UiMapTypeLookup> {

	/**
	 * @return The database name UI_MAP_TYPE_FLG
	 */
	public String fieldName() {
		// Padded to 30 characters: 15 letters plus 15 spaces.
		return "UI_MAP_TYPE_FLG               "; //$NON-NLS-1$
	}

	/**
	 * Returns true if the value is F1XL - XHTML Complete
	 */
	public boolean isXhtmlComplete() {
		// The four tests are separate, and no method groups the XHTML codes or the fragment codes
		// together.
		return this.getLookup().equals(UiMapTypeLookup.constants.XHTML_COMPLETE);
	}

	/**
	 * Returns true if the value is F1FL - HTML Complete
	 */
	public boolean isHtmlComplete() {
		return this.getLookup().equals(UiMapTypeLookup.constants.HTML_COMPLETE);
	}

	/**
	 * Returns true if the value is F1FR - HTML Fragment
	 */
	public boolean isHtmlFragment() {
		return this.getLookup().equals(UiMapTypeLookup.constants.HTML_FRAGMENT);
	}

	/**
	 * Returns true if the value is F1XR - XHTML Fragment
	 */
	public boolean isXhtmlFragment() {
		return this.getLookup().equals(UiMapTypeLookup.constants.XHTML_FRAGMENT);
	}
}
