/*
 * Maintains an Oracle DBMS_SCHEDULER job from a page: change dispatches on the action flag to add,
 * change or delete, and read fills a data element from ALL_SCHEDULER_JOBS. Every path works on a
 * qualified name split on dots, the first part used as owner and the second as job name, and every
 * existence test goes through privateRead, so each action re-queries the view before acting. A
 * change is a delete followed by an add, with the job's prior attributes read first so they can be
 * re-added if the new add fails. Program, chain and schedule names are checked through other page
 * services before any PL/SQL runs.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.lookup.DbmsActionLookup;
import com.norritec.base.api.lookup.DbmsObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * The DBMS_SCHEDULER package provides a collection of scheduling functions. This page provides add, change, and delete capabilities for a Job. 
 * Jobs can have one Program or one Chain associated to them. Jobs can also be associated with a Schedule. The enabled attribute with this 
 * program is set to false on job creation. The auto_drop attribute is set to false on job creation.The logging_level attribute is set to logging 
 * off on job creation and change.
 */
public class DBMSJob extends DBMSJob_Gen {
    
    /**
     * Used only to log and raise the error for an unrecognised action flag.
     */
    private final static Logger logger = LoggerFactory.getLogger(DBMSJob.class);

    
    /**
     * Perform add/change/delete/read depending on DBMS action type 
     */
    @Override
    protected void change(DataElement item) {
        
        String jobName = DBMSHelper.getQaulifiedName(item.get(STRUCTURE.JOB_NAME));
        DbmsActionLookup actionLookup = item.get(STRUCTURE.DBMS_ACTION_FLG);
        // Trimmed and upper-cased so the switch matches the flag regardless of padding or case,
        // e.g. ' chng' becomes CHNG.
        String action = actionLookup.trimmedValue().toUpperCase();
        
        switch(action){
        case "ADD":
            privateAdd(jobName, item);
            break;
        case "CHNG":
            privateChange(jobName, item);
            break;
        case "DEL":
            privateDelete(jobName);
            break;
        // READ is accepted and does no database work.
        case "READ":
            break;
        default:
            // Any other flag value fails the whole change with a logged error that names the
            // value.
            throw LoggedException.raised(logger, "Invalid action '" + action + "' specified");
        }
    }
    
    
    /**
     * Read the existing information of the Job.
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        DataElement element = new DataElement();
        // The header name is qualified with the same helper change uses, so reading and the
        // maintenance actions look up the same owner and job name.
        String scheduleName = DBMSHelper.getQaulifiedName(header.get(STRUCTURE.HEADER.JOB_NAME));
        privateRead(scheduleName, element);
        return element;
    }
    
    
    /**
     * Retrieve the existing information of the Job from ALL_SCHEDULER_JOBS library view and update it in data element.
     * @param jobName
     * @param element
     */
    private void privateRead(String jobName, DataElement element) {
        // Index 0 is used as owner and index 1 as job name; a name with no dot makes names[1]
        // throw ArrayIndexOutOfBoundsException, and any part after a second dot is ignored.
        String [] names = jobName.split("\\.");
        
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT JOB_NAME, PROGRAM_NAME,JOB_ACTION,SCHEDULE_NAME,COMMENTS FROM ALL_SCHEDULER_JOBS ");
        // JOB_SUBNAME is null restricts the match to rows without a subname, and only the first
        // matching row is used.
        sqlBuffer.append("WHERE JOB_NAME= :name AND OWNER= :owner AND JOB_SUBNAME is null");
        
        FrameworkPreparedStatement statement = null;
        SQLResultRow results = null;
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "DBMSJob privateRead()");
            statement.bindString("name", names[1], "JOB_NAME");
            statement.bindString("owner", names[0], null);
            // A null result means no such job for that owner; the statement is closed in finally
            // whether or not the query throws.
            results = DBMSHelper.executeSQLSelectFirstRow(statement);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
        
