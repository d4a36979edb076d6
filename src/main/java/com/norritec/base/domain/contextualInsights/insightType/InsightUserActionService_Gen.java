package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringField;

/**
 *Service to execute the Insight Type UserActions on any Entity
 */
abstract class InsightUserActionService_Gen extends AbstractPageMaintenance {


	/**
	 * No default values are defined for this service.
	 */
	public interface DEFAULTS {



	}

	/**
	 * Each constant's name matches the field name it reads from the service data.
	 */
	public interface STRUCTURE {
		public interface HEADER {

		}

		/**
		 * Action code run against the insight type; change reads it as required.
		 */
		static public final StringField INSIGHT_ACT_CD = new StringField("INSIGHT_ACT_CD");
		static /** Insight Type Code */
		public final StringField INSIGHT_TYPE_CD = new StringField("INSIGHT_TYPE_CD");
		/**
		 * Held as a string but read back as a MaintenanceObject entity in change.
		 */
		static /** Maintenance object of an entity*/
		public final StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD");
		/**
		 * PK_VALUE1 to PK_VALUE5 together with MAINT_OBJ_CD identify one entity. Unused positions
		 * may be empty.
		 */
		static /** ID of an entity*/
		public final StringField PK_VALUE1 = new StringField("PK_VALUE1");
		static /** ID of an entity*/
		public final StringField PK_VALUE2 = new StringField("PK_VALUE2");
		static /** ID of an entity*/
		public final StringField PK_VALUE3 = new StringField("PK_VALUE3");
		static /** ID of an entity*/
		public final StringField PK_VALUE4 = new StringField("PK_VALUE4");
		static /** ID of an entity*/
		public final StringField PK_VALUE5 = new StringField("PK_VALUE5");
		static /** Message posted at insight header level */
		public final StringField PRIMARY_MSG = new StringField("PRIMARY_MSG");
		static /** Message posted at insight details level */
		public final StringField SECONDARY_MSG = new StringField("SECONDARY_MSG");
		/**
		 * Optional; change passes it through as null when absent.
		 */
		static /** severity number */
		public final BigIntegerField SEVERITY_VAL = new BigIntegerField("SEVERITY_VAL");

	}

}
