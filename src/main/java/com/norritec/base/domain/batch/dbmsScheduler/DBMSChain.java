/*
 * Creates, reads, changes and deletes Oracle DBMS_SCHEDULER chains for a page-style maintenance
 * service. change dispatches on the action flag: add, change or delete. read fills a DataElement
 * from the scheduler dictionary views. Adding creates and enables the chain, then defines each
 * non-END step with its program and four fixed step attributes, and one rule for every step,
 * including END. Changing refuses while an enabled job for the chain is running; it then drops and
 * recreates the chain, restores the definition read beforehand if recreation fails, and re-enables
 * the jobs. Chain names are "OWNER.NAME" strings split on the dot, and each prepared statement is
 * closed in a finally block.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.lookup.DbmsActionLookup;
import com.norritec.base.api.lookup.DbmsObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a Oracle Chain
 */
public class DBMSChain extends DBMSChain_Gen {

    private static final Logger logger = LoggerFactory.getLogger(DBMSChain.class);

    /**
     * Step name that marks the chain's end, matched case-insensitively. An END entry never becomes
     * a chain step; it only yields a rule whose action is END, and reading a chain appends it
     * again from that rule.
     */
    private static final String END_STEP_NAME = "END";

    /**
     * Private Jobs class. Represents a Job
     */
    private class Jobs {
        /**
         * Unqualified job name and its owner, as returned by ALL_SCHEDULER_JOBS; checkRunningJobs
         * binds them separately.
         */
        private String name;
        private String owner;

        private Jobs(String owner, String name) {
            this.name = name;
            this.owner = owner;
        }

        /**
         * Qualified form used to enable the job, e.g. owner "BATCH" and name "NIGHTLY" give
         * "BATCH.NIGHTLY".
         */
        public String getJobName() {
            return this.owner + "." + this.name;
        }

    }

    /**
     * Entry point for updates. The flag is trimmed and upper-cased, so " add" selects ADD. READ
     * changes nothing, and a user delete drops the chain without FORCE.
     */
    @Override
    protected void change(DataElement item) {

        // Later steps split this name on "." and take part 0 as owner and part 1 as chain name.
        String chainName = DBMSHelper.getQaulifiedName(item.get(STRUCTURE.CHAIN_NAME));
        DbmsActionLookup actionLookup = item.get(STRUCTURE.DBMS_ACTION_FLG);
        String action = actionLookup.trimmedValue().toUpperCase();

        switch (action) {
            case "READ":
                break;
            case "ADD":
                privateAdd(chainName, item);
                break;
            case "CHNG":
                privateChange(chainName, item);
                break;
            case "DEL":
                privateDelete(chainName, false);
                break;
            default:
                // Any flag other than the four handled values is logged and raised as an
                // exception.
                throw LoggedException.raised(logger, "Invalid action '" + action + "' specified");

        }

    }

