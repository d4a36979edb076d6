package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Element names of the business object validation service: the business object, the action and
 * the document to validate go in; the errors found, each with its message parameters, come out.
 */
public abstract class ValidateBusinessObjectService_Gen extends AbstractPageMaintenance {

	public static interface DEFAULTS {
	}

	public static interface STRUCTURE {

		public static final StringField BUS_OBJ_CD = new StringField("BUS_OBJ_CD");

		public static final LookupField<BusinessObjectActionLookup, BusinessObjectActionLookup> BO_ACTION_FLG = new LookupField<BusinessObjectActionLookup, BusinessObjectActionLookup>(
				"BO_ACTION_FLG");

		public static final StringField INPUT_XML = new StringField("INPUT_XML");

		/**
		 * Asks for the document to be validated against the schema.
		 */
		public static final BooleanField F1_VLD_SCHEMA_SW = new BooleanField("F1_VLD_SCHEMA_SW");

		/**
		 * Asks for the business object's validation algorithms to be run.
		 */
		public static final BooleanField F1_EXEC_VLD_ALG_SW = new BooleanField("F1_EXEC_VLD_ALG_SW");

		public static interface list_ERRORS {

			public static final ServiceListConstant name = new ServiceListConstant("ERRORS");

			public static final BigIntegerField MESSAGE_CAT_NBR = new BigIntegerField("MESSAGE_CAT_NBR");

			public static final BigIntegerField MESSAGE_NBR = new BigIntegerField("MESSAGE_NBR");
		}

		/**
		 * The parameters of one error, listed under that error's element.
		 */
		public static interface list_MSG_PARMS {

			public static final ServiceListConstant name = new ServiceListConstant("MSG_PARMS");

			public static final StringField MSG_PARM_VAL = new StringField("MSG_PARM_VAL");
		}
	}
}
