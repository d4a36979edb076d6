/*
 * Declares the fields of the redirection URL service: three header inputs that read consumes, and
 * the single URL output field it fills.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.lookup.F1RedirectionTargetFlagLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class GetURLAndGrantCodeForTargetService_Gen extends AbstractPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {
		public interface HEADER {
			/**
			 * Typed as a lookup field, so read receives an F1RedirectionTargetFlagLookup rather
			 * than a plain string.
			 */
			public static final LookupHeaderField<F1RedirectionTargetFlagLookup,F1RedirectionTargetFlagLookup> F1_REDIRECTION_TARGET_FLG = new LookupHeaderField<F1RedirectionTargetFlagLookup,F1RedirectionTargetFlagLookup>("F1_REDIRECTION_TARGET_FLG");
			public static final StringHeaderField F1_WEB_USER = new StringHeaderField("F1_WEB_USER");
			public static final StringHeaderField F1_REL_OBJ_LBL = new StringHeaderField("F1_REL_OBJ_LBL");
		}

		/**
		 * This output field sits on the root element, outside HEADER, and holds the URL built from
		 * the header values.
		 */
		public static final StringField URL = new StringField("URL");
	}

}
