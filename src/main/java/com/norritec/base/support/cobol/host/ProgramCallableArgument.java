package com.norritec.base.support.cobol.host;

import com.norritec.base.api.program.types.Record;

/**
 * An argument of a Java method a program calls: it is filled from the characters of the
 * program's record before the call, and its characters are written back into the record after
 * it.
 */
public interface ProgramCallableArgument {

    void readFromRecord(Record record);

    void writeToRecord(Record record);
}
