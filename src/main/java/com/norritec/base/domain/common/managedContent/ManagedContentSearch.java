/*
 * Runs the managed content search through two HQL queries: the main one filters by content code
 * and type, the alternate one by description and type. Each helper reads its inputs from the outer
 * search and picks a query text depending on whether the type lookup is blank. It then binds the
 * active context language and maps the same three result columns named in
 * ManagedContentSearch_Gen.RESULT. Rows start from language rows joined to their parent, so only
 * content that has a row in the session language is returned.
 */
package com.norritec.base.domain.common.managedContent;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.lookup.ManagedContentTypeLookup;
import com.norritec.base.api.service.AbstractSearchExecutionHelper;
import com.norritec.base.api.service.SearchExecutionHelper;
import com.norritec.base.api.service.SearchInputs;

public class ManagedContentSearch extends ManagedContentSearch_Gen {

    @Override
    protected SearchExecutionHelper getMainExecutionHelper() {
        return new MainExecutionHelper();
    }

    @Override
    protected SearchExecutionHelper getAltExecutionHelper() {
        return new AlternateExecutionHelper();
    }

    class MainExecutionHelper extends AbstractSearchExecutionHelper {

        @Override
        public Query<QueryResultRow> createQuery() {
            SearchInputs inputs = ManagedContentSearch.this.getInputs();
            ManagedContentTypeLookup managedContentTypeValue = inputs.get(INPUT_MAIN.MANAG_CONTENT_TYPE_FLG);
            String hqlQuery = null;
            Query<QueryResultRow> query = null;

            // With a blank type input, the type test becomes like '%', so the input does not
            // narrow the type and the query text has no cntTypeLookup parameter. Otherwise the
            // type must equal the input, and cntTypeLookup is bound right after the query is
            // created.
            if (managedContentTypeValue.isBlankLookupValue()) {
                hqlQuery = "from ManagedContent_Language as MCL join MCL.id.parent as MC "
                        + "where MCL.id.language.id = :languageId "
                        + "and ((:cntType = \' \') "
                        + "or MC.managedContentType like \'%\') "
                        + "and upper(MC.id) like upper(:managedContent)";
                query = createQuery(hqlQuery, getClass().getSimpleName());
            }
            else {
                hqlQuery = "from ManagedContent_Language as MCL join MCL.id.parent as MC "
                        + "where MCL.id.language.id = :languageId "
                        + "and ((:cntType = \' \') "
                        + "or MC.managedContentType =:cntTypeLookup) "
                        + "and upper(MC.id) like upper(:managedContent)";
                query = createQuery(hqlQuery, getClass().getSimpleName());
                query.bindLookup("cntTypeLookup", managedContentTypeValue);
            }


            // Binding happens after either branch, so parameters that both texts share
            // (languageId, cntType and managedContent) are bound once here.
            query.bindId("languageId", getActiveContextLanguage().getId());
            query.bindLookup("cntType", managedContentTypeValue);
            // The raw code input is wrapped in a ManagedContent_Id and bound as an id, then
            // compared with like after upper is applied on both sides.
            ManagedContent_Id id = new ManagedContent_Id(inputs.get(INPUT_MAIN.MANAG_CONTENT_CD));
            query.bindId("managedContent", id);

            // Result names match the RESULT fields of the generated base; MANAG_CONTENT_CD is the
            // parent id, reached through the language row.
            query.addResult("MANAG_CONTENT_CD", "MCL.id.parent.id");
            query.addResult("DESCR", "MCL.description");
            query.addResult("MANAG_CONTENT_TYPE_FLG", "MC.managedContentType");
            return query;
        }

    }

    class AlternateExecutionHelper extends AbstractSearchExecutionHelper {

        @Override
        public Query<QueryResultRow> createQuery() {
            SearchInputs inputs = ManagedContentSearch.this.getInputs();
            ManagedContentTypeLookup managedContentTypeValue = inputs.get(INPUT_ALT.MANAG_CONTENT_TYPE_FLG);
            String hqlQuery = null;
            Query<QueryResultRow> query = null;

            // Uses the same branching as the main helper, but filters on the description of the
            // language row instead of the content code.
            if (managedContentTypeValue.isBlankLookupValue()) {
                hqlQuery = "from ManagedContent_Language as MCL join MCL.id.parent as MC "
                        + "where MCL.id.language.id = :languageId "
                        + "and MC.id = MCL.id.parent "
                        + "and ((:cntType = \' \') "
                        + "or MC.managedContentType like \'%\') "
                        + "and upper(MCL.description) like upper(:descr)";
                query = createQuery(hqlQuery, getClass().getSimpleName());
            }
            else {
                hqlQuery = "from ManagedContent_Language as MCL join MCL.id.parent as MC "
                        + "where MCL.id.language.id = :languageId "
                        + "and MC.id = MCL.id.parent "
                        + "and ((:cntType = \' \') "
                        + "or MC.managedContentType =:cntTypeLookup) "
                        + "and upper(MCL.description) like upper(:descr)";
                query = createQuery(hqlQuery, getClass().getSimpleName());
                query.bindLookup("cntTypeLookup", managedContentTypeValue);
            }

            query.bindId("languageId", getActiveContextLanguage().getId());
            query.bindLookup("cntType", managedContentTypeValue);
            // The description input is bound through the languageDescription descriptor of
            // ManagedContent.properties rather than as a plain string.
            query.bindStringProperty("descr", ManagedContent.properties.languageDescription, inputs.get(INPUT_ALT.DESCR));

            query.addResult("MANAG_CONTENT_CD", "MCL.id.parent.id");
            query.addResult("DESCR", "MCL.description");
            query.addResult("MANAG_CONTENT_TYPE_FLG", "MC.managedContentType");
            return query;
        }

    }
}
