package com.norritec.base.domain.batch.monitoring;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public interface MonitoringBatchDBTestComponent extends BusinessComponent {

	/**
	 * Returns true only when a test insert and the following update each affect exactly one row.
	 */
	public boolean invoke();

	/**
	 * Static factory class for creating a new instance of this business component.
	 */
	class Factory {

		/**
		 * Create a new instance of this business component.
		 */
		public static MonitoringBatchDBTestComponent newInstance() {
			return SessionHolder.getSession().getBusinessComponent(MonitoringBatchDBTestComponent.class);
		}
	}
}
