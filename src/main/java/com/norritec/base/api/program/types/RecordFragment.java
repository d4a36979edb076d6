package com.norritec.base.api.program.types;

/**
 * A record type that describes part of the fields of records (a copybook included in them).
 */
public interface RecordFragment extends Record {
}
