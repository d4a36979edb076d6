package com.norritec.base.api.batch;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleBindableQuery;
import com.norritec.base.api.datatypes.Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Job work held as a list of thread works.
 */
public class DefaultJobWork extends JobWork {

    private final List<ThreadWork> threadWorks = new ArrayList<ThreadWork>();
    private int nextIndex;

    public void add(ThreadWork threadWork) {
        threadWorks.add(threadWork);
    }

    public List<ThreadWork> getThreadWorks() {
        return threadWorks;
    }

    @Override
    public boolean hasMoreThreadWork() {
        return nextIndex < threadWorks.size();
    }

    @Override
    public ThreadWork next() {
        if (!hasMoreThreadWork()) {
            throw new NoSuchElementException("No more thread work");
        }
        return threadWorks.get(nextIndex++);
    }

    /**
     * Splits the units over the threadCount threads (at least one), in order: each thread gets a
     * contiguous share, the first ones one unit more when the units do not divide evenly. Every
     * thread of the run gets a thread work, an empty one when there are fewer units than threads,
     * as each thread of the run is executed with the thread work given to it.
     */
    public static DefaultJobWork createForThreadWorkUnitList(List<ThreadWorkUnit> units, BigInteger threadCount) {
        DefaultJobWork jobWork = new DefaultJobWork();
        int threads = Math.max(1, threadCount.intValue());
        int size = units.size() / threads;
        int extra = units.size() % threads;
        int start = 0;
        for (int i = 0; i < threads; i++) {
            int end = start + size + (i < extra ? 1 : 0);
            jobWork.add(new DefaultThreadWork(units.subList(start, end)));
            start = end;
        }
        return jobWork;
    }

    /**
     * Runs the query and makes one work unit for each row, whose primary id is the id of the
     * entity class read from the column; the units are then split over the threads.
     */
    public static DefaultJobWork createJobWorkForEntityIdQuery(SimpleBindableQuery<? extends QueryResultRow> query,
            String idColumnName, Class<? extends BusinessEntity> entityClass, BigInteger threadCount) {
        List<ThreadWorkUnit> units = new ArrayList<ThreadWorkUnit>();
        for (Iterator<? extends QueryResultRow> rows = query.list().iterator(); rows.hasNext();) {
            Id id = rows.next().getId(idColumnName, entityClass);
            units.add(new ThreadWorkUnit(id));
        }
        return createForThreadWorkUnitList(units, threadCount);
    }
}
