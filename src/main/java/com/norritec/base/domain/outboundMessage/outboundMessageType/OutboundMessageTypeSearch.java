/*
 * Runs the outbound message type searches. The main and alternate variants share one helper, while
 * the second alternate variant uses a subclass that supplies its own query by web service
 * category. For each result row, the shared helper adds the business object's description and a
 * comma-separated list of the descriptions of the web service categories that include the type.
 * That list comes from one query run on the first row and is kept in the helper's map for later
 * rows.
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.service.AbstractSearchExecutionHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.SearchExecutionHelper;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.webservices.category.WebServiceCategory;

import java.util.HashMap;
import java.util.Map;

public class OutboundMessageTypeSearch extends OutboundMessageTypeSearch_Gen {

	@Override
	protected SearchExecutionHelper getMainExecutionHelper() {
		// A new helper is created on each call, so the cached category map lives only as long as
		// that helper.
		return new ExecutionHelper();
	}

	@Override
	protected SearchExecutionHelper getAltExecutionHelper() {
		return new ExecutionHelper();
	}

	@Override
	protected SearchExecutionHelper getAlt2ExecutionHelper() {
		return new Altr2ExecutionHelper();
	}

	private static class ExecutionHelper extends AbstractSearchExecutionHelper {
		/**
		 * Set once the map is filled, so the category query runs at most once per helper instance.
		 */
		Boolean flag = false;
		Map<String, String> map = new HashMap<String, String>();

		@Override
		public void populateExtraResultFields(QueryResultRow rawRow, DataElement resultRow) {
			// A missing id or entity leaves BUS_OBJ_DESCR unset.
			BusinessObject_Id busObjId = (BusinessObject_Id) resultRow.getId(RESULT.BUS_OBJ_CD,
					BusinessObject.class);
			BusinessObject busObj = busObjId == null ? null : busObjId.getEntity();
			if (busObj != null) {
				// Fetch the description
				resultRow.put(RESULT.BUS_OBJ_DESCR, busObj.fetchLanguageDescription());
			}
			
			// Build the outbound message type to web service categories map once
			if (!flag) {
				// Reads every included-service row for this maintenance object, not only the rows
				// for types in the current results.
				Query query = createQuery("from WebServiceCategoryIncludedService includedService where includedService.maintenanceObject.id = 'F1-OUTMSGTYP' ",  getClass().getSimpleName());
				query.addResult("category", "includedService.id.webSvcCatCd");
				query.addResult("pk", "includedService.primaryKeyValue1");
				
				QueryIterator iter = query.iterate();
				
				QueryResultRow res;
				while(iter.hasNext()) {
					res = iter.nextRow();
					// Keys are trimmed so padded values match the row's id value. For example, a
					// type listed under categories A and then B ends with the value "A, B", in
					// iteration order.
					String pk = res.getString("pk").trim();
					if(map.containsKey(pk)) {
						map.replace(pk, map.get(pk) + ", " + res.getEntity("category",WebServiceCategory.class).fetchLanguageDescription());
					}
					else {
						map.put(pk, res.getEntity("category", WebServiceCategory.class).fetchLanguageDescription());
					}
				}
				flag = true;
				iter.close();
			}
			
			// Types that belong to no category get no WEB_SVC_CAT_CD value.
			if(map.containsKey(resultRow.getId(RESULT.OUTMSG_TYPE_CD, OutboundMessageType.class).getIdValue())) {
				resultRow.put(RESULT.WEB_SVC_CAT_CD, map.get(resultRow.getId(RESULT.OUTMSG_TYPE_CD, OutboundMessageType.class).getIdValue()));
			}
		}

	}

	/**
	 * Inherits populateExtraResultFields, so alt2 rows get the same business object description
	 * and category list.
	 */
	private class Altr2ExecutionHelper extends ExecutionHelper {

		@Override
		public Query<QueryResultRow> createQuery() {
			Query<QueryResultRow> altr2Query = null;
			// Joins each type's language row to the included services whose trimmed key equals the
			// type id. It keeps only the active language and matches the category code
			// case-insensitively with like.
			altr2Query = createQuery("from OutboundMessageType_Language omtLang join omtLang.id.parent as omt, WebServiceCategoryIncludedService as includedService where @trim(includedService.primaryKeyValue1) = @trim(omt.id) and omtLang.id.language.id = :languageId  and @trim(upper(includedService.id.webSvcCatCd.id)) like @trim(upper(:webCategory))", getClass().getSimpleName());
			
			altr2Query.bindId("languageId", getActiveContextLanguage().getId());
			altr2Query.bindLikableStringProperty("webCategory", WebServiceCategory.properties.id,
					getInputs().get(INPUT_ALT2.WEB_SVC_CAT_CD));
			altr2Query.addResult("OUTMSG_TYPE_CD", "omt.id");
		    altr2Query.addResult("BUS_OBJ_CD", "omt.businessObject.id");
		    altr2Query.addResult("DESCR", "omtLang.description");
			// Distinct, because a type that matches several categories would otherwise appear once
			// per category with identical values.
			altr2Query.selectDistinct(true);
			return altr2Query;
		}

	}

}
