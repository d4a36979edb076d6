/*
 * Loads XML requests from a request source into the staging table CI_XML_STGUP under one control
 * row of CI_XML_STG_CTL, and writes run messages to CI_MSG_LOG and CI_MSG_LOGPARM keyed by the
 * control row's scheduler id. init must run first: it reads the control row, deletes the rows an
 * earlier run left for that control id and scheduler id, and opens the source with the stored file
 * name. upload then inserts one staging row per record read, sets the control row's final status
 * and count, and logs a summary message. The counters are shared between these steps and exposed
 * by the getters. close only drops references.
 */
package com.norritec.xai.stagingtable;

import com.oracle.ouaf.utilities.DatabaseUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.xai.common.CorDaptixMessage;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

public class XMLStagingTableUploadController {
	/**
	 * Message parameters longer than this are cut to their first 30 characters before they are
	 * written to CI_MSG_LOGPARM.
	 */
	private static final int MSG_PARM_MAX_LENGTH = 30;

	private static Logger logger = LoggerFactory.getLogger( XMLStagingTableUploadController.class );
	
	private static final String CTL_COL_NAME_FILE_NAME = "XML_STG_FILE_NAME" ;
	private static final String CTL_COL_NAME_SCHEDULER_ID = "SCHEDULER_ID" ;
	
	private static final String STAGING_STATUS_LOADED= "LO"; //XML was successfully loaded to staging table but not yet processed
	/**
	 * The codes are two characters wide, so the one-letter codes carry a trailing space; the
	 * update in upload matches on these exact strings.
	 */
	private static final String STAGING_STATUS_PENDING= "P "; //XML was successfully loaded to staging table at least one record is not yet processed
	private static final String STAGING_STATUS_COMPLETE= "C "; //Processing complete - all Staging table records were processed 
	private static final String STAGING_STATUS_ERROR= "E ";  //Error occured - loading XMLs into staging table failed for all records
	
	private static final String STAGING_STATUS_UPLOAD_ERROR= "UE";  //XML load error to staging table
	
	/**
	 * All four messages share category 11011. 5000 is used when every record failed, 5001 when
	 * only some failed, 5002 for a record read failure, and 5003 for a source init failure; the
	 * last two apply only when the exception carries no message of its own.
	 */
	private static final int UPLOAD_FAIL_MSG_CATEGORY= 11011;
	private static final int UPLOAD_FAIL_MSG_NUMBER = 5000;
	
	private static final int UPLOAD_PART_FAIL_MSG_CATEGORY= 11011;
	private static final int UPLOAD_PART_FAIL_MSG_NUMBER = 5001;
	
	private static final int SPECIFIC_REC_FAIL_MSG_CATEGORY= 11011;
	private static final int SPECIFIC_REC_FAIL_MSG_NUMBER = 5002;
	
	private static final int UPLOAD_FAIL_INIT_MSG_CATEGORY= 11011;
	private static final int UPLOAD_FAIL_INIT_MSG_NUMBER = 5003;
	
	/**
	 * The id of the control row; it is also the base of every generated staging key.
	 */
	private long oControlStagingTableKey ;
    private String oApplicationServiceName ;
	/**
	 * Reset to 0 by init and raised once per logged message, so each run's messages are numbered
	 * from 1.
	 */
	private long oCurrLogMsgSeq ;
	
	private long oXMLRequestCount ;
	/**
	 * Counts staging rows that were inserted, including UE rows for failed reads. A record can
	 * therefore count here and in the error count: with 3 records where the second read fails but
	 * its insert works, the counts are 3 total, 3 inserted and 1 error.
	 */
	private long oSuccessfullXMLRequestCount ;
	private long oErrorXMLRequestCount ;
	
	/**
	 * The key in string form, concatenated into the SQL text below.
	 */
	private String oStrCtlTabKey ;
	private long oSchedulerId;
	private String oLogMsgPrefix;
	
	private Connection oCon ;
	private IUploadedXMLRequestSource oXMLReqSrc ;
	
	private IXMLStagingTableUploadCotrollerLogger oLogger ;
	
	public XMLStagingTableUploadController(){
	}
	
