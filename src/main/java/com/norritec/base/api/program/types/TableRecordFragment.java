package com.norritec.base.api.program.types;

/**
 * A record fragment that holds the columns of a row of a table (a T copybook).
 */
public interface TableRecordFragment extends RecordFragment {
}
