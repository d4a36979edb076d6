package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.service.CodeDescriptionQuery;

/**
 * Code-description query over the names of the time zones known to the Java runtime.
 */
abstract class TimeZoneNameCodeDescriptionQuery_Gen extends CodeDescriptionQuery {
}
