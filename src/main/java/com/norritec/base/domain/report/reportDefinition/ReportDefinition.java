package com.norritec.base.domain.report.reportDefinition;

import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;

/**
 * A report definition: a report of the reporting engine that users submit and whose history they
 * view, secured by an application service.
 */
public interface ReportDefinition extends SimpleKeyedBusinessEntity<ReportDefinition>, SessionManagedEntity, Versioned {

  ReportDefinition_Id getId();
}