	public void init(long pControlStagingTableKey, 
			         IUploadedXMLRequestSource pXMLReqSrc,
			         String pApplicationServiceName, 
				     IXMLStagingTableUploadCotrollerLogger pLogger, 
				     Connection pCon) throws UploadProcessSevereErrorException {
		
		Statement Stmt = null ;
		
		this.oCon = pCon;

		this.oXMLReqSrc = pXMLReqSrc;
		this.oLogger = pLogger;
        this.oApplicationServiceName = pApplicationServiceName ;
        
		// Resetting the counters here lets a reused instance start each run from zero.
		this.oCurrLogMsgSeq = 0 ; 
		this.oXMLRequestCount = 0;
		this.oSuccessfullXMLRequestCount = 0;
		this.oErrorXMLRequestCount = 0;
		
		try {
			this.oControlStagingTableKey = pControlStagingTableKey;
			this.oStrCtlTabKey = String.valueOf(pControlStagingTableKey);
			this.oLogMsgPrefix = "XMLStagingTableUploadController for control record id " + oStrCtlTabKey + " - ";
			
			    String Sql = "select "+CTL_COL_NAME_FILE_NAME+"," +CTL_COL_NAME_SCHEDULER_ID+
    		 			 " from CI_XML_STG_CTL" +
    		 			 " where XML_STG_CTL_ID = " + oStrCtlTabKey;

			    Stmt =  pCon.createStatement();
			    ResultSet Rs = Stmt.executeQuery(Sql);
                String FileNameInCtlTab;
			    try {
				// When no control row matches, the statement is closed and the exception is
				// thrown; the outer catch wraps it as UploadProcessSevereErrorException.
				if (!Rs.next()){
					Stmt.close();
					Stmt = null;
					throw new ControlStagingTableRecNotFoundException();
				}
				
				FileNameInCtlTab = Rs.getString(CTL_COL_NAME_FILE_NAME) ;
				oSchedulerId = Rs.getLong(CTL_COL_NAME_SCHEDULER_ID);
				
				//Rollback previous executions
			    Stmt.execute("delete from CI_XML_STGUP_EX where XML_STGUP_ID in " +
				               			 "(select XML_STGUP_ID from CI_XML_STGUP " +
				               			  "where XML_STG_CTL_ID="+oStrCtlTabKey+" )") ; 

				Stmt.execute("delete from CI_XML_STGUPEXP where XML_STGUP_ID in " +
						               		 "(select XML_STGUP_ID from CI_XML_STGUP " +
						               		  "where XML_STG_CTL_ID="+oStrCtlTabKey+" )") ; 

				Stmt.execute("delete from CI_XML_STGUP where XML_STG_CTL_ID = " + oStrCtlTabKey) ;
				
				Stmt.execute("delete from CI_MSG_LOG where SCHEDULER_ID = " + String.valueOf(oSchedulerId));
				Stmt.execute("delete from CI_MSG_LOGPARM where SCHEDULER_ID = " + String.valueOf(oSchedulerId));
			    } finally {
			    	// Runs whether the lookup and deletes succeed or throw, so the result set and
			    	// statement are released in both cases.
			    	DatabaseUtilities.close(Rs,logger); 
			    	Rs = null;
			    	DatabaseUtilities.close(Stmt,logger); 
			    	Stmt = null;
			    }
				
			try {
				pXMLReqSrc.init(FileNameInCtlTab);
			} catch (UploadedXMLRequestSourceException e) {
				// Marks the control row as error with 0 uploaded, then logs the source's own
				// message, or message 5003 with no parameters when the exception carries none.
				updateControlRecord(pControlStagingTableKey, 0 , STAGING_STATUS_ERROR, pCon);

				CorDaptixMessage CDXMsg = e.getCorDaptixMessage();
	        	int MsgCategory;
		        int MsgNumber;
		        String [] MsgParms; 
		     
		        if (CDXMsg != null) {
		        	MsgCategory = CDXMsg.getCategory();
		        	MsgNumber = CDXMsg.getNumber();
		        	MsgParms = CDXMsg.getParameters();
		        } else {
		        	MsgCategory = UPLOAD_FAIL_INIT_MSG_CATEGORY;
		        	MsgNumber = UPLOAD_FAIL_INIT_MSG_NUMBER;
		        	MsgParms = new String[0];
		        } 
		       
		        addMessageToMsgLogTable(MsgCategory, MsgNumber, MsgParms);
		        
		        // With auto-commit off, this commits the deletes, the status and the message. init
		        // then returns normally instead of throwing.
		        if (pCon.getAutoCommit() == false) {
		        	pCon.commit();
		        }

			}
			
				
			
		}catch(Exception e){
			// Every other failure lands here, including a missing control row and any
			// SQLException. It is logged with the prefix and rethrown wrapped.
			pLogger.log(oLogMsgPrefix + " Severe error encountered during initialization: "+e.toString(), e);
			throw new UploadProcessSevereErrorException(e);
		}
	}

