/*
 * JUnit tests drive AbstractThreadWorker through SubmissionParameters built by thread(), with id
 * range overrides passed as extra parameters. IteratingWorker answers the thread's id query from
 * an in-memory list of thirty 14-digit ids and records each requested range. ListIterator wraps
 * that list as a QueryIterator, and HundredsPerThread is an override class loaded by name. Each
 * test sets parameters before initializeThreadWork, then unitIds pulls work units until
 * getNextWorkUnit returns null.
 */
package com.norritec.base.api.batch;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.generalProcess.GeneralProcess_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.ThreadlocalStorage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * How a thread of a thread-iteration job finds its share of the job's id range and iterates the
 * ids of that share.
 */
class AbstractThreadWorkerTest {

    /** Ids 0 to 29 exist; the worker's query selects those within its thread's range. */
    static class IteratingWorker extends AbstractThreadWorker {
        /**
         * Gets one "low..high" entry per query call, so a test can check both the bounds given and
         * that the query ran once.
         */
        final List<String> queriedRange = new ArrayList<String>();

        @Override
        public void initializeThreadWork(boolean initializationPreviouslySuccessful) {
            startEntityIdQueryIteratorForThread(GeneralProcess_Id.class);
        }

        /**
         * The last test shows that a worker without this method is rejected on its first
         * getNextWorkUnit call.
         */
        protected QueryIterator<GeneralProcess_Id> getQueryIteratorForThread(StringId<?> lowId, StringId<?> highId) {
            queriedRange.add(lowId.getIdValue() + ".." + highId.getIdValue());
            List<GeneralProcess_Id> ids = new ArrayList<GeneralProcess_Id>();
            for (int i = 0; i < 30; i++) {
                GeneralProcess_Id id = new GeneralProcess_Id(pad(BigInteger.valueOf(i), 14));
                // Ids are compared as strings, which matches numeric order only because every id
                // is padded to the same width, as 14 becomes "00000000000014".
                if (id.getIdValue().compareTo(lowId.getIdValue()) >= 0
                        && id.getIdValue().compareTo(highId.getIdValue()) <= 0) {
                    ids.add(id);
                }
            }
            return new ListIterator<GeneralProcess_Id>(ids.iterator());
        }
    }

    static class ListIterator<E> implements QueryIterator<E> {
        private final Iterator<E> elements;

        ListIterator(Iterator<E> elements) {
            this.elements = elements;
        }

        public boolean hasNext() {
            return elements.hasNext();
        }

        public E next() {
            return elements.next();
        }

        public QueryResultRow nextRow() {
            throw new UnsupportedOperationException();
        }

        public void close() {
        }

        public String getQueryText() {
            return "ids";
        }
    }

    /** Gives every thread the ids from its thread number times 100. */
    public static class HundredsPerThread implements BatchIdRangeOverride {
        /**
         * Ignores the job's bounds: thread 2 gets 200 to 299 and thread 3 gets 300 to 399.
         */
        public BigInteger[] getIdRange(SubmissionParameters parameters, BigInteger jobLowId, BigInteger jobHighId) {
            BigInteger low = parameters.getBatchThreadNumber().multiply(BigInteger.valueOf(100));
            return new BigInteger[] {low, low.add(BigInteger.valueOf(99))};
        }
    }

    /** The thread's holdable session, in which the worker runs its main query (no database here). */
    @BeforeEach
    void holdableSession() {
        ThreadlocalStorage.getLinkedStorage().setHoldableSession(new FrameworkSession(null, null) {
            @Override
            public void initialize() {
            }
        });
    }

    /**
     * Takes extra parameters as name, value pairs, so the varargs length must be even.
     */
    private static SubmissionParameters thread(int number, int count, String... extraNamesAndValues) {
        SubmissionParameters parameters = new SubmissionParameters();
        parameters.setBatchThreadNumber(BigInteger.valueOf(number));
        parameters.setThreadCount(BigInteger.valueOf(count));
        Properties extra = new Properties();
        for (int i = 0; i < extraNamesAndValues.length; i += 2) {
            extra.setProperty(extraNamesAndValues[i], extraNamesAndValues[i + 1]);
        }
        parameters.setExtraParameters(extra);
        return parameters;
    }

    private static IteratingWorker worker(SubmissionParameters parameters) {
        IteratingWorker worker = new IteratingWorker();
        worker.setSubmissionParameters(parameters);
        return worker;
    }

    private static List<String> unitIds(AbstractThreadWorker worker) {
        List<String> ids = new ArrayList<String>();
        ThreadWorkUnit unit;
        // getNextWorkUnit returns null once the ids are used up, which ends the loop.
        while ((unit = worker.getNextWorkUnit(null, true)) != null) {
            ids.add(((SingleFieldId) unit.getPrimaryId()).getIdValue().toString());
        }
        return ids;
    }

