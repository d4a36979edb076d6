package com.norritec.base.support.api;

public interface FraweworkSQLResultRow {
}
