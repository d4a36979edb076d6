package com.norritec.base.api.program.file;

/**
 * What a program does after a read of a file: at its end (AT END) or not (NOT AT END).
 */
public interface ReadResponse {

    void atEnd();

    void notAtEnd();
}
