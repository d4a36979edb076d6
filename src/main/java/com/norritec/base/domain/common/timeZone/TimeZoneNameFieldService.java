package com.norritec.base.domain.common.timeZone;

import com.oracle.ouaf.datetime.TimeZoneUtils;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ApplicationError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class TimeZoneNameFieldService extends TimeZoneNameFieldService_Gen {

	public TimeZoneNameFieldService() {
		super();
	}

	/**
	 * The read method allows you to retrieve fields from one or more data
	 * objects. In the read method, the incoming parameters are the key values of
	 * the elements; the method returns incoming data plus all other fields
	 * specified in the data structure, like descriptions and dependent fields.
	 * The values of the data fields must be claimed by the service if they are
	 * not set up with the UNK option. Used to display a <b>to-be-maintained</b>
	 * object.
	 * 
	 * @see com.norritec.base.api.service.PageHeader
	 * @see com.norritec.base.api.service.SerializableException
	 * @see com.norritec.base.api.service.DataElement
	 * @see com.norritec.base.api.service.ItemList
	 * @see com.norritec.base.api.service.PageHeaderState
	 * @param aHeader
	 *            the PageHeader for the service
	 * @return Returns a DataElement containing the list of sorted time zone names
	 */
	@Override
	protected DataElement read(PageHeader aHeader) throws ApplicationError {
		DataElement dataElement = new DataElement();
		// aHeader is not consulted, so every read returns the same full list.
		populateList(dataElement);

		return dataElement;
	}

	/**
	 * Fills list_TIMEZONE_NAMES with one element per sorted time zone ID. On any exception it adds
	 * a list holding a single blank name.
	 */
	protected void populateList(DataElement dataElement) {
		try {
			Set<String> tmpIdSet = TimeZoneUtils.getAvailableIDs();

			List<String> resultList = new ArrayList<String>();

			// copy the time zone IDs into a sortable list
			for (String each : tmpIdSet) {
				resultList.add(each);
			}
			// sort list by name
			sortListByNames(resultList);

			ItemList<DataElement> timeZoneNameList = dataElement
					.newList(STRUCTURE.list_TIMEZONE_NAMES.name);
			for (String timeZoneName : resultList) {
				DataElement timeZoneNameElement = timeZoneNameList
						.newDataElement();
				timeZoneNameElement.put(STRUCTURE.list_TIMEZONE_NAMES.F1_TIMEZONE_NAME, timeZoneName);
			}
		}
		catch (Exception e) {
			//Add blank so that the system doesn't break
			ItemList<DataElement> timeZoneNameList = dataElement
					.newList(STRUCTURE.list_TIMEZONE_NAMES.name);
			DataElement timeZoneNameElement = timeZoneNameList.newDataElement();
			timeZoneNameElement.put(STRUCTURE.list_TIMEZONE_NAMES.F1_TIMEZONE_NAME, "");
		}

	}

	private void sortListByNames(List<String> resultList) {
		Collections.sort(resultList, new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				// Natural String order compares UTF-16 code units, so the order is case-sensitive
				// with uppercase first.
				return o1.compareTo(o2);
			}
		});
	}

}
