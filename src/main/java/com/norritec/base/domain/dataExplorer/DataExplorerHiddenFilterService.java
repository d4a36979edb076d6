/*
 * Turns the hidden filter values of a portal zone into display text. read splits the header's
 * comma-separated "parameter:value" list into a map. For each parameter, it looks up that
 * parameter's configuration on the zone. processHiddenFilterParmVal then appends
 * "parameter:description," to one shared builder. The description comes from a table list, a
 * characteristic type list or a lookup value, depending on the configured filter type. The joined
 * string is returned in the result's hidden filter values field.
 */
package com.norritec.base.domain.dataExplorer;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.web.common.TableSelectHelper;
import com.norritec.base.web.dataExplorer.parameter.HiddenFilterParameter;
import com.norritec.base.web.portal.PortalInfoRepository;
import com.norritec.base.web.portal.PortalZoneDescriptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class DataExplorerHiddenFilterService extends DataExplorerHiddenFilterService_Gen {

	/**
	 * List program codes passed to TableSelectHelper.getList, for TABLE and CHARTYPE filters
	 * respectively.
	 */
	private static final String TABLE_PROGRAM = "F1TCDCW";
	private static final String CHAR_TYPE_PROGRAM = "F1CVCDCW";

	@SuppressWarnings("unchecked")
	@Override
	protected DataElement read(PageHeader PARAM_HEADER) {

		DataElement result = new DataElement();
		PortalZoneDescriptor zoneInfo;

		String zoneCode = PARAM_HEADER.getString(STRUCTURE.HEADER.ZONE_CD);
		String hiddenParmValues = PARAM_HEADER
				.getString(STRUCTURE.HEADER.F1_HIDDEN_FILTER_VALUES);

		// Gives access to the zone's parameter settings; each hidden filter name is read from it
		// as a parameter name.
		zoneInfo = PortalInfoRepository.getPortalZoneInfo(zoneCode);

		Map<String, String> hiddenFilterMap = new HashMap<String, String>();

		// Input is comma-separated "parameter:value" tokens. A token without a colon, or with
		// nothing after it, is read with an empty value. A repeated parameter keeps its last value.
		StringTokenizer hiddenFilterValTokens = new StringTokenizer(
				hiddenParmValues, ",");

		while (hiddenFilterValTokens.hasMoreTokens()) {
			String hiddenFilterValToken = hiddenFilterValTokens.nextToken();
			// Only the text between the first and second colon is kept as the value: "P1:X:Y"
			// gives "X".
			String[] hiddenfilterValue = hiddenFilterValToken.split(":");
			hiddenFilterMap.put(hiddenfilterValue[0],
					hiddenfilterValue.length > 1 ? hiddenfilterValue[1] : "");
		}

		String hiddenFilterParm;
		Iterator iter;
		String hiddenFilterParmVal;
		StringBuilder hiddenFilterValStr = new StringBuilder();

		// The map is a HashMap, so parameters come out in no set order, not in the order given in
		// the header.
		iter = hiddenFilterMap.keySet().iterator();

		while (iter.hasNext()) {
			hiddenFilterParm = (String) iter.next();
			hiddenFilterParmVal = zoneInfo.getParameter(hiddenFilterParm);
			HiddenFilterParameter hiddenFilterParmObj = new HiddenFilterParameter(
					hiddenFilterParmVal);
			processHiddenFilterParmVal(hiddenFilterParmObj,
					hiddenFilterMap.get(hiddenFilterParm),
					hiddenFilterValStr, hiddenFilterParm);
		}

		// Every entry ends with a comma, the last one included, e.g. "P1:desc1,P2:,". An empty
		// input gives an empty string.
		result.put(STRUCTURE.F1_HIDDEN_FILTER_VALUES, hiddenFilterValStr.toString());
		return result;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void processHiddenFilterParmVal(
			HiddenFilterParameter hiddenFilterParmObj, String hiddenFilterVal,
			StringBuilder hiddenFilterValStr, String hiddenFilterParm) {

		String hiddenFilterType = hiddenFilterParmObj.getFilterType();

		Map<String, String> inputFilters = new HashMap<String, String>();

		TableSelectHelper helper = new TableSelectHelper();

		// The name and colon are appended before the type is checked. An unknown type, or a value
		// with no matching list row, therefore still yields "P1:,".
		hiddenFilterValStr.append(hiddenFilterParm);
		hiddenFilterValStr.append(":");

		if (hiddenFilterType.equals("TABLE")) {
			inputFilters.put("TBL_NAME", hiddenFilterParmObj.getTableName());

			List<? extends IListBody> tableList = helper.getList(
					TABLE_PROGRAM, inputFilters, getRequestContext());
			
			Iterator iterator = tableList.iterator();
			while (iterator.hasNext()) {
				IListBody item = (IListBody) iterator.next();
				String keyValue = (String) item.get("KEY_VALUE");

				// Takes the FIELD_VALUE of the first row whose KEY_VALUE equals the raw filter
				// value and stops.
				if (keyValue.equals(hiddenFilterVal)) {
					hiddenFilterValStr.append((String) item.get("FIELD_VALUE"));
					break;
				}
			}

		} else if (hiddenFilterType.equals("CHARTYPE")) {
			inputFilters.put("CHAR_TYPE_CD", hiddenFilterParmObj.getCharType());

			List<? extends IListBody> charTypeList = helper.getList(
					CHAR_TYPE_PROGRAM, inputFilters, getRequestContext());
			Iterator iterator = charTypeList.iterator();
			while (iterator.hasNext()) {
				IListBody item = (IListBody) iterator.next();
				String keyValue = (String) item.get("KEY_VALUE");

				if (keyValue.equals(hiddenFilterVal)) {
					hiddenFilterValStr.append((String) item.get("FIELD_VALUE"));
					break;
				}
			}

		} else if (hiddenFilterType.equals("LOOKUP")) {
			// The raw filter value is paired with the configured lookup field to find the lookup
			// value. The appended text is that value's language description.
			LookupField_Id lookupField = new LookupField_Id(
					hiddenFilterParmObj.getLookupField());
			LookupValue_Id hiddenFilterLookUpVal = new LookupValue_Id(
					lookupField.getEntity(), hiddenFilterVal);
			String hiddenFilterValue = hiddenFilterLookUpVal.getEntity()
					.fetchLanguageDescription();
			hiddenFilterValStr.append(hiddenFilterValue);
		}

		// Terminates this entry; read relies on it to separate parameters.
		hiddenFilterValStr.append(",");
	}
	
	/**
	 * Uses the request context of the current thread's session for the list helper calls.
	 */
	private RequestContext getRequestContext() {
        return ((FrameworkSession)SessionHolder.getSession()).getRequestContext();
    }

}
