# Batch job: overrides the submitter's settings for one batch code
be.var.batchCode = JOBCODE
be.var.threadCount.INTEGER = 1
be.var.maxCommitRecords.INTEGER = 200
com.norritec.batch.submitter.batchCd={be.var.batchCode}
com.norritec.batch.submitter.threadCount={be.var.threadCount}
com.norritec.batch.submitter.maximumCommitRecords={be.var.maxCommitRecords}
