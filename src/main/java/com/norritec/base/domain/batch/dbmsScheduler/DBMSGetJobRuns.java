/*
 * Reads recent scheduler job runs for the configured schema and returns them as a JOBS list. read
 * takes the job name and the requested run count from the header. getRecentRuns then builds the
 * SQL, binds the schema and, when one is given, the job name, and copies rows into list elements
 * up to a capped count. Each duration text is parsed by JobDuration into a TimeInterval before
 * being stored as a string.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DBMSGetJobRuns extends DBMSGetJobRuns_Gen {
	/**
	 * Upper bound on returned rows. It is also used when the requested count is 0.
	 */
	final private int MAX_RUN_COUNT = 100;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		String schema = DBMSHelper.getConfiguredSchema();

		DataElement element = new DataElement();
		String jobName = header.get(STRUCTURE.HEADER.JOB_NAME).trim();
		
		//if jobName is empty, get the recent runs of all the jobs
		if (!isEmptyOrNull(jobName)) {
			DBMSHelper.getQaulifiedName(jobName);
		}
		
		// Read as an int from a big-integer header field. A value of 0 or one above MAX_RUN_COUNT
		// is replaced in getRecentRuns.
		int runCount = header.getInteger(STRUCTURE.HEADER.NUMBER_OF_RUNS);
		
		getRecentRuns(schema, jobName, runCount, element);

		return element;
	}

	private void getRecentRuns(String schema, String name, int runCount, DataElement element) {
		// Example: 0 or 250 becomes 100, and 5 stays 5. A negative count passes through unchanged,
		// so the loop never runs and the JOBS list is created empty when rows exist.
		if (runCount == 0 || runCount > MAX_RUN_COUNT) {
			runCount = MAX_RUN_COUNT;
		}
		
		FrameworkPreparedStatement statement = null;
		QueryIterator<SQLResultRow> iterator = null;

		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("SELECT JOB_NAME, STATUS, TO_CHAR(RUN_DURATION) FROM ALL_SCHEDULER_JOB_RUN_DETAILS ");
		//Do not display the jobs OUAF_NOTIFY, OEM_NOTIFY and BATCH_MONITOR_JOB
		sqlBuffer.append(" WHERE OWNER= :schema AND JOB_NAME NOT IN ('OUAF_NOTIFY','OEM_NOTIFY','BATCH_MONITOR_JOB') ");
		
		// The name condition is added only for a non-empty name. The bind below uses the same
		// test, so the :jobName placeholder and its value always appear together.
		if (!isEmptyOrNull(name)){
			sqlBuffer.append(jobNameCondition(name));
		}
		
		// Only rows with no JOB_SUBNAME are kept. They are sorted newest LOG_DATE first, so the
		// count cap keeps the most recent runs.
		sqlBuffer.append(" AND JOB_SUBNAME IS NULL ");
		sqlBuffer.append(" ORDER BY LOG_DATE DESC, JOB_NAME DESC");
		
		try {
			statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(),
					"DBMSGetJobRuns getRecentRuns()");

			statement.bindString("schema", schema, "OWNER");

			if (!isEmptyOrNull(name)) {
				statement.bindString("jobName", name, "JOB_NAME");
			}

			iterator = DBMSHelper.getQueryIterator(statement);

			// The JOBS list is created only when at least one row comes back. With no rows, the
			// element has no JOBS list at all.
			if (iterator.hasNext()) {
				DataElement jobElement = null;
				ItemList<DataElement> jobList = element.newList(STRUCTURE.list_JOBS.name);
				
				int count = 1;
				// count starts at 1, so at most runCount rows are copied even when more remain.
				while (iterator.hasNext() && count <= runCount) {
					SQLResultRow results = iterator.next();
					
					jobElement = jobList.newDataElement();
					jobElement.put(STRUCTURE.list_JOBS.JOB_NAME, results.getString("JOB_NAME"));
					jobElement.put(STRUCTURE.list_JOBS.JOB_STATUS, results.getString("STATUS"));
					// The duration text becomes a TimeInterval, and only the part of its string
					// form after "yrs. " is stored.
					jobElement.put(STRUCTURE.list_JOBS.RUN_DURATION,
							getRunDuration(results.getString("TO_CHAR(RUN_DURATION)")).toString().split("yrs. ")[1]);
					
					count++;
				}
			}

		} finally {
			// Both resources are closed even when the query fails. The null checks cover a failure
			// before either one is assigned.
			if (statement != null) {
				statement.close();
			}
			if (iterator != null) {
				iterator.close();
			}
		}
	}

	private TimeInterval getRunDuration(String dbDurationString) {
		JobDuration jobDuration = new JobDuration(dbDurationString);
		// The first argument is fixed at 0. Days, hours, minutes and seconds come from the parsed
		// duration.
		return new TimeInterval(0, jobDuration.getDays(), jobDuration.getHours(), jobDuration.getMinutes(), jobDuration.getSeconds());
	}
	
	private String jobNameCondition(String jobName) {
		String jobNameCondition = " AND JOB_NAME = :jobName";
		// Example: "%LOAD" or "LOAD%" switches to LIKE, while "LO%AD" keeps equality because only
		// the first and last characters are checked.
		if (jobName.startsWith("%") || jobName.endsWith("%")) {
			jobNameCondition = " AND JOB_NAME like :jobName";
		}
		return jobNameCondition;
	}
	/**
	 * Converts the run_duration string from DBMS_SCHEDULER into the JobDuration object
	 * 
	 */

	private static final class JobDuration {
		private long days;
		private long hours;
		private long minutes;
		private long seconds;

		/**
		 * Leaves every field at 0.
		 */
		public JobDuration() {
			
		}
		
		public JobDuration(String runDurationString) {
			// Example: "+1 02:03:04" gives days 1, hours 2, minutes 3 and seconds 4. A leading +
			// or - is required, and anything after the seconds digits is ignored.
			Pattern durationPattern = java.util.regex.Pattern.compile("^(\\+|-)(\\d+)\\s(\\d+):(\\d+):(\\d+)");
			Matcher durationMatcher = durationPattern.matcher(runDurationString);
			// Without a match, all four fields stay 0 and the result is a zero interval.
			if (durationMatcher.find()) {
				days = Long.valueOf(durationMatcher.group(2));
				hours = Long.valueOf(durationMatcher.group(3));
				minutes = Long.valueOf(durationMatcher.group(4));
				seconds = Long.valueOf(durationMatcher.group(5));
			}
		}

		
		public long getDays() {
			return days;
		}

		public long getHours() {
			return hours;
		}

		public long getMinutes() {
			return minutes;
		}

		public long getSeconds() {
			return seconds;
		}
	}

}
