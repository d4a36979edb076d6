package com.norritec.base.web.dataExplorer;

import com.norritec.base.api.service.PageHeader;
import com.norritec.base.web.dataExplorer.common.Constants;
import com.norritec.base.web.portal.PortalInfoRepository;
import com.norritec.base.web.portal.PortalZoneDescriptor;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * The parameters of the data explorer zone a request is for: the zone named by the header's
 * ZONE_CD, the header itself (which also carries the filter values entered), and whether the
 * data is read for an export.
 */
public class DataExplorerZoneParameters {

    private static final Logger logger = LoggerFactory.getLogger(DataExplorerZoneParameters.class);

    private final PageHeader pageHeader;
    private final boolean dataExportMode;
    private final String zoneCode;
    private final PortalZoneDescriptor zone;

    public DataExplorerZoneParameters(PageHeader pageHeader, boolean dataExportMode) {
        this.pageHeader = pageHeader;
        this.dataExportMode = dataExportMode;
        String code = pageHeader.getString(Constants.ZONE_CD);
        if (code == null || code.trim().isEmpty()) {
            throw LoggedException.raised(logger, "No data explorer zone given");
        }
        this.zoneCode = code.trim();
        this.zone = PortalInfoRepository.getPortalZoneInfo(zoneCode);
        if (zone == null) {
            throw LoggedException.raised(logger, "Zone '" + zoneCode + "' not found");
        }
    }

    public PageHeader getPageHeader() {
        return pageHeader;
    }

    public boolean isDataExportMode() {
        return dataExportMode;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    /**
     * @return the value of a parameter of the zone, or null if it is not set
     */
    public String getParameter(String name) {
        return zone.getParameter(name);
    }

    /**
     * @return the class that reads the zone's data (the CLASSNAME parameter)
     */
    public String getClassName() {
        String className = getParameter(Constants.CLASS_NAME);
        if (className == null || className.trim().isEmpty()) {
            throw LoggedException.raised(logger, "Zone '" + zoneCode + "' names no data explorer class (parameter "
                    + Constants.CLASS_NAME + ")");
        }
        return className;
    }
}
