package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * This business component holds the necessary information to display an instance of an
 * entity, that is, an entity subject to user interaction and based on an MO and
 * a set of PK values.
 */
public interface EntityInstanceInfo extends BusinessComponent {

	/**
	 * Obtain instances through newInstance so the session supplies the component, not the _Impl
	 * constructor.
	 */
	public static class Factory {
		public static com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo newInstance() {
			// Needs a current session on SessionHolder; the new component has no info, detailed
			// info or icon details set.
			return SessionHolder.getSession().getBusinessComponent(
					com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo.class);
		}
	}

	/**
	 * Get Info.
	 * @return returns current value
	 */
	public String getInfo();

	/**
	 * Set Info.
	 */
	public void setInfo(String info);

	/**
	 * Get Short Info.
	 * @return returns current value
	 */
	public String getShortInfo();

	/**
	 * Set Short Info.
	 */
	public void setShortInfo(String shortInfo);

	/**
	 * Get Detailed Info.
	 * @return returns current value
	 */
	public DetailedInfo getDetailedInfo();

	/**
	 * Set Detailed Info.
	 */
	public void setDetailedInfo(DetailedInfo detailedInfo);

	/**
	 * Get Icon Details.
	 * @return returns current value
	 */
	public IconDetails getIconDetails();

	/**
	 * Set Icon Details.
	 */
	public void setIconDetails(IconDetails iconDetails);

}
