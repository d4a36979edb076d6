package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_DTO;
import com.norritec.base.domain.security.user.User_Id;

/**
 * Update dashboard data such as state (whether the columns are brick-wall or not) and page width. This is actually a
 * Query service, but the same page maintenance class is used here.
 */
public class UpdateUserDashboardDataService extends UpdateUserDashboardDataService_Gen {
    @Override
    protected void change(DataElement element) {
        User_Id userId = new User_Id(getActiveContextUser().getId().getTrimmedValue());
        User user = userId.getEntity();
        User_DTO userDto = user.getDTO();

        if (!element.get(STRUCTURE.DASHBOARD_WIDTH).isEmpty()) {
            userDto.setDashboardWidth(element.get(STRUCTURE.DASHBOARD_WIDTH));
        }

        if (!element.get(STRUCTURE.DASHBOARD_STATE_FLG).isBlankLookupValue()) {
            userDto.setDashboardState(element.get(STRUCTURE.DASHBOARD_STATE_FLG));
        }

        user.setDTO(userDto);
    }
}
