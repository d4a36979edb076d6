package com.norritec.base.domain.common.timeZone;

import com.oracle.ouaf.datetime.TimeZoneUtils;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;

/**
 * Search service over the time zone IDs reported by TimeZoneUtils. The main search matches by name
 * fragment and the alternate search matches by offset from GMT in minutes. Results are always
 * sorted by name.
 */
public class JavaTimeZoneNameService extends JavaTimeZoneNameService_Gen {
    private static final Logger logger = LoggerFactory.getLogger(JavaTimeZoneNameService.class);

    public JavaTimeZoneNameService() {
        super();
    }

    /**
     * The executeSearch method dynamically generates a
     * search result based on the search value provides. The search result is returned in
     * SearchList. Remember to initialize the search type by the SearchHeader if you want
     * to use the search type information.
     *
     * @see com.norritec.base.api.service.SearchSortLimit
     * @see com.norritec.base.api.service.SearchList
     * @see com.norritec.base.api.service.SearchHeader
     * @see com.norritec.base.api.service.FieldDetail
     * @see com.norritec.base.api.service.SearchCell
     */
    @Override
    public SearchList<DataElement> executeSearch(SearchHeader aHeader) {
        initializeSearchType(aHeader);
        if (getSearchType().isMain()) {
            return executeSearchByDescription(aHeader);
        } else if (getSearchType().isAlternate()) {
            return executeSearchByMinutesFromGMT(aHeader);
        } else {
            // Any search type other than main or alternate is logged and raised rather than
            // returning an empty list.
            throw LoggedException.raised(logger, "Unsupported search type " + getSearchType());
        }
    }

    private SearchList<DataElement> executeSearchByMinutesFromGMT(SearchHeader aHeader) {
        // Minutes are converted to milliseconds in long arithmetic and then narrowed to int. For
        // example, 330 becomes 19,800,000 and -300 becomes -18,000,000.
        BigInteger minutesArg = aHeader.getRequired(INPUT_ALT.F1_MINUTES);
        // Get list of time zone IDs given offset time, in min, from GMT
        Set<String> tmpIdSet = TimeZoneUtils.getAvailableIDs((int) (minutesArg.intValue() * 60000L));
        // Create search list
        SearchList<DataElement> resultList = new SearchList<DataElement>(this.getServiceName());
        // add each time zone ID to the search list
        for (String each : tmpIdSet) {
            addResult(resultList, each);
        }
        // sort list by name
        sortListByNames(resultList);

        return resultList;
    }

    private void sortListByNames(SearchList<DataElement> resultList) {
        Collections.sort(resultList.getList(), new Comparator<DataElement>() {
            @Override
            public int compare(DataElement o1, DataElement o2) {
                // Ordering is the natural order of the name values, so it is case-sensitive.
                return o1.get(RESULT.F1_TIMEZONE_NAME).compareTo(o2.get(RESULT.F1_TIMEZONE_NAME));
            }
        });
    }

    private void addResult(SearchList<DataElement> resultList, String each) {
        java.util.TimeZone javaTimeZone = java.util.TimeZone.getTimeZone(each);
        DataElement aElement = resultList.newDataElement();
        aElement.put(RESULT.F1_TIMEZONE_NAME, each);
        // The raw offset excludes daylight saving. For example, -18,000,000 ms gives -300 minutes.
        // AVAIL_SW records only whether the zone observes daylight time.
        aElement.put(RESULT.F1_MINUTES, javaTimeZone.getRawOffset() / 60000L);
        aElement.put(RESULT.AVAIL_SW, javaTimeZone.useDaylightTime());
    }

    private SearchList<DataElement> executeSearchByDescription(SearchHeader aHeader) {
        String timeZoneNameArg = aHeader.getRequired(INPUT_MAIN.F1_TIMEZONE_NAME);

        Set<String> tmpIdSet = TimeZoneUtils.getAvailableIDs();

        SearchList<DataElement> resultList = new SearchList<DataElement>(this.getServiceName());
        for (String each : tmpIdSet) {
            // The substring match is case-sensitive and may fall anywhere in the ID.
            if (each.contains(timeZoneNameArg)) {
                addResult(resultList, each);
            }
        }
        // sort list by name
        sortListByNames(resultList);

        return resultList;
    }
}
