/*
 * Serves a read request for one performance target by running a single SQL query that pairs batch
 * start and end log timestamps, filters those runs by the target's trend window and minimum run
 * length, and aggregates one target-and-actual row per batch business date. read checks the header
 * code, buildDataElement turns each returned row into a list entry and adds readable names for the
 * metric, the metric type and the desired result, and getBatchTargetResultList builds and binds
 * the query. The query language comes from the active context language, else the user's language,
 * else the installation language.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.DesireResultLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Retrieves the batch performance target values and the actual batch results per business date
 * 
 */
public class RetrieveBatchTargetsAndResults extends RetrieveBatchTargetsAndResults_Gen {

    /**
     * Passed to LoggedException.raised so the missing-code message is logged against this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(RetrieveBatchTargetsAndResults.class);

    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        String perfTargetCode = header.get(STRUCTURE.HEADER.PERF_TARGET_CD);

        // getBatchTargetResultList repeats this check and returns an empty list, so a blank code
        // never reaches the SQL binding.
        if (StringUtilities.isBlankOrNull(perfTargetCode)) {
            LoggedException.raised(logger, "Performance target code is mandatory.");
        }

        DataElement dataElement = buildDataElement(perfTargetCode);
        return dataElement;
    }

    /**
     * Method to build the Data Element pertaining to the master list for the service
     * 
     * @param perfTargetCode
     * @return DataElement
     */
    private DataElement buildDataElement(String perfTargetCode) {
        DataElement root = new DataElement();
        root.newList(STRUCTURE.list_BATCH_TARGET.name);

        // Every row entry below is added to this list; the root holding it is what read returns.
        ItemList<DataElement> itemList = root.newList(STRUCTURE.list_BATCH_TARGET.name);

        List<SQLResultRow> sqlResultRows = getBatchTargetResultList(perfTargetCode);

        // Rows arrive ordered by target code and business date, and that order is kept in the
        // list; null rows add no entry.
        for (SQLResultRow row : sqlResultRows) {
            if (null != row) {
                DataElement listBody = itemList.newDataElement();
                // The column names read here must match the aliases produced by the query in
                // getBatchTargetResultList.
                listBody.put(STRUCTURE.list_BATCH_TARGET.PERF_TARGET_CD, row.getString("PERF_TARGET_CD"));
                listBody.put(STRUCTURE.list_BATCH_TARGET.BATCH_BUS_DT, row.getDate("BATCH_BUS_DATE"));
                listBody.put(STRUCTURE.list_BATCH_TARGET.TARGET_METRIC_XFLG, row.getString("TARGET_METRIC_XFLG"));
                listBody.put(STRUCTURE.list_BATCH_TARGET.PERF_TGT_METRIC_TYPE, row.getString("METRIC_TYPE_XFLG"));
                // TARGET_TIME comes from the query as a date on the business date, not the stored
                // time, and is null for value-based metric types.
                listBody.put(STRUCTURE.list_BATCH_TARGET.TARGET_TIME, row.getTime("TARGET_TIME"));
                listBody.put(STRUCTURE.list_BATCH_TARGET.TARGET_VALUE, row.getBigDecimal("TARGET_VALUE"));
                // Only the completion time and start time metrics give an ACTUAL_TIME; every other
                // metric leaves it null.
                listBody.put(STRUCTURE.list_BATCH_TARGET.ACTUAL_TIME, row.getDateTime("ACTUAL_TIME"));
                // ACTUAL_VALUE is null for the two time metrics and for any metric flag the
                // query's CASE does not list.
                listBody.put(STRUCTURE.list_BATCH_TARGET.ACTUAL_VALUE, row.getBigDecimal("ACTUAL_VALUE"));

                String targetMetric = row.getString("TARGET_METRIC_XFLG");
                String targetMetricBO = row.getString("TARGET_METRIC_BO_CD");
                String extendedLookupDecription = "";
                // The metric description needs both the lookup value and the business object that
                // owns it; if either is missing the name is put as an empty string, so the field
                // is always present.
                if (StringUtilities.notEmptyOrBlank(targetMetric) && StringUtilities.notEmptyOrBlank(targetMetricBO)) {
                    BusinessObject_Id boId = new BusinessObject_Id(targetMetricBO);
                    ExtendedLookupValue_Id extendedLookupValueId = new ExtendedLookupValue_Id(boId, targetMetric);
                    ExtendedLookupValue extendedLookupValue = extendedLookupValueId.getEntity();
                    extendedLookupDecription = (null != extendedLookupValue)
                            ? extendedLookupValue.fetchLanguageDescription() : "";
                }

                listBody.put(STRUCTURE.list_BATCH_TARGET.PERF_TGT_NAME, row.getString("PERF_TARGET_DESCRIPTION"));
                listBody.put(STRUCTURE.list_BATCH_TARGET.PERF_TGT_METRIC_NAME, extendedLookupDecription);

                // The query sets this to either TARGET_VALUE or TARGET_TIME, so the metric type
                // name shown is the label of whichever target field applies.
                String metricTypeFieldName = row.getString("METRIC_TYPE_FLD_NAME");
                String metricTypeFieldLabel = "";
                if (StringUtilities.notEmptyOrBlank(metricTypeFieldName)) {
                    metricTypeFieldLabel = FieldLabelRepository.getFieldLabel(metricTypeFieldName);
                }
                listBody.put(STRUCTURE.list_BATCH_TARGET.METRIC_TY_NAME, metricTypeFieldLabel);

                String lookupDescription = "";
                String desiredResultFlag = row.getString("DESIRED_RESULT_FLG");
                // DESIRED_RESULT_FLG is only put when the row has a flag, while
                // DESIRED_RESULT_NAME is always put, empty when there is no flag or the lookup has
                // no value.
                if (StringUtilities.notEmptyOrBlank(desiredResultFlag)) {
                    DesireResultLookup desiredResult = LookupHelper.getLookupInstance(DesireResultLookup.class,
                            desiredResultFlag);
                    LookupValue lookupValue = desiredResult.getLookupValue();
                    lookupDescription = (null != lookupValue) ? lookupValue.fetchLanguageDescription() : "";

                    listBody.put(STRUCTURE.list_BATCH_TARGET.DESIRED_RESULT_FLG, desiredResult);
                }
                listBody.put(STRUCTURE.list_BATCH_TARGET.DESIRED_RESULT_NAME, lookupDescription);

            }
        }

        return root;
    }

