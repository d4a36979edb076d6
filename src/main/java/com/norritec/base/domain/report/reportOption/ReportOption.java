package com.norritec.base.domain.report.reportOption;

import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;

/**
 * A reporting option: the value of one setting of the reporting engine (its server, folder, the
 * user and password it is called with, ...), keyed by the report option lookup.
 */
public interface ReportOption extends SimpleKeyedBusinessEntity<ReportOption>, SessionManagedEntity, Versioned {

  ReportOption_Id getId();

  String getValue();
}