    private static BigInteger[] range(long low, long high) {
        return new BigInteger[] {BigInteger.valueOf(low), BigInteger.valueOf(high)};
    }

    @Test
    void aThreadIteratesTheIdsOfItsShareOfTheOverriddenRange() {
        // Range 10 to 21 holds 12 ids, so each of 3 threads gets 4: thread 1 has 10 to 13 and
        // thread 2 has 14 to 17, which the query receives padded to 14 digits.
        IteratingWorker worker = worker(thread(2, 3, "overrideLowIdValue", "10", "overrideHighIdValue", "21"));
        worker.initializeThreadWork(false);
        List<String> ids = unitIds(worker);
        assertEquals(List.of("00000000000014..00000000000017"), worker.queriedRange);
        assertEquals(List.of("00000000000014", "00000000000015", "00000000000016", "00000000000017"), ids);
        // Once the ids are used up, the worker keeps returning null.
        assertNull(worker.getNextWorkUnit(null, true));
    }

    @Test
    void threadsSplitTheRangeInOrderAndTheLastTakesTheRemainder() {
        BigInteger low = BigInteger.ZERO;
        BigInteger high = BigInteger.valueOf(9);
        // Ten ids over 3 threads give 3 each, with thread 3 also taking the leftover id 9; thread
        // 0 of 0 threads gets the whole range.
        assertArrayEquals(range(0, 2), worker(thread(1, 3)).getThreadRange(low, high));
        assertArrayEquals(range(3, 5), worker(thread(2, 3)).getThreadRange(low, high));
        assertArrayEquals(range(6, 9), worker(thread(3, 3)).getThreadRange(low, high));
        assertArrayEquals(range(0, 9), worker(thread(0, 0)).getThreadRange(low, high));
    }

    @Test
    void withoutOverridesTheJobCoversEveryIdOfTheKeySize() {
        // Values such as none and auto count as no override, so the job range spans every 14-digit
        // id, from 0 to 10^14 - 1.
        AbstractThreadWorker worker = worker(thread(1, 1, "overrideLowIdValue", "none", "overrideHighIdValue", "auto"));
        assertEquals(BigInteger.ZERO, worker.getLowIdForJob(14));
        assertEquals(new BigInteger("99999999999999"), worker.getHighIdForJob(14));
        worker.initializeThreadWork(false);
        assertEquals(new GeneralProcess_Id("00000000000000"), worker.getThisLowId());
        assertEquals(new GeneralProcess_Id("99999999999999"), worker.getThisHighId());
    }

    @Test
    void aRestartSplitsTheRangeOfTheFirstRun() {
        IteratingWorker worker = worker(thread(1, 2, "overrideLowIdValue", "0", "overrideHighIdValue", "29"));
        // The restart range 20 to 27 holds 8 ids, so over 2 threads thread 1 gets 20 to 23,
        // whatever the override range of 0 to 29 says.
        worker.setForRestart("20,27");
        worker.initializeThreadWork(true);
        assertEquals(List.of("00000000000020", "00000000000021", "00000000000022", "00000000000023"),
                unitIds(worker));
        // A restart value of null,null leaves the job's low id unset.
        worker.setForRestart("null,null");
        assertNull(worker.getThisLowIdValForJob());
    }

    @Test
    void anIdRangeOverrideClassSetsTheThreadsRange() {
        AbstractThreadWorker worker = worker(thread(2, 5, "idRangeOverrideClass", HundredsPerThread.class.getName()));
        // setIdRangeOverride loads the class named by idRangeOverrideClass, and
        // initializeThreadWork then takes the thread's range from it, here 200 to 299 for thread
        // 2.
        worker.setIdRangeOverride();
        worker.initializeThreadWork(false);
        assertEquals(new GeneralProcess_Id("00000000000200"), worker.getThisLowId());
        assertEquals(new GeneralProcess_Id("00000000000299"), worker.getThisHighId());

        AbstractThreadWorker wrongClass = worker(thread(1, 1, "idRangeOverrideClass", String.class.getName()));
        // A class that is not a BatchIdRangeOverride makes setIdRangeOverride throw.
        assertThrows(RuntimeException.class, wrongClass::setIdRangeOverride);
    }

    @Test
    void aWorkerWithoutAQueryForItsIdClassIsRejected() {
        AbstractThreadWorker worker = new AbstractThreadWorker() {
            @Override
            public void initializeThreadWork(boolean initializationPreviouslySuccessful) {
                startEntityIdQueryIteratorForThread(GeneralProcess_Id.class);
            }
        };
        worker.setSubmissionParameters(thread(1, 1));
        // Initialization alone succeeds; the missing query shows up only when the first work unit
        // is requested.
        worker.initializeThreadWork(false);
        assertThrows(IllegalStateException.class, () -> worker.getNextWorkUnit(null, true));
    }
}