	/**
	 * Expects init to have set the connection, source, scheduler id and key.
	 */
	public void upload() throws UploadProcessSevereErrorException {
		
		String CurrXMLRequest = null;
		String StatusFlag ;
		boolean ErrorOccured = false;
		
			try {
				while (oXMLReqSrc.hasNext()) {
					//Read the record
					try {
						// The count is raised before next(), so record numbers start at 1 and
						// include reads that fail.
						oXMLRequestCount++;
						ErrorOccured = false;
						CurrXMLRequest = oXMLReqSrc.next();	
					} catch (UploadedXMLRequestSourceException e) { //Error reading the record
						ErrorOccured = true;
						oErrorXMLRequestCount++;
						
						// A failed read still gives the XML text carried by the exception, which
						// is stored with the UE status.
						CurrXMLRequest = e.getXMLForUpload();
						
						CorDaptixMessage CDXMsg = e.getCorDaptixMessage();
			        	int MsgCategory;
				        int MsgNumber;
				        String [] MsgParms; 
				     
				        if (CDXMsg != null) {
				        	MsgCategory = CDXMsg.getCategory();
				        	MsgNumber = CDXMsg.getNumber();
				        	MsgParms = CDXMsg.getParameters();
				        } else {
				        	MsgCategory = SPECIFIC_REC_FAIL_MSG_CATEGORY;
				        	MsgNumber = SPECIFIC_REC_FAIL_MSG_NUMBER;
				        	// The fallback message takes the record number as its one parameter;
				        	// for example, a failure on the third record gives "3".
				        	MsgParms = new String[1];
				        	MsgParms[0] = String.valueOf(oXMLRequestCount);
				        } 
				        addMessageToMsgLogTable(MsgCategory, MsgNumber, MsgParms);
					} finally { //Write record to Staging table (with error flag if an error occurred)
						
                        // This block runs after both a good and a failed read, so every record
                        // read leads to an insert attempt.
                        if (ErrorOccured) {
                        	StatusFlag = STAGING_STATUS_UPLOAD_ERROR;
                        }
                        else {
                        	StatusFlag = STAGING_STATUS_LOADED;
                        }
                        
                       try {
                    	   
       	    	       insertRequestToStagingTable(CurrXMLRequest, 
       	    				                           oControlStagingTableKey,
       	    				                           this.generateStagingTableKey(oControlStagingTableKey, oXMLRequestCount),
       	    				                           StatusFlag,
       	    				                           this.oApplicationServiceName,
       	    				                           oCon);
       	    	       // Reached only if the insert did not throw.
       	    	       oSuccessfullXMLRequestCount++;
       	    	       
                       } catch (SQLException e)  {
                    	   oLogger.log(oLogMsgPrefix + " Error while trying to upload record number " + oXMLRequestCount + " : " + e.toString(), e);
                    	   // A record already counted as an error by a failed read is not counted
                    	   // twice.
                    	   if (!ErrorOccured) {
                    	       oErrorXMLRequestCount++;
                    	   }
                       } 
					}//finally
				
				} //while
				
				oXMLReqSrc.close();
				
				// Both operands are plain booleans, so the single & gives the same result as &&.
				// An empty source has no records read and takes the else branch, which marks the
				// control row complete with 0.
				if ((oSuccessfullXMLRequestCount == 0) & (oXMLRequestCount > 0)) { //At least one record was read from file but loading to staging table failed for all of them
					updateControlRecord(oControlStagingTableKey, 0 , STAGING_STATUS_ERROR, oCon); 
					
					Statement Stmt = oCon.createStatement() ; 
            	    Stmt.execute("delete from CI_XML_STGUP where XML_STG_CTL_ID = " + oStrCtlTabKey);
            	    Stmt.close();
				} else {
					// Promotes the rows loaded in this run from LO to P and leaves UE rows as they
					// are. The control row then gets status C and the inserted count.
					String Sql = "update CI_XML_STGUP set XML_STG_STATUS_FLG='"+STAGING_STATUS_PENDING+"'" +
            	    		     " where XML_STG_STATUS_FLG='"+STAGING_STATUS_LOADED+"'" +
            	    		     " and  XML_STG_CTL_ID="+oStrCtlTabKey ;
 					Statement Stmt = oCon.createStatement() ; 
            	    Stmt.execute(Sql);
                    Stmt.close();
                    updateControlRecord(oControlStagingTableKey, oSuccessfullXMLRequestCount , STAGING_STATUS_COMPLETE, oCon);
				}
				
				// Logs one summary message with the error count as its parameter. For example, 10
				// records with 2 failed inserts give 8 inserted and 2 errors, so message 5001 is
				// logged with "2".
				if (oErrorXMLRequestCount > 0) { //Log message to error message log
					int MsgCategory;
					int MsgNumber;
					if (oSuccessfullXMLRequestCount > 0) {
						MsgCategory = UPLOAD_PART_FAIL_MSG_CATEGORY;
						MsgNumber = UPLOAD_PART_FAIL_MSG_NUMBER;
					} else {
						MsgCategory = UPLOAD_FAIL_MSG_CATEGORY;
						MsgNumber = UPLOAD_FAIL_MSG_NUMBER;
					}
					String [] MsgParms = new String[1];
					MsgParms[0] = String.valueOf(oErrorXMLRequestCount);
					
					addMessageToMsgLogTable(
					        MsgCategory,
					        MsgNumber,
							MsgParms );
				}
				
		
			} catch (Exception e) {
				oLogger.log(oLogMsgPrefix + " Severe error encountered: "+e.toString(), e);
		    	throw new UploadProcessSevereErrorException(e);
			}
		
	}
	
