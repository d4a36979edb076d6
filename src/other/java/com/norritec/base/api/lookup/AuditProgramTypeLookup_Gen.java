/*
 * Answers the two program type tests by equality with the shared constants and reports the padded
 * field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class AuditProgramTypeLookup_Gen extends AbstractRootLookup implements AuditProgramTypeLookup {
	@Deprecated
	protected AuditProgramTypeLookup getLookup() {
		return this;
	}
	
	public String fieldName() {
		return "AUDIT_PGM_TYPE_FLG            ";
	}
	
	public boolean isJava() {
		return this.equals(constants.JAVA);
	}
	
	public boolean isCobol() {
		return this.equals(constants.COBOL);
	}
	
}
