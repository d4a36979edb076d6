package com.norritec.base.domain.common.data;

/**
 * The record of the copybook CICZSQCA, the SQL communication area of a program.
 */
public interface RecordCICZSQCA extends RecordCICZSQCAFragment {
}
