package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.support.context.SessionHolder;

/**
 * ICON details business component
 * 
 */

public interface IconDetails extends BusinessComponent {

	/**
	 * Factory for creating new instances.
	 */
	public static class Factory {
		/**
		 * Returns the session's IconDetails component; the display icon and color option start
		 * null in IconDetails_Impl.
		 */
		public static com.norritec.base.domain.common.maintenanceObject.IconDetails newInstance() {
			return SessionHolder.getSession()
					.getBusinessComponent(com.norritec.base.domain.common.maintenanceObject.IconDetails.class);
		}
	}

	/**
	 * Get Display Icon.
	 * @return returns current value as reference
	 */
	DisplayIcon getDisplayIcon();

	/**
	 * Set Display Icon.
	 */
	void setDisplayIcon(DisplayIcon displayIcon);

	/**
	 * Get the value of Color Option.
	 * @return returns current value as String
	 */
	String getColorOption();

	/**
	 * Set the value of Color Option.
	 */
	void setColorOption(String colorOption);

}
