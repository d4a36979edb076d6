package com.norritec.base.domain.common.timeZone;

import com.oracle.ouaf.datetime.TimeZoneUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class TimeZoneNameCodeDescriptionQuery extends TimeZoneNameCodeDescriptionQuery_Gen {

	public TimeZoneNameCodeDescriptionQuery() {
		super();
	}

	@Override
	protected void populateList() {
		// Any exception adds a blank-described KEY_VALUE entry instead of failing the query.
		// Results added before the failure stay in the list.
		try {
			Set<String> tmpIdSet = TimeZoneUtils.getAvailableIDs();

			List<String> resultList = new ArrayList<>();

			// copy the time zone IDs into a sortable list
			for (String each : tmpIdSet) {
				resultList.add(each);
			}
			// sort list by name
			sortListByNames(resultList);

			for (String timeZoneName : resultList) {
				// The ID serves as both the code and the description.
				addResult(timeZoneName, timeZoneName);
			}
		}
		catch (Exception e) {
			//Add blank so that the system doesn't break
			addResult("KEY_VALUE", "");
		}

	}

	private void sortListByNames(List<String> resultList) {
		Collections.sort(resultList, new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				// Natural String order compares UTF-16 code units, so uppercase letters sort
				// before lowercase.
				return o1.compareTo(o2);
			}
		});
	}

}
