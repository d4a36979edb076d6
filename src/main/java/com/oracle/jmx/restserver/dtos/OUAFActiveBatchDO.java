/*
 * Wraps one ActiveJavaBatchThreadMBean and exposes its batch thread attributes as strings. The
 * batch getters do not read the fields that the setters fill. Each of them passes a fixed key to
 * getBeanProperty, which asks the bean again on every call, so results follow the bean's current
 * state and nothing is cached. Only the host name, JVM name and soft parameters are kept in this
 * object. They go in through their setters and come back out through their getters.
 */
package com.oracle.jmx.restserver.dtos;

import com.norritec.base.support.batch.management.ActiveJavaBatchThreadMBean;

public class OUAFActiveBatchDO {
	/**
	 * Starts as null and is normally supplied by the constructor. While it is null, every
	 * bean-backed getter returns "", because the NullPointerException is caught in
	 * getBeanProperty.
	 */
	private ActiveJavaBatchThreadMBean bean = null;
	/**
	 * hostName, JVMName and softParameters are the only fields that their getters return, so they
	 * are the only values a setter can change as seen from outside.
	 */
	private String hostName;
	private String JVMName;
	/**
	 * This field through traceStandardOut, and status below, are written by their setters but
	 * never read. The matching getters take their values from the bean instead.
	 */
	private String batchCd;
	private String threadNumber;
	private String threadCount;
	private String batchNumber;
	private String programName;
	private String programType;
	private String runType;
	private String executionStrategyClass;
	private String elapsedTime;
	private String dateTimeStarted;
	private String maxExecutionAttempts;
	private String cancelRequested;
	private String cancelRequestedBy;
	private String recordsCommitted;
	private String recordsInError;
	private String workUnitSize;
	private String workUnitSizeThisRun;
	private String workUnitsCommitted;
	private String workUnitsInError;
	private String workUnitsProcessed;
	private String languageCd;
	private String maximumCommitRecords;
	private String maximumTimeoutMinutes;
	private String rerunNumber;
	private String distThreadPool;
	private String userId;
	private String traceProgramStart;
	private String traceProgramEnd;
	private String traceSQL;
	private String traceStandardOut;
	private String[] softParameters;
	private String status;
	public String getHostName() {
		return hostName;
	}

	public String getJVMName() {
		return JVMName;
	}


	/**
	 * Returns the stored array reference itself, so a caller that changes its elements changes
	 * what later callers see.
	 */
	public String[] getSoftParameters() {
		return softParameters;
	}

	/**
	 * Stores into the field, but getStatus reads the bean, so this value does not come back out of
	 * getStatus.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setJVMName(String jVMName) {
		JVMName = jVMName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public OUAFActiveBatchDO(ActiveJavaBatchThreadMBean b) {
		bean = b;
	}

	/**
	 * Replacing the bean takes effect on the next getter call, since no bean value is held between
	 * calls.
	 */
	public void setBean(ActiveJavaBatchThreadMBean bean) {
		this.bean = bean;
	}

	public ActiveJavaBatchThreadMBean getBean() {
		return bean;
	}

	public void setBatchCd(String batchCd) {
		this.batchCd = batchCd;
	}

	public void setThreadNumber(String threadNumber) {
		this.threadNumber = threadNumber;
	}

