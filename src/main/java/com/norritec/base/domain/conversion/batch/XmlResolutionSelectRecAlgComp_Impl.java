package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.BatchStrategyLookup;
import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.api.lookup.KeyTypeLookup;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchSelectRecordsAlgorithmSpot;
import com.norritec.base.domain.batch.pluginDriven.Bind;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.conversion.ConversionTableMD;
import com.norritec.base.domain.conversion.ConversionTableMDCache;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the record-selection SQL for one maintenance object's primary table during XML Fkref
 * resolution. When the object is not eligible, the same statement is still produced but returns no
 * rows, because :isEligible is bound to "N".
 */
public class XmlResolutionSelectRecAlgComp_Impl extends XmlResolutionSelectRecAlgComp_Gen implements BatchSelectRecordsAlgorithmSpot {

	public final static Logger logger = LoggerFactory.getLogger(XmlResolutionSelectRecAlgComp_Impl.class);
	
	// Define local constants
	private static final String DELIMITER_COMMA = ", ";
	
	// Define parameter code constants
	private static final String JOB_PARM_MO = "mo";
	
	// Define bind variable id constants
	private static final String BIND_LOW_ID = "f1_lowId";
	private static final String BIND_HIGH_ID = "f1_highId";
	private static final String BIND_IS_ELIGIBLE = "isEligible";
	
	// Define instance variables
	private MaintenanceObject_Id moId = null;
	private String sql = null;
	private Table_Id primaryTblId = null;
	private ConversionTableMD cnvTblMD = null;
	private BatchStrategyLookup strategy = null;
	private String keyField = null;
	private boolean atStartOfJob = false;
	private Map<Table_Id, List<Field_Id>> xmlClobFldMap = null;
	private boolean hasXmlFkRefToResolve = false;
	
	public XmlResolutionSelectRecAlgComp_Impl() {
	}

	@Override
	public void setBatchParms(List<BatchParm> batchParms) {

		// getMoInfo also sets moId. buildXmlClobFieldList, getBoList and the error messages all
		// read moId, so this call must stay first. A missing or blank parameter, or an unknown id,
		// throws here.
		MaintenanceObjectInfo moInfo = getMoInfo(getParmValue(batchParms, JOB_PARM_MO));
		checkDetermineBOAlgo(moInfo);
		primaryTblId = moInfo.getPrimaryTableId();
		cnvTblMD = ConversionTableMDCache.getConversionTableMD(primaryTblId);
		DataConversionRoleLookup lkup = cnvTblMD.getDataConversionRole();
		
		// Only conversion-table roles, with or without key generation, are accepted; any other
		// role stops the job.
		if(!(lkup.isConversionTableSwithKeyGen() || lkup.isConversionTables())) {
			throw new ApplicationError(MessageRepository.moHasUnexpectedDataConversionRole(moId, primaryTblId, lkup));
		}
		
		// Get primary key fields and check whether PK meets constraints to support (or not) single table-based
		//   key range multi-threading.
		List<Field_Id> pkFldIds = cnvTblMD.getPkFieldIds();
		KeyTypeLookup keyTypeLkup = cnvTblMD.getKeyType();
		
		// Initialize select strategy
		if((pkFldIds.size() != 1)
		||((!(keyTypeLkup.isSystemGenerated())) && (!(keyTypeLkup.isSequential())))) {
			// No or multiple PK fields OR neither system generated nor sequential
			strategy = BatchStrategyLookup.constants.JOB_LEVEL_SELECT;
			keyField = null;
		}
		else {
			// Use single table for multi-threading (PK has only 1 field and is system-generated or sequential)
			strategy = BatchStrategyLookup.constants.THREAD_LEVEL_SELECT;
			// A non-null keyField is what adds the key-range predicate in buildSql. For example, a
			// single system-generated or sequential key ID gives THREAD_LEVEL_SELECT with key
			// "ID". Two key fields, or one key of another type, give JOB_LEVEL_SELECT and a null
			// key.
			keyField = pkFldIds.get(0).getTrimmedValue();
		}
		
		// We need to process all XML CLOB fields across tables being converted
		xmlClobFldMap = new HashMap<>();
		
		// Build any XML CLOB fields
		buildXmlClobFieldList();
		
		
		/*
		 *  If we find any converted tables with xml fields, check for Fkref within xml needing resolution.
		 */
		hasXmlFkRefToResolve = false;
		// Reset before the check so a repeated call never keeps an earlier result. The Fkref and
		// physical BO checks run only when some table in the tree has XML CLOB fields.
		if(!(xmlClobFldMap.isEmpty())) {
			hasXmlFkRefToResolve = checkForFkRefToResolve();
			
			if(hasXmlFkRefToResolve) {
				/*
				 * If Fkref located within Unconverted Xml CLOB exist, make sure we have physical BO defined
				 * and add an error if not.
				 */
				checkPhysicalBO(moInfo);
			}
		}
	}

