/*
 * Defines the search's input and result field constants and disables SQL execution. That leaves
 * both searches to the query-based helpers that ManagedContentSearch supplies. Main inputs are a
 * code and a type lookup, alternate inputs are a description and a type lookup, and the result
 * section names the three columns the helpers add.
 */
package com.norritec.base.domain.common.managedContent;

import com.norritec.base.api.lookup.ManagedContentTypeLookup;
import com.norritec.base.api.service.SQLSearchExecutionHelper;
import com.norritec.base.support.service.AbstractSearchService;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated base of the Managed Content search: search inputs and result fields.
 */
abstract class ManagedContentSearch_Gen extends AbstractSearchService {

    // Generated Input section
    public interface INPUT_MAIN {
        // Generated Main Search Inputs
        public static final StringHeaderField MANAG_CONTENT_CD = new StringHeaderField("MANAG_CONTENT_CD");
        /**
         * Both input interfaces declare a MANAG_CONTENT_TYPE_FLG field with the same name string;
         * each helper reads it through INPUT_MAIN or INPUT_ALT, depending on the search it serves.
         */
        public static final LookupHeaderField<ManagedContentTypeLookup, ManagedContentTypeLookup> MANAG_CONTENT_TYPE_FLG = new LookupHeaderField<ManagedContentTypeLookup, ManagedContentTypeLookup>("MANAG_CONTENT_TYPE_FLG");

    }

    public interface INPUT_ALT {
        // Generated Alternate Search Inputs
        public static final StringHeaderField DESCR = new StringHeaderField("DESCR");
        public static final LookupHeaderField<ManagedContentTypeLookup, ManagedContentTypeLookup> MANAG_CONTENT_TYPE_FLG = new LookupHeaderField<ManagedContentTypeLookup, ManagedContentTypeLookup>("MANAG_CONTENT_TYPE_FLG");

    }


    // Generated Result section
	public interface RESULT {
	    // Generated Search Result
        public static final StringField MANAG_CONTENT_CD = new StringField("MANAG_CONTENT_CD");
        public static final StringField DESCR = new StringField("DESCR");
        public static final LookupField<ManagedContentTypeLookup, ManagedContentTypeLookup> MANAG_CONTENT_TYPE_FLG = new LookupField<ManagedContentTypeLookup, ManagedContentTypeLookup>("MANAG_CONTENT_TYPE_FLG");

	}


    // This search has no SQL execution helpers

	@Override
	protected final SQLSearchExecutionHelper getAltSQLExecutionHelper() {
		// Final and returning null, so subclasses cannot supply an SQL helper for either search.
		return null;
	}

	@Override
	protected final SQLSearchExecutionHelper getMainSQLExecutionHelper() {
		return null;
	}

}
