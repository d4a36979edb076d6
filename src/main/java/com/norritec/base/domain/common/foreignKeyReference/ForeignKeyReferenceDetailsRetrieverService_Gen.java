/*
 * Declares the field names of the foreign key reference details service. The header inputs name
 * the maintenance object, up to five key values and two switches, and the result fields are the
 * ones the service fills. The service subclass reads and writes these through the constants, but
 * it also builds PK_VALUEn and PK_FLD_NAMEn names as strings, so the literals here must keep that
 * numbered pattern.
 */
package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * 
 * @gentype schema ForeignKeyReferenceDetailsRetriever
 * @global.internal.class com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReferenceDetailsRetrieverService
 */
abstract class ForeignKeyReferenceDetailsRetrieverService_Gen
extends 
		QueryPageMaintenance 
{
	
	/**
	 * Package-private, so only classes in this package, such as the service subclass, can extend
	 * it.
	 */
	ForeignKeyReferenceDetailsRetrieverService_Gen() {
	}
	
	public interface STRUCTURE
	{
		/**
		 * Result fields; each constant wraps the exact name used in the returned data element.
		 */
		StringField COLOR_OPT_CD = new StringField("COLOR_OPT_CD");
		StringField CONTEXT_MENU_NAME = new StringField("CONTEXT_MENU_NAME");
		StringField DISP_ICON_CD = new StringField("DISP_ICON_CD");
		StringField EXTENDED_INFO_DESCR = new StringField("EXTENDED_INFO_DESCR");
		StringField FK_REF_CD = new StringField("FK_REF_CD");
		StringField INFO_DESCR = new StringField("INFO_DESCR");
		StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
		StringField OVERLINE = new StringField("OVERLINE");
		/**
		 * Filled only when INCLUDE_PK_NAMES_SW is set, one per primary key field in order, so
		 * unused trailing names stay empty.
		 */
		StringField PK_FLD_NAME1 = new StringField("PK_FLD_NAME1");
		StringField PK_FLD_NAME2 = new StringField("PK_FLD_NAME2");
		StringField PK_FLD_NAME3 = new StringField("PK_FLD_NAME3");
		StringField PK_FLD_NAME4 = new StringField("PK_FLD_NAME4");
		StringField PK_FLD_NAME5 = new StringField("PK_FLD_NAME5");
		StringField PRIMARY_TEXT = new StringField("PRIMARY_TEXT");
		StringField QUARTERNARY_TEXT = new StringField("QUARTERNARY_TEXT");
		StringField SECONDARY_TEXT = new StringField("SECONDARY_TEXT");
		StringField SHORT_INFO = new StringField("SHORT_INFO");
		StringField TERTIARY_TEXT = new StringField("TERTIARY_TEXT");
		StringField ZONE_CD = new StringField("ZONE_CD");
		
		public interface HEADER
		{
			/**
			 * Input fields the caller supplies; MAINT_OBJ_CD and PK_VALUE1 are required by the
			 * service, and later key values are read only while no earlier one is blank.
			 */
			BooleanHeaderField INCLUDE_PK_NAMES_SW = new BooleanHeaderField("INCLUDE_PK_NAMES_SW");
			StringHeaderField MAINT_OBJ_CD = new StringHeaderField("MAINT_OBJ_CD");
			StringHeaderField PK_VALUE1 = new StringHeaderField("PK_VALUE1");
			StringHeaderField PK_VALUE2 = new StringHeaderField("PK_VALUE2");
			StringHeaderField PK_VALUE3 = new StringHeaderField("PK_VALUE3");
			StringHeaderField PK_VALUE4 = new StringHeaderField("PK_VALUE4");
			StringHeaderField PK_VALUE5 = new StringHeaderField("PK_VALUE5");
			BooleanHeaderField RETRIEVE_ICON = new BooleanHeaderField("RETRIEVE_ICON");
		}
	}
	
	/**
	 * Holds no defaults; the false default for RETRIEVE_ICON is applied in the service code.
	 */
	public interface DEFAULTS
	{
	}
}
