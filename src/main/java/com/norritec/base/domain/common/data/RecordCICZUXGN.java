package com.norritec.base.domain.common.data;

/**
 * The record of the copybook CICZUXGN, with which a program calls its user exits.
 */
public interface RecordCICZUXGN extends RecordCICZUXGNFragment {
}
