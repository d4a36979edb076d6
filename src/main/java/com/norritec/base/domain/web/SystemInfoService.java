/*
 * Reports server facts in one read: the session's system date-time and its date part, the
 * installation's system owner label, and whether the database uses UTF-8. No header fields are
 * read, so every call answers the same way for the current session.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.cobol.EncodingValues;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Retrieve date and time information from the server.
 */
public class SystemInfoService extends SystemInfoService_Gen {
    private static final Logger logger = LoggerFactory.getLogger(SystemInfoService.class);

    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        DataElement root = new DataElement();

        // Both time fields come from one session date-time, so CRE_DT is always the date part of
        // CRE_DTTM.
        DateTime dateTime = SessionHolder.getSession().getSystemDateTime();
        Date date = dateTime.getDate();

        root.put(STRUCTURE.CRE_DTTM, dateTime);
        root.put(STRUCTURE.CRE_DT, date);

        String systemOwnerString = InstallationHelper.getSystemOwnerString();
        root.put(STRUCTURE.SYS_OWNER_LBL, systemOwnerString);

        root.put(STRUCTURE.DB_IS_UTF8_SW, EncodingValues.isDatabaseUTF8());

        return root;
    }
}
