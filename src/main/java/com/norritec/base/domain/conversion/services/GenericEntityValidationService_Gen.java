/*
 * Declares the named fields of the validation page's data element. These are the maintenance
 * object code, five primary key strings, the record error count output and the validation option
 * lookup. The service subclass and the validation component read and write the item through these
 * constants.
 */
package com.norritec.base.domain.conversion.services;

import com.norritec.base.api.lookup.ValidateEntityOptionLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;

/**
 * This is the base class for Validation
 * 
 *
 */
public abstract class GenericEntityValidationService_Gen extends AbstractPageMaintenance {

	public static interface STRUCTURE {
		public static final StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD"); 
		/**
		 * The service builds these names by appending 1 to 5 to its PK_VALUE prefix, so renaming
		 * them breaks the key lookup.
		 */
		public static final StringField PK_VALUE1 = new StringField("PK_VALUE1");
		public static final StringField PK_VALUE2 = new StringField("PK_VALUE2");
		public static final StringField PK_VALUE3 = new StringField("PK_VALUE3");
		public static final StringField PK_VALUE4 = new StringField("PK_VALUE4");
		public static final StringField PK_VALUE5 = new StringField("PK_VALUE5");		
		public static final BigIntegerField REC_ERR_CNT = new BigIntegerField("REC_ERR_CNT");
		/**
		 * The validation component reads this by name. When it is absent, both entity and business
		 * object validations run.
		 */
		public static final LookupField<ValidateEntityOptionLookup,ValidateEntityOptionLookup> VAL_ENT_OPT_FLG = new LookupField<ValidateEntityOptionLookup,ValidateEntityOptionLookup>("VAL_ENT_OPT_FLG");

		public interface HEADER{

		}

	}

  public interface DEFAULTS {

   }


}
