package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the fields of the submit service. JOB_NAME is the only field it carries.
 */
abstract class DBMSSubmitJob_Gen extends AbstractPageMaintenance {

	public interface DEFAULTS {

	} // end defaults interface

	/**
	 * Structure interface contains the data fields exposed by the object in the service.
	 */
	public interface STRUCTURE {

		/*
		 * BEGIN DATA FIELDS - These can be primitives or database keys
		 */
		StringField JOB_NAME = new StringField("JOB_NAME");

		/*
		 * END DATA FIELDS
		 */

		/** Structure interface for defining the data fields for a header */
		public interface HEADER {
			/**
			 * The only value DBMSSubmitJob.read takes from the request.
			 */
			StringHeaderField JOB_NAME = new StringHeaderField("JOB_NAME");

		} // end header

	} // end structure
}
