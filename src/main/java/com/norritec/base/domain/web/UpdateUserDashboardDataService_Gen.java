package com.norritec.base.domain.web;

import com.norritec.base.api.lookup.DashboardStateLookup;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Update dashboard data such as state (whether the columns are brick-wall or not) and page width. This is actually a
 * Query service, but the same page maintenance class is used here.
 */
abstract class UpdateUserDashboardDataService_Gen extends QueryPageMaintenance {
    public interface DEFAULTS {

    }

    /**
     * If empty, no change is made.
     */
    public interface STRUCTURE {

        public interface HEADER {

            StringHeaderField DASHBOARD_WIDTH = new StringHeaderField("DASHBOARD_WIDTH");
            LookupHeaderField<DashboardStateLookup, DashboardStateLookup> DASHBOARD_STATE_FLG = new LookupHeaderField<DashboardStateLookup, DashboardStateLookup>(
                "DASHBOARD_STATE_FLG");
        }

        StringField DASHBOARD_WIDTH = new StringField("DASHBOARD_WIDTH");
        LookupField<DashboardStateLookup, DashboardStateLookup> DASHBOARD_STATE_FLG = new LookupField<DashboardStateLookup, DashboardStateLookup>(
            "DASHBOARD_STATE_FLG");
    }

}
