/*
 * Polls a staging control table on a timer and turns each pending row into a SOAP XML request that
 * is handed to the server's delivery object. init must run first: it reads the read interval, JDBC
 * connection and batch size, and builds the database-specific SQL once. run then alternates
 * readUploadControlTable with a timed wait until stopRun sets the stop flag and wakes the wait.
 * Each poll counts the rows this server already holds in executing status under its own signature,
 * claims pending rows up to the remaining batch capacity in one committed batch, and then
 * processes each claimed row. Processing builds a generic envelope, or an LDAPImport envelope from
 * a file or from the parameter table, commits a final status and delivers the request.
 */
package com.norritec.mpl.stagingtable.upload;

import com.norritec.mpl.receiving.IReceiver;
import com.norritec.mpl.receiving.IReceiverUtil;
import com.norritec.mpl.receiving.ReceiverInitException;
import com.norritec.mpl.request.IRequest;
import com.norritec.mpl.server.MPLServer;
import com.norritec.mpl.server.async.IRequestDelivery;
import com.norritec.mpl.server.jdbc.IJDBCConnection;
import com.norritec.mpl.server.jdbc.JDBCConnectionException;
import com.norritec.mpl.stagingtable.DBUtil;
import com.norritec.mpl.stagingtable.DBUtil.DBType;
import com.norritec.mpl.stagingtable.XMLStagingUploadCtlTableUtil;
import com.norritec.xai.externalparameters.ExternalParameterFactory;
import com.norritec.xai.externalparameters.IExternalParameters;
import com.norritec.xai.externalparameters.IUpdatableExternalParameters;
import com.norritec.xai.util.xml.XMLParsingException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The connection, batch size and SQL strings that run depends on are set only in init, so init
 * must complete before run or stopRun is used.
 */
public class StagingTableUploadInitiatorReceiver implements IReceiver
{


    // Service parameters names
    private static final String JDBC_CONNECTION_NAME_PARM_NAME = "jdbcConnection";
    /**
     * The value is a whole number of seconds. For example, "30" becomes 30000 ms in init.
     */
    private static final String READ_INTERVAL_PARM_NAME = "readInterval";

    // Read interval given in parameters is in seconds.
    private static final long READ_INTERVAL_UNITS_IN_SECOND = 1000;

    // Default read interval in millis
    private static final long DEFAULT_READ_INTERVAL = 10000;// ie 10 seconds
    // Special ids
    private static final String LDAP_IMPORT_SERVICE_NAME = "LDAPImport";
    
    // Default maximum number of records processed
    private static final long DEFAULT_MAX_RECORDS_PROCESSED = 100;
    
    /**
     * This is the receiver parameter name for the batch size, and getBatchProcessSizeProperty
     * returns it.
     */
    private static final String MAX_BATCH_PROCESS_SIZE = "numberOfRecordsProcessed";
    
    /**
     * This is the most rows this server keeps in executing status at once. init takes it from the
     * receiver parameter, then the server option, then the default of 100. The SQL Server claim
     * query also uses it as its TOP limit.
     */
    private long BATCH_PROCESS_SIZE;
    		
    // SQL for marking new rows as executing by this server
    private static final String UPDATE_NEW_MESG =
            "update CI_XML_STG_CTL set XML_STG_STATUS_FLG = ?, PROC_SIGN = ? where XML_STG_CTL_ID = ?";
    /**
     * processRow uses this after building a request to rewrite the row's final status, keyed by
     * control id.
     */
    private static final String UPDATE_STATUS_SQL =
            "update CI_XML_STG_CTL set XML_STG_STATUS_FLG = ? where XML_STG_CTL_ID = ?";

    // SQL for reading parameters table
    private static final String READ_PARM_TAB_SQL =
            "select XML_STG_CTL_PARM, XML_STG_CTL_PVAL from CI_XML_STGCTL_P where XML_STG_CTL_ID = ?";

