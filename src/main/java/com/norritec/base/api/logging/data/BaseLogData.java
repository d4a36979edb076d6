/*
 * Base class for log records that keeps the name, description, creation time and start and end
 * times, and supplies what each record needs to persist itself. setUpXstream is the one XStream
 * mapping used when records are written and read. getDirectoryPath locates the folder of the user
 * log file where those XML files live. The createException methods build a generic exception
 * record and attach it to the record it belongs to.
 */
package com.norritec.base.api.logging.data;

import com.norritec.base.api.logging.data.logger.InfoLogData;
import com.norritec.base.web.common.UserLogHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.util.Date;

public class BaseLogData {

	private static final Logger logger = LoggerFactory.getLogger(BaseLogData.class);

	/**
	 * Fixed text given to every exception record built by createDynamicException.
	 */
	public static final String    exceptionText    = "Some exception occured. Please see log for more details.";

	private	String	name 					= null;
	private	String  descr       			= null;

	public	String	getDescr(){
		return descr;
	}

	public	void	setDescr(String descr){
		this.descr = descr;
	}

	private	Date	creationDateTime 		= null;
	/**
	 * Both times start at 0 and change only through their setters.
	 */
	private	long 				startTime		=	0;
	private	long				endTime			=	0;

	public	String getName() {
		return name;
	}
	public	void	setName(String	name) {
		this.name = name;
	}
	public	Date	getCreationDateTime() {
		return creationDateTime;
	}
	public	void	setCreationDateTime(Date creationDateTime) {
		this.creationDateTime = creationDateTime;
	}
	
	/**
	 * Registers element aliases for each log record class and the fields to write as XML
	 * attributes. Both writing and reading go through it, so renaming an alias or attribute here
	 * stops files written with the old mapping from reading back. Returns the same instance for
	 * chaining.
	 */
	public  XStream setUpXstream(XStream xstream) {
		xstream.alias("variable", VariableLogData.class);
		xstream.useAttributeFor("fkRef",String.class);
		xstream.useAttributeFor("dataAreaType",String.class);
		xstream.useAttributeFor("dataAreaName",String.class);
		xstream.useAttributeFor("name",String.class);
		xstream.useAttributeFor("value",String.class);
		xstream.alias("script", ScriptLogData.class);
		xstream.alias("step", StepLogData.class);
		xstream.alias("statement", StatementLogData.class);
		xstream.alias("variable", VariableLogData.class);
		xstream.useAttributeFor("stepSeqNo",String.class);
		xstream.alias("businessObject", BusinessObjectLogData.class);
		xstream.alias("algorithm", AlgorithmLogData.class);
		xstream.alias("lifeCycle", BusinessObjectLifeCycleLogData.class);
		xstream.useAttributeFor("event",String.class);
		xstream.useAttributeFor("sequence",String.class);
		xstream.useAttributeFor("action",String.class);
		xstream.useAttributeFor("moCode",String.class);
		xstream.useAttributeFor("programName",String.class);
		xstream.alias("businessService", BusinessServiceLogData.class);
		xstream.useAttributeFor("serviceName", String.class);
		xstream.useAttributeFor("descr",String.class);
		xstream.alias("zone", ZoneLogData.class);
		xstream.alias("SQL", SQLLogData.class);
		xstream.alias("dynamicDA", DynamicDALogData.class);
		xstream.useAttributeFor("fkRef", String.class);
		xstream.useAttributeFor("name",String.class);
		xstream.useAttributeFor("dataAreaType",String.class);
		xstream.useAttributeFor("dataAreaName",String.class);
		xstream.useAttributeFor("fkRef",String.class);
		xstream.useAttributeFor("dataAreaType",String.class);
		xstream.useAttributeFor("dataAreaName",String.class);
		xstream.alias("dynamicException", DynamicExceptionLogData.class);
		xstream.alias("Exception", ExceptionLogData.class);
		xstream.useAttributeFor("category",int.class);
		xstream.useAttributeFor("number",int.class);
		xstream.useAttributeFor("text",String.class);
		xstream.alias("LogInformation",InfoLogData.class);
		xstream.useAttributeFor("information",String.class);
		xstream.useAttributeFor("dynamicDA", DynamicDALogData.class);
		xstream.useAttributeFor("uiMapName", String.class);
		return xstream;
	}
	public	long		getEndTime() {
		return endTime;
	}
	public	void		setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public	long		getStartTime() {
		return startTime;
	}
	public	void		setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Resolves the directory of the user log appender's file, so a file logs/user.log gives logs.
	 * Returns null, after logging an error, when the appender is not registered or its file does
	 * not exist yet, and callers treat null as having no place to write or read.
	 */
	public String getDirectoryPath()
	{
		UserLogHelper.UserLogFileAppender appender = UserLogHelper.getUserAppender();

		if (appender == null) {
			logger.error("Log file appender '" + UserLogHelper.USER_LOG_APPENDER + "' not found");
			return null;
		}

		File splFile = new File(appender.getFileName());
		if (!splFile.exists())
		{
			logger.error("Log file '" + appender.getFileName() + "' not found (appender = '" + UserLogHelper.USER_LOG_APPENDER+ "')");
			return null;
		}

		File directory = splFile.getParentFile();
		return 	directory.getPath();

	}

