package com.norritec.base.domain.mobile.services;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Constants, drop downs, and distinct lists for the service - GetDeployment.
 * 
 * An extended class should be created for this superclass.
 * 
 */
abstract class GetDeploymentService_Gen extends AbstractPageMaintenance {

	/**
	 * The constants for all the fields in this service action.
	 */
	public interface STRUCTURE {
		/**
		 * Request header: the id of the deployment to read, and the switch that asks for the
		 * latest matching deployment instead.
		 */
		public interface HEADER {
			/** Name: F1_DEPLOYMENT_ID */
			public final static StringHeaderField F1_DEPLOYMENT_ID = new StringHeaderField("F1_DEPLOYMENT_ID");

			/** Refresh Deployment */
			public final static BooleanHeaderField F1_REFRESH_DEPL_SW = new BooleanHeaderField("F1_REFRESH_DEPL_SW");
		}

		/** Name: BO_DATA_AREA */
		public final static StringField BO_DATA_AREA = new StringField("BO_DATA_AREA");

		/** Name: F1_DEPLOYMENT_ID */
		public final static StringField F1_DEPLOYMENT_ID = new StringField("F1_DEPLOYMENT_ID");

		/** Name: F1_INIT_JS_FUNC */
		public final static StringField F1_INIT_JS_FUNC = new StringField("F1_INIT_JS_FUNC");

	}

	/**
	 * The constants for the default values in this service action.
	 */
	public interface DEFAULTS {

	}

}