    // Staging table control status
    private static final String STG_CTL_STATUS_EXECUTING = "I ";
    /**
     * These exact two-character values are bound into the claim, count and status SQL, so changing
     * one changes which rows a poll selects or counts.
     */
    private static final String STG_CTL_STATUS_ERROR = "E ";
    
    private static final String STG_CTL_STATUS_PENDING = "P ";

    // Format for creating XML requests
    private static final MessageFormat REQUEST_XML_FORMAT = new MessageFormat(
            "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
            + "<SOAP-ENV:Body>\n" + "<{0}>\n" + "<Request runNumber=\"{1}\"/>\n" + "</{0}>\n"
            + " </SOAP-ENV:Body>\n" + "</SOAP-ENV:Envelope>\n");
    // Format for building request XML for LDAP import.
    private static final MessageFormat LDAP_IMPORT_REQUEST_XML_FORMAT = new MessageFormat(
            "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
            + "<SOAP-ENV:Body>\n" + "<LDAPImport transactionType=\"import\" runNumber=\"{0}\" {1} >\n"
            + "<{2} searchParm=\"{3}\"/>\n" + "</LDAPImport>\n" + " </SOAP-ENV:Body>\n" + "</SOAP-ENV:Envelope>\n");
    // user friendly message error
    private static final int XML_PARSING_ERROR_MSG_CATEGORY = Integer.parseInt("11011");
    /**
     * This category and number pair is written to the message log when an LDAPImport file cannot
     * be parsed.
     */
    private static final int XML_PARSING_ERROR_MSG_NUMBER = 5010;
    private static final int MANDATORY_PARMS_MISSING_ERROR_MSG_CATEGORY = Integer.parseInt("11011");
    /**
     * This pair is logged when the entity or searchParm parameter is missing for a database-built
     * LDAPImport.
     */
    private static final int MANDATORY_PARMS_MISSING_ERROR_MSG_NUMBER = 5011;
    // Object used to wait between reads
    private String oIntervalWaitObject = "IntervalWaitStr";

    /**
     * init replaces this with "Receiver '<id>'".
     */
    private String oNameForThread = "Stagin Table Receiver";
    // The receiver utility class
    private IReceiverUtil oReceiverUtil;
    // Server object that can be used to deliver requests
    private IRequestDelivery oRequestDeliveryObject;
    // JDBC connection to use
    private IJDBCConnection oJDBCConnection;
    // Stop requested flag
    private boolean oStopRequested = false;
    // Read interval
    private long oReadInterval;
    // Prefix used in logging
    private String oLogMsgPrefix;

	/**
	 * The admin port server option is passed to MPLServer.getRegisteringToken, and the resulting
	 * value is written to PROC_SIGN when rows are claimed and matched when counting this server's
	 * executing rows.
	 */
	private String adminServerPort;

	/**
	 * Built in init for the detected database type, this stays null until then.
	 */
	private String INITIAL_READ_SQL_STATEMENT;

	/**
	 * This is the single-row lookup that processRow uses. Its column order is relied on there.
	 */
	private String READ_SQL_STATEMENT;
	/**
	 * This counts the rows in executing status that carry this server's signature.
	 */
	private String PROCESSED_ROWS_COUNT;

    // Inner class used to store information about inserted rows
    private class StagingUploadInitiaterRow
    {

        // Staging table row id
        private long stagingUploadId;    

        /**
         * Constructor used for inserted rows
         */
        public StagingUploadInitiaterRow(long uploadId)
        {
        	// Only the control id is kept, and processRow re-reads everything else from the
        	// database.
        	this.stagingUploadId = uploadId;
        }

