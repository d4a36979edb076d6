/*
 * Runs the service search with four execution helpers: the main and the first two alternative
 * searches share one helper that adds web service category descriptions to each result row, and
 * the third alternative search uses a subclass with its own query. That query joins service
 * language rows with included-service records, filters by language and a trimmed, case-insensitive
 * category pattern, and returns distinct rows. The category descriptions are read once for each
 * helper instance and kept in a map keyed by service id.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.service.AbstractSearchExecutionHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.SearchExecutionHelper;
import com.norritec.base.domain.webservices.category.WebServiceCategory;

import java.util.HashMap;
import java.util.Map;

public class XaiInServiceSearch extends XaiInServiceSearch_Gen {

  @Override
  protected SearchExecutionHelper getMainExecutionHelper() {
    // A new helper is created on each call, so its cached category map is not shared between
    // searches.
    SearchExecutionHelper exec = new ExecutionHelper();
    return exec;
  }

  @Override
  protected SearchExecutionHelper getAltExecutionHelper() {
    SearchExecutionHelper exec = new ExecutionHelper();
    return exec;
  }

  @Override
  protected SearchExecutionHelper getAlt2ExecutionHelper() {
    SearchExecutionHelper exec = new ExecutionHelper();
    return exec;
  }

  @Override
  protected SearchExecutionHelper getAlt3ExecutionHelper() {
    SearchExecutionHelper exec = new Altr3ExecutionHelper();
    return exec;
  }

  /**
   * Nested helper whose flag and map persist across rows of one search, letting the category query
   * run once and not once per row.
   */
  private static class ExecutionHelper extends AbstractSearchExecutionHelper {
    /**
     * Set to true after the category map has been built.
     */
    private Boolean flag = false;

    /**
     * Maps a service key (primaryKeyValue1) to the comma-joined descriptions of every category
     * that includes it.
     */
    private Map<String, String> wsCats = new HashMap<String, String>();

    public void populateExtraResultFields(QueryResultRow rawRow, DataElement resultRow) {
      if (!flag) {
        // Reads every category inclusion whose maintenance object is 'XAI SERVICE', returning the
        // category and the service key.
        Query query = createQuery(
            "from WebServiceCategoryIncludedService includedService where includedService.maintenanceObject.id = 'XAI SERVICE' ",
            this.getClass().getSimpleName());
        query.addResult("category", "includedService.id.webSvcCatCd");
        query.addResult("pk", "includedService.primaryKeyValue1");
        QueryIterator iter = query.iterate();
        // With no inclusions, the row is returned without any category column.
        if (!iter.hasNext())
          return;
        // The first row is read outside the loop, so the loop only needs to append to or start an
        // entry.
        QueryResultRow res = iter.nextRow();
        wsCats.put(res.getString("pk"), res
            .getEntity("category", WebServiceCategory.class).fetchLanguageDescription());
        while (iter.hasNext()) {
          res = iter.nextRow();
          // A key already present gets ", " plus the next description: rows (S1, A), (S1, B) and
          // (S2, C) give S1 → "A, B" and S2 → "C".
          if (wsCats.containsKey(res.getString("pk")))
            wsCats.replace(res.getString("pk"),
                wsCats.get(res.getString("pk"))
                    + ", "
                    + res.getEntity("category", WebServiceCategory.class)
                        .fetchLanguageDescription());
          else
            wsCats.put(res.getString("pk"), res
                .getEntity("category", WebServiceCategory.class).fetchLanguageDescription());
        }
        flag = true;
        iter.close();
      }
      // Only services found in the map get the category column; other rows are left without it.
      if (wsCats.containsKey(resultRow.getId(RESULT.XAI_IN_SVC_ID,
        XaiInService.class).getIdValue()))
        resultRow.put(XaiInServiceSearch_Gen.RESULT.WEB_SVC_CAT_CD, wsCats.get(resultRow.getId(
          RESULT.XAI_IN_SVC_ID, XaiInService.class).getIdValue()));

    }
    
    

  }
  
  /**
   * Inner helper for the third alternative search; it keeps the parent's category column logic and
   * defines its own query.
   */
  private class Altr3ExecutionHelper extends XaiInServiceSearch.ExecutionHelper {

    private Altr3ExecutionHelper() {
      super();
    }
    
    public Query<QueryResultRow> createQuery() {
      Query<QueryResultRow> altr3Query = null;
      
      // Binds :languageId to choose the description language and :webCategory as a LIKE pattern;
      // both sides are trimmed and uppercased, so case and surrounding spaces do not matter.
      altr3Query = createQuery(
          "from XaiInService_Language as xaiInSrvLang "
              + "join  xaiInSrvLang.id.parent as xaiInSrv, "
              + "WebServiceCategoryIncludedService as includedService "
              + "where includedService.primaryKeyValue1 = xaiInSrv.id "
              + "and xaiInSrvLang.id.language.id = :languageId  "
              + "and upper(@trim(includedService.id.webSvcCatCd.id)) like upper(@trim(:webCategory))",
          getClass().getSimpleName());
      
      // Result names match the search's result fields, so the service id read later by
      // populateExtraResultFields is present.
      altr3Query.addResult("XAI_IN_SVC_ID", "xaiInSrv.id");
      altr3Query.addResult("XAI_IN_SVC_NAME", "xaiInSrv.xaiInServiceName");
      altr3Query.addResult("DESCR", "xaiInSrvLang.description");
      altr3Query.addResult("SCHEMA_NAME", "xaiInSrv.schemaId.schemaName");
      altr3Query.addResult("SCHEMA_TYPE_FLG", "xaiInSrv.schemaId.schemaType");
      // A service included by several categories that match the pattern would otherwise appear
      // once per match; distinct keeps one row.
      altr3Query.selectDistinct(true);
      return altr3Query;
    }
  }
}