	/**
	 * Builds the exception record and attaches it to parentObject; a parent that is none of the
	 * six record types handled by createDynamicException gets nothing.
	 */
	public void createException(Object parentObject)
	{
		DynamicExceptionLogData dynExceptionLogData = createDynamicException(parentObject);
		if(parentObject instanceof StatementLogData)
		{
			StatementLogData	statement=	(StatementLogData)	parentObject;
			statement.setDynamicEx(dynExceptionLogData);
		}
		if(parentObject instanceof AlgorithmLogData)
		{
			AlgorithmLogData	algorithmData=	(AlgorithmLogData)	parentObject;
			algorithmData.setDynamicEx(dynExceptionLogData);
		}
	}

	/**
	 * Attaches the exception record to this object itself; on a subclass outside the handled types
	 * the record is built and then discarded.
	 */
	public void createException()
	{
		createDynamicException(this);
	}
	/**
	 * Creates an ExceptionLogData with exceptionText and wraps it in a DynamicExceptionLogData. It
	 * then sets that wrapper on the container through setDynamicEx when the container is a
	 * business service, business object, zone, script, statement or algorithm record, and returns
	 * it.
	 */
	private DynamicExceptionLogData createDynamicException(Object exceptionContainer)
	{
		ExceptionLogData exceptionLogData = new ExceptionLogData();
		exceptionLogData.setText(exceptionText);

		DynamicExceptionLogData dynExceptionLogData = new DynamicExceptionLogData();
		dynExceptionLogData.setException(exceptionLogData);
		if(exceptionContainer instanceof BusinessServiceLogData)
		{
			BusinessServiceLogData	bs=	(BusinessServiceLogData)	exceptionContainer;
			bs.setDynamicEx(dynExceptionLogData);
		}
		if(exceptionContainer instanceof BusinessObjectLogData)
		{
			BusinessObjectLogData	bo=	(BusinessObjectLogData)	exceptionContainer;
			bo.setDynamicEx(dynExceptionLogData);
		}
		if(exceptionContainer instanceof ZoneLogData)
		{
			ZoneLogData	zone=	(ZoneLogData) exceptionContainer;
			zone.setDynamicEx(dynExceptionLogData);
		}
		if(exceptionContainer instanceof ScriptLogData)
		{
			ScriptLogData	script=	(ScriptLogData) exceptionContainer;
			script.setDynamicEx(dynExceptionLogData);
		}
		if(exceptionContainer instanceof StatementLogData)
		{
			StatementLogData	statement=	(StatementLogData)	exceptionContainer;
			statement.setDynamicEx(dynExceptionLogData);
		}
		if(exceptionContainer instanceof AlgorithmLogData)
		{
			AlgorithmLogData	algorithmData=	(AlgorithmLogData)	exceptionContainer;
			algorithmData.setDynamicEx(dynExceptionLogData);
		}
		return dynExceptionLogData;
	}

}
