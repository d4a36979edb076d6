package com.norritec.base.domain.common.data;

import com.norritec.base.support.program.types.RecordFactory;

/**
 * The record of the copybook CICZMSGN, the message record every program is called with.
 */
public interface RecordCICZMSGN extends RecordCICZMSGNFragment {

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    public static final class Factory {

        public static final RecordFactory<RecordCICZMSGN> FACTORY = RecordFactory.getFactory(RecordCICZMSGN.class);

        private Factory() {
        }
    }
}