        /**
         * Method used to read the row data and creating the request object, then request is delivered.
         */
        private void processRow(Connection connection)
        {

            // This stays null when an LDAPImport request cannot be built. Null leads to Error
            // status and no delivery.
            String RequestXML = null;
            // The placeholder only appears in the log when the read fails before the run number is
            // known.
            String RunNumber = "Unknow";
            String UserId = null;

            try
            {            	
                // Read the row to get request data and create the request.
                PreparedStatement stmt = connection.prepareStatement(READ_SQL_STATEMENT);
                stmt.setLong(1, this.stagingUploadId);
                ResultSet rs = stmt.executeQuery();

                // Columns are read by position in the order of getReadSQLString's select list: id,
                // user id, service name, file name and scheduler id.
                rs.next();
                // The control id doubles as the run number text in the request XML and the sender
                // parameter.
                RunNumber = rs.getString(1);
                UserId = rs.getString(2);
                String ServiceName = rs.getString(3);

                if (ServiceName.equals(LDAP_IMPORT_SERVICE_NAME))
                {
                    // Special handling for LDAPImport
                    // There are 2 sub cases :
                    //   * the file name is not empty, read the xml from the file
                    //   * the file name is empty, read the XML from DB parameters
                    String FileName = rs.getString(4);
                    // A scheduler id above zero enables message log entries when LDAPImport
                    // building fails.
                    long SchedulerId = rs.getLong(5);

                    // A null or whitespace-only file name takes the database parameter path.
                    if (FileName != null && FileName.trim().length() != 0)
                    {

                        // Read the file and locate top LDAPImport element
                        RequestXML = getRequestForLDAPImportFromFile(RunNumber, FileName, SchedulerId, connection);

                    }
                    else
                    {
                        // Use xml built from parameters in database
                        RequestXML = getRequestForLDAPImportFromDB(RunNumber, SchedulerId, connection);

                    }

                }
                else
                {
                    // Use the generic method of building the xml

                    Object[] FormatParmList =
                    {
                            ServiceName, RunNumber
                    };

                    // For example, service "Foo" and run number "42" give <Foo><Request
                    // runNumber="42"/></Foo> inside the SOAP body.
                    RequestXML = REQUEST_XML_FORMAT.format(FormatParmList);
                }

                rs.close();
                stmt.close();

                // Update the control table to 'Executing' status when a request was built,
                // otherwise to 'Error' status.
                PreparedStatement updateStmt =
                        connection.prepareStatement(UPDATE_STATUS_SQL);
                // The row was already set to executing when it was claimed. Here it is written
                // again as executing, or changed to Error when no XML was built.
                if (RequestXML != null)
                {
                    updateStmt.setString(1, STG_CTL_STATUS_EXECUTING);
                }
                else
                {
                    updateStmt.setString(1, STG_CTL_STATUS_ERROR);
                }
                // The run number came from the id column, so it parses back to the same key.
                updateStmt.setLong(2, Long.parseLong(RunNumber));
                updateStmt.execute();
                updateStmt.close();
                // This commit makes the status durable before the request is delivered.
                connection.commit();

            }
            catch (SQLException e)
            {
                // Rolling back returns the row to its last committed state, the executing status
                // from the claim, and nothing is delivered for it.
                log("Problems while processing control staging table with key " + RunNumber + ". Error is "
                        + e.toString(), e);

                // Rollback
                try
                {
                    connection.rollback();
                }
                catch (SQLException e1)
                {
                    // Just log it and go on
                    log("Problem rolling back:" + e1.toString(), e1);
                }

            	return;
            }

            // If there is no generated request, just return without delivery
            if (RequestXML == null)
            {
                // The Error status was already committed above.
                return;
            }

            // Time to deliver the request
            IRequest NewRequest = oReceiverUtil.createRequestObject();
            // Data type 1 marks the payload as XML.
            NewRequest.setDataType(1); // XML request
            NewRequest.setData(RequestXML);

            // Set the user id of the message
            if (UserId != null && !UserId.equals(""))
            {
                NewRequest.setUserId(UserId);
            }

            // Set the special parameter telling where the message came from
            IUpdatableExternalParameters ParmsToSender =
                    ExternalParameterFactory.createUpdatableExternalParameterObject();
            // The stagingTableCtlId sender parameter carries the control id along with the
            // request.
            ParmsToSender.setParameter("stagingTableCtlId", RunNumber);
            NewRequest.setSenderParameters(ParmsToSender);

            // Finally deliver the request
            oRequestDeliveryObject.deliverRequest(NewRequest);

        }

    }
    /**
     * Builds the claim query. SQL Server gets TOP with the batch size, AS aliases and WITH
     * (UPDLOCK); Oracle gets FOR UPDATE; other types get the plain form. The lock hints hold the
     * selected rows for the transaction, so another poller using the same query waits instead of
     * reading them as pending. For a batch size of 100 on SQL Server it starts "SELECT TOP 100
     * ctl.XML_STG_CTL_ID".
     */
    private String getInitialReadString(DBType dbType) {
		
    	String TOP = " ";    	
		String AS = " ";
		String LOCK = "\n";
		String ROW = "";
		String UPDATE = "";
		StringBuilder sb = new StringBuilder();
		if(dbType == DBType.SQLSERVER)
		{
			TOP = " TOP " + BATCH_PROCESS_SIZE + " ";
			AS = " AS ";
			LOCK = " WITH (UPDLOCK)\n";
		}
		
		if(dbType == DBType.ORACLE)
		{
			UPDATE =  "   FOR UPDATE\n";
		}
		
		sb.append("SELECT").append(TOP).append("ctl.XML_STG_CTL_ID\n");
		sb.append("  FROM CI_XAI_IN_SVC").append(AS).append("svc,\n");
		sb.append("       CI_XML_STG_CTL").append(AS).append("ctl").append(LOCK);
		// The join with the service table means control rows without a matching service are never
		// claimed.
		sb.append(" WHERE ctl.XML_STG_STATUS_FLG = ? \n");
        sb.append("   AND svc.XAI_IN_SVC_ID = ctl.XAI_IN_SVC_ID\n");
        // ROW is always empty, so this is just the ORDER BY, which takes the lowest ids first.
        sb.append(ROW).append(" ORDER BY ctl.XML_STG_CTL_ID\n");
        sb.append(UPDATE);
		
		return sb.toString();
	}

