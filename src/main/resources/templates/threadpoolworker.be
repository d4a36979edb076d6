# Thread pool worker
be.var.executionMode = CLUSTERED
be.var.daemon.BOOLEAN = false
be.var.selfDestructMins.INTEGER = 20
be.var.rmiPort.PORT = 9999
com.norritec.grid.executionMode={be.var.executionMode}
com.norritec.batch.scheduler.daemon={be.var.daemon}
com.norritec.threadPoolWorker.self.destruct.mins={be.var.selfDestructMins}
spl.runtime.management.rmi.port={be.var.rmiPort}
# Thread pools: threads per pool
be.repeat.start.pool
be.var.poolName = DEFAULT
be.var.threads.INTEGER = 5
com.norritec.grid.distThreadPool.threads.{be.var.poolName}={be.var.threads}
be.repeat.end.pool
