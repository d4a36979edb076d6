/*
 * Declares the field keys that the table-info read service uses to build its response element and
 * to read its request header. STRUCTURE holds one typed key per output attribute, and HEADER holds
 * the single input key. The subclass reaches these through inheritance, so changing a key's type
 * or name here changes what read may put for that attribute. DEFAULTS carries no values.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.lookup.AuditProgramTypeLookup;
import com.norritec.base.api.lookup.CachingStrategyLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.api.lookup.DateTimeDataTypeLookup;
import com.norritec.base.api.lookup.ExtractTranslationLookup;
import com.norritec.base.api.lookup.KeyTypeLookup;
import com.norritec.base.api.lookup.KeyUniquenessValidationTypeLookup;
import com.norritec.base.api.lookup.TableTypeLookup;
import com.norritec.base.api.lookup.TableUsageLookup;
import com.norritec.base.api.lookup.UpgradeActionLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Package-private and abstract, so it is used only as the base of the read service in this
 * package, which supplies the read behaviour.
 */
abstract class TableInfoRepositoryService_Gen extends AbstractPageMaintenance {

	/**
	 * Each constant binds a field name to a value type; the key's class decides whether a put
	 * takes a string, a big integer, a boolean or a lookup value.
	 */
	public interface STRUCTURE {

		/**
		 * Output key for the table's id; it shares its name with HEADER.TBL_NAME but is a plain
		 * output field.
		 */
		StringField TBL_NAME = new StringField("TBL_NAME");

		/**
		 * Lookup keys use the same lookup class for both type parameters, so the stored and
		 * returned value types are the same lookup.
		 */
		LookupField<TableTypeLookup, TableTypeLookup> TBL_TYPE_FLG =
				new LookupField<TableTypeLookup, TableTypeLookup>("TBL_TYPE_FLG");

		StringField MAINT_PROG_NAME = new StringField("MAINT_PROG_NAME");

		/**
		 * BigIntegerField keys such as this one and KEY_PREFIX_LENGH take numeric values from the
		 * entity.
		 */
		BigIntegerField VERSION = new BigIntegerField("VERSION");

		StringField DATA_GRP_ID = new StringField("DATA_GRP_ID");

		StringField LANG_TBL_NAME = new StringField("LANG_TBL_NAME");

		StringField AUDIT_TBL_NAME = new StringField("AUDIT_TBL_NAME");

		LookupField<UpgradeActionLookup, UpgradeActionLookup> UPGRADE_ACT_FLG =
				new LookupField<UpgradeActionLookup, UpgradeActionLookup>("UPGRADE_ACT_FLG");

		/**
		 * Boolean keys end in SW and hold the entity's switch values.
		 */
		BooleanField ENABLE_RI_SW = new BooleanField("ENABLE_RI_SW");

		LookupField<DateTimeDataTypeLookup, DateTimeDataTypeLookup> DTTM_DATA_TY_FLG =
				new LookupField<DateTimeDataTypeLookup, DateTimeDataTypeLookup>("DTTM_DATA_TY_FLG");

		BooleanField SYSTEM_TBL_SW = new BooleanField("SYSTEM_TBL_SW");

		BooleanField ENABLE_DD_SW = new BooleanField("ENABLE_DD_SW");

		LookupField<DataConversionRoleLookup, DataConversionRoleLookup> DATA_CNV_ROLE_FLG =
				new LookupField<DataConversionRoleLookup, DataConversionRoleLookup>("DATA_CNV_ROLE_FLG");

		StringField AUDIT_PGM_NAME = new StringField("AUDIT_PGM_NAME");

		LookupField<KeyTypeLookup, KeyTypeLookup> KEY_TYPE_FLG =
				new LookupField<KeyTypeLookup, KeyTypeLookup>("KEY_TYPE_FLG");

		/**
		 * The name string matches the constant name as spelled, so the key sent to the page is
		 * KEY_PREFIX_LENGH.
		 */
		BigIntegerField KEY_PREFIX_LENGH = new BigIntegerField("KEY_PREFIX_LENGH");

		StringField KEY_TBL_NAME = new StringField("KEY_TBL_NAME");

		StringField HELP_TEXT_URL = new StringField("HELP_TEXT_URL");

		LookupField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
				new LookupField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");

		StringField OBJ_ENTITY_NAME = new StringField("OBJ_ENTITY_NAME");

		LookupField<AuditProgramTypeLookup, AuditProgramTypeLookup> AUDIT_PGM_TYPE_FLG =
				new LookupField<AuditProgramTypeLookup, AuditProgramTypeLookup>("AUDIT_PGM_TYPE_FLG");

		LookupField<TableUsageLookup, TableUsageLookup> TBL_USAGE_FLG =
				new LookupField<TableUsageLookup, TableUsageLookup>("TBL_USAGE_FLG");

		LookupField<CachingStrategyLookup, CachingStrategyLookup> CACHE_FLG =
				new LookupField<CachingStrategyLookup, CachingStrategyLookup>("CACHE_FLG");

		LookupField<KeyUniquenessValidationTypeLookup, KeyUniquenessValidationTypeLookup> KEY_VALIDATION_FLG =
				new LookupField<KeyUniquenessValidationTypeLookup, KeyUniquenessValidationTypeLookup>(
						"KEY_VALIDATION_FLG");

		LookupField<ExtractTranslationLookup, ExtractTranslationLookup> F1_EXTRACT_TRANSLATION_FLG =
				new LookupField<ExtractTranslationLookup, ExtractTranslationLookup>("F1_EXTRACT_TRANSLATION_FLG");

		/**
		 * Request-side keys are kept apart from response keys; StringHeaderField marks this one as
		 * read from the page header, which the subclass uses to pick the table.
		 */
		interface HEADER {

			StringHeaderField TBL_NAME = new StringHeaderField("TBL_NAME");
		}
	}

	/**
	 * Left empty, so no default field values are supplied.
	 */
	public interface DEFAULTS {
	}
}