	/**
	 * Only SQL Server gets the AS keyword between table and alias.
	 */
	private String getReadSQLString(DBType dbType) {
		
		String AS = " ";    
		StringBuilder sb = new StringBuilder();
		if(dbType == DBType.SQLSERVER)
		{
			AS = " AS ";
		}
		
		sb.append("select ctl.XML_STG_CTL_ID,\n");
		sb.append("       ctl.USER_ID,\n");
		sb.append("       svc.XAI_IN_SVC_NAME,\n");
		sb.append("       ctl.XML_STG_FILE_NAME,\n");
		sb.append("       ctl.SCHEDULER_ID\n");
		sb.append("  from CI_XML_STG_CTL").append(AS).append("ctl,\n");
		sb.append("       CI_XAI_IN_SVC").append(AS).append("svc\n");
		sb.append(" where ctl.XAI_IN_SVC_ID = svc.XAI_IN_SVC_ID\n");
		sb.append("   AND ctl.XML_STG_CTL_ID = ? ");		
		
		return sb.toString();
	}
	/**
	 * The count joins the service table like the claim query, so only rows with a matching service
	 * count toward the batch.
	 */
	private String getprocessedRowsCountSQLString(DBType dbType) {
		
		String AS = " ";    
		StringBuilder sb = new StringBuilder();
		if(dbType == DBType.SQLSERVER)
		{
			AS = " AS ";
		}
		
		sb.append("SELECT COUNT(*)\n");
		sb.append("  from CI_XML_STG_CTL").append(AS).append("ctl,\n");
		sb.append("       CI_XAI_IN_SVC").append(AS).append("svc\n");
		sb.append(" where ctl.XAI_IN_SVC_ID = svc.XAI_IN_SVC_ID\n");
		sb.append("   AND ctl.XML_STG_STATUS_FLG = ? ");
		// The two fragments join into "= ?    AND ctl.PROC_SIGN = ?", with status as parameter 1
		// and signature as parameter 2.
		sb.append("   AND ctl.PROC_SIGN = ?");		
		
		return sb.toString();
	}

