/*
 * Handles a device session change request. It keeps the incoming DataElement and reads the
 * terminal id, deployment id, transaction-data switch and log level from it, then passes them to
 * the InitiateDeviceSession business component. The returned DeviceSettings are written back into
 * that same element, which becomes the change result, so request and response share one object.
 * Every getter reads through the stored element, so setDataItem must run before any of them.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.F1MdtLogLevelLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class InitiateDeviceSessionService extends
		InitiateDeviceSessionService_Gen {

		private static final Logger logger = LoggerFactory.getLogger(InitiateDeviceSessionService.class);
		
		private DataElement dataItem = null;
		/**
		 * This field and the deployment id and log level below are filled by their getters on
		 * first use and kept afterwards; nothing in this class clears them.
		 */
		private F1MobileDataTerminal_Id mdtId = null;
		private F1Deployment_Id deploymentId = null;
		private F1MdtLogLevelLookup logLevel = null;
		/**
		 * Holds the settings from the most recent change call.
		 */
		private DeviceSettings settings = null;
	
	 @Override
	protected void change(DataElement item) throws ApplicationError {
	   
		 this.setDataItem(item);
	     
		 // The implementation comes from the current session's business components through the
		 // interface's Factory.
		 InitiateDeviceSession deviceSessionProcessor = InitiateDeviceSession.Factory.newInstance();
	        //Actual Processing for getting a session
	     settings = deviceSessionProcessor.initiateSessionRetrieveSettings(
	    		 this.getMdtId(),
	    		 this.getDeploymentId(),
	    		 this.hasTransactionData(),
	    		 this.getLogLevel()
	        );
	     
	     // Fills the request element with the settings; the next line hands that same element back
	     // as the change result.
	     this.populateSettingsOnResponse(settings);
	     
	     setOverrideResultForChange(this.getDataItem());
	      
	 }

	 /**
	  * Populate the web service response
	  * @param theSettings
	  */
	 private void populateSettingsOnResponse(DeviceSettings theSettings) {
		 // Each put copies one setting into its output field, so adding a setting means adding
		 // both a STRUCTURE field and a line here.
		 this.getDataItem().put(STRUCTURE.F1_MDT_ID_OUT, theSettings.getMdtId());
		 this.getDataItem().put(STRUCTURE.F1_DEFAULT_LOG_LEVEL, theSettings.getDefaultMdtLogLevelCode());
		 this.getDataItem().put(STRUCTURE.F1_DATA_ENCRYPTION_FLG, theSettings.getDataEncryptionFlag());
     	 this.getDataItem().put(STRUCTURE.F1_DATA_ENCRYPTION_KEY, theSettings.getDataEncryptionKey());
     	 // intValue() narrows the sound duration and pause to ints; a null value from the settings
     	 // would throw NullPointerException here.
     	 this.getDataItem().put(STRUCTURE.F1_MDT_SOUND_DURATION, theSettings.getMdtSoundDuration().intValue());
     	 this.getDataItem().put(STRUCTURE.F1_MDT_SOUND_PAUSE, theSettings.getMdtSoundPause().intValue());
     	 this.getDataItem().put(STRUCTURE.F1_MDT_SESS_ID, theSettings.getMdtSessionId());
     	 this.getDataItem().put(STRUCTURE.F1_ASYNC_INTVL, theSettings.getAsynchronousInterval());
     	 this.getDataItem().put(STRUCTURE.F1_LOG_FILE_COUNT, theSettings.getLogFileCount());
     	 this.getDataItem().put(STRUCTURE.F1_LOG_FILE_SIZE, theSettings.getLogFileSize());
     	 this.getDataItem().put(STRUCTURE.F1_GPS_SUPPORTED_FLG, theSettings.getGpsSupported());
     	 this.getDataItem().put(STRUCTURE.F1_GPS_LOG_INTVL, theSettings.getGpsLogInterval());
     	 this.getDataItem().put(STRUCTURE.F1_GPS_SYNC_INTVL, theSettings.getGpsSynchInterval());
     	 this.getDataItem().put(STRUCTURE.F1_ATTACHMENT_STORAGE_SIZE, theSettings.getAttachmentStorageSize());
     	 this.getDataItem().put(STRUCTURE.F1_IMAGE_HEIGHT, theSettings.getAttachmentImageHeight());
     	 this.getDataItem().put(STRUCTURE.F1_IMAGE_WIDTH, theSettings.getAttachmentImageWidth());
     	 this.getDataItem().put(STRUCTURE.CURRENCY_CD, theSettings.getCurrencyCode());
     	 this.getDataItem().put(STRUCTURE.CUR_NEG_FMT_FLG, theSettings.getNegativeMoneyFormat());
     	 this.getDataItem().put(STRUCTURE.DECIMAL_POSITIONS, theSettings.getMoneyDecimalDigits());
     	 this.getDataItem().put(STRUCTURE.NBR_NEG_FMT_FLG, theSettings.getNegativeNumberFormat());
     	 this.getDataItem().put(STRUCTURE.NBR_GRP_SYMBOL, theSettings.getNumberGroupingSymbol());
     	 this.getDataItem().put(STRUCTURE.DECIMAL_SYMBOL, theSettings.getDecimalSymbol());
     	 this.getDataItem().put(STRUCTURE.DT_DISP_FMT, theSettings.getDateDisplayFormat());
     	 this.getDataItem().put(STRUCTURE.TIME_FORMAT, theSettings.getTimeDisplayFormat());
     	 this.getDataItem().put(STRUCTURE.OWNER_FLG, theSettings.getSystemOwner());
     	 this.getDataItem().put(STRUCTURE.F1_TIME_ZONE_OFFSET_STRING, theSettings.getBaseTimezoneOffset());
     	 // This value is not taken from the settings: it is the server's epoch time in
     	 // milliseconds at the moment the response is built.
     	 this.getDataItem().put(STRUCTURE.F1_SERVER_TIME_MS, System.currentTimeMillis());
		
	 }
	 
	 private void setDataItem(DataElement theDataItem){
		 this.dataItem = theDataItem;
	 }
	 
	 private DataElement getDataItem(){
		 return this.dataItem;
	 }
	 
	 private F1MobileDataTerminal_Id getMdtId(){
		 if (this.mdtId == null){
			 // Turns the F1_MDT_ID string into an id typed by the terminal entity class; the cast
			 // narrows the generic id that getId returns.
			 this.mdtId = (F1MobileDataTerminal_Id) this.getDataItem().getId(InitiateDeviceSessionService_Gen.STRUCTURE.F1_MDT_ID, F1MobileDataTerminal.class);
		 }
		 return this.mdtId;
	 }
	 
	 private F1Deployment_Id getDeploymentId(){
		 if (this.deploymentId == null){
			 // Built the same way as the terminal id, but from the F1_DEPLOYMENT_ID field with the
			 // deployment entity class.
			 this.deploymentId = (F1Deployment_Id) this.getDataItem().getId(InitiateDeviceSessionService_Gen.STRUCTURE.F1_DEPLOYMENT_ID, F1Deployment.class);
		 }
		 return this.deploymentId;
	 }
	 
	 private boolean hasTransactionData(){
		 // Unlike the ids and the log level, this is read again on every call; value() unwraps the
		 // framework Bool into a primitive.
		 Bool hasTransactionData = this.getDataItem().getBool(InitiateDeviceSessionService_Gen.STRUCTURE.HAS_TRANS_SW);
		 return hasTransactionData.value();
	 }
	 
	 private F1MdtLogLevelLookup getLogLevel(){
		 if (this.logLevel == null){
			 // The typed lookup field returns the log level lookup directly, so no cast is needed.
			 this.logLevel = this.getDataItem().get(InitiateDeviceSessionService_Gen.STRUCTURE.F1_MDT_LOG_LEVEL_FLG);
		 }
		 return this.logLevel;
	 }
	 
	 
}