    /**
     * Returns an empty element when the chain is not found or its name has no owner part.
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        DataElement element = new DataElement();
        String chainName = DBMSHelper.getQaulifiedName(header.get(STRUCTURE.HEADER.CHAIN_NAME));
        privateRead(chainName, element);
        return element;
    }

    /**
     * Adds a DBMS Chain
     * 
     * @param chainName
     * @param item DBMS Chain
     */
    private void privateAdd(String chainName, DataElement item) {
        // Existence is checked before any SQL runs, so adding an existing chain fails without side
        // effects.
        if (alreadyExist(chainName)) {
            throw new ApplicationError(
                    BatchMessages.alreadyExist(DbmsObjectTypeLookup.constants.DBMS_CHAIN.toLocalizedString(), chainName));
        }

        // A definition without an END step is rejected here, before the chain is created.
        validateEndStep(item);

        // One anonymous PL/SQL block creates and then enables the chain. The enable call takes the
        // same name under a second placeholder, chainName2.
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("BEGIN DBMS_SCHEDULER.create_chain(");
        sqlBuffer.append("comments => :comments,");
        sqlBuffer.append("chain_name => :chainName);");
        sqlBuffer.append("DBMS_SCHEDULER.enable(name=> :chainName2);END;");

        String comments = item.get(STRUCTURE.DESCR254);
        FrameworkPreparedStatement statement = null;
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                    .createPreparedStatement(sqlBuffer.toString(), "DBMSChain privateAdd()");

            statement.bindString("comments", comments, null);
            statement.bindString("chainName", chainName, null);
            statement.bindString("chainName2", chainName, null);

            DBMSHelper.executeSQL(statement, DbmsObjectTypeLookup.constants.DBMS_CHAIN.toLocalizedString(),
                    chainName);

            // Steps and rules can only be defined once the chain itself exists, so this runs after
            // the create block.
            createSteps(chainName, item.getList(STRUCTURE.list_STEPS.name));

        } catch (Exception e) {

            // if create fails, delete it.
            if (alreadyExist(chainName)) {
                // A forced drop removes the partly built chain together with any steps or rules
                // already defined, so a failed add leaves nothing behind. The original exception
                // is then rethrown.
                privateDelete(chainName, true);
            }
            throw e;

        } finally {
            if (statement != null) {
                statement.close();
            }
        }

    }

    /**
     * Validates that an END step in the chain is included.
     * 
     * @param item
     */
    private void validateEndStep(DataElement item) {

        // Stays false when the step list is null or empty, so such a definition always fails
        // validation.
        boolean containsEndStep = false;
        ItemList<DataElement> steps = item.getList(STRUCTURE.list_STEPS.name);
        if (steps != null) {
            for (DataElement step : steps) {
                // Comparison ignores case, so "end" or "End" also counts as the END step.
                String stepName = step.get(STRUCTURE.list_STEPS.STEP_NAME);
                if (stepName.equalsIgnoreCase(END_STEP_NAME)) {
                    containsEndStep = true;
                    break;
                }

            }

        }

        if (!containsEndStep) {
            throw new ApplicationError(BatchMessages.chainMustIncludeEndStep());
        }

    }

    /**
     * Reads a DBMS Chain
     * 
     * @param chainName
     * @param element
     */
    private void privateRead(String chainName, DataElement element) {

        // split the chain name into owner and name parts.
        String[] names = chainName.split("\\.");

        // Names without an owner part skip the lookup entirely, leaving the element unchanged.
        if (names.length >= 2) {
            String sql = "SELECT CHAIN_NAME, COMMENTS FROM ALL_SCHEDULER_CHAINS WHERE CHAIN_NAME= :name AND OWNER= :owner";
            FrameworkPreparedStatement statement = null;
            SQLResultRow results = null;
            try {
                statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                        .createPreparedStatement(sql, "DBMSChain privateRead()");

                statement.bindString("name", names[1], "CHAIN_NAME");
                statement.bindString("owner", names[0], null);
                // Only the first matching row is used; no row leaves results null.
                results = DBMSHelper.executeSQLSelectFirstRow(statement);

            } finally {

                if (statement != null) {
                    statement.close();

                }

            }

            // Fields and steps are filled only when the chain was found.
            if (results != null) {

                element.put(STRUCTURE.CHAIN_NAME, results.getString("CHAIN_NAME"));
                element.put(STRUCTURE.DESCR254, results.getString("COMMENTS"));
                // getSteps takes the unqualified chain name first, then the owner.
                getSteps(names[1], names[0], element);

            }

        }

    }

    /**
     * Updating a Chain is done by dropping the chain and recreating it. Fails if an enabled job associated with the
     * given chain is running.
     * 
     * @param chainName
     * @param item
     */
    private void privateChange(String chainName, DataElement item) {

        // enabled jobs associated with the chain must not be running; they are re-enabled once the chain is recreated.
        List<Jobs> jobs = findEnabledJobs(chainName);
        // Throws on the first running job, before anything has been dropped.
        checkRunningJobs(jobs);

        // Updating a chain is done by dropping the chain and readding it.
        DataElement original = null;
        if (alreadyExist(chainName)) {
            // Snapshot taken before the drop so the previous definition can be re-added if the new
            // one fails.
            original = getOriginalDataElement(chainName);

            // drop the existing chain
            privateDelete(chainName, true);
            // privateAdd validates and builds the new definition; on failure it has already
            // force-dropped its partial chain.
            try {
                // add the chain
                privateAdd(chainName, item);
            } catch (Exception e) {
                // Rollback: remove any remnant of the new chain, recreate the original and
                // re-enable the jobs. A rollback failure is attached to the first exception as
                // suppressed, so the caller still sees the original cause.
                try {
                    if (alreadyExist(chainName)) {
                        privateDelete(chainName, true);
                    }

                    // if the update failed, then add the old chain back and re-enable the jobs.
                    privateAdd(chainName, original);
                    // Jobs are re-enabled only after the original chain is back in place.
                    reenableJobs(jobs);
                } catch (Exception rollbackError) {
                    e.addSuppressed(rollbackError);
                }
                throw e;
            }

            // re-enable the jobs
            reenableJobs(jobs);

        } else {
            // A change to a missing chain fails here, after the job lookup and running check have
            // already queried the database.
            throw new ApplicationError(
                    BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_CHAIN.toLocalizedString(), chainName));

        }

    }

    /**
     * Get the DBMS Chain Data Element of the given chain. Used to rollback
     * 
     * @param chainName
     */
    private DataElement getOriginalDataElement(String chainName) {

        // The snapshot has the same shape as read output: name, description and steps with
        // conditions. It must contain the END step read back by addEndStep, or privateAdd's END
        // validation rejects it during rollback.
        DataElement data = new DataElement();
        privateRead(chainName, data);
        return data;
    }

    /**
     * Deletes a Chain
     * 
     * @param chainName
     * @param shouldForce drops the chain with FORCE
     */
    private void privateDelete(String chainName, boolean shouldForce) {

        // Dropping a missing chain is reported as a does-not-exist error instead of a database
        // error.
        if (!alreadyExist(chainName)) {
            throw new ApplicationError(
                    BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_CHAIN.toLocalizedString(), chainName));
        }

        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("BEGIN DBMS_SCHEDULER.DROP_CHAIN(");
        sqlBuffer.append("CHAIN_NAME => :chainName");
        // FORCE is requested only by internal cleanup in add rollback and change. Example text:
        // "BEGIN DBMS_SCHEDULER.DROP_CHAIN(CHAIN_NAME => :chainName,FORCE => TRUE);END;".
        if (shouldForce) {
            sqlBuffer.append(",FORCE => TRUE");
        }

        sqlBuffer.append(");END;");

        FrameworkPreparedStatement statement = null;
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                    .createPreparedStatement(sqlBuffer.toString(), "DBMSChain privateDelete()");
            statement.bindString("chainName", chainName, null);

            DBMSHelper.executeSQL(statement, DbmsObjectTypeLookup.constants.DBMS_CHAIN.toLocalizedString(),
                    chainName);

        } finally {
            if (statement != null) {
                statement.close();
            }
        }

    }

    /**
     * Creates The Steps in a Chain
     * 
     * @param chainName
     * @param steps
     * @throws ApplicationError
     */
    private void createSteps(String chainName, ItemList<DataElement> steps) {

        // A null list defines nothing. On the add path validateEndStep has already required a list
        // containing END.
        if (steps == null) {
            return;
        }

        // Steps are handled in list order; each gets its own block and statement.
        Iterator stepsIterator = steps.iterator();

        while (stepsIterator.hasNext()) {
            DataElement stepElement = (DataElement) stepsIterator.next();

            String stepName = stepElement.getString(STRUCTURE.list_STEPS.STEP_NAME);

            // END gets no step definition, only the rule created below.
            if (!stepName.equalsIgnoreCase(END_STEP_NAME)) {

                StringBuffer sqlBuffer = new StringBuffer();
                sqlBuffer.append("BEGIN DBMS_SCHEDULER.DEFINE_CHAIN_STEP(");
                sqlBuffer.append("CHAIN_NAME => :chainName,");
                sqlBuffer.append("STEP_NAME => :stepName,");
                String progName = stepElement.getString(STRUCTURE.list_STEPS.PROGRAM_NAME);

                // validate program
                validateProgram(progName);

                // This closes the DEFINE_CHAIN_STEP call. The ALTER_CHAIN calls appended next run
                // in the same block, after the step exists.
                sqlBuffer.append("PROGRAM_NAME => :progName);");

                addStepAttributes(chainName, stepName, sqlBuffer);
                sqlBuffer.append("END;");

                FrameworkPreparedStatement statement = null;
                try {
                    statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                            .createPreparedStatement(sqlBuffer.toString(), "DBMSChain createSteps()");
                    // Chain name is bound as given, while step and program names are wrapped in
                    // double quotes.
                    statement.bindString("chainName", chainName, null);

                    // Add quotes to maintain case sensitivity.
                    statement.bindString("stepName", "\"" + stepName + "\"", null);
                    // e.g. step Load and program Extract are bound as "Load" and "Extract" with
                    // the quotes included.
                    statement.bindString("progName", "\"" + progName + "\"", null);

                    // Executes the step definition and its four attribute changes as one block.
                    DBMSHelper.executeSQL(statement,
                            DbmsObjectTypeLookup.constants.DBMS_CHAIN.toLocalizedString(), chainName);
                } finally {
                    if (statement != null) {
                        statement.close();
                    }
                }

            }

            // Runs for every entry, END included, using the condition supplied with the step.
            createRule(chainName, stepName, stepElement.getString(STRUCTURE.list_STEPS.STEP_CONDITION));
        }

    }

    /**
     * Validates the program associated with the chain
     * 
     * @param progName
     */
    private void validateProgram(String progName) {

        // Looks the program up through the F1-DBMSPROGRAM read service with the unquoted program
        // name.
        PageHeader header = new PageHeader();
        header.put("PROGRAM_NAME", progName);
        PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSPROGRAM", header,
                SessionHolder.getSession().getRequestContext());

        String name = pageBody.getString("PROGRAM_NAME");

        // A blank or null name in the response means the program was not found.
        if (StringUtilities.isBlankOrNull(name)) {
            throw new ApplicationError(
                    BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(), progName));
        }
    }

    /**
     * Creates a rule
     * 
     * @param chainName
     * @param stepName
     * @param stepCondition
     */
    private void createRule(String chainName, String stepName, String stepCondition) {
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("BEGIN DBMS_SCHEDULER.DEFINE_CHAIN_RULE(");
        sqlBuffer.append("CHAIN_NAME => :chainName,");
        sqlBuffer.append("CONDITION => :stepCondition,");
        sqlBuffer.append("ACTION => :action);END;");

        // END rules end the chain; any other step's rule starts that step.
        String action;
        if (stepName.equalsIgnoreCase(END_STEP_NAME)) {
            // Rule action is the bare word END, with no step name.
            action = END_STEP_NAME;

        } else {
            // add quotes to maintain case sensitivity.
            action = "START \"" + stepName + "\"";
        }
        // Non-END example: step Load gives the action START "Load", the same form getCondition
        // later searches for.
        FrameworkPreparedStatement statement = null;
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                    .createPreparedStatement(sqlBuffer.toString(), "DBMSChain createRule()");
            statement.bindString("chainName", chainName, null);
            // The condition text comes straight from the input and is bound, not concatenated.
            statement.bindString("stepCondition", stepCondition, null);
            statement.bindString("action", action, null);

            DBMSHelper.executeSQL(statement, DbmsObjectTypeLookup.constants.DBMS_CHAIN.toLocalizedString(), chainName);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    /**
     * Adds Pause, Skip, Restart Flags to a Step
     * 
     * @param chainName
     * @param stepName
     * @param sqlBuffer
     */
    private void addStepAttributes(String chainName, String stepName, StringBuffer sqlBuffer) {

        // the names are written into SQL string literals, so single quotes are doubled.
        String chainLiteral = chainName.replace("'", "''");
        String stepLiteral = stepName.replace("'", "''");

        // add in Pause, Skip, Restart Flags.
        sqlBuffer.append("DBMS_SCHEDULER.ALTER_CHAIN(");
        // Unlike the other statements, these calls embed names as literals in the block text,
        // which is why the quotes were doubled above; e.g. chain A.B'S is written as 'A.B''S'.
        sqlBuffer.append("CHAIN_NAME => '" + chainLiteral + "',");
        // The step name carries the same double quotes used when the step was defined, so the call
        // refers to that quoted step.
        sqlBuffer.append("STEP_NAME => '\"" + stepLiteral + "\"',");
        // Every step is given the same four settings: not paused, not skipped, no restart on
        // failure, restart on recovery.
        sqlBuffer.append("ATTRIBUTE => 'PAUSE', VALUE => false);");

        sqlBuffer.append("DBMS_SCHEDULER.ALTER_CHAIN(");
        sqlBuffer.append("CHAIN_NAME => '" + chainLiteral + "',");
        sqlBuffer.append("STEP_NAME => '\"" + stepLiteral + "\"',");
        sqlBuffer.append("ATTRIBUTE => 'SKIP', VALUE => false);");

        sqlBuffer.append("DBMS_SCHEDULER.ALTER_CHAIN(");
        sqlBuffer.append("CHAIN_NAME => '" + chainLiteral + "',");
        sqlBuffer.append("STEP_NAME => '\"" + stepLiteral + "\"',");
        sqlBuffer.append("ATTRIBUTE => 'RESTART_ON_FAILURE', VALUE => false);");

        sqlBuffer.append("DBMS_SCHEDULER.ALTER_CHAIN(");
        sqlBuffer.append("CHAIN_NAME => '" + chainLiteral + "',");
        sqlBuffer.append("STEP_NAME => '\"" + stepLiteral + "\"',");
        // Only RESTART_ON_RECOVERY is set to true.
        sqlBuffer.append("ATTRIBUTE => 'RESTART_ON_RECOVERY', VALUE => true);");

    }

    /**
     * Reads the steps of the chain into the given element.
     * 
     * @param chainName
     * @param owner
     * @param element
     */
    private void getSteps(String chainName, String owner, DataElement element) {

        FrameworkPreparedStatement statement = null;
        QueryIterator<SQLResultRow> iterator = null;
        ItemList<DataElement> stepsList = null;
        StringBuffer sqlBuffer = new StringBuffer();
        // Queries by unqualified chain name plus owner, as split by privateRead.
        sqlBuffer.append("SELECT STEP_NAME, PROGRAM_NAME FROM ALL_SCHEDULER_CHAIN_STEPS WHERE CHAIN_NAME=");
        sqlBuffer.append(" :name AND OWNER= :owner");
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                    .createPreparedStatement(sqlBuffer.toString(), "DBMSChain getSteps()");

            statement.bindString("name", chainName, "CHAIN_NAME");
            statement.bindString("owner", owner, null);

            iterator = DBMSHelper.getQueryIterator(statement);

            // The steps list is created only when at least one step row exists. A chain with no
            // steps gets no list and no END entry.
            if (iterator.hasNext()) {
                stepsList = element.newList(STRUCTURE.list_STEPS.name);
                while (iterator.hasNext()) {
                    SQLResultRow result = iterator.next();
                    DataElement newElement = stepsList.newDataElement();
                    String stepName = result.getString("STEP_NAME");
                    newElement.put(STRUCTURE.list_STEPS.STEP_NAME, stepName);
                    newElement.put(STRUCTURE.list_STEPS.PROGRAM_NAME, result.getString("PROGRAM_NAME"));
                    // One extra query per step fetches the rule condition that starts it.
                    newElement.put(STRUCTURE.list_STEPS.STEP_CONDITION, getCondition(chainName, owner, stepName));

                }

                // END is appended after all program steps, so it is always last in the read-back
                // list.
                addEndStep(stepsList, chainName, owner);

            }

        } finally {
            // Statement and iterator are both closed even if a row read fails.
            if (statement != null) {
                statement.close();
            }

            if (iterator != null) {
                iterator.close();
            }
        }

    }

    /**
     * Adds the End Step to the list of steps.
     * 
     * @param stepsList
     * @param chainName
     * @param owner
     */
    private void addEndStep(ItemList<DataElement> stepsList, String chainName, String owner) {
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT CONDITION FROM ALL_SCHEDULER_CHAIN_RULES WHERE");
        sqlBuffer.append(" CHAIN_NAME= :name AND OWNER= :owner");
        sqlBuffer.append(" AND ACTION='END '"); // there is a wierd space at the end of end.

        // Stays null, and nothing is appended, when no END rule exists.
        String condition = null;

        FrameworkPreparedStatement statement = null;
        SQLResultRow results = null;
        try {

            statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                    .createPreparedStatement(sqlBuffer.toString(), "DBMSChain addEndStep()");

            statement.bindString("name", chainName, "CHAIN_NAME");
            statement.bindString("owner", owner, null);

            results = DBMSHelper.executeSQLSelectFirstRow(statement);

        } finally {
            if (statement != null) {
                statement.close();
            }

        }
        // Only the first END rule's condition is used.
        if (results != null) {
            condition = results.getString("CONDITION");

            DataElement newElement = stepsList.newDataElement();
            // The END entry gets the canonical upper-case name and no program name.
            newElement.put(STRUCTURE.list_STEPS.STEP_NAME, "END");

            newElement.put(STRUCTURE.list_STEPS.STEP_CONDITION, condition);
        }
    }

    /**
     * Get the Condition for the Given Step Name.
     * 
     * @param chainName
     * @param owner
     * @param stepName
     * @return
     */
    private String getCondition(String chainName, String owner, String stepName) {

        // Returns an empty string, not null, when no rule starts this step.
        String condition = "";
        // Built in the same START "name" form that createRule binds, so the rule row can be
        // matched exactly.
        String action = "START \"" + stepName + "\"";
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append("SELECT CONDITION FROM ALL_SCHEDULER_CHAIN_RULES WHERE");
        sqlBuffer.append(" CHAIN_NAME= :name AND OWNER= :owner");
        sqlBuffer.append(" AND ACTION= :action");

        FrameworkPreparedStatement statement = null;
        SQLResultRow results = null;
        try {

            statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                    .createPreparedStatement(sqlBuffer.toString(), "DBMSChain getCondition()");

            statement.bindString("name", chainName, "CHAIN_NAME");
            statement.bindString("owner", owner, null);
            statement.bindString("action", action, null);

            // If several rules start the same step, only the first row's condition is returned.
            results = DBMSHelper.executeSQLSelectFirstRow(statement);
        } finally {
            if (statement != null) {
                statement.close();
            }

        }

        if (results != null) {

            condition = results.getString("CONDITION");

        }

        return condition;
    }

    /**
     * Determines if an DBMSChain exist.
     * 
     * @param chainName
     * @return
     */
    private boolean alreadyExist(String chainName) {

        // Part 0 is the owner and part 1 the chain name, as in privateRead.
        String[] names = chainName.split("\\.");
        String sql = "SELECT CHAIN_NAME FROM ALL_SCHEDULER_CHAINS WHERE CHAIN_NAME= :name AND OWNER= :owner";
        FrameworkPreparedStatement statement = null;
        SQLResultRow results = null;
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                    .createPreparedStatement(sql, "DBMSChain alreadyExist()");
            statement.bindString("name", names[1], "CHAIN_NAME");
            statement.bindString("owner", names[0], null);
            results = DBMSHelper.executeSQLSelectFirstRow(statement);

        } finally {
            if (statement != null) {
                statement.close();
            }

        }

        // Existence simply means the first-row query returned something.
        if (results == null) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Find Jobs that are enabled and is associated with the given chain
     * 
     * @param chainName
     * @return
     */
    private List<Jobs> findEnabledJobs(String chainName) {

        List<Jobs> jobs = new ArrayList<Jobs>();
        String[] names = chainName.split("\\.");

        StringBuffer sqlBuffer = new StringBuffer();
        // Chain-type jobs of the same owner that are enabled, with ENABLED compared as the text
        // 'TRUE'.
        sqlBuffer.append("SELECT OWNER, JOB_NAME, ENABLED FROM ALL_SCHEDULER_JOBS");
        sqlBuffer.append(" WHERE JOB_TYPE = 'CHAIN'");
        sqlBuffer.append(" AND ENABLED = 'TRUE'");
        sqlBuffer.append(" AND JOB_ACTION LIKE :name");
        sqlBuffer.append(" AND OWNER = :owner");

        FrameworkPreparedStatement statement = null;

        try {

            statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                    .createPreparedStatement(sqlBuffer.toString(), "DBMSChain findEnabledJobs()");
            // The pattern accepts any JOB_ACTION containing the chain name, e.g. name LOAD matches
            // action BATCH.LOAD.
            statement.bindString("name", "%" + names[1] + "%", "CHAIN_NAME");
            statement.bindString("owner", names[0], null);

            // Returns an empty list when no job matches; checkRunningJobs and reenableJobs then do
            // nothing.
            Iterator<SQLResultRow> iterator = DBMSHelper.getQueryIterator(statement);

            while (iterator.hasNext()) {
                SQLResultRow result = iterator.next();
                String owner = result.getString("OWNER");
                String jobName = result.getString("JOB_NAME");
                jobs.add(new Jobs(owner, jobName));
            }

        } finally {
            if (statement != null) {
                statement.close();
            }
        }
        return jobs;
    }

    /**
     * Re-enables the given jobs
     * 
     * @param jobs
     */
    private void reenableJobs(List<Jobs> jobs) {

        StringBuffer sqlBuffer = new StringBuffer();
        // One statement is prepared once and rebound for each job.
        sqlBuffer.append("BEGIN DBMS_SCHEDULER.enable(name => :jobName ); END;");

        FrameworkPreparedStatement statement = null;

        try {

            statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                    .createPreparedStatement(sqlBuffer.toString(), "DBMSChain reenableJobs()");

            Iterator<Jobs> it = jobs.iterator();
            while (it.hasNext()) {
                Jobs job = it.next();
                logger.info("Re-enabling " + job.getJobName());
                // Enables by qualified name, as built by getJobName.
                statement.bindString("jobName", job.getJobName(), null);
                DBMSHelper.executeSQL(statement, DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(),
                        job.getJobName());

            }
        } finally {
            if (statement != null) {
                statement.close();
            }
        }

    }

    /**
     * Check if any of the given enabled jobs are running.
     * 
     * @param jobs
     */
    private void checkRunningJobs(List<Jobs> jobs) {

        StringBuffer sqlBuffer = new StringBuffer();
        // A row here means the job is currently running; the join requires it to also be listed in
        // ALL_SCHEDULER_JOBS under the same owner.
        sqlBuffer.append("SELECT run.JOB_NAME FROM ALL_SCHEDULER_RUNNING_JOBS run , ALL_SCHEDULER_JOBS jobs");
        sqlBuffer.append(" WHERE run.OWNER = :owner");
        sqlBuffer.append(" AND run.JOB_NAME = :jobName");
        sqlBuffer.append(" AND run.JOB_NAME = jobs.JOB_NAME");
        sqlBuffer.append(" AND run.OWNER = jobs.OWNER");

        FrameworkPreparedStatement statement = null;
        SQLResultRow results = null;

        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession()
                    .createPreparedStatement(sqlBuffer.toString(), "DBMSChain checkRunningJobs()");

            Iterator<Jobs> it = jobs.iterator();
            while (it.hasNext()) {
                Jobs job = it.next();

                // The statement is rebound and re-executed for each job in turn.
                statement.bindString("owner", job.owner, null);
                statement.bindString("jobName", job.name, null);
                results = DBMSHelper.executeSQLSelectFirstRow(statement);

                // Logs whether a running row was found for this job.
                logger.info(job.owner + "  " + job.name + " enabled = " + (results == null ? "false" : "true"));
                if (results != null) {
                    // Stops at the first running job, so later jobs in the list are not checked.
                    throw new ApplicationError(BatchMessages.cannotUpdateRunningJob(job.name));
                }

            }
        } finally {
            if (statement != null) {
                statement.close();
            }
        }

    }

}