	public String getNameForThread()
    {
        return oNameForThread;
    }

    /**
     * The order matters: the interval, then the connection (which throws if unavailable), then the
     * batch size, then SQL building, which needs both the connection and the batch size.
     */
    public void init(IExternalParameters pParameters, IRequestDelivery pRequestDeliveryObject,
            IReceiverUtil pReceiverUtil) throws ReceiverInitException
    {

        oReceiverUtil = pReceiverUtil;
        oRequestDeliveryObject = pRequestDeliveryObject;

        // Prepare logging prefix
        oLogMsgPrefix = "Receiver " + pParameters.getId() + " - ";
        oNameForThread = "Receiver '" + pParameters.getId() + "'";

        // Get the read interval
        String ReadInterval = pParameters.getParameterValue(READ_INTERVAL_PARM_NAME);
        if (ReadInterval != null)
        {
            // The read interval is number of seconds, so convert it to milliseconds.
            try
            {
                // For example, "15" gives 15000 ms.
                oReadInterval = Long.parseLong(ReadInterval) * READ_INTERVAL_UNITS_IN_SECOND;
            }
            catch (NumberFormatException e)
            {
                // Invalid read interval, log it and use the default one
                ReadInterval = null;
            }
        }

        if (ReadInterval == null)
        {
            oReadInterval = DEFAULT_READ_INTERVAL;
            log("read interval parameter is missing or invalid. Default interval will be used.", null);
        }
        // The interval is logged back in seconds by dividing the milliseconds by 1000.
        log("Read interval is " + (oReadInterval / 1000) + " seconds.", null);

        // Get JDBC connection to use
        String JDBCConnectionName = pParameters.getParameterValue(JDBC_CONNECTION_NAME_PARM_NAME);
        oJDBCConnection = pReceiverUtil.getServerUtil().getJDBCUtil().getJDBCConnection(JDBCConnectionName);

        if (oJDBCConnection == null)
        {
            // JDBC connection parameter missing or invalid
            if (JDBCConnectionName == null || JDBCConnectionName.equals(""))
            {
                throw new ReceiverInitException("JDBC Connection name not given in parameters");
            }
            throw new ReceiverInitException("JDBC Connection \"" + JDBCConnectionName + "\" not available.");
        }

        // Get the maximum number of records processed
        String batchProcessSize = pParameters.getParameterValue(MAX_BATCH_PROCESS_SIZE);
       
        // If the server option is also missing, parseLong(null) throws NumberFormatException and
        // the default of 100 is used.
        if (batchProcessSize == null) {
        	// Fall back to the server option
        	batchProcessSize= pReceiverUtil.getServerUtil().getServerOption("numberRecordsMPLprocess");
        			        	
        }
        try {
        	// A value of zero or less makes the claim loop take no rows, because its counter
        	// starts at 1.
        	BATCH_PROCESS_SIZE = Long.parseLong(batchProcessSize);
        } catch (NumberFormatException e) {
        	log("Invalid value maximum number of records processed concurrently provided: '"+batchProcessSize+"' . Default value will be used.", null);
        	// use the default
        	BATCH_PROCESS_SIZE = DEFAULT_MAX_RECORDS_PROCESSED;
		}
        
        log("Maximum number of records processed concurrently  is " + BATCH_PROCESS_SIZE + ".", null);
        
        // Build the SQL statements once for the database type
        try {
        	 // The database type decides the aliases, limit and lock syntax of all three
        	 // statements.
        	 DBType dbType = DBUtil.getDBType(oJDBCConnection.getConnection());
			 INITIAL_READ_SQL_STATEMENT = getInitialReadString(dbType);
			 READ_SQL_STATEMENT = getReadSQLString(dbType);
			 PROCESSED_ROWS_COUNT = getprocessedRowsCountSQLString(dbType);
		} catch (JDBCConnectionException e) {
			throw new ReceiverInitException("Unexpected JDBCConnectionException");
		} catch (SQLException e) {
			 throw new ReceiverInitException("Unexpected SQLException");
		}
        
        // This is read after SQL building, so a failure above leaves the port unset.
        adminServerPort = pReceiverUtil.getServerUtil().getServerOption("adminPort");
    }