	/**
	 * Does not close the connection or the source; upload closes the source only after its loop
	 * finishes without an exception.
	 */
	public void close() {
		//Free resources
		this.oCon = null;
		this.oXMLReqSrc = null;
		this.oLogger = null;
	}
	
	private long generateStagingTableKey(long controlStagingTableKey, long xmlRequestCount) {
		// For example, control id 42 and record 7 give 4200007. Keys stay distinct between control
		// ids only up to 99999 records per control id.
		return controlStagingTableKey * 100000L + xmlRequestCount;
	}
	
	/**
	 * Inserts one staging row through a prepared statement, stamped with the current time as its
	 * creation time. The statement is closed in the finally block whether the insert succeeds or
	 * fails.
	 */
	private void insertRequestToStagingTable(String pRequestXML, 
			                                 long pControlStagingTableKey, 
			                                 long pStagingTableKey, 
			                                 String pStatusFlag,
			                                 String pApplServiceName,
			                                 Connection pCon)
			                                 throws SQLException {
		
		
		String Sql = "insert into CI_XML_STGUP (XML_STGUP_ID,XML_STG_CTL_ID, CRE_DTTM, XML_STG_STATUS_FLG, XML_REQUEST,APP_SVC_ID) " + 
                     " values (?,?,?,?,?,?)" ;
			
		PreparedStatement Stmt = pCon.prepareStatement(Sql) ;
		
		try {
			
			//XML_STGUP_ID
			Stmt.setBigDecimal(1,BigDecimal.valueOf(pStagingTableKey));
			//XML_STG_CTL_ID
			Stmt.setBigDecimal(2,BigDecimal.valueOf(pControlStagingTableKey));
			//CRE_DTTM
			Stmt.setTimestamp(3,new Timestamp(new Date().getTime()));
			//XML_STG_STATUS_FLG
			Stmt.setString(4,pStatusFlag);
			//XML_REQUEST
			Stmt.setString(5,pRequestXML);
			//APP_SVC_ID
			Stmt.setString(6,pApplServiceName);
			
			Stmt.execute();
		} finally {
			Stmt.close() ;
			
		} 
		
	}
	
