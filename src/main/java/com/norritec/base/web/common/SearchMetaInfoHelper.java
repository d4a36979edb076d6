package com.norritec.base.web.common;

import com.norritec.base.common.StringBufferStream;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.web.services.MetaInfoTagHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Writes the meta information of a search service (its search header, the criteria, and its
 * result fields) as a JavaScript declaration for a search page:
 * <code>oraSearchMetaInfo['SERVICE'] = {name: 'SERVICE', header: [...], body: [...]};</code>,
 * declaring the page wide oraSearchMetaInfo object when the page has none yet.
 */
public final class SearchMetaInfoHelper {

    static final String SEARCH_META_INFO = "oraSearchMetaInfo";

    private static final Logger logger = LoggerFactory.getLogger(SearchMetaInfoHelper.class);

    private SearchMetaInfoHelper() {
    }

    /**
     * @return the declaration of the search service's meta information
     * @throws LoggedException when the service is not a search
     */
    public static String retrieveMetaInfoString(String service) {
        MetaInformation metaInfo = MetaInformationRepository.getMetaInformation(service);
        if (!(metaInfo instanceof SearchField)) {
            throw LoggedException.raised(logger, "Service '" + service + "' is not a search service");
        }
        StringBufferStream stream = new StringBufferStream();
        MetaInfoTagHelper.printMetaInfo(stream, SEARCH_META_INFO, service, metaInfo);
        return stream.toString();
    }
}