        // Fields are put only when a row was found, which alreadyExist relies on: JOB_NAME stays
        // unset for a missing job.
        if (results != null) {
            element.put(STRUCTURE.JOB_NAME, results.getString("JOB_NAME"));
            element.put(STRUCTURE.DESCR254, results.getString("COMMENTS"));
            // A non-null JOB_ACTION is treated as the chain and otherwise PROGRAM_NAME is stored,
            // so the element carries only one of the two, matching the rule privateAdd enforces
            // when this element is re-added.
            String chainName = results.getString("JOB_ACTION");
            if(chainName != null){
                int dotIndex = chainName.indexOf(".");
                // Everything up to and including the first dot is dropped and double quotes
                // removed, e.g. SYS."MY_CHAIN" becomes "MY_CHAIN" and then MY_CHAIN.
                if(dotIndex != -1) chainName = chainName.substring(dotIndex + 1);
                element.put(STRUCTURE.CHAIN_NAME, chainName.replaceAll("\"", ""));
            }else{
                String program = results.getString("PROGRAM_NAME");
                element.put(STRUCTURE.PROGRAM_NAME, program);
            }
            String schedule = results.getString("SCHEDULE_NAME");
            // A null schedule becomes an empty string, which privateAdd treats as blank and so
            // passes no schedule_name when this element is re-added.
            if(schedule == null) schedule = "";
            element.put(STRUCTURE.SCHEDULE_NAME, schedule);
        }
    }
    
    
    /**
     * Add the Job to DBMS by validating the data element field values and calling the createJob DBMS_SCHEDULER API.
     * The Job is created disabled with auto_drop off, then its logging_level is set and it is enabled.
     * @param jobName
     * @param item
     */
    private void privateAdd(String jobName, DataElement item) {
        
        // Existence is checked first so an existing job yields a localized already-exists error
        // rather than a create_job failure.
        if (alreadyExist(jobName)) {
            throw new ApplicationError(BatchMessages.alreadyExist(DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(),
                    jobName));
        }
        
        StringBuffer sqlBuffer = new StringBuffer();
        // Each optional parameter fragment ends with a comma, which is valid because the fixed
        // job_class, enabled and auto_drop arguments always follow and auto_drop closes the call.
        sqlBuffer.append("BEGIN DBMS_SCHEDULER.create_job (");
        sqlBuffer.append("job_name => :jobName,");
        String comments = item.get(STRUCTURE.DESCR254);
        sqlBuffer.append("comments => :comments,");
        String progName = item.get(STRUCTURE.PROGRAM_NAME);
        String chainName = item.get(STRUCTURE.CHAIN_NAME);
        // Exactly one of program and chain must be non-blank; both checks run before any
        // validation service call or SQL.
        if(StringUtilities.isBlankOrNull(progName) && StringUtilities.isBlankOrNull(chainName))
            throw new ApplicationError(BatchMessages.neitherProgramOrChainSpecified());
        if(!StringUtilities.isBlankOrNull(progName) && !StringUtilities.isBlankOrNull(chainName))
            throw new ApplicationError(BatchMessages.bothProgramAndChainSpecified());
        
        if(!StringUtilities.isBlankOrNull(progName)){
            validateProgram(progName);
            sqlBuffer.append("program_name => :progName,");
        }else{
            validateChain(chainName);
            // A chain job is created with job_type CHAIN and the chain name as its job_action,
            // while a program job passes only program_name.
            sqlBuffer.append("job_type => 'CHAIN',");
            sqlBuffer.append("job_action => :chainName,");
        }
        
        String scheduleName = item.get(STRUCTURE.SCHEDULE_NAME);
        // Schedule is optional; when blank, neither the schedule_name fragment nor its bind is
        // added.
        if(!StringUtilities.isBlankOrNull(scheduleName)){
            validateSchedule(scheduleName);
            sqlBuffer.append("schedule_name => :scheduleName,");  
        }
        sqlBuffer.append("job_class => 'SYS.DEFAULT_JOB_CLASS',");
        // One anonymous block creates the job disabled, sets logging_level to LOGGING_OFF and then
        // enables it, so the job becomes enabled only after its logging attribute is set.
        sqlBuffer.append("enabled => FALSE,");
        sqlBuffer.append("auto_drop => FALSE);");
        sqlBuffer.append("DBMS_SCHEDULER.SET_ATTRIBUTE(name => :jobName2,");
        sqlBuffer.append("attribute => 'logging_level', value => DBMS_SCHEDULER.LOGGING_OFF);");
        sqlBuffer.append("DBMS_SCHEDULER.enable(name => :jobName3);END;");
        
        
        FrameworkPreparedStatement statement = null;
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "DBMSJob privateAdd()");
            statement.bindString("jobName", jobName, null);
            statement.bindString("comments", comments, null);
            // Binds follow the same conditions used to build the text, so each placeholder present
            // in the block is bound once.
            if(!StringUtilities.isBlankOrNull(progName)) statement.bindString("progName", progName, null);
            else statement.bindString("chainName", chainName, null);
            if(!StringUtilities.isBlankOrNull(scheduleName)) statement.bindString("scheduleName", scheduleName, null);
            // The same job name is bound under three placeholder names, one for each call in the
            // block.
            statement.bindString("jobName2", jobName, null);
            statement.bindString("jobName3", jobName, null);
            DBMSHelper.executeSQL(statement, DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(), jobName);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }
    
    
    /**
     * Change the DBMS JOB attributes using dropJob and createJob DBMS_SCHEDULER jobs.
     * @param jobName
     * @param item
     */
    private void privateChange(String jobName, DataElement item) {
        
        DataElement original = null;
        
        if (alreadyExist(jobName)) {
            // Current attributes are captured before the drop; privateDelete also refuses a
            // running job, in which case nothing has changed yet.
            original = getOriginalDataElement(jobName);
            privateDelete(jobName);
        } else {
            throw new ApplicationError(BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(),
                    jobName));
        }
        
        try{
            
            // privateAdd repeats its own existence check, which passes because the job was just
            // dropped.
            privateAdd(jobName, item);
            
        } catch (Exception e) {
            // If the failed add left a job behind it is dropped first so the original can be
            // recreated under the same name; e is then rethrown, unless restoring itself throws,
            // in which case that later exception propagates instead.
            if(alreadyExist(jobName)){
                privateDelete(jobName);
            }
            // original holds the DESCR254, CHAIN_NAME or PROGRAM_NAME, and SCHEDULE_NAME fields
            // that privateRead writes and privateAdd reads.
            privateAdd(jobName, original);
            throw e;
        }
    }
    
    
    /**
     * Retrieve the original DataElement
     * @param jobName
     * @return
     */
    private DataElement getOriginalDataElement(String jobName) {
        // Yields an empty element if the job is gone, since privateRead fills fields only when a
        // row matches.
        DataElement data = new DataElement();
        privateRead(jobName, data);
        return data;
    }

    
    /**
     * Delete the Job from DBMS 
     * @param jobName
     */
    private void privateDelete(String jobName) {
        // A missing job gives a does-not-exist error and a job with a row in
        // ALL_SCHEDULER_RUNNING_JOBS gives an already-running error, both before any drop.
        if (!alreadyExist(jobName)) {
            throw new ApplicationError(BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(),
                    jobName));
        }
        else if(jobIsRunning(jobName)){
            throw new ApplicationError(BatchMessages.jobAlreadyRunning(DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(),
                    jobName));
        }
        
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("BEGIN DBMS_SCHEDULER.DROP_JOB(:jobName);END;");
        
        FrameworkPreparedStatement statement = null;
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "DBMSJob privateDelete()");
            statement.bindString("jobName", jobName, null);
            DBMSHelper.executeSQL(statement, DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(), jobName);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
        
    }
    
    
    /**
     * Validate the existence of Program by F1-DBMSPROGRAM foreign key reference
     * @param progName
     */
    private void validateProgram(String progName){
        PageHeader header = new PageHeader();
        header.put("PROGRAM_NAME", progName);
        // The program counts as missing when the PROGRAM_NAME returned by the program page service
        // is blank or null.
        PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSPROGRAM", header, SessionHolder.getSession().getRequestContext());
        String name = pageBody.getString("PROGRAM_NAME");
        if(StringUtilities.isBlankOrNull(name))
            throw new ApplicationError(BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(),
                    progName));
    }
    
    
    /**
     * Validate the existence of Chain by F1-DBMSCHAIN foreign key reference
     * @param chainName
     */
    private void validateChain(String chainName){
        PageHeader header = new PageHeader();
        header.put("CHAIN_NAME", chainName);
        // Same test as validateProgram, against the chain service and its CHAIN_NAME.
        PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSCHAIN", header, SessionHolder.getSession().getRequestContext());
        String name = pageBody.getString("CHAIN_NAME");
        if(StringUtilities.isBlankOrNull(name))
            throw new ApplicationError(BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_CHAIN.toLocalizedString(),
                    chainName));
    }
    
    
    /**
     * Validate the existence of Schedule by F1-DBMSSCHEDULE foreign key reference
     * @param scheduleName
     */
    private void validateSchedule(String scheduleName){
        PageHeader header = new PageHeader();
        header.put("SCHEDULE_NAME", scheduleName);
        // Same test as validateProgram, against the schedule service and its SCHEDULE_NAME.
        PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSSCHEDULE", header, SessionHolder.getSession().getRequestContext());
        String name = pageBody.getString("SCHEDULE_NAME");
        if(StringUtilities.isBlankOrNull(name))
            throw new ApplicationError(BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_SCHEDULE.toLocalizedString(),
                    scheduleName));
    }
    
    
    /**
     * Verify whether the Job already exist in DBMS by calling the read functionality
     * @param chainName
     * @return
     */
    private boolean alreadyExist(String chainName) {
        // A fresh element keeps the caller's data untouched; JOB_NAME is set only when privateRead
        // matched a row.
        DataElement item = new DataElement();
        privateRead(chainName, item);
        return (item.get(STRUCTURE.JOB_NAME) != null);
    }
    
    
    /**
     * Check whether any instance of the Job is running using ALL_SCHEDULER_RUNNING_JOBS library view.
     * @param jobName
     * @return
     */
    private boolean jobIsRunning(String jobName) {
        // Same owner and name split as privateRead, with the same need for a dot.
        String [] names = jobName.split("\\.");
        
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT JOB_NAME FROM ALL_SCHEDULER_RUNNING_JOBS");
        sqlBuffer.append(" WHERE OWNER= :owner AND JOB_NAME= :name");
        
        
        FrameworkPreparedStatement statement = null;
        SQLResultRow results = null;
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "DBMSJob jobIsRunning()");
            statement.bindString("owner", names[0], null);
            statement.bindString("name", names[1], "JOB_NAME");
            results = DBMSHelper.executeSQLSelectFirstRow(statement);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
        
        // Any running row for this owner and name counts; the first row is enough.
        return results != null;
    }
    
}
