/*
 * Redaction rule page maintenance; it names the two maintenance object caches as its related web
 * caches to flush.
 */
package com.norritec.base.domain.security.redaction;

public class RedactionRuleMaintenance extends RedactionRuleMaintenance_Gen {

	@Override
	protected void flushRelatedWebCaches() {
		flushCaches("MaintenanceObjectExportCache", "MaintenanceObjectInfoCache");
	}
}
