package com.norritec.base.domain.common.data;

import com.norritec.base.support.program.types.RecordFactory;

/**
 * The record of the copybook CICZSTAT, the status record every program is called with.
 */
public interface RecordCICZSTAT extends RecordCICZSTATFragment {

    //~ Inner Classes ----------------------------------------------------------------------------------------------

    public static final class Factory {

        public static final RecordFactory<RecordCICZSTAT> FACTORY = RecordFactory.getFactory(RecordCICZSTAT.class);

        private Factory() {
        }
    }
}
