/*
 * Answers a page read by looking up one table-definition entity by the name sent in the request
 * header and copying its attributes into a flat response element. The field keys come from the
 * STRUCTURE constants declared in the generated parent, so each put pairs one entity getter with
 * its matching key. When no entity exists for the name, the response comes back empty and only an
 * info log line records the miss.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Extends the generated parent so read can use its STRUCTURE keys by simple name and plug into the
 * page maintenance base.
 */
public class TableInfoRepositoryService extends
		TableInfoRepositoryService_Gen {

	private static final Logger logger = LoggerFactory.getLogger(TableInfoRepositoryService.class);
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		DataElement root = new DataElement();
		
		// The name is read through the HEADER key rather than the output TBL_NAME key; both carry
		// the name TBL_NAME but are separate field objects of different types.
		final Table_Id tableId = new Table_Id(header.getString(STRUCTURE.HEADER.TBL_NAME));	
		
		final Table tableEntity = tableId.getEntity();
		// The null check covers a name with no stored table, so an unknown name takes the logging
		// branch instead of failing on the getters.
		if (tableEntity != null) {
			root.put(STRUCTURE.TBL_NAME, tableEntity.getId());
			root.put(STRUCTURE.TBL_TYPE_FLG, tableEntity.getTableType());
			root.put(STRUCTURE.MAINT_PROG_NAME, tableEntity.getMaintenanceProgramName());
			root.put(STRUCTURE.VERSION, tableEntity.getVersion());
			root.put(STRUCTURE.DATA_GRP_ID, tableEntity.getDataGroupId());
			root.put(STRUCTURE.LANG_TBL_NAME, tableEntity.getLanguageTableId());
			root.put(STRUCTURE.AUDIT_TBL_NAME, tableEntity.getAuditTableId());
			root.put(STRUCTURE.UPGRADE_ACT_FLG, tableEntity.getUpgradeAction());
			root.put(STRUCTURE.ENABLE_RI_SW, tableEntity.getIsReferentialIntegrityEnabled());
			root.put(STRUCTURE.DTTM_DATA_TY_FLG, tableEntity.getDateTimeDataType());
			root.put(STRUCTURE.SYSTEM_TBL_SW, tableEntity.getIsSystemTable());
			root.put(STRUCTURE.ENABLE_DD_SW, tableEntity.getShouldEnableDataDictionary());
			root.put(STRUCTURE.DATA_CNV_ROLE_FLG, tableEntity.getDataConversionRole());
			root.put(STRUCTURE.AUDIT_PGM_NAME, tableEntity.getAuditProgramName());
			root.put(STRUCTURE.KEY_TYPE_FLG, tableEntity.getKeyType());
			// KEY_PREFIX_LENGH is spelled exactly as the parent declares it, so a rename must
			// change both files together.
			root.put(STRUCTURE.KEY_PREFIX_LENGH, tableEntity.getKeyPrefixLength());
			root.put(STRUCTURE.KEY_TBL_NAME, tableEntity.getKeyTableId());
			root.put(STRUCTURE.HELP_TEXT_URL, tableEntity.getHelpURL());
			root.put(STRUCTURE.OWNER_FLG, tableEntity.getCustomizationOwner());
			root.put(STRUCTURE.OBJ_ENTITY_NAME, tableEntity.getObjectEntityName());
			root.put(STRUCTURE.AUDIT_PGM_TYPE_FLG, tableEntity.getAuditProgramType());
			root.put(STRUCTURE.TBL_USAGE_FLG, tableEntity.getTableUsage());
			root.put(STRUCTURE.CACHE_FLG, tableEntity.getCachingStrategy());
			root.put(STRUCTURE.KEY_VALIDATION_FLG, tableEntity.getKeyUniquenessValidationType());
			root.put(STRUCTURE.F1_EXTRACT_TRANSLATION_FLG, tableEntity.getF1ExtractTranslation());
		} else {
			// No error is raised, so the caller receives an element with no fields rather than a
			// failure.
			logger.info("Entity for table " + tableId + " not found");
		}
		
		return root;
	}
}
