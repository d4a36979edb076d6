package com.norritec.base.domain.security.user;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Field names of the user zone preferences service: the zone data areas that a user keeps for the
 * zones of one portal, read as a list and changed or added one zone at a time.
 */
abstract class UserZonePreferencesMaintenance_Gen extends AbstractPageMaintenance {

	public interface STRUCTURE {

		StringField USER_ID = new StringField("USER_ID");

		StringField PORTAL_CD = new StringField("PORTAL_CD");

		StringField ZONE_CD = new StringField("ZONE_CD");

		StringField ZONE_DATA_AREA = new StringField("ZONE_DATA_AREA");

		public interface HEADER {

			StringHeaderField USER_ID = new StringHeaderField("USER_ID");

			StringHeaderField PORTAL_CD = new StringHeaderField("PORTAL_CD");
		}

		/*--- LIST Structure: the preferences of each zone of the portal ---*/
		public interface list_USER_ZONE_PREFERENCES_LIST {

			ServiceListConstant name = new ServiceListConstant("USER_ZONE_PREFERENCES_LIST");

			StringRowField ZONE_CD = new StringRowField("ZONE_CD");

			StringRowField F1_ZONE_DATA_AREA_JSON = new StringRowField("F1_ZONE_DATA_AREA_JSON");
		}
	}

	public interface DEFAULTS {
	}
}
