package com.norritec.base.api.program.file;

/**
 * How the records of a file are laid out: each record with its own length (RECORD SEQUENTIAL),
 * or as lines of text (LINE SEQUENTIAL).
 */
public enum FileOrganization {
    RECORD_SEQUENTIAL,
    LINE_SEQUENTIAL
}