    /**
     * Reads the target and the actual result per batch business date for the given performance target.
     * 
     * @param perfTargetCode
     * @return List<SQLResultRow>
     */
    private List<SQLResultRow> getBatchTargetResultList(String perfTargetCode) {

        // Guard for direct callers; an empty list makes buildDataElement return a root with an
        // empty list.
        if (StringUtilities.isBlankOrNull(perfTargetCode)) {
            return new ArrayList<SQLResultRow>(0);
        }

        StringBuilder qryStr = new StringBuilder();
        qryStr.append("SELECT PERF_TARGET_CD, PERF_TARGET_DESCRIPTION, BATCH_BUS_DATE, TARGET_METRIC_XFLG, TARGET_METRIC_BO_CD,");
        // The metric type is read from the XML data area of the metric's extended lookup row
        // joined at the end of the query.
        qryStr.append("extractvalue(xmlparse(content METRIC_TYPE_LOOKUP.BASE_BO_DATA_AREA),'metricType') METRIC_TYPE_XFLG,");
        qryStr.append("(CASE WHEN extractvalue(xmlparse(content METRIC_TYPE_LOOKUP.BASE_BO_DATA_AREA),'metricType') = 'F1-VALUEBASED'");
        qryStr.append(" then 'TARGET_VALUE' else 'TARGET_TIME' end) AS METRIC_TYPE_FLD_NAME, TARGET_VALUE,");

        qryStr.append("(CASE WHEN extractvalue(xmlparse(content METRIC_TYPE_LOOKUP.BASE_BO_DATA_AREA),'metricType') = 'F1-VALUEBASED'");
        // Value-based metrics get no target time. Otherwise the offset of the stored time from
        // 1970-01-01 is added to the business date: a stored 06:30 gives about 0.2708 days, so
        // 06:30 on that date, while an offset of exactly zero is treated as midnight at the end of
        // the business date.
        qryStr.append(" THEN NULL WHEN TARGET_TIME-TO_DATE('1970-01-01') = 0 THEN BATCH_BUS_DATE ");
        qryStr.append("+ 1 ELSE BATCH_BUS_DATE + (TARGET_TIME-TO_DATE('1970-01-01')) END) TARGET_TIME, DESIRED_RESULT_FLG,");

        // Oracle date differences are in days, so multiplying by 24 gives hours. TOTALDURATION
        // spans the earliest start to the latest end across all runs of the date; RECORDSPERHOUR
        // returns 0 instead of dividing by zero, and for example 12000 records over 2.5 runtime
        // hours gives 4800.
        qryStr.append("(CASE WHEN TARGET_METRIC_XFLG = 'F1-TOTALRECORDS' THEN SUM(REC_PROC_CNT) ");
        qryStr.append("WHEN TARGET_METRIC_XFLG = 'F1-TOTALDURATION' THEN ROUND( (MAX(END_DTTM)-MIN(START_DTTM))*24, 3)");
        qryStr.append("WHEN TARGET_METRIC_XFLG = 'F1-TOTALRUNTIME' THEN ROUND( SUM(RUNTIME_HOURS), 3) ");
        qryStr.append("WHEN TARGET_METRIC_XFLG = 'F1-RECORDSPERHOUR' THEN  ");
        qryStr.append("(CASE WHEN SUM(RUNTIME_HOURS) = 0 THEN 0 ELSE ROUND( SUM(REC_PROC_CNT)/SUM(RUNTIME_HOURS), 3) END) ");
        qryStr.append("WHEN TARGET_METRIC_XFLG = 'F1-MAXRUNTIME' THEN ROUND( MAX(RUNTIME_HOURS), 3) ELSE NULL END) AS ACTUAL_VALUE, ");

        // The time metrics report the latest end or the earliest start among the runs of the
        // business date.
        qryStr.append("(CASE ");
        qryStr.append("WHEN TARGET_METRIC_XFLG = 'F1-COMPLETIONTIME' THEN MAX(END_DTTM) ");
        qryStr.append("WHEN TARGET_METRIC_XFLG = 'F1-STARTTIME' THEN MIN(START_DTTM)");
        qryStr.append(" ELSE NULL END) AS ACTUAL_TIME");

        qryStr.append(" FROM (SELECT PT.PERF_TARGET_CD ");
        qryStr.append(", PT.TARGET_METRIC_XFLG ");
        qryStr.append(", PTL.DESCR100 AS PERF_TARGET_DESCRIPTION ");
        qryStr.append(", PT.TARGET_METRIC_BO_CD ");
        qryStr.append(", PT.TARGET_VALUE ");
        qryStr.append(", PT.TARGET_TIME ");
        qryStr.append(", PT.DESIRED_RESULT_FLG");
        qryStr.append(", STATS_BY_BATCH.BATCH_CD ");
        qryStr.append(", STATS_BY_BATCH.BATCH_NBR ");
        qryStr.append(", STATS_BY_BATCH.BATCH_THREAD_NBR ");
        qryStr.append(", STATS_BY_BATCH.BATCH_BUS_DATE ");
        qryStr.append(", STATS_BY_BATCH.REC_PROC_CNT ");
        qryStr.append(", STATS_BY_BATCH.REC_ERR_CNT");
        qryStr.append(", STATS_BY_BATCH.START_DTTM ");
        qryStr.append(", STATS_BY_BATCH.END_DTTM ");
        qryStr.append(", STATS_BY_BATCH.RUNTIME_HOURS");
        qryStr.append(" FROM ");
        // STATS_BY_BATCH joins each start row (s) to its end row (e) and turns the text timestamps
        // back into dates.
        qryStr.append("( SELECT s.batch_cd, s.batch_nbr, s.batch_thread_nbr, s.batch_bus_date, s.rec_proc_cnt, s.rec_err_cnt, ");
        qryStr.append("TO_DATE (s.datetime, 'YYYY-MM-DD-HH24.MI.SS') START_DTTM, ");
        // Runtime in hours: a start of 10:00 and an end of 11:30 differ by 0.0625 days, which
        // times 24 is 1.5.
        qryStr.append("TO_DATE (e.datetime, 'YYYY-MM-DD-HH24.MI.SS') END_DTTM, ( TO_DATE (e.datetime, 'YYYY-MM-DD-HH24.MI.SS') - ");
        qryStr.append("TO_DATE (s.datetime, 'YYYY-MM-DD-HH24.MI.SS'))* 24 RUNTIME_HOURS");

        qryStr.append(" FROM (SELECT i.batch_cd, i.batch_nbr, i.batch_thread_nbr, r.batch_bus_dt batch_bus_date, r.run_status, ");
        qryStr.append("i.rec_proc_cnt, i.rec_err_cnt, ");
        qryStr.append("i.scheduler_id, m.message_seq, m.parm_seq,");
        // The run's own start time is preferred; the log message parameter is used only when the
        // run has none.
        qryStr.append("(CASE WHEN r.start_dttm is not null THEN TO_CHAR(r.start_dttm, 'YYYY-MM-DD-HH24.MI.SS') ELSE m.message_parm END) datetime");
        qryStr.append("   FROM ci_batch_inst i, ci_msg_logparm m, ci_msg_log l, ci_batch_run r ");
        qryStr.append("WHERE i.scheduler_id = m.scheduler_id AND i.scheduler_id = l.scheduler_id AND i.batch_cd = r.batch_cd ");
        qryStr.append("AND i.batch_nbr = r.batch_nbr AND m.message_seq = l.message_seq ");
        // Only messages with these numbers whose parameter has the timestamp shape are taken, so
        // TO_DATE above receives text in the expected format.
        qryStr.append("AND l.message_nbr IN (11913, 90001, 90002) AND m.message_parm LIKE '2___-__-__-__.__.__') s, ");

        // Same shape as the start rows, but taking the run's end time and a different set of
        // message numbers.
        qryStr.append("( SELECT i.batch_cd, i.batch_nbr, i.batch_thread_nbr, r.batch_bus_dt, ");
        qryStr.append("r.run_status, i.rec_proc_cnt, i.rec_err_cnt, ");
        qryStr.append("i.scheduler_id, m.message_seq, m.parm_seq,");
        qryStr.append(" (CASE WHEN r.end_dttm is not null THEN TO_CHAR(r.end_dttm, 'YYYY-MM-DD-HH24.MI.SS') ");
        qryStr.append("ELSE m.message_parm END) datetime");
        qryStr.append(" FROM ci_batch_inst i, ci_msg_logparm m, ci_msg_log l, ci_batch_run r ");
        qryStr.append(
                "WHERE i.scheduler_id = m.scheduler_id AND i.scheduler_id = l.scheduler_id AND i.batch_cd = r.batch_cd AND i.batch_nbr = r.batch_nbr AND m.message_seq = l.message_seq");
        qryStr.append(" AND l.message_nbr IN (12114, 12115, 90003, 90004) AND m.message_parm LIKE '2___-__-__-__.__.__' ) e");

        // Start and end must share batch, run number, thread and scheduler; comparing the
        // fixed-width text timestamps orders them in time, so an end earlier than its start is
        // never paired.
        qryStr.append(" WHERE s.batch_cd = e.batch_cd AND s.batch_nbr = e.batch_nbr AND e.datetime >= s.datetime ");
        qryStr.append("AND s.batch_thread_nbr = e.batch_thread_nbr ");
        qryStr.append("AND s.scheduler_id = e.scheduler_id");
        qryStr.append(") STATS_BY_BATCH, F1_PERF_TGT PT, F1_PERF_TGT_L PTL, F1_PERF_TGT_REL_OBJ RELOBJ");
        qryStr.append(" WHERE PT.PERF_TARGET_CD = PTL.PERF_TARGET_CD AND PTL.LANGUAGE_CD = :LANGUAGE AND RELOBJ.MAINT_OBJ_CD = 'BATCH CNTL'");
        qryStr.append(" AND PT.BUS_OBJ_CD = 'F1-BatchPerformanceTarget' ");
        qryStr.append(" AND RELOBJ.PERF_TARGET_REL_OBJ_TYPE_FLG = 'F1PB' AND PT.PERF_TARGET_CD = RELOBJ.PERF_TARGET_CD");
        // Both sides are trimmed so padding in either column does not stop the related batch code
        // from matching.
        qryStr.append(" AND TRIM(RELOBJ.PK_VALUE1) = TRIM(STATS_BY_BATCH.BATCH_CD)");

        // Keeps business dates within trendDays of today: with trendDays 7, dates from today minus
        // 7 onward. If trendDays is absent the comparison is with NULL and no run matches.
        qryStr.append(" AND  STATS_BY_BATCH.BATCH_BUS_DATE >= (TRUNC(SYSDATE) - ");
        qryStr.append("EXTRACT(PT.BO_XML_DATA_AREA, '//BO_XML_DATA_AREA/trendDays/text()').getNumberVal())");
        // Drops runs shorter than minBatchMinutes, defaulting to 0 when absent: with 5, a run of
        // 0.05 hours (3 minutes) is excluded.
        qryStr.append(" AND STATS_BY_BATCH.RUNTIME_HOURS * 60 >= NVL(EXTRACT(PT.BO_XML_DATA_AREA, ");
        qryStr.append("'//BO_XML_DATA_AREA/minBatchMinutes/text()')");
        qryStr.append(".getNumberVal(), 0)");
        qryStr.append(") STATS_BY_PERF_TGT_BATCH, F1_EXT_LOOKUP_VAL METRIC_TYPE_LOOKUP");
        // Joins the extended lookup row of the target's metric, which supplies the metric type
        // used in the CASE expressions above.
        qryStr.append(" WHERE METRIC_TYPE_LOOKUP.BUS_OBJ_CD = 'F1-BatchPerfTargetMetric'");
        qryStr.append(" AND METRIC_TYPE_LOOKUP.F1_EXT_LOOKUP_VALUE = STATS_BY_PERF_TGT_BATCH.TARGET_METRIC_XFLG");
        qryStr.append(" AND PERF_TARGET_CD = :perfTargetCode");
        // Every non-aggregated select expression, including the repeated metric type CASE, must
        // appear here for the GROUP BY to be valid, so change both together.
        qryStr.append(" GROUP BY PERF_TARGET_CD, BATCH_BUS_DATE, PERF_TARGET_DESCRIPTION, TARGET_METRIC_XFLG, TARGET_METRIC_BO_CD,");
        qryStr.append(" extractvalue(xmlparse(content METRIC_TYPE_LOOKUP.BASE_BO_DATA_AREA),'metricType'), ");
        qryStr.append("(CASE WHEN extractvalue(xmlparse(content METRIC_TYPE_LOOKUP.BASE_BO_DATA_AREA),'metricType') = 'F1-VALUEBASED' ");
        qryStr.append("then 'TARGET_VALUE' else 'TARGET_TIME' end),");
        qryStr.append(" TARGET_VALUE, TARGET_TIME, DESIRED_RESULT_FLG");
        qryStr.append(" ORDER BY PERF_TARGET_CD, BATCH_BUS_DATE");

        PreparedStatement statement = createPreparedStatement(qryStr.toString(), this.getClass().getName());
        String langCode = null;
        // The active context language wins; only without one does getDefaultUserLanguage supply
        // the code.
        if (null != getActiveContextLanguage()) {
            langCode = this.getActiveContextLanguage().getId().getIdValue();
        } else {
            langCode = getDefaultUserLanguage();
        }

        // Bind names must match the :LANGUAGE and :perfTargetCode placeholders in the query text.
        statement.bindString("LANGUAGE", langCode, "LANGUAGE_CD");
        statement.bindString("perfTargetCode", perfTargetCode, "PERF_TARGET_CD");

        return statement.list();
    }

    /**
     * Language of the current user, or the installation language when the user has none.
     * 
     * @return the language code
     */
    private String getDefaultUserLanguage() {
        String languageCode = "";
        // The user id comes from the current session's request context.
        String user = SessionHolder.getSession().getRequestContext().getUserId();
        if (StringUtilities.notEmptyOrBlank(user)) {
            User_Id userId = new User_Id(user);
            User userEntity = userId.getEntity();

            if (null != userEntity && null != userEntity.getLanguage()) {
                languageCode = userEntity.getLanguage().getId().getIdValue();
            }
        }

        // Covers both a missing user id and a user with no language, so the installation language
        // is the final fallback.
        if (StringUtilities.isBlankOrNull(languageCode)) {
            languageCode = InstallationHelper.getLanguageCode();
        }

        return languageCode;
    }
}
