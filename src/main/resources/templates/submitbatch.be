# Batch submitter
be.var.executionMode = CLUSTERED
be.var.threadPool = DEFAULT
be.var.threadCount.INTEGER = 1
be.var.maxCommitRecords.INTEGER = 200
be.var.userId = SYSUSER
be.var.languageCd = ENG
com.norritec.grid.executionMode={be.var.executionMode}
com.norritec.batch.submitter.distThreadPool={be.var.threadPool}
com.norritec.batch.submitter.threadCount={be.var.threadCount}
com.norritec.batch.submitter.maximumCommitRecords={be.var.maxCommitRecords}
com.norritec.batch.submitter.userId={be.var.userId}
com.norritec.batch.submitter.languageCd={be.var.languageCd}
