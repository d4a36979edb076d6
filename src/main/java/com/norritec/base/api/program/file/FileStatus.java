/*
 * Pairs each file outcome with its two-character status code, held as a SimpleStringField literal
 * built once per constant and handed out by getCode.
 */
package com.norritec.base.api.program.file;

import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.support.program.types.StringLiteralImpl;

/**
 * File Status codes for COBOL generated programs.
 */
public enum FileStatus {

    AT_END("10"),
    SUCCESS("00"),
    NOT_FOUND("05"),
    ERROR_REOPEN("41"),
    ERROR_RECLOSE("42"),
    IO_ERROR("30"),
    NOT_FOUND_REQUIRED("35"),
    UNEXPECTED_ERROR("99"),
    DIRECTORY_NOT_FOUND("9\t");

    private final SimpleStringField errorCode;

    FileStatus(String errorCode) {
        // The literal is made once when the enum loads, so every call returns that same field
        // object.
        this.errorCode = new StringLiteralImpl(errorCode.toCharArray());
    }

    public SimpleStringField getCode() {
        return errorCode;
    }

}