    /**
     * Every message gets the "Receiver <id> - " prefix. The exception is passed on only when
     * present.
     */
    private void log(String pMsg, Throwable pExc)
    {
        if (pExc == null)
        {
            oReceiverUtil.getServerUtil().log(oLogMsgPrefix + pMsg);
        }
        else
        {
            oReceiverUtil.getServerUtil().log(oLogMsgPrefix + pMsg, pExc);
        }
    }

    /**
     * One poll runs on a single connection. It counts this server's executing rows, claims pending
     * rows up to the remaining capacity, commits the claim, then processes each row. SQL and
     * connection errors are held in errMsg and logged after the connection is closed.
     */
    private void readUploadControlTable()
    {
        Connection conn = null;
        String errMsg = null;
        PreparedStatement countStmt = null;

        try
        {
            conn = oJDBCConnection.getConnection();
            countStmt = conn.prepareStatement(PROCESSED_ROWS_COUNT);
        	countStmt.setString(1, STG_CTL_STATUS_EXECUTING);
        	// This signature must match the one written when claiming, or the count misses this
        	// server's rows.
        	countStmt.setString(2, MPLServer.getRegisteringToken(adminServerPort));
        	ResultSet rs = countStmt.executeQuery();
        	rs.next();
        	long inProcessRecordCount = 0;
        	long currentCount = 1;
            // COUNT(*) always returns one row, so next() is not checked here.
            inProcessRecordCount = rs.getLong(1);
            rs.close();
            countStmt.close();
        	        	
        	List<StagingUploadInitiaterRow> newRows = new LinkedList<StagingUploadInitiaterRow>();
            PreparedStatement stmt =conn.prepareStatement(INITIAL_READ_SQL_STATEMENT);
            stmt.setString(1, STG_CTL_STATUS_PENDING);
            
            rs = stmt.executeQuery(); 

            PreparedStatement updateStmt = conn.prepareStatement(UPDATE_NEW_MESG);
            // The remaining capacity is the batch size minus the rows already executing. For
            // example, with a batch of 100 and 40 executing, currentCount runs 1 to 60, so at most
            // 60 rows are claimed, and none when 40 reaches 100. A stop request also ends
            // claiming.
            while (rs.next() && currentCount <= BATCH_PROCESS_SIZE-inProcessRecordCount && !oStopRequested)
            {
                updateStmt.setString(1, STG_CTL_STATUS_EXECUTING);
                updateStmt.setString(2, MPLServer.getRegisteringToken(adminServerPort));
                // Each claim marks the row executing and stamps PROC_SIGN with this server's
                // signature.
                long stagingCtrlId = rs.getLong("XML_STG_CTL_ID");
                updateStmt.setLong(3, stagingCtrlId);

                // Add the update to the batch
                updateStmt.addBatch();
                
                // The row objects are built only after their updates are queued, so the list
                // matches the batch.
                newRows.add(new StagingUploadInitiaterRow(stagingCtrlId));
                currentCount++;
            }
            
            rs.close();
            stmt.close();
            
            // When nothing was claimed, the batch is never executed and no commit happens.
            if (!newRows.isEmpty())
            {
                
                updateStmt.executeBatch();
                updateStmt.close();
                // This commit takes the rows out of pending before any request is built. Each
                // processRow then commits its own status.
                conn.commit();
                
                for (StagingUploadInitiaterRow row : newRows)
                {
                	// Rows skipped here stay executing with this server's signature, so they count
                	// against the batch on later polls.
                	if (oStopRequested)
                	{
                		break;
                	}
                	// All rows share this connection, and each commits or rolls back on it in
                	// turn.
                	row.processRow(conn);
                }
            }
            updateStmt.close();
        }
        catch (SQLException e)
        {
            // The message is logged after the finally block closes the connection.
            errMsg = e.getMessage();
        }
        catch (JDBCConnectionException e)
        {
            errMsg = e.getMessage();
        }
        finally
        {
            try
            {
                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (SQLException e)
            {
                log("Problem closing the connection:" + e.getMessage(), e);
            }
        }
        
        if (errMsg != null)
        {
            log("Problems while reading the upload control table: " + errMsg, null);
        }
    }

    /**
     * Method used to load the LDAPImport request xml from a file and wrap it in a SOAP envelope.
     * Returns null when the file can't be parsed.
     */
    private String getRequestForLDAPImportFromFile(String pRunNumber, String pFileName,
            long pSchedulerId, Connection pCon)
    {

        // This holds the URI that is parsed.
        String filefURL;
        // Make sure it's not already a file URL
        if (!(pFileName.startsWith("file://") || pFileName.startsWith("FILE://")))
        {
            filefURL = "file://" + pFileName;
        }
        else
        {
            filefURL = pFileName;
        }

        try
        {
            Document doc = oReceiverUtil.getServerUtil().getXMLUtil().getDomDocumentFromUri(filefURL);

            // Set the run number on the root element
            Element serviceNameElement = doc.getDocumentElement();
            // The root element receives runNumber whatever its name, replacing any existing value.
            serviceNameElement.setAttribute("runNumber", pRunNumber);
            StringBuffer resultReq = new StringBuffer();
            resultReq.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">\n");
            resultReq.append("<SOAP-ENV:Body>\n");
            // The whole parsed document is serialised into the body as its root element.
            resultReq.append(oReceiverUtil.getServerUtil().getXMLUtil().getXMLDOMTreeAsString(doc));
            resultReq.append("</SOAP-ENV:Body>\n");
            resultReq.append("</SOAP-ENV:Envelope>\n");
            return resultReq.toString();
        }
        catch (XMLParsingException e)
        {
            log("Problems parsing XML file \"" + pFileName + "\" for control xml staging table id " + pRunNumber
                    + " . Error is " + e.getMessage(), e);

            // adding a message in msglog
            if (pSchedulerId > 0)
            {
                try
                {
                    String[] MsgParms = new String[2];
                    MsgParms[0] = pFileName;
                    MsgParms[1] = e.getMessage();
                    XMLStagingUploadCtlTableUtil.updateMsgLog(pCon, pSchedulerId,
                            XML_PARSING_ERROR_MSG_CATEGORY, XML_PARSING_ERROR_MSG_NUMBER, MsgParms);
                    // This commit is on the shared connection, which processRow later uses for the
                    // status update.
                    pCon.commit();
                }
                catch (SQLException e1)
                {
                    log("Problems commiting msg log updating for control xml staging table id " + pRunNumber
                            + " . Error is " + e1.getMessage(), e1);
                }

            }

            // Returning null makes processRow set Error status and skip delivery.
            return null;
        }
    }
    