	@Override
	public void setIsNewRun(boolean isNewRun) {
		// Used only to decide whether isEligible logs why the object was skipped.
		atStartOfJob = isNewRun;
	}

	@Override
	public void invoke() {

		// buildSql reads state that only setBatchParms fills in, so setBatchParms must run before
		// this.
		sql = buildSql();
	}

	@Override
	public BatchStrategyLookup getBatchStrategy() {

		return strategy;
	}

	@Override
	public String getKeyField() {
		
		return keyField;
	}

	@Override
	public String getSql() {

		return sql;
	}

	@Override
	public List<Bind> getBindVariables() {
		
		List<Bind> bindList = new ArrayList<>();
		
		if(sqlHasIdRangeCondition()) {
		}
		
		// Set eligibility indicator
		Bind isElig = new Bind();
		isElig.setName(BIND_IS_ELIGIBLE);
		// Evaluated on every call, so the value always matches the state captured in
		// setBatchParms.
		isElig.setValue(isEligible() ? "Y" : "N");
		bindList.add(isElig);
		
		return bindList;
	}

	// Check that the MO has a Physical BO for unconverted xml CLOB changes upon Fkref resolution.
	private void checkPhysicalBO(MaintenanceObjectInfo moInfo) {
		if(moInfo.getPhysicalBOInfo() == null) {
			logger.info("No Physical BO found");
			addError(MessageRepository.noPhysicalBOFound(moInfo.getId()));
		}
	}
	
	/*
	 * Check for the Determine BO Algorithm
	 */
	private void checkDetermineBOAlgo(MaintenanceObjectInfo moInfo) {
		boolean hasAlgorithm = moInfo.hasDetermineAlgorithm();
		
		if (!hasAlgorithm) {
			logger.info("No Determine BO Algorithm found");
			addError(MessageRepository.noDetermineBOFound(moInfo.getId()));
		}
	}

	/*
	 * Get a batch parm value by name from list of user-entered parameters.
	 */
	private String getParmValue(List<BatchParm> parms, String parmName) {
	
		String parmVal = null;
		
		// The name match ignores case and the first match wins. An absent name yields null, which
		// getMoInfo reports as a required parameter.
		for(BatchParm parm : parms) {
			if(parm.getName().equalsIgnoreCase(parmName)) {
				parmVal = parm.getValue();
				break;
			}
		}
		
		return parmVal;
	}

	/*
	 *  Validate MO Id user-entered parameter and convert to a Maintenance Object Info record
	 *  
	 *  Returns:
	 *  	moInfo record associated to user-entered moId
	 *  	
	 *  Exceptions:	
	 *  	Blank moId
	 *  	Invalid moId
	 */
	private MaintenanceObjectInfo getMoInfo(String parmVal) {
	
		MaintenanceObjectInfo moInfo = null;
	
		// Whitespace-only counts as blank.
		if(parmVal == null || parmVal.trim().length() == 0) {
			throw new ApplicationError(MessageRepository.moIdParmRequired());
		}
		
		moId = new MaintenanceObject_Id(parmVal);
		moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);
		
		if(moInfo == null) {
			throw new ApplicationError(MessageRepository.moIdParmInvalid(parmVal));
		}
		