	/**
	 * Sets the status, the uploaded count and the run time on the control row, and stamps the run
	 * time with the current time.
	 */
	private void updateControlRecord(long pControlStagingTableKey, long pUploadedRecNum , String pStatusFlag, Connection pCon) throws  SQLException {
		
		String Sql = "update CI_XML_STG_CTL" +  
                     " set XML_STG_STATUS_FLG=?, NBR_RECORD_UPLD=?, RUN_DTTM=?" +
		             " where XML_STG_CTL_ID =?" ;
		PreparedStatement Stmt = pCon.prepareStatement(Sql) ;
		
		try {
			//XML_STG_STATUS_FLG 
			Stmt.setString(1,pStatusFlag);
			//NBR_RECORD_UPLD
			Stmt.setLong(2,pUploadedRecNum);
			//RUN_DTTM
			Stmt.setTimestamp(3,new Timestamp(new Date().getTime()));
			//XML_STG_CTL_ID
			Stmt.setBigDecimal(4,BigDecimal.valueOf(pControlStagingTableKey));
			
			Stmt.execute();
			Stmt.close() ;
		} finally {
			Stmt.close();
			
		} 
			
	}

    /**
     * Uses the scheduler id and connection stored by init, so it must not be called before init.
     */
    public void addMessageToMsgLogTable(
    		int pMsgCategory,
    		int pMsgNumber,
    		String[] pMsgParms) 
    		throws SQLException {
    	
    	addMessageToMsgLogTable(oSchedulerId, pMsgCategory, pMsgNumber,pMsgParms,oCon);
    	
    }
	/**
	 * Inserts a header row with severity '30' and the next sequence number, then one parameter row
	 * per array element numbered from 1. An empty array leaves only the header row. A null array
	 * or element throws NullPointerException after the header row has been inserted.
	 */
	private void addMessageToMsgLogTable(
			long pScheudlerId,
			int pMsgCategory,
			int pMsgNumber,
			String[] pMsgParms, 
			Connection pCon)
			throws SQLException {

		String Sql = null;
		PreparedStatement Stmt = null;

		String MsgParm = null;

		// Raised before the insert, so the number is used up even if the insert fails.
		oCurrLogMsgSeq++;

		// CI_MSG_LOG
		Sql = "insert into CI_MSG_LOG (MESSAGE_SEQ,SCHEDULER_ID,MESSAGE_CAT_NBR,MESSAGE_NBR,MSG_SEVERITY_FLG) "+
		      " values (?,?,?,?,'30')";

		try {
			Stmt = pCon.prepareStatement(Sql);
			
			
			//MESSAGE_SEQ
			Stmt.setLong(1,oCurrLogMsgSeq);
			//SCHEDULER_ID
			Stmt.setLong(2,pScheudlerId);
			//MESSAGE_CAT_NBR
			Stmt.setInt(3,pMsgCategory);
			//MESSAGE_NBR
			Stmt.setInt(4,pMsgNumber);
	
			Stmt.execute();
			
			Stmt.close();
			Stmt = null;
	
			//CI_MSG_LOGPARM 
	        Sql = "insert into CI_MSG_LOGPARM (MESSAGE_SEQ,SCHEDULER_ID,PARM_SEQ,MESSAGE_PARM)  values (?,?,?,?)";
			
			Stmt = pCon.prepareStatement(Sql);
			
	        //MESSAGE_SEQ
			Stmt.setLong(1,oCurrLogMsgSeq);
			//SCHEDULER_ID
			Stmt.setLong(2,pScheudlerId);
			
			// One prepared statement serves all parameter rows; only PARM_SEQ and MESSAGE_PARM are
			// rebound for each row.
			for (int i = 0; i < pMsgParms.length; i++) {
				//PARM_SEQ
				Stmt.setInt(3,i+1);
				
				//Truncate the parameter to max length of 30 characters
				MsgParm = pMsgParms[i];
				// For example, a 45-character parameter is stored as its first 30 characters.
				if (MsgParm.length() > MSG_PARM_MAX_LENGTH) {
					MsgParm = MsgParm.substring(0, MSG_PARM_MAX_LENGTH);
				}
				
				//MESSAGE_PARM
				Stmt.setString(4,MsgParm);			
				Stmt.executeUpdate();
			}
			
		} finally {
			
			if (Stmt != null) {
				Stmt.close();
			}
		}

	}

	/**
	 * The counts are final only after upload has returned; before that they show the progress so
	 * far.
	 */
	public long getTotalRequestCount(){
		
		return oXMLRequestCount;
	}
	
	public long getSuccessfullyUploadedRequestCount(){
		
		return oSuccessfullXMLRequestCount;
	}
	
	public long getErrorRequestCount(){
		
		return oErrorXMLRequestCount;
	}
	
	
}
