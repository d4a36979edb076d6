package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Parent-Info for the entity instance info business component
 */
public interface DetailedInfo extends BusinessComponent {

	/**
	 * Factory method
	 */
	static class Factory {
		/**
		 * Instances come from the current session's business component lookup, keyed by this
		 * interface, rather than from a constructor call on DetailedInfo_Impl.
		 */
		public static com.norritec.base.domain.common.maintenanceObject.DetailedInfo newInstance() {
			// Needs a session bound to SessionHolder; the returned component starts with all five
			// texts unset.
			return SessionHolder.getSession().getBusinessComponent(
					com.norritec.base.domain.common.maintenanceObject.DetailedInfo.class);
		}
	}

	/**
	 * Get Primary Text.
	 * @return returns current value as String
	 */
	String getPrimaryText();

	/**
	 * Set Primary Text.
	 */
	void setPrimaryText(String primaryText);

	/**
	 * Get the value of Second Text.
	 * @return returns current value as String
	 */
	String getSecondaryText();

	/**
	 * Set the value of Second Text.
	 */
	void setSecondaryText(String secondaryText);

	/**
	 * Get the value of Tertiary Text.
	 * @return returns current value as String
	 */
	String getTertiaryText();

	/**
	 * Set the value of Tertiary Text.
	 */
	void setTertiaryText(String tertiaryText);

	/**
	 * Get the value of Quaternary Text.
	 * @return returns current value as String
	 */
	String getQuaternaryText();

	/**
	 * Set the value of Quaternary Text.
	 */
	void setQuaternaryText(String quaternaryText);

	/**
	 * Get the value of Overline.
	 * @return returns current value as String
	 */
	String getOverline();

	/**
	 * Set the value of Overline.
	 */
	void setOverline(String overline);

}
