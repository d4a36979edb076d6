package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.Query;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;

/**
 * Business methods of a migration data set: the queries over its transactions and the questions
 * asked about the statuses of its transactions and objects.
 */
public abstract class MigrationDataSet_Impl extends MigrationDataSet_Gen {

    /** Transaction status: ready to apply. */
    private static final String TRANSACTION_READY2APPLY = "READY2APPLY";

    /** Transaction and object status: the last apply had errors. */
    private static final String APPLIED_ERROR = "APPLIEDERROR";

    /** Object status: approved for apply. */
    private static final String OBJECT_APPROVED = "APPROVED";

    /** Object status: the comparison result waits for a user's review. */
    private static final String OBJECT_NEEDS_REVIEW = "NEEDSREVIEW";

    @Override
    public Query<MigrationTransaction> getTransactions() {
        Query<MigrationTransaction> query = createQuery(
                "from MigrationTransaction each where each.migrationDataSet = :this", getClass().getSimpleName());
        query.bindEntity("this", thisEntity());
        return query;
    }

    @Override
    public Query<MigrationTransaction> getTransactionsByStatus(String status) {
        Query<MigrationTransaction> query = createQuery(
                "from MigrationTransaction each where each.migrationDataSet = :this and each.status = :status",
                getClass().getSimpleName());
        query.bindEntity("this", thisEntity());
        query.bindStringProperty("status", MigrationTransaction.properties.status, status);
        return query;
    }

    /**
     * The transactions that are ready to apply or whose last apply had errors.
     */
    @Override
    public Query<MigrationTransaction> getTransactionsToApply() {
        Query<MigrationTransaction> query = createQuery("from MigrationTransaction each where each.migrationDataSet = :this"
                + " and each.status in (:ready, :retry)", getClass().getSimpleName());
        query.bindEntity("this", thisEntity());
        query.bindStringProperty("ready", MigrationTransaction.properties.status, TRANSACTION_READY2APPLY);
        query.bindStringProperty("retry", MigrationTransaction.properties.status, APPLIED_ERROR);
        return query;
    }

    @Override
    public boolean hasTransactionsToApply() {
        return getTransactionsToApply().firstRow() != null;
    }

    @Override
    public boolean hasTransactionsInStatus(String status) {
        return getTransactionsByStatus(status).firstRow() != null;
    }

    /**
     * True when an object is approved or its last apply had errors.
     */
    @Override
    public boolean hasObjectsToApply() {
        Query<MigrationObject> query = createQuery("from MigrationObject each where each.migrationDataSet = :this"
                + " and each.status in (:ready, :retry)", getClass().getSimpleName());
        query.bindEntity("this", thisEntity());
        query.bindStringProperty("ready", MigrationObject.properties.status, OBJECT_APPROVED);
        query.bindStringProperty("retry", MigrationObject.properties.status, APPLIED_ERROR);
        return query.firstRow() != null;
    }

    @Override
    public boolean hasObjectsUnderReview() {
        return hasObjectsInStatus(OBJECT_NEEDS_REVIEW);
    }

    @Override
    public boolean hasObjectsInStatus(String status) {
        Query<MigrationObject> query = createQuery(
                "from MigrationObject each where each.migrationDataSet = :this and each.status = :status",
                getClass().getSimpleName());
        query.bindEntity("this", thisEntity());
        query.bindStringProperty("status", MigrationObject.properties.status, status);
        return query.firstRow() != null;
    }
}
