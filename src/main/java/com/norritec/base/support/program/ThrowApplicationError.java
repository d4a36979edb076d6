/*
 * Collects the parameters of the message record, builds a server message from its catalogue and
 * message numbers, and throws it. The method never returns normally: it throws a warning when the
 * status record says warning, else an error.
 */
package com.norritec.base.support.program;

import com.norritec.base.domain.common.data.RecordCICZMSGN;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTAT;
import com.norritec.base.domain.common.message.MessageBuilder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the message a program left in its message record into an exception: a warning when the
 * program's status is a warning, an error otherwise.
 */
public final class ThrowApplicationError {

    private ThrowApplicationError() {
    }

    public static void throwError(RecordCICZSTAT zstat, RecordCICZMSGN zmsgn) {
        RecordCICZMSGNFragment.ParmGroup parmGroup = zmsgn.refParmGroup();
        // The parameter entries are read from index 1 up to the count. For example, a count of 2
        // reads entries 1 and 2, each right-trimmed. A count of 0 gives no parameters.
        int count = parmGroup.refParmCount().getValue().intValue();
        List<String> values = new ArrayList<String>(count);
        for (int i = 1; i <= count; i++) {
            values.add(parmGroup.refParmColl().get(i).refMessageParm().getRightTrimmedStringValue());
        }
        // Both numbers go through long into BigInteger. The list of parameter types is passed
        // empty.
        ServerMessage message = MessageBuilder.Factory.newInstance().buildMessage(
                BigInteger.valueOf(zmsgn.refMessageCatNbr().getValue().longValue()),
                BigInteger.valueOf(zmsgn.refMessageNbr().getValue().longValue()), values,
                new ArrayList<com.norritec.base.api.lookup.MessageParameterTypeLookup>());
        // A warning carries its message in a one-element list, while an error takes the message
        // itself.
        if (zstat.refProgramStatus().isStatusWarning()) {
            throw new ApplicationWarning(java.util.Collections.singletonList(message));
        }
        throw new ApplicationError(message);
    }
}
