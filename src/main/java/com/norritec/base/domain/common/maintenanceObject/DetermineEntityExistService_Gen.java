/*
 * Names the fields of the entity-existence query. HEADER lists the request inputs: a maintenance
 * object code and up to five primary-key values. STRUCTURE lists the response fields that the
 * subclass's read fills in.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class DetermineEntityExistService_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {
		// None
	}

	public interface STRUCTURE {

		interface HEADER {
			StringHeaderField MAINT_OBJ_CD = new StringHeaderField("MAINT_OBJ_CD");
			/**
			 * The subclass reads these by building "PK_VALUE" + i, so the names must keep this
			 * numbering; PK_VALUE1 is also used in the missing-field message.
			 */
			StringHeaderField PK_VALUE1 = new StringHeaderField("PK_VALUE1");
			StringHeaderField PK_VALUE2 = new StringHeaderField("PK_VALUE2");
			StringHeaderField PK_VALUE3 = new StringHeaderField("PK_VALUE3");
			StringHeaderField PK_VALUE4 = new StringHeaderField("PK_VALUE4");
			StringHeaderField PK_VALUE5 = new StringHeaderField("PK_VALUE5");
		}

		/**
		 * True only when loading the entity throws the archived error.
		 */
		BooleanField ENTITY_ARCHIVED_SW = new BooleanField("ENTITY_ARCHIVED_SW");
		BooleanField ENTITY_EXIST_SW = new BooleanField("ENTITY_EXIST_SW");
		StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD");
		StringField PK_VALUE1 = new StringField("PK_VALUE1");
		StringField PK_VALUE2 = new StringField("PK_VALUE2");
		StringField PK_VALUE3 = new StringField("PK_VALUE3");
		StringField PK_VALUE4 = new StringField("PK_VALUE4");
		StringField PK_VALUE5 = new StringField("PK_VALUE5");
		/**
		 * Filled only when the found entity is Versioned.
		 */
		BigIntegerField VERSION = new BigIntegerField("VERSION");
	}

}
