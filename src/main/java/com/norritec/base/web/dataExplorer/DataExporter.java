package com.norritec.base.web.dataExplorer;

import java.util.Map;

/**
 * Exports the data of a data explorer zone in a file format. The class is named by the zone's
 * OUTPUTCLASSNAME parameter and created by the data export service.
 */
public interface DataExporter {

    /**
     * @param filterCriteria the filter values the user entered
     * @param parameters the zone's parameters
     * @return the exported data
     */
    String getOutput(String filterCriteria, Map<String, String> parameters);

    /**
     * @return the MIME type of the exported data
     */
    String getResponseMimeType();
}
