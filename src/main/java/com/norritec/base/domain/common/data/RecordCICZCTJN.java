package com.norritec.base.domain.common.data;

import com.norritec.base.support.program.types.RecordFactory;

/**
 * The record of the copybook CICZCTJN, with which a program calls a Java method.
 */
public interface RecordCICZCTJN extends RecordCICZCTJNFragment {

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    public static final class Factory {

        public static final RecordFactory<RecordCICZCTJN> FACTORY = RecordFactory.getFactory(RecordCICZCTJN.class);

        private Factory() {
        }
    }
}
