/*
 * Gives a migration object page the field and list names its service uses, and routes each
 * framework callback to a typed hook that a subclass can override. Root callbacks cast the generic
 * entity, DTO or id to the MigrationObject types and pass them to protected methods that do
 * nothing by default, except copying, which delegates to privateCopyEntity. List callbacks arrive
 * with a list name. Each compares it in a fixed order against seven literal names, casts its
 * arguments to that list's types, calls the hook with the matching suffix and returns. Any other
 * name goes to invalidList. The literals must equal the name constants in STRUCTURE for a list to
 * reach its hooks.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.api.lookup.DmlStatementTypeLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.lookup.MigrationObjectActionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so only a subclass in this package can be instantiated. It binds
 * the entity type of EntityPageMaintenance to MigrationObject, which is what the casts in the root
 * dispatchers below rely on.
 */
abstract class MigrationObjectMaintenance_Gen
extends EntityPageMaintenance<MigrationObject> {

	// -------------------------------------------------------------
	// SUPPORTED INTERFACES & MAINTENANCE LISTS
	// -------------------------------------------------------------

/**
 * This interface gathers constants for the MigrationObject class.
**/
public interface STRUCTURE { 

	/**
	 * Root-level row fields, one constant per column. Each constant's Java name repeats the string
	 * passed to its constructor, so renaming a column means changing both.
	 */
	public static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");

	public static final StringRowField BO_STATUS_REASON_CD = new StringRowField("BO_STATUS_REASON_CD");

	public static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

	/**
	 * Declared as a BigIntegerRowField rather than a string field, as are the other count, number
	 * and version fields at this level.
	 */
	public static final BigIntegerRowField ENTITIES_CNT = new BigIntegerRowField("ENTITIES_CNT");

	public static final StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");

	public static final StringRowField MIGR_DATA_SET_ID = new StringRowField("MIGR_DATA_SET_ID");

	/**
	 * The same column name is declared again in HEADER and in every list interface below. Each
	 * declaration is a separate constant object that shares only the name string with this one.
	 */
	public static final StringRowField MIGR_OBJ_ID = new StringRowField("MIGR_OBJ_ID");

	public static final StringRowField MIGR_TRANS_ID = new StringRowField("MIGR_TRANS_ID");

	/**
	 * Both type arguments of this lookup field are MigrationObjectActionLookup. The diamond lets
	 * the compiler infer them from the declared type.
	 */
	public static final LookupRowField<MigrationObjectActionLookup, MigrationObjectActionLookup> OBJ_ACT_FLG =
		new LookupRowField<>("OBJ_ACT_FLG");

	public static final StringRowField OBJ_BUS_OBJ_CD = new StringRowField("OBJ_BUS_OBJ_CD");

	public static final BigIntegerRowField OBJ_RETRY_NBR = new BigIntegerRowField("OBJ_RETRY_NBR");

	public static final BigIntegerRowField OBJ_VERSION = new BigIntegerRowField("OBJ_VERSION");

	/**
	 * Five primary key value columns, PK_VALUE1 to PK_VALUE5. list_SQLS declares the same five
	 * names again for its own rows.
	 */
	public static final StringRowField PK_VALUE1 = new StringRowField("PK_VALUE1");

	public static final StringRowField PK_VALUE2 = new StringRowField("PK_VALUE2");

	public static final StringRowField PK_VALUE3 = new StringRowField("PK_VALUE3");

	public static final StringRowField PK_VALUE4 = new StringRowField("PK_VALUE4");

	public static final StringRowField PK_VALUE5 = new StringRowField("PK_VALUE5");

	public static final BigIntegerRowField RETRY_ITERATION_NBR = new BigIntegerRowField("RETRY_ITERATION_NBR");

	/**
	 * The only date-time field at root level.
	 */
	public static final DateTimeRowField STATUS_UPD_DTTM = new DateTimeRowField("STATUS_UPD_DTTM");

	public static final StringRowField TBL_DATA = new StringRowField("TBL_DATA");

	public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

	/**
	 * Header fields use StringHeaderField instead of StringRowField. MIGR_OBJ_ID is the only one
	 * declared, so it is the single value carried at header level.
	 */
	public interface HEADER {
	public static final StringHeaderField MIGR_OBJ_ID = new StringHeaderField("MIGR_OBJ_ID");

	} // end of HEADER interface.

	/**
	 * Each list interface pairs a ServiceListConstant called name with that list's row fields. The
	 * string in name is the literal the dispatch methods test, so changing one without the other
	 * sends that list to invalidList instead of its hooks.
	 */
	public interface list_ALGORITHMS {
		public static final ServiceListConstant name = new ServiceListConstant("ALGORITHMS");

		public static final StringRowField ALG_CD = new StringRowField("ALG_CD");
		public static final LookupRowField<AlgorithmProcessingTypeLookup, AlgorithmProcessingTypeLookup> ALG_PROC_TYPE_FLG = new LookupRowField<>("ALG_PROC_TYPE_FLG");
		public static final StringRowField MIGR_OBJ_ID = new StringRowField("MIGR_OBJ_ID");
		public static final BigIntegerRowField PROC_SEQ = new BigIntegerRowField("PROC_SEQ");
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
	} // end of list_ALGORITHMS interface.

	/**
	 * In the dispatchers, the parent of these rows is a MigrationObjectSql rather than the root.
	 * STMT_SEQ is also declared in list_SQLS and list_SQL_PKS.
	 */
	public interface list_CLOBS {
		public static final ServiceListConstant name = new ServiceListConstant("CLOBS");

		public static final StringRowField MIGR_OBJ_ID = new StringRowField("MIGR_OBJ_ID");
		public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
		public static final StringRowField SQL_STMT_DATA = new StringRowField("SQL_STMT_DATA");
		public static final BigIntegerRowField STMT_SEQ = new BigIntegerRowField("STMT_SEQ");
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
	} // end of list_CLOBS interface.

	/**
	 * Reuses TBL_DATA, the same column name as the root field, and adds SEQ_NUM. Its parent in the
	 * dispatchers is the MigrationObject itself.
	 */
	public interface list_DATAS {
		public static final ServiceListConstant name = new ServiceListConstant("DATAS");

		public static final StringRowField MIGR_OBJ_ID = new StringRowField("MIGR_OBJ_ID");
		public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
		public static final StringRowField TBL_DATA = new StringRowField("TBL_DATA");
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
	} // end of list_DATAS interface.

	/**
	 * The widest list, with status, message, characteristic, user and timestamp columns. Its rows
	 * are MigrationObjectLog entities, which in turn act as parent of the MESSAGE_PARAMETERS list.
	 */
	public interface list_LOGS {
		public static final ServiceListConstant name = new ServiceListConstant("LOGS");

		public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
		public static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");
		public static final StringRowField BO_STATUS_REASON_CD = new StringRowField("BO_STATUS_REASON_CD");
		public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
		public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
		public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
		public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
		public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
		public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
		public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
		public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
		public static final DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");
		public static final LookupRowField<LogEntryTypeLookup, LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG = new LookupRowField<>("LOG_ENTRY_TYPE_FLG");
		public static final BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");
		public static final BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");
		public static final StringRowField MIGR_OBJ_ID = new StringRowField("MIGR_OBJ_ID");
		public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
		public static final StringRowField USER_ID = new StringRowField("USER_ID");
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
	} // end of list_LOGS interface.

	/**
	 * Belongs to a log row, not to the root: bindListQuery and afterPopulateList cast its parent
	 * to MigrationObjectLog. SEQNO is also a column of list_LOGS.
	 */
	public interface list_MESSAGE_PARAMETERS {
		public static final ServiceListConstant name = new ServiceListConstant("MESSAGE_PARAMETERS");

		public static final StringRowField MIGR_OBJ_ID = new StringRowField("MIGR_OBJ_ID");
		public static final LookupRowField<MessageParameterTypeLookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG = new LookupRowField<>("MSG_PARM_TYP_FLG");
		public static final StringRowField MSG_PARM_VAL = new StringRowField("MSG_PARM_VAL");
		public static final BigIntegerRowField PARM_SEQ = new BigIntegerRowField("PARM_SEQ");
		public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
	} // end of list_MESSAGE_PARAMETERS interface.

	/**
	 * Rows are MigrationObjectSql entities, the type that the dispatchers use as parent for both
	 * CLOBS and SQL_PKS.
	 */
	public interface list_SQLS {
		public static final ServiceListConstant name = new ServiceListConstant("SQLS");

		public static final LookupRowField<DmlStatementTypeLookup, DmlStatementTypeLookup> DML_STMT_TYPE_FLG = new LookupRowField<>("DML_STMT_TYPE_FLG");
		public static final StringRowField MIGR_OBJ_ID = new StringRowField("MIGR_OBJ_ID");
		public static final StringRowField PK_VALUE1 = new StringRowField("PK_VALUE1");
		public static final StringRowField PK_VALUE2 = new StringRowField("PK_VALUE2");
		public static final StringRowField PK_VALUE3 = new StringRowField("PK_VALUE3");
		public static final StringRowField PK_VALUE4 = new StringRowField("PK_VALUE4");
		public static final StringRowField PK_VALUE5 = new StringRowField("PK_VALUE5");
		public static final StringRowField SQL_STMT_TEXT = new StringRowField("SQL_STMT_TEXT");
		public static final BigIntegerRowField STMT_SEQ = new BigIntegerRowField("STMT_SEQ");
		public static final StringRowField TBL_NAME = new StringRowField("TBL_NAME");
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
	} // end of list_SQLS interface.

	/**
	 * Holds FLD_NAME and FIELD_VAL columns with STMT_SEQ and SEQ_NUM. Its parent in the
	 * dispatchers is MigrationObjectSql.
	 */
	public interface list_SQL_PKS {
		public static final ServiceListConstant name = new ServiceListConstant("SQL_PKS");

		public static final StringRowField FIELD_VAL = new StringRowField("FIELD_VAL");
		public static final StringRowField FLD_NAME = new StringRowField("FLD_NAME");
		public static final StringRowField MIGR_OBJ_ID = new StringRowField("MIGR_OBJ_ID");
		public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
		public static final BigIntegerRowField STMT_SEQ = new BigIntegerRowField("STMT_SEQ");
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
	} // end of list_SQL_PKS interface.

} // end of nested STRUCTURE interface.

/**
 * Declares no constants, so there are no default values to refer to through it.
 */
public interface DEFAULTS {

} // end of nested DEFAULTS interface.


	// -------------------------------------------------------------
	// root entity access
	// -------------------------------------------------------------

	@Override
	protected final void afterReadRoot(DataElement result, BusinessEntity entity) {
		// Each root override is final, so a subclass cannot replace the dispatch, only the typed
		// overload of the same name declared further down. The cast holds only while the entity
		// passed in is a MigrationObject; any other type raises ClassCastException here.
		afterReadRoot(result, (MigrationObject) entity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement element, DataTransferObject dto, BusinessEntity entity) {
		// Both the DTO and the entity are passed on, so an override sees the incoming values next
		// to the current entity.
		beforeChangeRoot(element, (MigrationObject_DTO) dto, (MigrationObject) entity);
	}

	@Override
	protected final void afterChangeRoot(DataElement element, BusinessEntity entity) {
		afterChangeRoot(element, (MigrationObject) entity);
	}

	@Override
	protected final void beforeAddRoot(DataElement element, DataTransferObject dto) {
		// No entity exists for an add, so only the element and the DTO reach the hook.
		beforeAddRoot(element, (MigrationObject_DTO) dto);
	}

	@Override
	protected final void afterAddRoot(DataElement element, BusinessEntity entity) {
		afterAddRoot(element, (MigrationObject) entity);
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement element, BusinessEntity entity) {
		// The root delete hook gets the whole entity, whereas the list delete hooks below receive
		// only an id.
		aboutToDeleteRoot(element, (MigrationObject) entity);
	}

	@Override
	protected final MigrationObject copyEntityRoot(MigrationObject fromEntity, Map<String, Object> idFields, EntityId<? super MigrationObject> id,
		DataElementDefinition fromElement) {
		// The framework accepts any EntityId typed for MigrationObject or a supertype. The cast
		// narrows it to MigrationObject_Id before the overridable copyEntityRoot is called.
		return copyEntityRoot(fromEntity, idFields, (MigrationObject_Id) id, fromElement);
	}

	/**
	 * The default root hooks are empty. The final dispatchers above are their only callers in this
	 * class, and a subclass overrides just the ones it needs.
	 */
	protected void afterReadRoot( DataElement result, MigrationObject originalEntity ) {}

	protected void beforeChangeRoot( DataElement parameter, MigrationObject_DTO updatedDTO, MigrationObject targetEntity ) {}

	protected void afterChangeRoot( DataElement result, MigrationObject targetEntity ) {}

	protected void beforeAddRoot( DataElement parameter, MigrationObject_DTO dto ) {}

	protected void afterAddRoot( DataElement result, MigrationObject newEntity ) {}

	protected void aboutToDeleteRoot( DataElement parameter, MigrationObject targetEntity) {}

	/**
	 * Unlike the other root hooks, this one has a default: it returns what privateCopyEntity
	 * builds from the original entity, the id fields and the new id. An override that skips super
	 * must build the copy itself.
	 */
	protected MigrationObject copyEntityRoot( MigrationObject originalEntity, Map<String,Object> idFields, MigrationObject_Id id, DataElementDefinition fromElement ) {
		return privateCopyEntity(originalEntity, idFields, id, fromElement);
	}

	// -------------------------------------------------------------
	// root entity list access
	// -------------------------------------------------------------

	@Override
	protected final void afterPopulateElement(DataElement element, String name, BusinessEntity entity) {
		// The literal is always the receiver of equals, so a null name matches nothing and falls
		// through to invalidList instead of throwing NullPointerException. The first match casts
		// the entity to that list's row type, calls its hook and returns, so at most one hook
		// runs.
		if ("ALGORITHMS".equals(name)) {
			afterPopulateElement_ALGORITHMS(element, (MigrationObjectAlgorithm) entity);
			return;
		}
		if ("CLOBS".equals(name)) {
			afterPopulateElement_CLOBS(element, (MigrationObjectClob) entity);
			return;
		}
		if ("DATAS".equals(name)) {
			afterPopulateElement_DATAS(element, (MigrationObjectData) entity);
			return;
		}
		if ("LOGS".equals(name)) {
			afterPopulateElement_LOGS(element, (MigrationObjectLog) entity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(name)) {
			afterPopulateElement_MESSAGE_PARAMETERS(element, (MigrationObjectLogParm) entity);
			return;
		}
		if ("SQLS".equals(name)) {
			afterPopulateElement_SQLS(element, (MigrationObjectSql) entity);
			return;
		}
		if ("SQL_PKS".equals(name)) {
			afterPopulateElement_SQL_PKS(element, (MigrationObjectSqlPk) entity);
			return;
		}
		// Reached only when name equals none of the seven list names.
		invalidList(name);
	}

	@Override
	protected final void beforeChangeElement(DataElement element, String name, DataTransferObject dto, BusinessEntity entity) {
		// Same names in the same order as afterPopulateElement. Both the DTO and the entity are
		// cast to the named list's types, so a DTO from another list fails at the cast.
		if ("ALGORITHMS".equals(name)) {
			beforeChangeElement_ALGORITHMS(element, (MigrationObjectAlgorithm_DTO) dto, (MigrationObjectAlgorithm) entity);
			return;
		}
		if ("CLOBS".equals(name)) {
			beforeChangeElement_CLOBS(element, (MigrationObjectClob_DTO) dto, (MigrationObjectClob) entity);
			return;
		}
		if ("DATAS".equals(name)) {
			beforeChangeElement_DATAS(element, (MigrationObjectData_DTO) dto, (MigrationObjectData) entity);
			return;
		}
		if ("LOGS".equals(name)) {
			beforeChangeElement_LOGS(element, (MigrationObjectLog_DTO) dto, (MigrationObjectLog) entity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(name)) {
			beforeChangeElement_MESSAGE_PARAMETERS(element, (MigrationObjectLogParm_DTO) dto, (MigrationObjectLogParm) entity);
			return;
		}
		if ("SQLS".equals(name)) {
			beforeChangeElement_SQLS(element, (MigrationObjectSql_DTO) dto, (MigrationObjectSql) entity);
			return;
		}
		if ("SQL_PKS".equals(name)) {
			beforeChangeElement_SQL_PKS(element, (MigrationObjectSqlPk_DTO) dto, (MigrationObjectSqlPk) entity);
			return;
		}
		invalidList(name);
	}

	@Override
	protected final void beforeAddElement(DataElement element, String name, DataTransferObject dto) {
		// An added row has no entity yet, so only the DTO is cast.
		if ("ALGORITHMS".equals(name)) {
			beforeAddElement_ALGORITHMS(element, (MigrationObjectAlgorithm_DTO) dto);
			return;
		}
		if ("CLOBS".equals(name)) {
			beforeAddElement_CLOBS(element, (MigrationObjectClob_DTO) dto);
			return;
		}
		if ("DATAS".equals(name)) {
			beforeAddElement_DATAS(element, (MigrationObjectData_DTO) dto);
			return;
		}
		if ("LOGS".equals(name)) {
			beforeAddElement_LOGS(element, (MigrationObjectLog_DTO) dto);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(name)) {
			beforeAddElement_MESSAGE_PARAMETERS(element, (MigrationObjectLogParm_DTO) dto);
			return;
		}
		if ("SQLS".equals(name)) {
			beforeAddElement_SQLS(element, (MigrationObjectSql_DTO) dto);
			return;
		}
		if ("SQL_PKS".equals(name)) {
			beforeAddElement_SQL_PKS(element, (MigrationObjectSqlPk_DTO) dto);
			return;
		}
		invalidList(name);
	}

	@Override
	protected final void afterChangeElement(DataElement element, String name, BusinessEntity entity) {
		// Takes only the entity, so the after-change hooks get no DTO.
		if ("ALGORITHMS".equals(name)) {
			afterChangeElement_ALGORITHMS(element, (MigrationObjectAlgorithm) entity);
			return;
		}
		if ("CLOBS".equals(name)) {
			afterChangeElement_CLOBS(element, (MigrationObjectClob) entity);
			return;
		}
		if ("DATAS".equals(name)) {
			afterChangeElement_DATAS(element, (MigrationObjectData) entity);
			return;
		}
		if ("LOGS".equals(name)) {
			afterChangeElement_LOGS(element, (MigrationObjectLog) entity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(name)) {
			afterChangeElement_MESSAGE_PARAMETERS(element, (MigrationObjectLogParm) entity);
			return;
		}
		if ("SQLS".equals(name)) {
			afterChangeElement_SQLS(element, (MigrationObjectSql) entity);
			return;
		}
		if ("SQL_PKS".equals(name)) {
			afterChangeElement_SQL_PKS(element, (MigrationObjectSqlPk) entity);
			return;
		}
		invalidList(name);
	}

	@Override
	protected final void afterAddElement(DataElement element, String name, BusinessEntity entity) {
		if ("ALGORITHMS".equals(name)) {
			afterAddElement_ALGORITHMS(element, (MigrationObjectAlgorithm) entity);
			return;
		}
		if ("CLOBS".equals(name)) {
			afterAddElement_CLOBS(element, (MigrationObjectClob) entity);
			return;
		}
		if ("DATAS".equals(name)) {
			afterAddElement_DATAS(element, (MigrationObjectData) entity);
			return;
		}
		if ("LOGS".equals(name)) {
			afterAddElement_LOGS(element, (MigrationObjectLog) entity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(name)) {
			afterAddElement_MESSAGE_PARAMETERS(element, (MigrationObjectLogParm) entity);
			return;
		}
		if ("SQLS".equals(name)) {
			afterAddElement_SQLS(element, (MigrationObjectSql) entity);
			return;
		}
		if ("SQL_PKS".equals(name)) {
			afterAddElement_SQL_PKS(element, (MigrationObjectSqlPk) entity);
			return;
		}
		invalidList(name);
	}

	@Override
	protected final void aboutToDeleteElement(DataElement element, String name, EntityId key) {
		// Receives the row's key instead of its entity. EntityId is used here as a raw type, so
		// the runtime cast to each list's _Id class is the only type check.
		if ("ALGORITHMS".equals(name)) {
			aboutToDeleteElement_ALGORITHMS(element, (MigrationObjectAlgorithm_Id) key);
			return;
		}
		if ("CLOBS".equals(name)) {
			aboutToDeleteElement_CLOBS(element, (MigrationObjectClob_Id) key);
			return;
		}
		if ("DATAS".equals(name)) {
			aboutToDeleteElement_DATAS(element, (MigrationObjectData_Id) key);
			return;
		}
		if ("LOGS".equals(name)) {
			aboutToDeleteElement_LOGS(element, (MigrationObjectLog_Id) key);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(name)) {
			aboutToDeleteElement_MESSAGE_PARAMETERS(element, (MigrationObjectLogParm_Id) key);
			return;
		}
		if ("SQLS".equals(name)) {
			aboutToDeleteElement_SQLS(element, (MigrationObjectSql_Id) key);
			return;
		}
		if ("SQL_PKS".equals(name)) {
			aboutToDeleteElement_SQL_PKS(element, (MigrationObjectSqlPk_Id) key);
			return;
		}
		invalidList(name);
	}

	@Override
	protected final void afterPopulateList(String name, ItemList<DataElement> targetList, SimpleEntityList originList, BusinessEntity entity ) {
		// The parent cast depends on the list: MigrationObject for ALGORITHMS, DATAS, LOGS and
		// SQLS; MigrationObjectSql for CLOBS and SQL_PKS; MigrationObjectLog for
		// MESSAGE_PARAMETERS. originList is cast to the matching collection class.
		if ("ALGORITHMS".equals(name)) {
			afterPopulateList_ALGORITHMS(targetList, (MigrationObjectAlgorithms) originList, (MigrationObject) entity);
			return;
		}
		if ("CLOBS".equals(name)) {
			// CLOBS rows come from a MigrationObjectSqlClobs collection whose owner is a
			// MigrationObjectSql, not the root.
			afterPopulateList_CLOBS(targetList, (MigrationObjectSqlClobs) originList, (MigrationObjectSql) entity);
			return;
		}
		if ("DATAS".equals(name)) {
			afterPopulateList_DATAS(targetList, (MigrationObjectDatas) originList, (MigrationObject) entity);
			return;
		}
		if ("LOGS".equals(name)) {
			afterPopulateList_LOGS(targetList, (MigrationObjectLogs) originList, (MigrationObject) entity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(name)) {
			afterPopulateList_MESSAGE_PARAMETERS(targetList, (MigrationObjectLogMessageParameters) originList, (MigrationObjectLog) entity);
			return;
		}
		if ("SQLS".equals(name)) {
			afterPopulateList_SQLS(targetList, (MigrationObjectSqls) originList, (MigrationObject) entity);
			return;
		}
		if ("SQL_PKS".equals(name)) {
			afterPopulateList_SQL_PKS(targetList, (MigrationObjectSqlPrimaryKeys) originList, (MigrationObjectSql) entity);
			return;
		}
		invalidList(name);
	}

	@Override
	protected final void bindListQuery(String name, BindableQuery query, BusinessEntity listParent) {
		// The parent is cast as in afterPopulateList. All seven default bindListQuery hooks are
		// empty, so nothing is bound unless a subclass overrides one.
		if ("ALGORITHMS".equals(name)) {
			bindListQuery_ALGORITHMS(query, (MigrationObject) listParent);
			return;
		}
		if ("CLOBS".equals(name)) {
			bindListQuery_CLOBS(query, (MigrationObjectSql) listParent);
			return;
		}
		if ("DATAS".equals(name)) {
			bindListQuery_DATAS(query, (MigrationObject) listParent);
			return;
		}
		if ("LOGS".equals(name)) {
			bindListQuery_LOGS(query, (MigrationObject) listParent);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(name)) {
			bindListQuery_MESSAGE_PARAMETERS(query, (MigrationObjectLog) listParent);
			return;
		}
		if ("SQLS".equals(name)) {
			bindListQuery_SQLS(query, (MigrationObject) listParent);
			return;
		}
		if ("SQL_PKS".equals(name)) {
			bindListQuery_SQL_PKS(query, (MigrationObjectSql) listParent);
			return;
		}
		invalidList(name);
	}

	@Override
	protected final void copyList(BusinessEntity fromEntity, BusinessEntity toEntity, Map<String, Object> idData, ListDefinition listDef, String name) {
		// Source and target are cast to the same parent type, so both must be of that type for the
		// named list. Each default copyList hook passes the work to privateCopyList.
		if ("ALGORITHMS".equals(name)) {
			copyList_ALGORITHMS((MigrationObject) fromEntity, (MigrationObject) toEntity, idData, listDef);
			return;
		}
		if ("CLOBS".equals(name)) {
			copyList_CLOBS((MigrationObjectSql) fromEntity, (MigrationObjectSql) toEntity, idData, listDef);
			return;
		}
		if ("DATAS".equals(name)) {
			copyList_DATAS((MigrationObject) fromEntity, (MigrationObject) toEntity, idData, listDef);
			return;
		}
		if ("LOGS".equals(name)) {
			copyList_LOGS((MigrationObject) fromEntity, (MigrationObject) toEntity, idData, listDef);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(name)) {
			copyList_MESSAGE_PARAMETERS((MigrationObjectLog) fromEntity, (MigrationObjectLog) toEntity, idData, listDef);
			return;
		}
		if ("SQLS".equals(name)) {
			copyList_SQLS((MigrationObject) fromEntity, (MigrationObject) toEntity, idData, listDef);
			return;
		}
		if ("SQL_PKS".equals(name)) {
			copyList_SQL_PKS((MigrationObjectSql) fromEntity, (MigrationObjectSql) toEntity, idData, listDef);
			return;
		}
		invalidList(name);
	}

	@Override
	protected final <E extends BusinessEntity> E copyEntity(E fromEntity, Map<String, Object> idData, EntityId<E> id, DataElementDefinition fromElement, String name) {
		if ("ALGORITHMS".equals(name)) {
			// The arguments are cast with runtime checks, but the cast of the result back to E is
			// unchecked. A caller whose E does not fit the named list gets a ClassCastException
			// later, where the value is used as E.
			return (E) copyEntity_ALGORITHMS((MigrationObjectAlgorithm) fromEntity, idData, (MigrationObjectAlgorithm_Id) id, fromElement);
		}
		if ("CLOBS".equals(name)) {
			return (E) copyEntity_CLOBS((MigrationObjectClob) fromEntity, idData, (MigrationObjectClob_Id) id, fromElement);
		}
		if ("DATAS".equals(name)) {
			return (E) copyEntity_DATAS((MigrationObjectData) fromEntity, idData, (MigrationObjectData_Id) id, fromElement);
		}
		if ("LOGS".equals(name)) {
			return (E) copyEntity_LOGS((MigrationObjectLog) fromEntity, idData, (MigrationObjectLog_Id) id, fromElement);
		}
		if ("MESSAGE_PARAMETERS".equals(name)) {
			return (E) copyEntity_MESSAGE_PARAMETERS((MigrationObjectLogParm) fromEntity, idData, (MigrationObjectLogParm_Id) id, fromElement);
		}
		if ("SQLS".equals(name)) {
			return (E) copyEntity_SQLS((MigrationObjectSql) fromEntity, idData, (MigrationObjectSql_Id) id, fromElement);
		}
		if ("SQL_PKS".equals(name)) {
			return (E) copyEntity_SQL_PKS((MigrationObjectSqlPk) fromEntity, idData, (MigrationObjectSqlPk_Id) id, fromElement);
		}
		// This dispatcher must return a value after invalidList, so it returns null if invalidList
		// returns normally.
		invalidList(name);
		return null;
	}

	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> listParam, SimpleEntityList simpleList, BusinessEntity entity) {
		// Tests listName instead of name but uses the same seven literals in the same order. The
		// casts match those in afterPopulateList.
		if ("ALGORITHMS".equals(listName)) {
			afterSaveList_ALGORITHMS(listParam, (MigrationObjectAlgorithms) simpleList, (MigrationObject) entity);
			return;
		}
		if ("CLOBS".equals(listName)) {
			afterSaveList_CLOBS(listParam, (MigrationObjectSqlClobs) simpleList, (MigrationObjectSql) entity);
			return;
		}
		if ("DATAS".equals(listName)) {
			afterSaveList_DATAS(listParam, (MigrationObjectDatas) simpleList, (MigrationObject) entity);
			return;
		}
		if ("LOGS".equals(listName)) {
			afterSaveList_LOGS(listParam, (MigrationObjectLogs) simpleList, (MigrationObject) entity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			afterSaveList_MESSAGE_PARAMETERS(listParam, (MigrationObjectLogMessageParameters) simpleList, (MigrationObjectLog) entity);
			return;
		}
		if ("SQLS".equals(listName)) {
			afterSaveList_SQLS(listParam, (MigrationObjectSqls) simpleList, (MigrationObject) entity);
			return;
		}
		if ("SQL_PKS".equals(listName)) {
			afterSaveList_SQL_PKS(listParam, (MigrationObjectSqlPrimaryKeys) simpleList, (MigrationObjectSql) entity);
			return;
		}
		invalidList(listName);
	}
	// -------------------------------------------------------------
	// list access
	// -------------------------------------------------------------

	@Override
	protected final void saveList(String listName, DataElement listParam, BusinessEntity entity, DataElementDefinition listElement, ItemList<DataElement> itemList) {
		// Every call goes to invalidList, whatever listName holds. None of the seven list names
		// gets any special treatment here.
		invalidList(listName);
	}

	@Override
	protected final void createList(ItemList<DataElement> list, DataElement listParam, BusinessEntity entity, DataElementDefinition listElement, ListLastInfo lastInfo) {
		// This signature has no name parameter, so the name is read from the list itself and then
		// passed to invalidList unconditionally.
		String listName = list.getName();
		invalidList(listName);
	}

	// ------------------------------------------------------------------------------------------------------------------------------------------------------
	// list entries
	// ------------------------------------------------------------------------------------------------------------------------------------------------------

	protected void afterPopulateList_ALGORITHMS(ItemList<DataElement> targetList, MigrationObjectAlgorithms originList, MigrationObject entity) {}

	/**
	 * The default copy calls privateCopyList with the arguments unchanged. Overriding it changes
	 * the copy for ALGORITHMS only.
	 */
	protected void copyList_ALGORITHMS(MigrationObject fromEntity, MigrationObject toEntity, Map<String, Object> idData, ListDefinition listDef) {
		privateCopyList(fromEntity, toEntity, idData, listDef);
	}

	protected void afterPopulateElement_ALGORITHMS(DataElement listParam, MigrationObjectAlgorithm element) {}

	protected void beforeChangeElement_ALGORITHMS(DataElement listParam, MigrationObjectAlgorithm_DTO updatedDTO, MigrationObjectAlgorithm element) {}

	protected void beforeAddElement_ALGORITHMS(DataElement listParam, MigrationObjectAlgorithm_DTO dto) {}

	protected void afterChangeElement_ALGORITHMS(DataElement listParam, MigrationObjectAlgorithm element) {}

	protected void afterAddElement_ALGORITHMS(DataElement listParam, MigrationObjectAlgorithm element) {}

	/**
	 * Returns the new row built by privateCopyEntity from the source row, the id data and the new
	 * id. copyEntity then casts this result back to the caller's type.
	 */
	protected MigrationObjectAlgorithm copyEntity_ALGORITHMS(MigrationObjectAlgorithm fromEntity, Map<String, Object> idData,
		MigrationObjectAlgorithm_Id id, DataElementDefinition fromElement) {
		return privateCopyEntity( fromEntity, idData, id, fromElement );
	}

	protected void aboutToDeleteElement_ALGORITHMS(DataElement listParam, MigrationObjectAlgorithm_Id key) {}

	/**
	 * Receives the parent MigrationObject. Left empty, it leaves the query exactly as passed in.
	 */
	protected void bindListQuery_ALGORITHMS(BindableQuery query, MigrationObject entity) {}

	protected void afterSaveList_ALGORITHMS(ItemList<DataElement> listParam, MigrationObjectAlgorithms originList, MigrationObject targetEntity) {}

	/**
	 * The CLOBS hooks take MigrationObjectSql as parent, matching the casts in the dispatchers.
	 */
	protected void afterPopulateList_CLOBS(ItemList<DataElement> targetList, MigrationObjectSqlClobs originList, MigrationObjectSql entity) {}

	/**
	 * Copies CLOBS rows between two MigrationObjectSql entities, not between two roots.
	 */
	protected void copyList_CLOBS(MigrationObjectSql fromEntity, MigrationObjectSql toEntity, Map<String, Object> idData, ListDefinition listDef) {
		privateCopyList(fromEntity, toEntity, idData, listDef);
	}

	protected void afterPopulateElement_CLOBS(DataElement listParam, MigrationObjectClob element) {}

	protected void beforeChangeElement_CLOBS(DataElement listParam, MigrationObjectClob_DTO updatedDTO, MigrationObjectClob element) {}

	protected void beforeAddElement_CLOBS(DataElement listParam, MigrationObjectClob_DTO dto) {}

	protected void afterChangeElement_CLOBS(DataElement listParam, MigrationObjectClob element) {}

	protected void afterAddElement_CLOBS(DataElement listParam, MigrationObjectClob element) {}

	protected MigrationObjectClob copyEntity_CLOBS(MigrationObjectClob fromEntity, Map<String, Object> idData,
		MigrationObjectClob_Id id, DataElementDefinition fromElement) {
		return privateCopyEntity( fromEntity, idData, id, fromElement );
	}

	protected void aboutToDeleteElement_CLOBS(DataElement listParam, MigrationObjectClob_Id key) {}

	/**
	 * The parent passed here is the owning MigrationObjectSql, so any bind an override makes comes
	 * from that statement row.
	 */
	protected void bindListQuery_CLOBS(BindableQuery query, MigrationObjectSql entity) {}

	protected void afterSaveList_CLOBS(ItemList<DataElement> listParam, MigrationObjectSqlClobs originList, MigrationObjectSql targetEntity) {}

	/**
	 * The DATAS hooks follow the same pattern, with MigrationObject as parent and
	 * MigrationObjectData as row type.
	 */
	protected void afterPopulateList_DATAS(ItemList<DataElement> targetList, MigrationObjectDatas originList, MigrationObject entity) {}

	protected void copyList_DATAS(MigrationObject fromEntity, MigrationObject toEntity, Map<String, Object> idData, ListDefinition listDef) {
		privateCopyList(fromEntity, toEntity, idData, listDef);
	}

	protected void afterPopulateElement_DATAS(DataElement listParam, MigrationObjectData element) {}

	protected void beforeChangeElement_DATAS(DataElement listParam, MigrationObjectData_DTO updatedDTO, MigrationObjectData element) {}

	protected void beforeAddElement_DATAS(DataElement listParam, MigrationObjectData_DTO dto) {}

	protected void afterChangeElement_DATAS(DataElement listParam, MigrationObjectData element) {}

	protected void afterAddElement_DATAS(DataElement listParam, MigrationObjectData element) {}

	protected MigrationObjectData copyEntity_DATAS(MigrationObjectData fromEntity, Map<String, Object> idData,
		MigrationObjectData_Id id, DataElementDefinition fromElement) {
		return privateCopyEntity( fromEntity, idData, id, fromElement );
	}

	protected void aboutToDeleteElement_DATAS(DataElement listParam, MigrationObjectData_Id key) {}

	protected void bindListQuery_DATAS(BindableQuery query, MigrationObject entity) {}

	protected void afterSaveList_DATAS(ItemList<DataElement> listParam, MigrationObjectDatas originList, MigrationObject targetEntity) {}

	/**
	 * The LOGS hooks use MigrationObject as parent and MigrationObjectLog as row type. That row
	 * type is also the parent type for MESSAGE_PARAMETERS.
	 */
	protected void afterPopulateList_LOGS(ItemList<DataElement> targetList, MigrationObjectLogs originList, MigrationObject entity) {}

	protected void copyList_LOGS(MigrationObject fromEntity, MigrationObject toEntity, Map<String, Object> idData, ListDefinition listDef) {
		privateCopyList(fromEntity, toEntity, idData, listDef);
	}

	protected void afterPopulateElement_LOGS(DataElement listParam, MigrationObjectLog element) {}

	protected void beforeChangeElement_LOGS(DataElement listParam, MigrationObjectLog_DTO updatedDTO, MigrationObjectLog element) {}

	protected void beforeAddElement_LOGS(DataElement listParam, MigrationObjectLog_DTO dto) {}

	protected void afterChangeElement_LOGS(DataElement listParam, MigrationObjectLog element) {}

	protected void afterAddElement_LOGS(DataElement listParam, MigrationObjectLog element) {}

	protected MigrationObjectLog copyEntity_LOGS(MigrationObjectLog fromEntity, Map<String, Object> idData,
		MigrationObjectLog_Id id, DataElementDefinition fromElement) {
		return privateCopyEntity( fromEntity, idData, id, fromElement );
	}

	protected void aboutToDeleteElement_LOGS(DataElement listParam, MigrationObjectLog_Id key) {}

	protected void bindListQuery_LOGS(BindableQuery query, MigrationObject entity) {}

	protected void afterSaveList_LOGS(ItemList<DataElement> listParam, MigrationObjectLogs originList, MigrationObject targetEntity) {}

	/**
	 * MESSAGE_PARAMETERS is the only list whose parent is a log row: MigrationObjectLog as parent,
	 * MigrationObjectLogParm as rows.
	 */
	protected void afterPopulateList_MESSAGE_PARAMETERS(ItemList<DataElement> targetList, MigrationObjectLogMessageParameters originList, MigrationObjectLog entity) {}

	protected void copyList_MESSAGE_PARAMETERS(MigrationObjectLog fromEntity, MigrationObjectLog toEntity, Map<String, Object> idData, ListDefinition listDef) {
		privateCopyList(fromEntity, toEntity, idData, listDef);
	}

	protected void afterPopulateElement_MESSAGE_PARAMETERS(DataElement listParam, MigrationObjectLogParm element) {}

	protected void beforeChangeElement_MESSAGE_PARAMETERS(DataElement listParam, MigrationObjectLogParm_DTO updatedDTO, MigrationObjectLogParm element) {}

	protected void beforeAddElement_MESSAGE_PARAMETERS(DataElement listParam, MigrationObjectLogParm_DTO dto) {}

	protected void afterChangeElement_MESSAGE_PARAMETERS(DataElement listParam, MigrationObjectLogParm element) {}

	protected void afterAddElement_MESSAGE_PARAMETERS(DataElement listParam, MigrationObjectLogParm element) {}

	protected MigrationObjectLogParm copyEntity_MESSAGE_PARAMETERS(MigrationObjectLogParm fromEntity, Map<String, Object> idData,
		MigrationObjectLogParm_Id id, DataElementDefinition fromElement) {
		return privateCopyEntity( fromEntity, idData, id, fromElement );
	}

	protected void aboutToDeleteElement_MESSAGE_PARAMETERS(DataElement listParam, MigrationObjectLogParm_Id key) {}

	/**
	 * Gets the owning MigrationObjectLog as parent, not the MigrationObject.
	 */
	protected void bindListQuery_MESSAGE_PARAMETERS(BindableQuery query, MigrationObjectLog entity) {}

	protected void afterSaveList_MESSAGE_PARAMETERS(ItemList<DataElement> listParam, MigrationObjectLogMessageParameters originList, MigrationObjectLog targetEntity) {}

	/**
	 * SQLS rows are MigrationObjectSql entities, the same type the CLOBS and SQL_PKS hooks receive
	 * as parent. An override here works on the objects that own those two lists.
	 */
	protected void afterPopulateList_SQLS(ItemList<DataElement> targetList, MigrationObjectSqls originList, MigrationObject entity) {}

	protected void copyList_SQLS(MigrationObject fromEntity, MigrationObject toEntity, Map<String, Object> idData, ListDefinition listDef) {
		privateCopyList(fromEntity, toEntity, idData, listDef);
	}

	protected void afterPopulateElement_SQLS(DataElement listParam, MigrationObjectSql element) {}

	protected void beforeChangeElement_SQLS(DataElement listParam, MigrationObjectSql_DTO updatedDTO, MigrationObjectSql element) {}

	protected void beforeAddElement_SQLS(DataElement listParam, MigrationObjectSql_DTO dto) {}

	protected void afterChangeElement_SQLS(DataElement listParam, MigrationObjectSql element) {}

	protected void afterAddElement_SQLS(DataElement listParam, MigrationObjectSql element) {}

	protected MigrationObjectSql copyEntity_SQLS(MigrationObjectSql fromEntity, Map<String, Object> idData,
		MigrationObjectSql_Id id, DataElementDefinition fromElement) {
		return privateCopyEntity( fromEntity, idData, id, fromElement );
	}

	protected void aboutToDeleteElement_SQLS(DataElement listParam, MigrationObjectSql_Id key) {}

	protected void bindListQuery_SQLS(BindableQuery query, MigrationObject entity) {}

	protected void afterSaveList_SQLS(ItemList<DataElement> listParam, MigrationObjectSqls originList, MigrationObject targetEntity) {}

	/**
	 * SQL_PKS pairs MigrationObjectSqlPk rows with a MigrationObjectSql parent, like CLOBS.
	 */
	protected void afterPopulateList_SQL_PKS(ItemList<DataElement> targetList, MigrationObjectSqlPrimaryKeys originList, MigrationObjectSql entity) {}

	protected void copyList_SQL_PKS(MigrationObjectSql fromEntity, MigrationObjectSql toEntity, Map<String, Object> idData, ListDefinition listDef) {
		privateCopyList(fromEntity, toEntity, idData, listDef);
	}

	protected void afterPopulateElement_SQL_PKS(DataElement listParam, MigrationObjectSqlPk element) {}

	protected void beforeChangeElement_SQL_PKS(DataElement listParam, MigrationObjectSqlPk_DTO updatedDTO, MigrationObjectSqlPk element) {}

	protected void beforeAddElement_SQL_PKS(DataElement listParam, MigrationObjectSqlPk_DTO dto) {}

	protected void afterChangeElement_SQL_PKS(DataElement listParam, MigrationObjectSqlPk element) {}

	protected void afterAddElement_SQL_PKS(DataElement listParam, MigrationObjectSqlPk element) {}

	protected MigrationObjectSqlPk copyEntity_SQL_PKS(MigrationObjectSqlPk fromEntity, Map<String, Object> idData,
		MigrationObjectSqlPk_Id id, DataElementDefinition fromElement) {
		// As for every list, copying a single row defaults to privateCopyEntity.
		return privateCopyEntity( fromEntity, idData, id, fromElement );
	}

	protected void aboutToDeleteElement_SQL_PKS(DataElement listParam, MigrationObjectSqlPk_Id key) {}

	protected void bindListQuery_SQL_PKS(BindableQuery query, MigrationObjectSql entity) {}

	/**
	 * Called from afterSaveList with the item list, the primary key collection and the owning
	 * MigrationObjectSql. Empty by default.
	 */
	protected void afterSaveList_SQL_PKS(ItemList<DataElement> listParam, MigrationObjectSqlPrimaryKeys originList, MigrationObjectSql targetEntity) {}



}