	public void setThreadCount(String threadCount) {
		this.threadCount = threadCount;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public void setProgramType(String programType) {
		this.programType = programType;
	}

	public void setRunType(String runType) {
		this.runType = runType;
	}

	public void setExecutionStrategyClass(String executionStrategyClass) {
		this.executionStrategyClass = executionStrategyClass;
	}

	public void setElapsedTime(String elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public void setDateTimeStarted(String dateTimeStarted) {
		this.dateTimeStarted = dateTimeStarted;
	}

	public void setMaxExecutionAttempts(String maxExecutionAttempts) {
		this.maxExecutionAttempts = maxExecutionAttempts;
	}

	public void setCancelRequested(String cancelRequested) {
		this.cancelRequested = cancelRequested;
	}

	public void setCancelRequestedBy(String cancelRequestedBy) {
		this.cancelRequestedBy = cancelRequestedBy;
	}

	public void setRecordsCommitted(String recordsCommitted) {
		this.recordsCommitted = recordsCommitted;
	}

	public void setRecordsInError(String recordsInError) {
		this.recordsInError = recordsInError;
	}

	public void setWorkUnitSize(String workUnitSize) {
		this.workUnitSize = workUnitSize;
	}

	public void setWorkUnitSizeThisRun(String workUnitSizeThisRun) {
		this.workUnitSizeThisRun = workUnitSizeThisRun;
	}

	public void setWorkUnitsCommitted(String workUnitsCommitted) {
		this.workUnitsCommitted = workUnitsCommitted;
	}

	public void setWorkUnitsInError(String workUnitsInError) {
		this.workUnitsInError = workUnitsInError;
	}

	public void setWorkUnitsProcessed(String workUnitsProcessed) {
		this.workUnitsProcessed = workUnitsProcessed;
	}

	public void setLanguageCd(String languageCd) {
		this.languageCd = languageCd;
	}

	public void setMaximumCommitRecords(String maximumCommitRecords) {
		this.maximumCommitRecords = maximumCommitRecords;
	}

	public void setMaximumTimeoutMinutes(String maximumTimeoutMinutes) {
		this.maximumTimeoutMinutes = maximumTimeoutMinutes;
	}

	public void setRerunNumber(String rerunNumber) {
		this.rerunNumber = rerunNumber;
	}

	public void setDistThreadPool(String distThreadPool) {
		this.distThreadPool = distThreadPool;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setTraceProgramStart(String traceProgramStart) {
		this.traceProgramStart = traceProgramStart;
	}

	public void setTraceProgramEnd(String traceProgramEnd) {
		this.traceProgramEnd = traceProgramEnd;
	}

	public void setTraceSQL(String traceSQL) {
		this.traceSQL = traceSQL;
	}

	public void setTraceStandardOut(String traceStandardOut) {
		this.traceStandardOut = traceStandardOut;
	}
	
	
	public void setSoftParameters(String[] softParameters) {
		this.softParameters = softParameters;
	}
	

	/**
	 * This getter and those below differ only in the key they pass. A key that matches no branch
	 * in getBeanProperty comes back as "" instead of failing.
	 */
	public String getBatchCd() {
		return getBeanProperty("batchCd");
	}

	public String getThreadNumber() {
		return getBeanProperty("threadNumber");
	}

	public String getThreadCount() {
		return getBeanProperty("threadCount");
	}

	public String getBatchNumber() {
		return  getBeanProperty("batchNumber");
	}

	public String getProgramName() {
		return getBeanProperty("programName");
	}

	public String  getProgramType() {
		return  getBeanProperty("programType");
	}

	public String  getRunType() {
		return  getBeanProperty("runType");
	}

	public String  getExecutionStrategyClass() {
		return  getBeanProperty("executionStrategyClass");
	}

	public String getElapsedTime() {
		return getBeanProperty("elapsedTime");
	}

	public String getDateTimeStarted() {
		return getBeanProperty("dateTimeStarted");
	}

	public String getMaxExecutionAttempts() {
		return getBeanProperty("maxExecutionAttempts");
	}

	/**
	 * Not a flag read from the bean: it is "true" when the bean reports a cancelling user and
	 * "false" otherwise.
	 */
	public String getCancelRequested() {
		return getBeanProperty("cancelRequested");
	}

	public String getCancelRequestedBy() {
		return getBeanProperty("cancelRequestedBy");
	}

	public String getRecordsCommitted() {
		return getBeanProperty("recordsCommitted");
	}

	public String getRecordsInError() {
		return getBeanProperty("recordsInError");
	}

	public String getWorkUnitSize() {
		return getBeanProperty("workUnitSize");
	}

	public String getWorkUnitSizeThisRun() {
		return getBeanProperty("workUnitSizeThisRun");
	}

	public String getWorkUnitsCommitted() {
		return getBeanProperty("workUnitsCommitted");
	}

	public String getWorkUnitsInError() {
		return getBeanProperty("workUnitsInError");
	}

	public String getWorkUnitsProcessed() {
		return getBeanProperty("workUnitsProcessed");
	}

	public String getLanguageCd() {
		return getBeanProperty("languageCd");
	}

	public String getMaximumCommitRecords() {
		return getBeanProperty("maximumCommitRecords");
	}

	public String getMaximumTimeoutMinutes() {
		return getBeanProperty("maximumTimeoutMinutes");
	}

	public String getRerunNumber() {
		return getBeanProperty("rerunNumber");
	}

	public String  getDistThreadPool() {
		return getBeanProperty("distThreadPool");
	}

	public String getUserId() {
		return getBeanProperty("userId");
	}

	
	public String getTraceProgramStart() {
		return getBeanProperty("traceProgramStart");
	}

	public String getTraceProgramEnd() {
		return getBeanProperty("traceProgramEnd");
	}

	public String getTraceSQL() {
		return getBeanProperty("traceSQL");
	}

	public String getTraceStandardOut() {
		return getBeanProperty("traceStandardOut");
	}
	
	public String getStatus() {
		return getBeanProperty("status");
	}

	/**
	 * Maps a property key to one bean call through a chain of case-sensitive equals tests, and
	 * returns on the first match.
	 */
	public String getBeanProperty(String prop){
		// A null key gives null, which callers can tell apart from the "" returned for an unknown
		// key or a failed bean call.
		if(prop == null) return null;
		try{
	// Appending "" turns a value into text. A primitive 3 becomes "3", and a null reference
	// becomes the four letters "null".
	if(prop.equals("batchCd"))
		return bean.getBatchCd()+"";
	if(prop.equals("threadNumber"))
		return bean.getThreadNumber()+"";
	if(prop.equals("threadCount"))
		return bean.getThreadCount()+"";
	if(prop.equals("batchNumber"))
		return bean.getBatchNumber()+"";
	// This call and other unconcatenated ones return the bean's value as is, so they can yield
	// null instead of "null".
	if(prop.equals("programName"))
		return bean.getProgramName();
	if(prop.equals("programType"))
		return bean.getProgramType();
	if(prop.equals("runType"))
		return bean.getRunType();
	if(prop.equals("executionStrategyClass"))
		return bean.getExecutionStrategyClass();
	if(prop.equals("elapsedTime"))
		return bean.getElapsedTime();
	if(prop.equals("dateTimeStarted"))
		return bean.getDateTimeStarted();
	if(prop.equals("maxExecutionAttempts"))
		return bean.getMaxExecutionAttempts()+"";
	// Derived from cancelRequestedBy: a user of "admin" gives "true", and null gives "false".
	if(prop.equals("cancelRequested"))
		return (bean.getCancelRequestedBy() != null) + "";
	if(prop.equals("cancelRequestedBy"))
		return bean.getCancelRequestedBy();
	if(prop.equals("recordsCommitted"))
		return bean.getRecordsCommitted()+"";
	if(prop.equals("recordsInError"))
		return bean.getRecordsInError()+"";
	if(prop.equals("workUnitSize"))
		return bean.getWorkUnitSize()+"";
	if(prop.equals("workUnitSizeThisRun"))
		return bean.getWorkUnitSizeThisRun()+"";
	if(prop.equals("workUnitsCommitted"))
		return bean.getWorkUnitsCommitted()+"";
	if(prop.equals("workUnitsInError"))
		return bean.getWorkUnitsInError()+"";
	if(prop.equals("workUnitsProcessed"))
		return bean.getWorkUnitsProcessed()+"";
	if(prop.equals("languageCd"))
		return bean.getLanguageCd();
	if(prop.equals("maximumCommitRecords"))
		return bean.getMaximumCommitRecords()+"";
	if(prop.equals("maximumTimeoutMinutes"))
		return bean.getMaximumTimeoutMinutes()+"";
	if(prop.equals("rerunNumber"))
		return bean.getRerunNumber()+"";
	if(prop.equals("distThreadPool"))
		return  bean.getDistThreadPool();
	if(prop.equals("userId"))
		return bean.getUserId();
	// Boolean flags come back as "true" or "false".
	if(prop.equals("traceProgramStart"))
		return bean.isTraceProgramStart()+"";
	if(prop.equals("traceProgramEnd"))
		return bean.isTraceProgramEnd()+"";
	if(prop.equals("traceSQL"))
		return bean.isTraceSQL()+"";
	if(prop.equals("traceStandardOut"))
		return bean.isTraceStandardOut()+"";

	if(prop.equals("status"))
		return bean.getStatus()+"";
	}catch (Exception e) {
		// Any exception from the bean, including a null bean, is swallowed and reported as an
		// empty string.
		return "";
	}
	// Reached only when the key matches none of the branches above.
	return "";
}
	
	

}
