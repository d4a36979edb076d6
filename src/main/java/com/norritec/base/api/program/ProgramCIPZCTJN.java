package com.norritec.base.api.program;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.domain.common.data.RecordCICZCTJN;
import com.norritec.base.domain.common.data.RecordCICZCTJNFragment;
import com.norritec.base.support.program.ProgramToJavaClient;

/**
 * The program that calls a Java method from a program (COBOL to Java): the class, the method and
 * the records passed as its arguments are named in ZCTJN.
 */
public final class ProgramCIPZCTJN {

    private ProgramCIPZCTJN() {
    }

    public static void invoke(StandardRecords standardParameters, RecordCICZCTJN zctjn) {
        RecordCICZCTJNFragment.InputWrk input = zctjn.refInputWrk();
        int count = input.refCopybookCollCnt().getValue().intValueExact();
        Record[] records = new Record[count];
        for (int i = 0; i < count; i++) {
            records[i] = input.refCopybookColl().get(i + 1).refCopybookPtr().getValue();
        }
        ProgramToJavaClient.callJava(input.refJavaClassName().getRightTrimmedStringValue(),
                input.refJavaMethodName().getRightTrimmedStringValue(), standardParameters, records);
    }
}