    public long getBatchProcessSize() {
    	
    	// This returns the value resolved in init, or 0 before init.
    	return BATCH_PROCESS_SIZE;
    }
    
    public String getBatchProcessSizeProperty() {
    	
    	return MAX_BATCH_PROCESS_SIZE;
    }
   

    /**
     * Method used to build the LDAPImport request from the parameters table.
     * Returns null when mandatory parameters are missing.
     */
    private String getRequestForLDAPImportFromDB(String runNumber, long schedulerId,
            Connection con) throws SQLException
    {

        String entity = null;
        String searchParm = null;
        String xMLRequest = null;
        StringBuffer serviceElementAttrBuf = new StringBuffer();
        PreparedStatement stmt =
                con.prepareStatement(StagingTableUploadInitiatorReceiver.READ_PARM_TAB_SQL);
        // The run number is bound as text against the control id column.
        stmt.setString(1, runNumber);
        ResultSet rs = stmt.executeQuery();
        while (rs.next())
        {
            String parm = rs.getString(1);
            String value = rs.getString(2);
            // Rows with a null name or value are skipped, and both parts are trimmed.
            if (parm != null && value != null)
            {
                parm = parm.trim();
                value = value.trim();
                // entity and searchParm become the child element, and a later row overwrites an
                // earlier one. Every other name becomes an attribute on the LDAPImport element,
                // appended in read order.
                if (parm.equals("entity"))
                {
                    entity = value;
                }
                else if (parm.equals("searchParm"))
                {
                    searchParm = value;
                }
                else
                {
                    // Use the full attribute name for the encrypted password
                    if (parm.equals("JNDIEncryptedPassw"))
                    {
                        // The stored short name is expanded to the attribute name the request
                        // carries.
                        parm = "JNDIEncryptedPassword";
                    }
                    serviceElementAttrBuf.append(parm).append("=\"").append(value).append("\" ");
                }
            }
        }

        rs.close();
        stmt.close();

        // check mandatory parameters
        if (entity == null || searchParm == null)
        {
            // Missing parameters are logged to the message log only for a positive scheduler id.
            if (schedulerId > 0)
            {
                try
                {
                    XMLStagingUploadCtlTableUtil.updateMsgLog(con, schedulerId,
                            MANDATORY_PARMS_MISSING_ERROR_MSG_CATEGORY,
                            MANDATORY_PARMS_MISSING_ERROR_MSG_NUMBER, null);
                    con.commit();
                }
                catch (SQLException e1)
                {
                    log("Problems commiting msg log updating for control xml staging table id " + runNumber
                            + " . Error is " + e1.getMessage(), e1);
                }

            }
            // Returning null makes processRow set Error status and skip delivery.
            return null;
        }
        Object[] FormatParmList =
        {
                runNumber, serviceElementAttrBuf.toString(), entity, searchParm
        };

        // For example, run "42", attributes host="x", entity "User" and searchParm "a" give
        // <LDAPImport transactionType="import" runNumber="42" host="x"  > containing <User
        // searchParm="a"/>.
        xMLRequest = LDAP_IMPORT_REQUEST_XML_FORMAT.format(FormatParmList);

        return xMLRequest;
    }

    /**
     * The stop flag is checked only between polls and waits; a poll in progress checks it between
     * rows.
     */
    public void run()
    {

        // Loop until stop requested
        while (!oStopRequested)
        {

            // Read the control table
            readUploadControlTable();

            try
            {
                // Wait until interval elapses
                synchronized (oIntervalWaitObject)
                {
                    // TimePassed is set after the first wait, so each cycle waits once. A timeout,
                    // a notifyAll from stopRun or a spurious wakeup all end the wait.
                    boolean TimePassed = false;
                    while (!oStopRequested && !TimePassed)
                    {
                        // The wait releases the lock, letting stopRun enter its synchronized block
                        // and notify.
                        oIntervalWaitObject.wait(oReadInterval);
                        TimePassed = true;
                    }
                }

            }
            catch (InterruptedException e)
            {}

        }// while
    }

    /**
     * stopRun sets the flag before notifying under the same lock. Either the loop sees the flag
     * before waiting, or it is woken from the wait.
     */
    public void stopRun()
    {

        oStopRequested = true;

        // Wake up the main loop
        synchronized (oIntervalWaitObject)
        {
            oIntervalWaitObject.notifyAll();
        }
    }

}
