package com.norritec.base.api.program.standard;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.data.RecordCICZSTAT;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;

/**
 * Keeps the standard records of programs and the session in step when a program calls Java: the
 * message sequence, whether warnings are ignored, and the state of the random number generator.
 */
public final class StandardRecordsSyncer {

    private StandardRecordsSyncer() {
    }

    /**
     * Takes the values of the standard records into the session, before Java runs.
     */
    public static void pushStandardRecordsToSession(StandardRecords standardRecords) {
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        RecordCICZSTAT zstat = standardRecords.getRecordZSTAT();
        session.setMessageSequence(standardRecords.getRecordZMSGN().refMessageSeq().getValue().toBigInteger());
        RequestContext requestContext = session.getRequestContext();
        requestContext.ignoreWarnings(zstat.refIgnoreWarningSw().isSwYes());
        requestContext.setRandomGeneratorSeedSet(Bool.valueOf(zstat.refRandomNumberInfo().refRandomGenSeedSw().isYes()));
        requestContext.setRandomNumber1(integerOf(zstat.refRandomNumberInfo().refRandomNbr1().getValue()));
        requestContext.setRandomNumber2(integerOf(zstat.refRandomNumberInfo().refRandomNbr2().getValue()));
        requestContext.setRandomNumber3(integerOf(zstat.refRandomNumberInfo().refRandomNbr3().getValue()));
        requestContext.setRandomNumber4(integerOf(zstat.refRandomNumberInfo().refRandomNbr4().getValue()));
    }

    private static BigInteger integerOf(java.math.BigDecimal value) {
        return value.toBigInteger();
    }

    /**
     * Puts the request's random number generator state into the status record, after Java ran.
     */
    public static void setZStatRandomNumberInfo(RecordCICZSTAT zstat, RequestContext requestContext) {
        Bool seedSet = requestContext.getRandomGeneratorSeedSet();
        if (seedSet != null && seedSet.isTrue()) {
            zstat.refRandomNumberInfo().refRandomGenSeedSw().setYes();
        } else {
            zstat.refRandomNumberInfo().refRandomGenSeedSw().setNo();
        }
        zstat.refRandomNumberInfo().refRandomNbr1().setValue(new java.math.BigDecimal(requestContext.getRandomNumber1()));
        zstat.refRandomNumberInfo().refRandomNbr2().setValue(new java.math.BigDecimal(requestContext.getRandomNumber2()));
        zstat.refRandomNumberInfo().refRandomNbr3().setValue(new java.math.BigDecimal(requestContext.getRandomNumber3()));
        zstat.refRandomNumberInfo().refRandomNbr4().setValue(new java.math.BigDecimal(requestContext.getRandomNumber4()));
    }
}