		return moInfo;
	}
	
	/*
	 * Retrieve list of XML CLOB fields across all tables being converted via the tree-driven Maintenance Object.
	 */
	private void buildXmlClobFieldList() {
		MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);
		MaintenanceObjectTableTreeNode tree = moInfo.getTableRelationshipTree();
		buildXmlClobFieldList(tree);
	}

	/**
	 * Depth-first: a parent table is added before its children.
	 */
	private void buildXmlClobFieldList(MaintenanceObjectTableTreeNode node) {
		// Process node
		buildXmlClobFieldList(node.getTableId());
		
		// Process child tables
		for(MaintenanceObjectTableTreeNode each : node.getChildren()) {
			buildXmlClobFieldList(each);
		}
	}

	private void buildXmlClobFieldList(Table_Id tblId) {
		
		// Add entry to Map for table if one or more xml CLOB fields exist. 
		ConversionTableMD convTblMD = ConversionTableMDCache.getConversionTableMD(tblId);
		List<Field_Id> xmlClobFldIds = convTblMD.getXmlClobFieldIds();
		// Tables with no XML CLOB fields get no entry, so an empty map means no XML fields
		// anywhere in the tree.
		if(!(xmlClobFldIds.isEmpty())) {
			xmlClobFldMap.put(tblId, xmlClobFldIds);
		}
	}
	
	/*
	 * Check for any use of (in converted clobs) or presence of (in unconverted clobs) Fkref marker
	 * to indicate that we have fields with values requiring conversion. 
	 */
	private boolean checkForFkRefToResolve() {
	
		boolean hasElementToResolve = false;
		
		/*
		 *  For each BO, loop through each table containing Clob data, and check for presence of fkref needing to be converted.
		 */
		for( BusinessObject_Id each : getBoList()) {
			BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(each.getTrimmedValue());
			
			// Reassigned for each BO. The break keeps the first true result, and with no BOs the
			// result stays false.
			hasElementToResolve = XmlFkRefConversionFinder.hasXmlFkRefsToConvert(boInfo.getSchemaMD(), xmlClobFldMap);
			
			// If we have any fields with values needing conversion, we do not need to check anymore.
			if(hasElementToResolve) {
				break;
			}
		}
		
		return hasElementToResolve;
	}
	
	/*
	 * Determine if the MO has XML CLOB fields with Fkrefs needing resolution.
	 * At start of job, logs why it is not eligible.
	 */
	private boolean isEligible() {
		
		// Messages are logged only at the start of a job, so later calls stay quiet. Both buildSql
		// and getBindVariables call this method.
		boolean hasXmlField = !(xmlClobFldMap.isEmpty());
		
		if(atStartOfJob) {
			if(!(hasXmlField)) {
				logInfo(MessageRepository.moHasNoTableWithXmlFields(moId));
			}
			else if(!(hasXmlFkRefToResolve)) {
				logInfo(MessageRepository.moHasNoFkrefToResolve(moId));
			}
		}
		
		return hasXmlField && hasXmlFkRefToResolve;
	}

	private boolean sqlHasIdRangeCondition() {

		return keyField != null;
	}
	
	/*
	 * Retrieve List of BO Ids associated to the MO entered via the user parameter.
	 */
	private List<BusinessObject_Id> getBoList() {

		Query<BusinessObject_Id> qry = createQuery("from BusinessObject bo where bo.maintenanceObject =:moId ", getClass().getSimpleName());
		qry.bindId("moId", moId);
		qry.addResult("boId", "bo.id");
		// Ordering by BO id makes the check sequence repeatable between runs.
		qry.orderBy("boId");
		
		return qry.list();
	}
	
	private String buildSql() {

		// Example for key ID with a key range: "select ID from T t where 'Y' = :isEligible and ID
		// between :f1_lowId and :f1_highId and not exists ( select 'x' from X x where x.ID = t.ID
		// ) order by ID".
		StringBuilder stmt = new StringBuilder("select ");
		
		// Add PK fields
		stmt = getPkFields(stmt);
		
		// Add from clause
		stmt.append(" from ");
		stmt.append(primaryTblId.getTrimmedValue());
		stmt.append(" t ");
		
		// Add where clause with eligibility predicate
		stmt.append("where 'Y' = :");
		stmt.append(BIND_IS_ELIGIBLE);
		
		if(sqlHasIdRangeCondition()) {
			stmt.append(" and ");
			// A non-null keyField implies exactly one key field, so this appends a single column.
			stmt = getPkFields(stmt);
			stmt.append(" between :");
			stmt.append(BIND_LOW_ID);
			stmt.append(" and :");
			stmt.append(BIND_HIGH_ID);
		}
		
		// Add xml field-based conditions
		if(isEligible()) {
			// Rows whose key is already present in the XML table are left out.
			stmt.append(" and not exists ( select 'x' from ");
			// Add check against corresponding XML CLOB table.
			stmt.append(ConversionTableHelper.getXmlTable(primaryTblId));
			stmt.append(" x where ");
			// Match xml record using primary key
			stmt = getPkCondition(stmt);
			stmt.append(" )");
		}
		
		// Add order by using PK fields
		stmt = getOrderByPks(stmt);
		
		return stmt.toString();
	}

	private StringBuilder getPkFields(StringBuilder builder) {

		// The delimiter goes before every field except the first, so [A, B] gives "A, B". An empty
		// key list appends nothing.
		int cnt = 0;
		StringBuilder tmp = builder;
		
		for(Field_Id each : cnvTblMD.getPkFieldIds()) {
			if(++cnt > 1) {
				tmp = tmp.append(DELIMITER_COMMA);
			}
			tmp.append(each.getTrimmedValue());
		}
		
		return tmp;
	}

	private StringBuilder getPkCondition(StringBuilder builder) {

		int cnt = 0;
		StringBuilder tmp = builder;
		
		for(Field_Id each : cnvTblMD.getPkFieldIds()) {
			if(++cnt > 1) {
				// [A, B] gives "x.A = t.A and x.B = t.B".
				tmp = tmp.append(" and ");
			}
			tmp.append("x.");
			tmp.append(each.getTrimmedValue());
			tmp.append(" = t.");
			tmp.append(each.getTrimmedValue());
		}
		
		return tmp;
	}

	private StringBuilder getOrderByPks(StringBuilder str) {

		// append returns the same builder, so the key fields follow "order by" directly.
		StringBuilder tmp = str.append(" order by ");
		return getPkFields(tmp);
	}
}
