package com.norritec.base.support.auditing;

public final class AuditHandler {
}
