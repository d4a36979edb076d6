package com.norritec.base.api.batch;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.api.lookup.BatchStrategyLookup;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlAlgorithm;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.pluginDriven.BatchSelectRecordsAlgorithmSpot;
import com.norritec.base.domain.batch.pluginDriven.Bind;
import com.norritec.base.domain.batch.pluginDriven.KeyField;
import com.norritec.base.domain.batch.pluginDriven.MessageRepository;
import com.norritec.base.domain.batch.pluginDriven.PluginDrivenAlgorithmSpotHelper;
import com.norritec.base.domain.batch.pluginDriven.RegexHelper;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmParameter;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the Select Records plugin for a batch control and checks the SQL it supplies against the
 * chosen strategy. It also collects the bind values that must accompany that SQL. All checks run
 * in the constructor, so an instance only exists for SQL that passed them.
 */
public final class PluginDrivenSelectRecordsHelper {
	private static final Pattern SELECT_PATTERN = Pattern.compile("^\\s*SELECT\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	/**
	 * Accepts either the dot or the underscore form of the reserved binds. It is matched against
	 * normalized text, which holds the underscore form.
	 */
	private static final Pattern BETWEEN_LOW_HIGH_PATTERN = Pattern.compile(".*\\bBETWEEN\\b\\s+:f1[\\._]lowId\\b\\s+"
			+ "\\bAND\\b\\s+:f1[\\._]highId\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern LOW_HIGH_ONLY_PATTERN = Pattern.compile(":f1[\\._](lowId|highId)",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern ORDER_BY_PATTERN = Pattern.compile(".*\\bORDER\\b\\s+\\bBY\\b\\s.+", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	/**
	 * The lazy match ends at the first word after FROM. For example, "FROM CI_ACCT A WHERE" gives
	 * "FROM CI_ACCT", so an alias is never included.
	 */
	private static final Pattern FROM_PATTERN = Pattern.compile("\\bFROM\\b.+?\\w\\b", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern RESERVED_PREFIX_PATTERN = Pattern.compile("f1[\\._].*", Pattern.CASE_INSENSITIVE);
	/**
	 * Inside strippedSql the reserved binds already appear as :f1_xxx, so this pattern sees them
	 * with underscores.
	 */
	private static final Pattern BIND_VAR_PATTERN = Pattern.compile(":[\\w\\.]+");
	
	/**
	 * Without DOTALL the dot stops at line terminators, so only comments that open and close on
	 * one line are removed.
	 */
	private static final String COMMENT_REGEX = "/\\*.*?\\*/"; // comments start with /* and end with */
	private static final String FROM_CLAUSE_REGEX = "(?i)\\bFROM\\b";
	
	/**
	 * String.replace is literal and case-sensitive, so only these exact spellings are normalized.
	 */
	private static final List<String> ALL_F1_BINDS = Arrays.asList(new String[] { ":f1.highId", ":f1.lowId", ":f1.batchCode",
			":f1.batchNumber", ":f1.businessDate" });
	
	/**
	 * An instance field rather than static, because the inner classes need the enclosing instance.
	 * They only read processWrapper and bindVariables inside addBind, which runs after both are
	 * set.
	 */
	private final PluginDrivenBindVar[] KNOWN_BINDS = {
			new BatchCode(),
			new BatchNumber(),
			new BusinessDate()
			};
	
	private final PluginDrivenProcessWrapper processWrapper;
	private final String sql;
	private final String strippedSql;	// sql with comments removed (for pattern matching)
	/**
	 * Filled only for the thread-level strategy, and holds names without the colon. updateBind
	 * ignores any name not found here.
	 */
	private final Set<String> loHiBindNamesPresentInSql = new HashSet<String>();
	private final BatchStrategyLookup strategy;
	private final List<Bind> bindVariables;
	private final KeyField keyField;
	private final boolean isCustom;
	
	/**
	 * Delegates to {@link #PluginDrivenSelectRecordsHelper(PluginDrivenProcess, boolean)}, passing {@code false} as the second parameter.
	 * @param process
	 * @deprecated use {@link #PluginDrivenSelectRecordsHelper(PluginDrivenProcess, boolean)} instead.
	 */
	@Deprecated
	public PluginDrivenSelectRecordsHelper(PluginDrivenProcess process) {
		this(process, false);
	}
	
	/**
	 * Invokes the Batch Select Records plugin for the batch control associated with the incoming run. The returned spot
	 * is validated for any remaining errors regarding values or required fields or combinations.
	 * @param process.
	 * @param isNewRun passed on to the plugin spot to tell it whether this is a new run.
	 */
	public PluginDrivenSelectRecordsHelper(PluginDrivenProcess process, boolean isNewRun) {
		// save off references to the process and to the incoming parameters
		this.processWrapper = new PluginDrivenProcessWrapper(process);
		
		// processWrapper must already be set, because the batch control id is read from its
		// parameters.
		BatchControl batchControl = getBatchControlId().getEntity();
		BatchControlAlgorithm selectRecordsAlgorithm = getSelectRecordsAlgorithm(batchControl);
		this.isCustom = selectRecordsAlgorithm.getCustomizationOwner().isCm();
		
		BatchSelectRecordsAlgorithmSpot spot = invokeSelectRecordsPlugin(batchControl, isNewRun);
		
		// save off the sql statement
		this.sql = normalizeF1BindVariables(getSelectRecordsSQL(selectRecordsAlgorithm, spot));
		// Must be set before the key field lookup and the validations below, which all read
		// strippedSql.
		this.strippedSql = stripComments(this.sql);
		
		// if the key field is specified in the plugin, save it off together with the table found to contain it
		if (StringUtilities.isBlankOrNull(spot.getKeyField())) {
			this.keyField = null;
		}
		else {
			String keyFieldName = spot.getKeyField().trim().toUpperCase();
			// Can throw if an automatic low or high ID override was requested and no table holding
			// the key field is found.
			String primaryTable = attemptToFindPrimaryTableName(keyFieldName);
			
			this.keyField = new KeyField(keyFieldName, primaryTable);
		}
		
		// save off the specified strategy
		this.strategy = spot.getBatchStrategy();
		if (this.strategy == null) {
			throw new ApplicationError(MessageRepository.batchStrategyRequired(selectRecordsAlgorithm.getAlgorithm().getId().
					getIdValue()));
		}
		
		if (!strategy.isThreadLevelSelect() && !strategy.isJobLevelSelect()) {
			throw new ApplicationError(MessageRepository.invalidBatchStrategy(this.strategy.value()));
		}
		
		// for thread level strategy:
		//	- need a keyField member variable
		//	- we need to have :f1.lowId and :f1.highId in the WHERE clause and bind values to the placeholders
		//	- we need to have an ORDER BY clause
		if (strategy.isThreadLevelSelect()) {
			// Relies on keyField having been assigned above.
			validateThreadIterationSql(selectRecordsAlgorithm);
		}
		else {
			// for job level strategy:
			// 	- fail if :f1.lowId and :f1.highId are in the WHERE clause
			validateStandardCommitSql(selectRecordsAlgorithm);
		}
		
		// save off the bind variables supplied by the plugin, including the replacement values
		if (spot.getBindVariables() == null) {
			this.bindVariables = new ArrayList<Bind>();
		}
		else {
			// A new list, so the framework binds added later and updateBind changes do not touch
			// the list held by the spot.
			this.bindVariables = new ArrayList<Bind>(spot.getBindVariables());
			// Runs before the framework binds are added, so any f1-prefixed name in the list at
			// that point came from the plugin and is rejected.
			validateCustomBinds();
		}
		
		// ensure each bind variable in the WHERE clause (ignoring reserved names) has a replacement value
		validateForUnreferencedBinds(selectRecordsAlgorithm);
		
		// add known function framework specific variables (e.g. :f1.businessDate) the plugin has referenced to the bind variable list
		addKnownVariables();
	}
	
	private String stripComments(final String inSql) {
		return inSql.replaceAll(COMMENT_REGEX, "");
	}

	/*
	 * Search for any occurrences of the known FF binds and normalize them to underscores.
	 */
	private String normalizeF1BindVariables(final String inSql) {
		String outSql = inSql;
		for (String f1Bind : ALL_F1_BINDS) {
			// For example, ":f1.lowId" becomes ":f1_lowId".
			outSql = outSql.replace(f1Bind, f1Bind.replace('.', '_'));
		}
		return outSql;
	}

	/*
	 * Calls the plugin including setting the appropriate member variables on the spot. The spot contains the results of executing the plugin.
	 */
	private BatchSelectRecordsAlgorithmSpot invokeSelectRecordsPlugin(BatchControl batchControl, boolean isNewRun) {
		Algorithm_Id algId = PluginDrivenAlgorithmSpotHelper.getSelectRecordsAlgorithmId(batchControl);
    BatchSelectRecordsAlgorithmSpot spot = PluginDrivenAlgorithmSpotHelper.getSelectRecordsAlgorithmSpot(algId);
    // The spot must be fully populated before invoke, because the plugin reads these values.
    spot.setNumOfThreads(this.processWrapper.getParameters().getThreadCount());
    spot.setBusinessDate(this.processWrapper.getParameters().getProcessDate());
    spot.setBatchControl(batchControl);
    List<BatchParm> batchParms = getBatchParms();
		spot.setBatchParms(batchParms);
		spot.setBatchRunNumber(this.processWrapper.getBatchNumber());
		spot.setIsNewRun(isNewRun);

		// execute the plugin
		spot.invoke();
		
		return spot;
	}
	
	/*
	 * Loops through all the parm names that aren't standard batch parameters and builds a List<BatchParm>.
	 */
	private List<BatchParm> getBatchParms() {
	  List<BatchParm> batchParms = new ArrayList<BatchParm>();
	  // Only the non-standard parameter names are passed, each with its raw soft value.
	  for (String eachParm: this.processWrapper.getParameters().getExtraParameterNames()) {
	    batchParms.add(new BatchParm(eachParm, this.processWrapper.getParameters().getRawSoftParameterValue(eachParm)));
	  }
	  return batchParms;
	}
	
	/*
	 * Given a batch control, returns the select records algorithm attached to it or throws an exception if there isn't one
	 */
	private BatchControlAlgorithm getSelectRecordsAlgorithm(BatchControl batchControl) {
		BatchControlAlgorithm selectRecordsAlgorithm = batchControl.getAlgorithm(BatchControlSystemEventLookup.constants.SELECT_RECORDS);
		if (selectRecordsAlgorithm == null) {
			throw new ApplicationError(MessageRepository.batchControlMissingPlugin(batchControl.getId(), 
					AlgorithmEntityLookup.constants.BATCH_SELECT_RECORDS));
		}
		return selectRecordsAlgorithm;
	}
	
	/*
	 * Given a BatchControlAlgorithm, return the sql text from either the parameter value or the sql text method.
	 */
	private String getSelectRecordsSQL(BatchControlAlgorithm selectRecordsAlgorithm, BatchSelectRecordsAlgorithmSpot spot) {
		Algorithm alg = selectRecordsAlgorithm.getAlgorithm();
		
		String sqlText = null;
		// For a Java program type the plugin's SQL is used, unless the effective version has
		// parameters. In that case the first parameter's value replaces it, whatever the program
		// type.
		if (alg.getAlgorithmType().getProgramType().isJava()) {
			sqlText = spot.getSql();
		} 
		AlgorithmVersion ver = getEffectiveVersion(selectRecordsAlgorithm.getAlgorithm());
		if ((ver != null) && (ver.getParameters().size() != 0)) {
			AlgorithmParameter parm = ver.getParameterAt(0);
			if (parm != null) {
				sqlText = parm.getValue();
			}
		}
		if (sqlText == null) {
			throw new ApplicationError(MessageRepository.sqlStatementRequired(alg));
		}
		
		// The unstripped text is returned, so comments stay in the SQL that is executed.
		if (!SELECT_PATTERN.matcher(stripComments(sqlText)).matches()) {
			throw new ApplicationError(MessageRepository.invalidSelectRecordsSql(alg.getId().getIdValue()));
		}
		return sqlText;
	}
	
	/**
	 * Takes the first word after the first FROM as the table, uppercased. Returns null when that
	 * table is absent or lacks the key field. That null is only allowed when no automatic low or
	 * high ID override was requested, since those overrides need this table.
	 */
	private String attemptToFindPrimaryTableName(String keyFieldName) {
		String tableName = null;
		Matcher matcher = FROM_PATTERN.matcher(this.strippedSql);
		if (matcher.find()) {
			String fromClause = matcher.group(0);
			tableName = fromClause.replaceFirst(FROM_CLAUSE_REGEX, "").trim().toUpperCase();
		}
		
		if (tableContainsField(tableName, keyFieldName)) {
			return tableName;
		}
		if (this.processWrapper.getParameters().isSoftOverrideLowIdAuto() || this.processWrapper.getParameters().isSoftOverrideHighIdAuto()) {
			throw new ApplicationError(MessageRepository.autoLowHighOverrideNotAllowed(keyFieldName));
		}
		return null;
	}
	
	private boolean tableContainsField(String tableName, String fieldName) {
		// A null name, or no FROM match, means no table.
		if (tableName == null) { return false; }
		Table_Id tableId = new Table_Id(tableName);
		Table table = tableId.getEntity();
		if (table == null) { return false; }
		Field_Id fieldId = new Field_Id(fieldName);
		ListFilter<TableField> filter = table.getFields().createFilter("where this.id.field.id = :fieldId", "Find key field " + fieldName);
		filter.bindId("fieldId", fieldId);
		if (filter.list().isEmpty()) {
			return false;
		}
		return true;
	}
	
	/*
	 * Return the last AlgorithmVersion whose effective date is on or before the current system date.
	 */
	private AlgorithmVersion getEffectiveVersion(Algorithm alg) {
		AlgorithmVersion effVer = null;
		Date systemDate = SessionHolder.getSession().getSystemDateTime().getDate();
		for (AlgorithmVersion version : alg.getVersions()) {
			if (systemDate.isSameOrAfter(version.fetchIdEffectiveDate())) {
				effVer = version;
			}
		}
		return effVer;
	}
	
	/*
	 * Validates the where clause iterates between :f1.lowId and :f1.highId, contains an ORDER BY clause and a key field is present.
	 */
	private void validateThreadIterationSql(BatchControlAlgorithm selectRecordsAlgorithm) {
		Algorithm alg = selectRecordsAlgorithm.getAlgorithm();
		// Requires exactly "BETWEEN :f1_lowId AND :f1_highId", in that order, with whitespace
		// between the tokens.
		if (!BETWEEN_LOW_HIGH_PATTERN.matcher(this.strippedSql).matches()) {
			throw new ApplicationError(MessageRepository.betweenLowAndHighRequired(alg.getId(), 
					BatchStrategyLookup.constants.THREAD_LEVEL_SELECT));
		}
		// Any ORDER BY anywhere in the text satisfies this check, including one inside a subquery.
		if (!ORDER_BY_PATTERN.matcher(this.strippedSql).matches()) {
			throw new ApplicationError(MessageRepository.orderByRequired(alg.getId().getIdValue()));
		}
		if (this.keyField == null) {
			throw new ApplicationError(MessageRepository.keyFieldRequired(BatchStrategyLookup.constants.THREAD_LEVEL_SELECT));
		}
		
		// Scans this.sql, so names inside comments are recorded too. The stored names keep the
		// spelling found in the SQL, such as "f1_lowId", and updateBind compares against them
		// exactly.
		Matcher m = LOW_HIGH_ONLY_PATTERN.matcher(this.sql);
		while (m.find()) {
			String bind = m.group().substring(1);	// skip over the leading ":"
			this.loHiBindNamesPresentInSql.add(bind);
		}
	}
	
	/*
	 * Validates the where clause doesn't iterate between :f1.lowId and :f1.highId.
	 */
	private void validateStandardCommitSql(BatchControlAlgorithm selectRecordsAlgorithm) {
		Algorithm alg = selectRecordsAlgorithm.getAlgorithm();
		// Only the full BETWEEN form is rejected here.
		if (BETWEEN_LOW_HIGH_PATTERN.matcher(this.strippedSql).matches()) {
			throw new ApplicationError(MessageRepository.incompatibleSqlAndStrategy(alg.getId(), 
					BatchStrategyLookup.constants.JOB_LEVEL_SELECT));
		}
	}
	
	/*
	 * Validates that there isn't at least one bind variable in the SQL WHERE clause that isn't a known variable (e.g. :f1.businessDate) and 
	 * doesn't have a value passed in via the bindVariables member variable.
	 */
	private void validateForUnreferencedBinds(BatchControlAlgorithm selectRecordsAlgorithm) {
		Matcher matcher = BIND_VAR_PATTERN.matcher(this.strippedSql);
		while (matcher.find()) {
			String name = matcher.group();
			// substring(1) drops the colon. Reserved names are skipped because the framework
			// supplies their values.
			if (!RegexHelper.stringMatches(RESERVED_PREFIX_PATTERN, name.substring(1))) {
				// Can simulate equality with Bind objects via a call to the contains method.
				if (!this.bindVariables.contains(new Bind(name.substring(1), null))) {  
					Algorithm alg = selectRecordsAlgorithm.getAlgorithm();
					throw new ApplicationError(MessageRepository.bindVariableWithoutValue(alg.getId(), name));
				}
			}
		}
	}
	
	/*
	 * Checks the list of returned bind variables for use of a disallowed bind variable name.
	 */
	private void validateCustomBinds() {
		for (Bind bindVar : this.bindVariables) {
			if (RegexHelper.stringMatches(RESERVED_PREFIX_PATTERN, bindVar.getName())) {
				throw new ApplicationError(MessageRepository.disallowedBindVariable(bindVar.getName()));
			}
		}
	}
	
	/*
	 * For each known bind variable (e.g. :f1.batchNumber) that's referenced in the WHERE clause but isn't included in the bindVariables list,
	 * add it together with its value.
	 */
	private void addKnownVariables() {
		for (PluginDrivenBindVar pdbBind : KNOWN_BINDS) {
			for (String bindName : pdbBind.getBindNames()) {
				// \Q..\E keeps the dot literal, and the trailing \b stops "f1_batchCode" from
				// matching "f1_batchCodeX". This check is case-sensitive, unlike
				// LOW_HIGH_ONLY_PATTERN.
				Pattern knownBindPattern = Pattern.compile(".*:\\Q" + bindName + "\\E\\b.*", Pattern.DOTALL);
				if (RegexHelper.stringMatches(knownBindPattern, this.strippedSql)) {
					// Can simulate equality with Bind objects via a call to the contains method.
					if (!this.bindVariables.contains(new Bind(bindName, null))) { 
						pdbBind.addBind(bindName);
					}
				}				
			}
		}
	}

	/**
	 * @return The strategy specified by the plugin.
	 */
	public BatchStrategyLookup getStrategy() {
		return strategy;
	}
	
	/**
	 * @return  This is the SQL Statement returned by the plugin including any normalization of reserved binds.
	 */
	public String getSql() {
		return sql;
	}
	
	/**
	 * @return The bind variables that the plugin has requested or supplied.
	 */
	public List<Bind> getBindVariables() {
		return bindVariables;
	}
	
	/**
	 * @return {@code true} if the plugin has supplied a key field.
	 */
	public boolean hasKeyField() {
		return keyField != null;
	}
	
	/**
	 * @return The key field supplied by the plugin. Null if not supplied.
	 */
	public KeyField getKeyField() {
		return keyField;
	}
	
	/**
	 * @return True if the algorithm used to identify the records to be processed belongs to the customer modification.
	 */
	public boolean getIsCustom() {
		return isCustom;
	}
	
	/**
	 * @return The identifier for the BatchControl obtained from the PluginDrivenProcess parameters.
	 */
	public BatchControl_Id getBatchControlId() {
		return this.processWrapper.getParameters().getBatchControlId();
	}
	
	/**
	 * Use this method to add a variable to the bind list if it is a variable to lowId or highId. 
	 * @param bindName Name of the bind variable
	 * @param value Replacement value for the bind variable
	 */
	public void updateBind(String bindName, String value) {
		Bind bindVariable = new Bind(bindName, value);
		// Does nothing for the job-level strategy or for names absent from the SQL.
		if (this.loHiBindNamesPresentInSql.contains(bindName)) {
			// Remove then add keeps at most one entry per name, with the new value placed at the
			// end of the list.
			this.bindVariables.remove(bindVariable);
			this.bindVariables.add(bindVariable);
		}
	}
	public PluginDrivenProcessWrapper getProcessWrapper() {
		return this.processWrapper;
	}
	

	private class BatchCode implements PluginDrivenBindVar {
		@Override
		public String[] getBindNames() {
			return new String [] { "f1.batchCode", "f1_batchCode" };
		}

		@Override
		public void addBind(String bindName) {
			BatchControl_Id batchControlId = PluginDrivenSelectRecordsHelper.this.processWrapper.getParameters().getBatchControlId();
			PluginDrivenSelectRecordsHelper.this.bindVariables.add(new Bind(bindName, batchControlId.getIdValue()));
		}
	}
	
	private class BatchNumber implements PluginDrivenBindVar {
		@Override
		public String[] getBindNames() {
			return new String [] { "f1.batchNumber", "f1_batchNumber" };
		}

		@Override
		public void addBind(String bindName) {
			BigInteger batchNumber = PluginDrivenSelectRecordsHelper.this.processWrapper.getBatchNumber();
			PluginDrivenSelectRecordsHelper.this.bindVariables.add(new Bind(bindName, batchNumber.toString()));
		}
	}
	
	private class BusinessDate implements PluginDrivenBindVar {
		@Override
		public String[] getBindNames() {
			return new String [] { "f1.businessDate", "f1_businessDate" };
		}

		@Override
		public void addBind(String bindName) {
			Date businessDate = PluginDrivenSelectRecordsHelper.this.processWrapper.getParameters().getProcessDate();
			PluginDrivenSelectRecordsHelper.this.bindVariables.add(new Bind(bindName, businessDate.toString()));
		}
	}
	
	private interface PluginDrivenBindVar {
		public String[] getBindNames();
		public void addBind(String bindName);
	}
}
