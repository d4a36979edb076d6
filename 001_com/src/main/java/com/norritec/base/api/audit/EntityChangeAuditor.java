package com.norritec.base.api.audit;

public interface EntityChangeAuditor {
}
