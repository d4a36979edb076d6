package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.GenericBusinessComponent;

/**
 *Implementation of DetailedInfo.
 */

public class DetailedInfo_Impl extends GenericBusinessComponent
		implements com.norritec.base.domain.common.maintenanceObject.DetailedInfo {
	// attributes
	private String primaryText;
	/**
	 * All five text fields start null. Each setter stores exactly what is passed, including null
	 * or empty, with no trimming or length check.
	 */
	private String secondaryText;
	private String tertiaryText;
	private String quaternaryText;
	/**
	 * Overline is held like the four numbered texts; nothing in this class orders them, links them
	 * or derives one from another.
	 */
	private String overline;

	// methods
	/**
	 * Get method for Primary Text.
	 * @return Value of the field Primary Text as string
	 */
	public String getPrimaryText() {
		return primaryText;
	}

	/**
	 * Set method for Primary Text.
	 * @param primaryText value to set
	 */
	public void setPrimaryText(String primaryText) {
		// Any rule on primary text, such as requiring it, has to be applied by the caller, because
		// this setter accepts anything.
		this.primaryText = primaryText;
	}

	/**
	 * Get method for Second Text.
	 * @return Value of the field Second Text as string
	 */
	public String getSecondaryText() {
		return secondaryText;
	}

	/**
	 * Set method for Second Text.
	 * @param secondaryText value to set
	 */
	public void setSecondaryText(String secondaryText) {
		this.secondaryText = secondaryText;
	}

	/**
	 * Get method for Tertiary Text.
	 * @return Value of the field Tertiary Text as string
	 */
	public String getTertiaryText() {
		return tertiaryText;
	}

	/**
	 * Set method for Tertiary Text.
	 * @param tertiaryText value to set
	 */
	public void setTertiaryText(String tertiaryText) {
		this.tertiaryText = tertiaryText;
	}

	/**
	 * Get method for Quaternary Text.
	 * @return Value of the field Quaternary Text as string
	 */
	public String getQuaternaryText() {
		return quaternaryText;
	}

	/**
	 * Set method for Quaternary Text.
	 * @param quaternaryText value to set
	 */
	public void setQuaternaryText(String quaternaryText) {
		this.quaternaryText = quaternaryText;
	}

	/**
	 * Get method for Overline.
	 * @return Value of the field Overline as string
	 */
	public String getOverline() {
		return overline;
	}

	/**
	 * Set method for Overline.
	 * @param overline value to set
	 */
	public void setOverline(String overline) {
		this.overline = overline;
	}

}
