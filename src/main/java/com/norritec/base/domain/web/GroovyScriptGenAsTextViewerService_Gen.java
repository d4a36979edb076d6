/*
 * Declares the script viewer's fields: the SCRIPT_ID header input that names the script, and the
 * F1_SCR_AS_TEXT output field that receives the generated source text.
 */
package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class GroovyScriptGenAsTextViewerService_Gen extends AbstractPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {
		public interface HEADER {
			public static final StringHeaderField SCRIPT_ID = new StringHeaderField("SCRIPT_ID");
		}

		public static final StringField F1_SCR_AS_TEXT = new StringField("F1_SCR_AS_TEXT");
	}

}
