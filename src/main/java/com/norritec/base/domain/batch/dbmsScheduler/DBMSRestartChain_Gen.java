package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

/**
 * Field constants for the restart-chain page. JOB_NAME is its only input, and the header has no
 * keys.
 */
abstract class DBMSRestartChain_Gen extends AbstractPageMaintenance {

	/* ******************************************************************************
	 * Dto, elements and lists constants
	 * *******************************************************************************/
	
	public static interface STRUCTURE {
		public static final StringField JOB_NAME = new StringField("JOB_NAME");

		public static interface HEADER {

		}

	}

	/**
	 * Marker interface for any default value class enabled for this page.
	 */
	public static interface DEFAULTS {
	}
}
