/*
 * Creates, changes, drops and reads DBMS_SCHEDULER program objects for a maintenance service.
 * change routes on an action flag, and read fills a fresh element from ALL_SCHEDULER_PROGRAMS. A
 * program action is a PL/SQL block built as text. It is either a run of
 * OUAF_BATCH.Set_Option/Unset_Option calls from an option list, or one OUAF_BATCH.Submit_Job call
 * from the item's batch fields; privateRead parses such a block back into item fields. Add, change
 * and delete each begin with alreadyExist, which runs privateRead into a throwaway element.
 * Program name, description and action are bound as variables, while values placed inside the
 * action text are quoted and screened first.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.lookup.DbmsActionLookup;
import com.norritec.base.api.lookup.DbmsObjectTypeLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.service.AbstractList;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class DBMSProgram extends DBMSProgram_Gen {

    private final static Logger logger = LoggerFactory.getLogger(DBMSProgram.class);

    /**
     * Dispatches on the DBMS action flag: READ does nothing, ADD creates, CHNG updates and DEL drops the program.
     */
    @Override
    protected void change(DataElement item) {

        // privateRead later splits this result on dots and takes the first part as owner and the
        // second as program name.
        String progName = DBMSHelper.getQaulifiedName(item.get(DBMSProgram_Gen.STRUCTURE.PROGRAM_NAME));

        DbmsActionLookup actionLookup = item.get(DBMSProgram_Gen.STRUCTURE.DBMS_ACTION_FLG);

        // Because the trimmed flag is upper-cased, lower-case or padded flag values still reach
        // the case labels below.
        String action = actionLookup.trimmedValue().toUpperCase();

        switch (action) {
        case "READ":
            // do nothing
            break;
        case "ADD":

            privateAdd(progName, item);
            break;

        case "CHNG":
            privateChange(progName, item);
            break;

        case "DEL":
            // shouldForce is false here, so DROP_PROGRAM is issued without the FORCE argument.
            privateDelete(progName, false);
            break;

        default:
            // Any flag text other than the four labels ends here, with the upper-cased text in the
            // message.
            throw LoggedException.raised(logger, "Invalid action '" + action + "' specified");
        }
    }

    /**
     * This method reads out current DBMS program attributes.
     * 
     * If the DBMS program doesn't exist in the DB, the returned element is left empty.
     * 
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {

        // A new element is returned even when no row is found, so callers get empty fields instead
        // of null.
        DataElement element = new DataElement();

        String progName = DBMSHelper.getQaulifiedName(header.get(DBMSProgram_Gen.STRUCTURE.HEADER.PROGRAM_NAME));

        privateRead(progName, element);

        return element;
    }

    /**
     * ADD a new program
     */
    private void privateAdd(String progName, DataElement item) {

        // 1.Already exist?
        if (alreadyExist(progName)) {
            // The duplicate check runs before any action text is built, so an existing name fails
            // without touching the database further.
            throw new ApplicationError(
                    BatchMessages.alreadyExist(DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(),
                            progName));
        }

        // The schema is read here but only the Submit_Job path uses it; the option path ignores
        // it.
        String description = item.getString(DBMSProgram_Gen.STRUCTURE.DESCR254);
        // optional schema name used to qualify OUAF_BATCH
        String schema = item.getString(DBMSProgram_Gen.STRUCTURE.SCHEMA);

        // 1.Build program_action
        // (1).Option list given: Set_Option / Unset_Option calls
        String action  = null;
        // A non-empty options list wins outright: the batch code check, the Submit_Job fields and
        // the soft parms are then not consulted at all.
        ItemList options = item.getList(DBMSProgram_Gen.STRUCTURE.list_OPTIONS.name);
        if (options != null && !options.isEmpty()) {
            action = createAction(options);
        } else {
            // (2).Otherwise submit the batch job:
            action = createAction(item, schema);
        }

        // 2.Create the program in the database
        createProgram(progName, description, action);
    }

    /**
     * CHANGE an existing Program
     */
    private void privateChange(String progName, DataElement item) {

        // Same action-building choice as privateAdd, but the existence test is inverted, so a
        // missing program reaches the does-not-exist error below.
        if (alreadyExist(progName)) {
            String description = item.getString(DBMSProgram_Gen.STRUCTURE.DESCR254);
            String schema = item.getString(DBMSProgram_Gen.STRUCTURE.SCHEMA);
            
            // Build program_action
            // (1).Option list given: Set_Option / Unset_Option calls
            String action = null;
            ItemList options = item.getList(DBMSProgram_Gen.STRUCTURE.list_OPTIONS.name);
            if (options != null && !options.isEmpty()) {
                action = createAction(options);
            } else {
                // (2).Otherwise submit the batch job:
                action = createAction(item, schema);
            }

            // update the program in the database
            updateProgram(progName, description, action);
            // Returning here is what keeps the success path from falling into the does-not-exist
            // error.
            return;
        }

        throw new ApplicationError(
                BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(), progName));

    }

    /**
     * DELETE an existing program
     */
    private void privateDelete(String progName, boolean shouldForce) {

        if (alreadyExist(progName)) {

            StringBuilder sqlBuilder = new StringBuilder();

            sqlBuilder.append("BEGIN DBMS_SCHEDULER.DROP_PROGRAM(");

            sqlBuilder.append("PROGRAM_NAME => :progName");

            if (shouldForce) {
                // FORCE is appended only when requested; the only caller in this class passes
                // false.
                sqlBuilder.append(",FORCE => TRUE");
            }

            sqlBuilder.append(");END;");

            FrameworkPreparedStatement statement = null;
            try {

                statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(
                        sqlBuilder.toString(), "DBMSProgram privateDelete()");

                statement.bindString("progName", progName, null);

                // Both the statement creation and the execution sit inside this try, so an
                // ApplicationError from either is replaced by the in-use message below.
                DBMSHelper.executeSQL(statement,
                        DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(), progName);
            } catch (ApplicationError e) {
                // any failure is reported as the program still being in use
                throw new ApplicationError(
                        BatchMessages.objectBeingUsed(
                                DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(), progName));
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }

            return;
        }

        // Program doesn't exist:
        throw new ApplicationError(
                BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(), progName));

    }

    /**
     * Fills item only when a row comes back; otherwise item is left untouched, and alreadyExist
     * relies on that to tell absence from presence.
     */
    private void privateRead(String progName, DataElement item) {

        // qualified name: OWNER.PROGRAM_NAME
        String[] names = progName.split("\\.");

        StringBuilder sqlBuilder = new StringBuilder();

        sqlBuilder.append("SELECT PROGRAM_NAME, COMMENTS, PROGRAM_ACTION FROM ALL_SCHEDULER_PROGRAMS ")
                .append("WHERE PROGRAM_NAME=").append(" :name").append(" AND OWNER= :owner");

        FrameworkPreparedStatement statement = null;

        SQLResultRow results = null;

        try {

            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(
                    sqlBuilder.toString(), "DBMSProgram privateRead()");
            // With more than one dot, only the first two parts are used, as owner and program
            // name.
            statement.bindString("name", names[1], "PROGRAM_NAME");
            statement.bindString("owner", names[0], null);

            // results stays null when no row comes back, and the block below is then skipped.
            results = DBMSHelper.executeSQLSelectFirstRow(statement);

        } finally {
            if (statement != null) {
                statement.close();
            }
        }

        if (results != null) {

            // The column holds the plain program name, so the item gets the name without its owner
            // prefix.
            item.put(DBMSProgram_Gen.STRUCTURE.PROGRAM_NAME, results.getString("PROGRAM_NAME"));

            item.put(DBMSProgram_Gen.STRUCTURE.DESCR254, results.getString("COMMENTS"));

            /*
             * Parse the program action, FOR SAMPLE:
             * 
             * begin OUAF_BATCH.Submit_Job( batch_code => 'FT-INCMP',user_id =>
             * 'SYSUSER',thread_pool => 'FMTP',business_date =>
             * to_date('2017-12-12','YYYY-MM-DD'),thread_count => 4,
             * rerun_number => 1,max_timeout_mins => 9,min_run_status => '40',
             * raise_error => true,thread_notifications => true ); end;
             */
            parseProgramAction(item, results.getString("PROGRAM_ACTION"));
        }

    }

    /**
     * Could be set or unset action
     */
    private void parseProgramAction(DataElement item, String progAction) {

        // Keeps the text between the first '(' and the last ')'. For "begin
        // OUAF_BATCH.Submit_Job(batch_code => 'X',thread_count => 4); end;" this gives "batch_code
        // => 'X',thread_count => 4". For a Set_Option/Unset_Option block the span runs from the
        // first call's '(' to the last call's ')'.
        String paramString = progAction.substring(progAction.indexOf("(") + 1, progAction.lastIndexOf(")"));

        String softParms = extractSoftParms(paramString);
        if (softParms != null) {
            // remove the parms from item
            // "soft_parm_list => SCHEMA.OUAF_BATCH.parm_list_t('DS_TEST_VENDOR','N')"
            paramString = paramString.replaceFirst("soft_parm_list\\s*=>[^)]+\\)", "");
            addSoftParms(item, softParms);
        }

        // A name is any run without spaces or commas, and a value runs to the next comma.
        // "business_date => to_date('2017-12-12','YYYY-MM-DD')" therefore yields the value
        // "to_date('2017-12-12'", and the format part is cut off.
        Pattern paramPattern = Pattern.compile("([^\\s,]+)\\s*=>([^,]+)");

        Matcher matcher = paramPattern.matcher(paramString);
        while (matcher.find()) {
            String param = matcher.group(1);
            String value = matcher.group(2);
            // Each value is trimmed before lookup, so spacing around '=>' or ',' does not reach
            // addParameter.
            addParameter(item, param, value.trim());
        }
    }

    /**
     * Example: 'DS_TEST_VENDOR','TESTING'
     */
    private void addSoftParms(DataElement item, String softParms) {

        // The loop steps i once in its header and once in its body, so entries are read in name,
        // value pairs. "'DS_TEST_VENDOR','TESTING'" gives the name "'DS_TEST_VENDOR'" and the
        // value "'TESTING'", with the quotes kept in the stored text.
        ItemList<DataElement> parmsItemList = item.newList(DBMSProgram_Gen.STRUCTURE.list_SOFT_PARMS.name);

        String[] parmsArray = softParms.split(",");
        for (int i = 0; i < parmsArray.length; i++) {

            DataElement fieldElement = parmsItemList.newDataElement();

            fieldElement.put(DBMSProgram_Gen.STRUCTURE.list_SOFT_PARMS.PARM_NAME, parmsArray[i++]);

            fieldElement.put(DBMSProgram_Gen.STRUCTURE.list_SOFT_PARMS.PARM_VALUE, parmsArray[i]);
        }
    }

    /**
     * Return the softparms part, such as the example: 'DS_TEST_VENDOR','TESTING'
     */
    private String extractSoftParms(String paramString) {

        // The greedy ".+" runs to the last '(' after soft_parm_list, and the group captures up to
        // the next ')'. For "soft_parm_list => S.OUAF_BATCH.parm_list_t('A','N')" it returns
        // "'A','N'", and it returns null when there is no soft_parm_list.
        Pattern softParmsPatter = Pattern.compile("soft_parm_list\\s*=>.+\\(([^)]+)");

        Matcher matcher = softParmsPatter.matcher(paramString);

        if (matcher.find()) {
            return matcher.group(1);
        }

        return null;
    }

    /**
     * @param value
     *            trimmed text following '=>'
     */
    private void addParameter(DataElement item, String param, String value) {

        // sometimes, see "'thread_pool'"
        String myParam = param.replaceAll("'", "");

        // Matching is case-sensitive after the quotes are removed, so "Batch_Code" would fall to
        // the default branch.
        switch (myParam) {

        case "batch_code":
            item.put(DBMSProgram_Gen.STRUCTURE.BATCH_CD, value);
            break;

        case "user_id":
            item.put(DBMSProgram_Gen.STRUCTURE.USER_ID, value);
            break;

        case "thread_count":
            // Numeric fields go through Integer.parseInt, so a value that is not a plain integer
            // throws out of the read.
            item.put(DBMSProgram_Gen.STRUCTURE.BATCH_THREAD_CNT, BigInteger.valueOf(Integer.parseInt(value)));
            break;

        case "business_date":
            // Continuing the example: "to_date('2017-12-12'" loses its quotes, giving
            // "to_date(2017-12-12", and then loses "to_date(", leaving "2017-12-12" for the
            // yyyy-MM-dd parse.
            String dateVal = value.replaceAll("'", "");
            dateVal = dateVal.replaceAll("to_date\\(", "");
            Date date = null;
            try {

                DateFormat format = new DateFormat("yyyy-MM-dd");
                date = Date.fromString(dateVal, format);
                item.put(DBMSProgram_Gen.STRUCTURE.BATCH_BUS_DT, date);

            } catch (Exception e) {
                // ignore values that are not a 'YYYY-MM-DD' date literal
            }
            break;

        case "max_timeout_mins":
            item.put(DBMSProgram_Gen.STRUCTURE.MAX_TIMEOUT_MINS, BigInteger.valueOf(Integer.parseInt(value)));
            break;

        case "rerun_number":
            item.put(DBMSProgram_Gen.STRUCTURE.BATCH_RERUN_NBR, BigInteger.valueOf(Integer.parseInt(value)));
            break;

        case "thread_pool":
            item.put(DBMSProgram_Gen.STRUCTURE.THREAD_POOL_NAME, value);
            break;

            // "'40'"
        case "min_run_status":
            // The value still carries its quotes here, which is why getRunStatusLookup compares
            // against quoted strings.
            item.put(DBMSProgram_Gen.STRUCTURE.RUN_STATUS, getRunStatusLookup(value));
            break;

        case "raise_error":
            // Any text other than "true", in any case, is stored as false.
            item.put(DBMSProgram_Gen.STRUCTURE.RAISE_ERROR_SW, value.equalsIgnoreCase("true"));
            break;

        case "thread_notifications":
            item.put(DBMSProgram_Gen.STRUCTURE.THREAD_NOTIFICATION_SW, value.equalsIgnoreCase("true"));
            break;

        default:
            // Set_Option and Unset_Option arguments such as scope, name, value and validate_scope
            // have no case here, so reading an option-style program logs them and skips them.
            logger.error("Skipping unknown parameter: " + param);
            break;
        }

    }

    /**
     * Only the quoted texts '20', '30' and '40' map to a status; anything else stores null as the
     * run status.
     */
    private RunStatusLookup getRunStatusLookup(String value) {

        switch (value) {

        case "'20'":
            return RunStatusLookup.constants.IN_PROGRESS;

        case "'30'":
            return RunStatusLookup.constants.ERROR;

        case "'40'":
            return RunStatusLookup.constants.COMPLETE;

        default:
            return null;

        }

    }

    /**
     * A business_date value containing SYSDATE is passed through as an expression; other values are quoted.
     */
    private String getOptionValueExpression(String optionName, String optionValue) {

        // The value is passed raw only when the name is business_date, it contains SYSDATE in any
        // case, it uses only word characters, spaces, tabs and + - ( ) . , and it has no "--". So
        // "SYSDATE - 1" stays raw, while "sysdate;" is quoted as 'sysdate;'.
        if (optionName.equals("business_date") && optionValue.matches("(?i).*SYSDATE.*")
                && optionValue.matches("[\\w \\t+\\-().,]*") && !optionValue.contains("--")) {
            return optionValue;
        }

        return quoteLiteral(optionValue);
    }

    /**
     * Returns the value as a PL/SQL string literal, doubling embedded quotes.
     */
    private String quoteLiteral(String value) {

        // String.valueOf turns null into the text 'null', and "O'Neil" becomes 'O''Neil'.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Rejects schema names that are not plain (unquoted) identifiers.
     */
    private void validateSchemaName(String schema) {

        // Callers trim and upper-case first, so "my_schema" passes as MY_SCHEMA, while "1ABC",
        // "A.B" and blank-padded inner text are rejected.
        if (!schema.matches("[A-Z][A-Z0-9_$#]*")) {
            throw new ApplicationError(BatchMessages.dbmsParameterInvalid(schema));
        }
    }

    /**
     * Create a new program
     * 
     * @param action
     *            "begin OUAF_BATCH.Submit_Job(batch_code => 'XXXXX', ...); end;"
     */
    private void createProgram(String progName, String description, String action) {

        StringBuilder sqlBuilder = new StringBuilder();

        // Sample:
        // DBMS_SCHEDULER.create_program(program_name =>
        // 'SCHEMA.PROGRAM', program_action=> 'begin OUAF_BATCH.
        // Submit_Job(batch_code => ...,
        // user_id=>...,thread_pool=>...,business_date=>to_date('YYYY-MM-DD'),
        // thread_count=>..., rerun_number=>...,max_timeout_mins=>..,
        // min_run_status=>..,raise_error=>..,
        // thread_notifications=>..); end;', program_type => 'PLSQL_BLOCK',
        // number_of_arguments => 0, comments => 'test1', enabled => FALSE);

        sqlBuilder.append("BEGIN DBMS_SCHEDULER.create_program(");
        // :progName is bound once but used twice, in create_program and in ENABLE below.
        sqlBuilder.append("program_name => :progName, ");
        sqlBuilder.append("program_action=> :progAction, ");
        sqlBuilder.append("program_type => 'PLSQL_BLOCK', ");
        sqlBuilder.append("number_of_arguments => 0, ");
        // The program is created disabled and then enabled within the same anonymous block, in a
        // single execute.
        sqlBuilder.append("comments => :progDescr, enabled => FALSE);");
        sqlBuilder.append("DBMS_SCHEDULER.ENABLE(name=> :progName );");
        sqlBuilder.append("END;");

        FrameworkPreparedStatement statement = null;
        try {

            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(
                    sqlBuilder.toString(), "DBMSProgram createProgram()");

            statement.bindString("progName", progName, null);
            statement.bindString("progAction", action, null);
            statement.bindString("progDescr", description, null);

            DBMSHelper.executeSQL(statement,
                    DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(), progName);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    private void validateBatchCode(String batchCode) {

        // A blank or null code is rejected before any entity lookup is attempted.
        if (StringUtilities.isBlankOrNull(batchCode)) {
            throw new ApplicationError(BatchMessages.batchControlIDRequired());
        }

        BatchControl_Id id = new BatchControl_Id(batchCode);

        BatchControl batchControl = id.getEntity();

        // A null entity means no batch control with this code, and the program is then not created
        // or changed.
        if (batchControl == null) {
            throw new ApplicationError(BatchMessages.doesNotExist(
                    BatchControl.properties.id.getNameForDisplay(), batchCode));
        }
    }

    private boolean alreadyExist(String progName) {

        DataElement item  = new DataElement();

        privateRead(progName, item);

        // Existence is decided only by whether privateRead filled PROGRAM_NAME.
        return item.get(DBMSProgram_Gen.STRUCTURE.PROGRAM_NAME) != null;
    }

    /***
     * Rejects names containing whitespace.
     */
    private void validateParameterName(String param) {

        // i.e., "user_id;=-- my123"
        if (param.length() != param.replaceFirst("(?s)\\s.*$", "").length()) {
            // replaceFirst cuts from the first whitespace character to the end, so the lengths
            // differ only when whitespace is present. "user_id;=-- my123" shrinks to "user_id;=--"
            // and is rejected, while "a;b" has no whitespace and passes.
            throw new ApplicationError(BatchMessages.dbmsParameterInvalid(param));
        }

    }

    /**
     * One block disables the program with force, sets comments, action and type, and then enables
     * it again, so the new attributes take effect before the program is re-enabled.
     */
    private void updateProgram(String progName, String description, String action) {

        // disable, then set_attribute, at last, enable:
        StringBuffer sqlBuffer = new StringBuffer();

        sqlBuffer.append("BEGIN ");

        sqlBuffer.append("DBMS_SCHEDULER.disable(name => :1, force => TRUE); ");

        sqlBuffer.append("DBMS_SCHEDULER.set_attribute(name => :1, attribute => 'comments', value => :2); ");

        sqlBuffer
                .append("DBMS_SCHEDULER.set_attribute(name => :1, attribute => 'program_action', value => :3); ");

        sqlBuffer
                .append("DBMS_SCHEDULER.set_attribute(name => :1, attribute => 'program_type', value => 'PLSQL_BLOCK'); ");

        sqlBuffer.append("DBMS_SCHEDULER.enable(name => :1); ");

        sqlBuffer.append("END;");

        FrameworkPreparedStatement statement = null;

        try {

            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(
                    sqlBuffer.toString(), "DBMSProgram updateProgram()");

            // The names "1", "2" and "3" match the :1, :2 and :3 placeholders; :1 appears five
            // times but is bound once.
            statement.bindString("1", progName, null);
            statement.bindString("2", description, null);
            statement.bindString("3", action, null);

            DBMSHelper.executeSQL(statement,
                    DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(), progName);

        } finally {

            if (statement != null) {
                statement.close();
            }
        }
    }

    /**
     * Builds Set_Option / Unset_Option calls from the option list.
     */
    private String createAction(AbstractList options) {

        // Every list entry becomes one call inside a single begin/end. For name commit_frequency,
        // scope GLOBAL and value 10, the result is "begin OUAF_BATCH.Set_Option(scope =>
        // 'GLOBAL',name => 'commit_frequency',value => '10');end;".
        StringBuilder actionBuilder = new StringBuilder();

        /*
         * begin OUAF_BATCH.Unset_Option( scope => 'GLOBAL', name => 'commit_frequency', validate_scope => FALSE); end;
         */
        actionBuilder.append("begin ");

        Iterator iter  = options.iterator();

        while (iter.hasNext()) {

            DataElement myItem  = (DataElement) iter.next();

            String optionName = myItem.getString(DBMSProgram_Gen.STRUCTURE.list_OPTIONS.OPT_NAME);

            // The name, job scope and scope are checked only for whitespace here; the value gets
            // the separate quote-paren check on the set path.
            validateParameterName(optionName);

            String optionValue = myItem.getString(DBMSProgram_Gen.STRUCTURE.list_OPTIONS.OPT_VALUE);

            String optionJobScope = myItem.getString(DBMSProgram_Gen.STRUCTURE.list_OPTIONS.OPT_JOB_SCOPE);
            validateParameterName(optionJobScope);

            String optionScope = myItem.getString(DBMSProgram_Gen.STRUCTURE.list_OPTIONS.OPT_SCOPE);
            validateParameterName(optionScope);

            // a value sets the option, no value unsets it
            if (!StringUtilities.isBlankOrNull(optionValue)) {

                // The value is screened before getOptionValueExpression, which may insert it
                // unquoted for business_date.
                validateParameterValue(optionValue);

                actionBuilder.append("OUAF_BATCH.Set_Option(");

                if (!StringUtilities.isBlankOrNull(optionJobScope)) {
                    actionBuilder.append("job_scope => " + quoteLiteral(optionJobScope) + ",");
                }

                // scope is written on every call, unlike job_scope, so a blank scope still yields
                // a quoted empty-or-blank argument.
                actionBuilder.append("scope => " + quoteLiteral(optionScope) + ",");
                actionBuilder.append("name => " + quoteLiteral(optionName) + ",");

                actionBuilder.append("value => " + getOptionValueExpression(optionName, optionValue) + ");");

            } else {

                actionBuilder.append("OUAF_BATCH.Unset_Option(");

                if (!StringUtilities.isBlankOrNull(optionJobScope)) {
                    actionBuilder.append("job_scope => " + quoteLiteral(optionJobScope) + ",");
                }

                actionBuilder.append("scope => " + quoteLiteral(optionScope) + ",");
                actionBuilder.append("name => " + quoteLiteral(optionName) + ",");

                // validate_scope is inserted unquoted from its toString text, so whatever that
                // text is becomes a raw PL/SQL expression.
                actionBuilder.append("validate_scope => "
                        + myItem.get(DBMSProgram_Gen.STRUCTURE.list_OPTIONS.OPT_VALIDATE_SCOPE).toString()
                        + ");");
            }

        }

        actionBuilder.append("end;");

        return actionBuilder.toString();

    }

    /**
     * Builds the OUAF_BATCH.Submit_Job call from the item.
     */
    private String createAction(DataElement item, String schema) {

        String batchCode = item.getString(DBMSProgram_Gen.STRUCTURE.BATCH_CD);
        // The batch code must be non-blank and name an existing batch control before any text is
        // built.
        validateBatchCode(batchCode);

        // optionally qualify OUAF_BATCH with the schema
        StringBuilder actionBuilder  = new StringBuilder();
        if (StringUtilities.notEmptyOrBlank(schema)) {
            // The schema is trimmed and upper-cased before validation, so the prefix always
            // appears upper-case in the action.
            schema = schema.trim().toUpperCase();
            validateSchemaName(schema);
            actionBuilder.append("begin " + schema + ".OUAF_BATCH.Submit_Job(");
        } else {
            actionBuilder.append("begin OUAF_BATCH.Submit_Job(");
        }

        actionBuilder.append("batch_code => " + quoteLiteral(batchCode) + ",");

        String param = item.getString(DBMSProgram_Gen.STRUCTURE.USER_ID);
        // An empty user id leaves the argument out of the call entirely; the same holds for the
        // thread pool below.
        if (!param.isEmpty()) {
            validateParameterName(param);

            actionBuilder.append("user_id => " + quoteLiteral(param) + ",");
        }

        param = item.getString(DBMSProgram_Gen.STRUCTURE.THREAD_POOL_NAME);
        if (!param.isEmpty()) {
            validateParameterName(param);

            actionBuilder.append("thread_pool => " + quoteLiteral(param) + ",");
        }

        // The date's string form goes into to_date with the mask 'YYYY-MM-DD', the same layout
        // that addParameter parses back with yyyy-MM-dd.
        if (item.get(DBMSProgram_Gen.STRUCTURE.BATCH_BUS_DT) != null) {
            // to_date('2017-12-12','YYYY-MM-DD')
            actionBuilder.append("business_date => to_date('"
                    + item.get(DBMSProgram_Gen.STRUCTURE.BATCH_BUS_DT) + "','YYYY-MM-DD'),");
        }

        // thread_count is written only when positive, whereas rerun_number and max_timeout_mins
        // below are always written, even as 0.
        if (item.getInteger(DBMSProgram_Gen.STRUCTURE.BATCH_THREAD_CNT) > 0) {
            actionBuilder.append("thread_count => "
                    + item.getInteger(DBMSProgram_Gen.STRUCTURE.BATCH_THREAD_CNT) + ",");
        }

        actionBuilder.append("rerun_number => "
                + item.getInteger(DBMSProgram_Gen.STRUCTURE.BATCH_RERUN_NBR) + ",");

        actionBuilder.append("max_timeout_mins => "
                + item.getInteger(DBMSProgram_Gen.STRUCTURE.MAX_TIMEOUT_MINS) + ",");

        RunStatusLookup runStatus = item.get(DBMSProgram_Gen.STRUCTURE.RUN_STATUS);

        if (runStatus != null && !StringUtils.isBlank(runStatus.value())) {
            // The quoted form matches what getRunStatusLookup compares against when the program is
            // read back.
            actionBuilder.append("min_run_status => " + quoteLiteral(runStatus.value()) + ", ");
        }

        actionBuilder.append("raise_error => " + item.get(DBMSProgram_Gen.STRUCTURE.RAISE_ERROR_SW) + ",");
        // No trailing comma here, because the soft_parm_list branch supplies its own leading
        // comma.
        actionBuilder.append("thread_notifications => "
                + item.get(DBMSProgram_Gen.STRUCTURE.THREAD_NOTIFICATION_SW));

        ItemList parmsList = item.getList(DBMSProgram_Gen.STRUCTURE.list_SOFT_PARMS.name);
        // A null list omits soft_parm_list, but an empty non-null list still writes
        // "parm_list_t()" with no pairs.
        if (parmsList != null) {

            // For example:
            // soft_parm_list => SCHEMA.OUAF_BATCH.parm_list_t('DS_TEST_VENDOR','N')
            if (StringUtilities.notEmptyOrBlank(schema)) {
                // This repeats the normalisation done above and gives the same text, so both
                // prefixes match.
                schema = schema.trim().toUpperCase();
                validateSchemaName(schema);
                actionBuilder.append(",soft_parm_list => " + schema + ".OUAF_BATCH.parm_list_t(");
            } else {
                actionBuilder.append(",soft_parm_list => OUAF_BATCH.parm_list_t(");
            }

            Iterator iterator  = parmsList.iterator();
            while (iterator.hasNext()) {

                DataElement myItem  = (DataElement) iterator.next();

                String parmName = myItem.getString(DBMSProgram_Gen.STRUCTURE.list_SOFT_PARMS.PARM_NAME);
                validateParameterName(parmName);

                String parmValue = myItem.getString(DBMSProgram_Gen.STRUCTURE.list_SOFT_PARMS.PARM_VALUE);
                validateParameterValue(parmValue);

                // Pairs are flattened as name,value,name,value, for example 'A','N','B','Y', which
                // addSoftParms reads back two at a time.
                actionBuilder.append(quoteLiteral(parmName) + "," + quoteLiteral(parmValue));
                if (iterator.hasNext()) {
                    actionBuilder.append(",");
                }

            }

            actionBuilder.append(")");

        }// end, soft_parm_list

        // The first ')' closes Submit_Job, and the final "end;" closes the block, so
        // parseProgramAction's last-')' cut lands on this call.
        actionBuilder.append(");end;");

        return actionBuilder.toString();
    }

    /***
     * Rejects values that could close the quoted literal and the call.
     */
    private void validateParameterValue(String param) {

        // check the payload: x');end ; select x from dual;
        Pattern p  = Pattern.compile("\\s*'\\s*\\)\\s*;");

        // Matches a quote, then ')' and ';', with optional whitespace between them. "x');end ;
        // select x from dual;" is found, while "x'" or "x')" without a semicolon passes. It is
        // applied only to option values and soft parm values.
        Matcher m = p.matcher(param);
        if (m.find()) {
            throw new ApplicationError(BatchMessages.dbmsParameterInvalid(param));
        }
    }
}
