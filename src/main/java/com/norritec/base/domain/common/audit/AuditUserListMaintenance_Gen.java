/*
 * Page base for the audit query by user. It names the header inputs, the root fields that echo
 * them, and the columns of the SA_AUD row list. processDefault sends the TBL and USR default codes
 * to hooks that subclasses implement. populateInputOutputFields copies the header's user, table
 * and creation range into the root element so they are shown beside the list.
 */
package com.norritec.base.domain.common.audit;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Base of the audit query by user: the audit rows that one user wrote to an audit table within a
 * creation range.
 */
abstract class AuditUserListMaintenance_Gen extends AbstractPageMaintenance {

	public static interface DEFAULTS {

		/**
		 * Action code that processDefault routes to defaultForTABLE.
		 */
		public static final String TABLE = "TBL";

		/**
		 * Action code that processDefault routes to defaultForUSER.
		 */
		public static final String USER = "USR";
	}

	public static interface STRUCTURE {

		public static final StringField USER_ID = new StringField("USER_ID");

		public static final StringField USER_NAME = new StringField("USER_NAME");

		public static final StringField SOURCE_AUDIT_TBL = new StringField("SOURCE_AUDIT_TBL");

		public static final StringField AUDIT_TBL_DESCR = new StringField("AUDIT_TBL_DESCR");

		public static final DateTimeField CRE_START_DTTM = new DateTimeField("CRE_START_DTTM");

		public static final DateTimeField CRE_END_DTTM = new DateTimeField("CRE_END_DTTM");

		/**
		 * These use the same field names as the root fields of the same name, which lets
		 * populateInputOutputFields copy each one across.
		 */
		public static interface HEADER {

			public static final StringHeaderField USER_ID = new StringHeaderField("USER_ID");

			public static final StringHeaderField SOURCE_AUDIT_TBL = new StringHeaderField("SOURCE_AUDIT_TBL");

			public static final DateTimeField CRE_START_DTTM = new DateTimeField("CRE_START_DTTM");

			public static final DateTimeField CRE_END_DTTM = new DateTimeField("CRE_END_DTTM");
		}

		/**
		 * Columns of each audit row: when it was created, the table, the primary key values, the
		 * field, the action, and the values after and before.
		 */
		public static interface list_SA_AUD {

			public static final ServiceListConstant name = new ServiceListConstant("SA_AUD");

			public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

			public static final StringRowField AUDIT_TBL_NAME = new StringRowField("AUDIT_TBL_NAME");

			public static final StringRowField PK_VALUE_INFO = new StringRowField("PK_VALUE_INFO");

			public static final StringRowField AUDIT_FLD_NAME = new StringRowField("AUDIT_FLD_NAME");

			public static final StringRowField AUDIT_ACTION_DESC = new StringRowField("AUDIT_ACTION_DESC");

			public static final StringRowField VAL_AFTER = new StringRowField("VAL_AFTER");

			public static final StringRowField VAL_BEFORE = new StringRowField("VAL_BEFORE");
		}
	}

	/**
	 * The name of the list of audit rows that read fills.
	 */
	protected String getMainListName() {
		// Taken from the list's own name constant, so the list name and this value cannot drift
		// apart.
		return STRUCTURE.list_SA_AUD.name.getName();
	}

	/**
	 * Dispatches on the default action code; an unknown or null code goes to invalidDefaultAction.
	 */
	@Override
	protected final void processDefault(String defaultAction, DataElement defaultElement) {
		// The constant is on the left of equals, so a null action does not throw.
		if (DEFAULTS.TABLE.equals(defaultAction)) {
			defaultForTABLE(defaultElement);
		} else if (DEFAULTS.USER.equals(defaultAction)) {
			defaultForUSER(defaultElement);
		} else {
			invalidDefaultAction(defaultElement, defaultAction);
		}
	}

	/**
	 * Puts the query's inputs, as the header gives them, in the root element, which shows them
	 * beside the list.
	 */
	protected void populateInputOutputFields(DataElement root, PageHeader header) {
		// Each value is copied as the header gives it, including null.
		root.put(STRUCTURE.USER_ID, header.get(STRUCTURE.HEADER.USER_ID));
		root.put(STRUCTURE.SOURCE_AUDIT_TBL, header.get(STRUCTURE.HEADER.SOURCE_AUDIT_TBL));
		root.put(STRUCTURE.CRE_START_DTTM, header.get(STRUCTURE.HEADER.CRE_START_DTTM));
		root.put(STRUCTURE.CRE_END_DTTM, header.get(STRUCTURE.HEADER.CRE_END_DTTM));
	}

	/**
	 * These hooks are package-private and abstract, so only a subclass in this package can
	 * implement them.
	 */
	abstract void defaultForTABLE(DataElement data);

	abstract void defaultForUSER(DataElement data);

	@Override
	protected abstract DataElement defaultForAdd(DataElement item);
}
