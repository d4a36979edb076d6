package com.norritec.base.domain.mobile;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.List;

/**
 * All Mobile Module messages live here.
 */

public class MessageRepository extends MobileMessages {
    
    /**
     * Single shared repository, created on first request and reused by every static accessor
     * below.
     */
    private static MessageRepository instance;
    
    /**
     * No instance exists until the first message is requested. Later calls return the same object.
     */
    private static MessageRepository getInstance(){
        if(instance == null){
        	instance = new MessageRepository();
        }
        return instance;
    }
    
    /***********************************************************************
     * Other Messages
     ***********************************************************************/
    public static ServerMessage deploymentStatusCannotBeSettoCreated() {
        // Message 10005 has no substitution values, so the plain lookup is used.
        MessageRepository repo = getInstance();
        return repo.getMessage(10005);
    }
    
    /**
     * The GPS port must be configured when the component supports GPS.
     * @return The GPS port must be configured when the component supports GPS.
     */
    public static ServerMessageTemplate gpsPortRequiredIfGpsSupportedFlagIsTrueElseNotAllowed() {
        MessageRepository repo = getInstance();
        // The declarative form returns a template rather than a finished message. The empty
        // parameter array means message 10006 has nothing to substitute.
        ServerMessageParameter[] messageParms = new ServerMessageParameter[] {
        };
        return repo.getDeclarativeMessage(10006, messageParms);
    }
    
    /**
     * The Log Interval option must be configured when the component supports GPS.
     * @return The Log Interval option must be configured when the component supports GPS.
     */
    public static ServerMessageTemplate gpsLogIntervalRequiredIfGpsSupportedFlagIsTrueElseNotAllowed() {
        MessageRepository repo = getInstance();
        // Same empty-parameter template pattern as the GPS port message, for message 10007.
        ServerMessageParameter[] messageParms = new ServerMessageParameter[] {
        };
        return repo.getDeclarativeMessage(10007, messageParms);
    }
    
    /**Sync Interval option must be configured when GPS instance is included.
    * @return The Synch Interval option must be configured when GPS instance is included.
    */
   public static ServerMessageTemplate gpsSynchIntervalRequiredIfGpsSupportedFlagIsTrueElseNotAllowed() {
       MessageRepository repo = getInstance();
       // Same empty-parameter template pattern, for message 10008.
       ServerMessageParameter[] messageParms = new ServerMessageParameter[] {
       };
       return repo.getDeclarativeMessage(10008, messageParms);
   }
   /**
    * Deployment Batch Job Failed.
    * @return Deployment Batch Job Failed.
    */
  public static ServerMessage deploymentBatchFailed() {
      MessageRepository repo = getInstance();
      return repo.getMessage(10031);
  }
  
  /**
   * MDT Sync Time Out is a required field and its value must be greater than 0.
   * @return MDT Sync Time Out is a required field and its value must be greater than 0.
   */
 public static ServerMessage syncTimeOutIsRequiredAndMustBeGreaterThanZero() {
     MessageRepository repo = getInstance();
     return repo.getMessage(10011);
 }
 
 /**
  * Log files not found
  * @return Log files not found
  */
public static ServerMessage logFilesNotFound() {
    MessageRepository repo = getInstance();
    return repo.getMessage(10009);
} 

/**
 * The end date cannot be before the start date.
 * @return The end date cannot be before the start date.
 */
public static ServerMessage endDateCannotBeBeforeStartDate() {
    MessageRepository repo = getInstance();
    return repo.getMessage(10010);
}

/**
 * The MDT Tag must be unique.
 * @return MDT Tag has to be unique.
 */
public static ServerMessage mdtTagHastoBeUnique() {
    MessageRepository repo = getInstance();
    return repo.getMessage(10032);
}
	/**
	 * Mobile Deployment Type attachment size is greater than the storage size of its type.
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param deployAttachmentSize {0}
	 * @param mdtType {1}
	 * @param mdtTypeStorageSize {2}
	 * @return Mobile Deployment Type attachment size is greater than the storage size of its type.
	 */
	public static ServerMessage deploymentTypeAttachmentSize(String deployAttachmentSize, String mdtType, String mdtTypeStorageSize){
	    MessageRepository repo = getInstance();
		// Parameters are positional: the adds fill {0} attachment size, {1} deployment type and
		// {2} storage size in that order. Reordering them changes the rendered text.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(deployAttachmentSize);
	    msgParams.addRawString(mdtType);
	    msgParams.addRawString(mdtTypeStorageSize);	    
	    return repo.getMessage(10046, msgParams);
	}
	
	/** 
     * Deployment failed while determining PK values for a deployment item.
     *<b>Category:</b> Mobile <br>
     *
     * @param sql {0}
     * @param moId {1}
     * @param pkValue1 {2}
     * @return Deployment failed while determining PK values for a deployment item.
     */
    public static ServerMessage  deploymentFailedWhileDeterminingPartialKey(String sql, String moId, String pkValue1) {
        MessageRepository repo = getInstance();
        // Fills {0} with the SQL, {1} with the MO id and {2} with the PK value.
        MessageParameters msgParams = new MessageParameters();
        msgParams.addRawString(sql);
        msgParams.addRawString(moId);
        msgParams.addRawString(pkValue1);
        
        return repo.getMessage(10203, msgParams);
    }
    
    /** 
     * Failed to complete Deployment processing of deployment item, root MO {0}, 
     * PK values {1}
     *<b>Category:</b> Mobile <br>
     *
     * @param moId {0}
     * @param pkValue1 {1}
     * @return Failed to complete Deployment processing of deployment item, root MO {0}, 
     * 		PK values {1}
     */
    public static ServerMessage deploymentFailedWhileProcessingDeploymentItem(String moId, String pkValue1) {
        MessageRepository repo = getInstance();
        // Two positional values: {0} is the root MO id and {1} the PK values.
        MessageParameters msgParams = new MessageParameters();
        msgParams.addRawString(moId);
        msgParams.addRawString(pkValue1);        
        return repo.getMessage(10204, msgParams);
    }
    
    /** 
     * Mobile Deployment Type attachment size is greater than the MDT storage size of its type.
     *<b>Category:</b> Mobile <br>
     *
     * @param deployType {0}
     * @param deployAttachmentSize {1}
     * @param mdtTypeStorageSize {2}
     * @return Mobile Deployment Type attachment size is greater than the MDT storage size of its type.
     */
    public static ServerMessage mdtTypeAttachmentSizeGreaterThanDeploymentTypeSize(String deployType, String deployAttachmentSize, String mdtTypeStorageSize){
    	MessageRepository repo = getInstance();
        // The order differs from deploymentTypeAttachmentSize. The deployment type comes first at
        // {0}, then the attachment size at {1} and the storage size at {2}.
        MessageParameters msgParams = new MessageParameters();
        msgParams.addRawString(deployType);
        msgParams.addRawString(deployAttachmentSize);
        msgParams.addRawString(mdtTypeStorageSize);
        return repo.getMessage(10047, msgParams);
    }
    
    /** 
     * Generic error while saving Mobile Deployment Type: ({0}) Attachment Size ({1}) of 
     *  MDT Type ({2}): {3}.
     *<b>Category:</b> Mobile <br>
     *
     * @param deployType {0}
     * @param deployAttachmentSize {1}
     * @param mdtType {2}
     * @param mdtTypeStorageSize {3}
     * @return Generic error while saving Mobile Deployment Type: ({0}) Attachment Size ({1}) of 
     * 		MDT Type ({2}): {3}.
     */
    public static ServerMessage genericDeploymentTypeStorageError(String deployType, String deployAttachmentSize,
    		String mdtType, String mdtTypeStorageSize){
    	MessageRepository repo = getInstance();
        // Four positional values in the order documented above, filling {0} to {3}.
        MessageParameters msgParams = new MessageParameters();
        msgParams.addRawString(deployType);
        msgParams.addRawString(deployAttachmentSize);
        msgParams.addRawString(mdtType);
        msgParams.addRawString(mdtTypeStorageSize);
        
        return repo.getMessage(10048, msgParams);
    }
    
    
    /**
	 * MDT Tag is required when the Status is anything other than Created.
	 *<b>Category:</b> Mobile <br>
	 *
	 * @return MDT Tag is required when the Status is anything other than Created.
	 */
	public static ServerMessage mdtTagRequired(){
	    MessageRepository repo = getInstance();
		return repo.getMessage(10100);
	}
	
/**
 * Only ownership products may be added for Records of the 
 * {0} record type.
 * <b>Category:</b> Mobile <br>
 * 
 * @param partOwner
 *            {0}
 * @return Only ownership products may be added for Records of the {0} record
 *         type.
 */
public static ServerMessage onlyOwnerProductCanAddRecords(String partOwner){
    MessageRepository repo = getInstance();
	// The owner value fills the single {0} placeholder.
	MessageParameters msgParams = new MessageParameters();
	msgParams.addRawString(partOwner);
    return repo.getMessage(10055, msgParams);
}

/**
     * An Initial service script is required for deploying to MCP devices.
     *<b>Category:</b> Mobile <br>
     * @return An Initial service script is required for deploying to MCP devices.
     */
    public static ServerMessageTemplate initialServiceScriptRequiredForMCPDevices() {
        MessageRepository repo = getInstance();
        // Returned as a template with no parameters, like the GPS templates above.
        ServerMessageParameter[] messageParms = new ServerMessageParameter[] {
        };
        return repo.getDeclarativeMessage(10202, messageParms);
    }
    
	/** 
	 * No entities found for MO {0}, PK values from {1} on
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param moId {0}
	 * @param pkValues {1} onwards
	 * @return No entities found for MO {0}, PK values from {1} on
	 */
	public static ServerMessage noEntitiesFoundForMOAndPKs(String moId, List<String> pkValues){
	    MessageRepository repo = getInstance();
		// The MO id fills {0}, and each PK value then takes the next placeholder in list order.
		// For example, MO "M1" with PK values ["A", "B"] gives {0}=M1, {1}=A, {2}=B. An empty list
		// leaves only {0} filled, and a null list throws NullPointerException at the loop.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(moId);
	    for (String pkValue : pkValues) {
	        msgParams.addRawString(pkValue);
        }
	    
	    return repo.getMessage(10400, msgParams);
	}
	
	/** 
	 * More than {0} entities found for MO {1}, PK values from {2} on
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param maxCap {0}
	 * @param moId {1}
	 * @param pkValues {2} onwards
	 * @return More than {0} entities found for MO {1}, PK values from {2} on
	 */
	public static ServerMessage moreEntitiesFoundForMOAndPKs(BigInteger maxCap, String moId, List<String> pkValues){
	    MessageRepository repo = getInstance();
		// maxCap is added as a BigInteger and takes {0}. The MO id moves to {1}, so PK values
		// start at {2}. For example, a cap of 100 with MO "M1" and ["A"] gives {0}=100, {1}=M1,
		// {2}=A.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addBigInteger(maxCap);
		msgParams.addRawString(moId);
	    for (String pkValue : pkValues) {
	        msgParams.addRawString(pkValue);
        }
	    
	    return repo.getMessage(10401, msgParams);
	}
	
	/** 
	 * Entity not found for assoc/child MO {0}, PK values from {1} on
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param moId {0}
	 * @param pkValues {1} onwards
	 * @return Entity not found for assoc/child MO {0}, PK values from {1} on
	 */
	public static ServerMessage entityNotFoundForMOAndPKs(String moId, List<String> pkValues){
	    MessageRepository repo = getInstance();
		// Same MO-then-PK-values layout as noEntitiesFoundForMOAndPKs, and pkValues must likewise
		// not be null.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(moId);
	    for (String pkValue : pkValues) {
	        msgParams.addRawString(pkValue);
        }
	    return repo.getMessage(10402, msgParams);
	}
	
	/** 
	 * Only predefined or adhoc char types can be deployed for MO {0}, Char Type CD \"{1}\"
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param moId {0}
	 * @param charTypeCode {1}
	 * @return Only predefined or adhoc char types can be deployed for MO {0}, Char Type CD "{1}"
	 */
	public static ServerMessage onlyPreDefinedOrAdhocCharTypesCanBeDeployed(String moId, String charTypeCode){
	    MessageRepository repo = getInstance();
		// {0} is the MO id and {1} the characteristic type code.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(moId);
	    msgParams.addRawString(charTypeCode);
	    
	    return repo.getMessage(10443, msgParams);
	}
	/** 
	 * Unexpected JSONException while trying to append jsonEntity for MO {0}, PK values from {1} on
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param moId {0}
	 * @param pkValues {1} onwards
	 * @return Unexpected JSONException while trying to append jsonEntity for MO {0}, PK values from {1} on
	 */
	public static ServerMessage unExpectedJSONExceptionWhileAppendingEntity(String moId, List<String> pkValues){
	    MessageRepository repo = getInstance();
		// Same layout: MO id at {0}, then one placeholder per PK value in list order.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(moId);
	    for (String pkValue : pkValues) {
	        msgParams.addRawString(pkValue);
        }
	    
	    return repo.getMessage(10404, msgParams);
	}
	/** 
	 * Unable to deploy BO data for {0}, PK values from {1} on
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param moId {0}
	 * @param pkValues {1} onwards
	 * @return Unable to deploy BO data for {0}, PK values from {1} on
	 */
	public static ServerMessage unableToDeployBODataForMOAnPKs(String moId, List<String> pkValues){
	    MessageRepository repo = getInstance();
		// Same MO-then-PK-values layout as the messages above.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(moId);
	    for (String pkValue : pkValues) {
	        msgParams.addRawString(pkValue);
        }
	    
	    return repo.getMessage(10405, msgParams);
	}
	
	/** 
	 * Unable to determine BO for {0}, PK values from {1} on
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param moId {0}
	 * @param pkValues {1} onwards
	 * @return Unable to determine BO for {0}, PK values from {1} on
	 */
	public static ServerMessage unableToDetermineBOForMOAndPKs(String moId, List<String> pkValues){
	    MessageRepository repo = getInstance();
		// Same MO-then-PK-values layout as the messages above.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(moId);
	    for (String pkValue : pkValues) {
	        msgParams.addRawString(pkValue);
        }	    
	    return repo.getMessage(10406, msgParams);
	}
	
	/** 
	 * Cannot find MCP Query field among PK fields in BO schema.
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param pkValues {0} onwards
	 * @return Cannot find MCP Query field among PK fields in BO schema.
	 */
	public static ServerMessage cannotFindMCPQueryFieldInBOSchema(List<String> pkValues){
	    MessageRepository repo = getInstance();
		// There is no MO id here, so the first PK value fills {0}.
		MessageParameters msgParams = new MessageParameters();
	    for (String pkValue : pkValues) {
	        msgParams.addRawString(pkValue);
        }	    
	    return repo.getMessage(10407, msgParams);
	}
	
	/** 
	 * You cannot change what type of mobile component a component is once it has been published.
	 *<b>Category:</b> Mobile <br>
	 *
	 * @return You cannot change what type of mobile component a component is once it has been published.
	 */
	public static ServerMessage mobileComponentTypeCannotBeUpdated(){
	    MessageRepository repo = getInstance();
	    return repo.getMessage(10408);
	}
	
	/** 
	 * Only one Product Configuration is allowed per owner.
	 *<b>Category:</b> Mobile <br>
	 *
	 * @return Only one Product Configuration is allowed per owner.
	 */
	public static ServerMessage oneProductConfigurationAllowedPerOwner(){
	    MessageRepository repo = getInstance();
	    return repo.getMessage(10409);
	}
	
	/**
	 * Component content overriding is permitted only for Initial Schema and CM Script content types. 
	 * @return Component content overriding is permitted only for Initial Schema and CM Script content types.
	 */
	public static ServerMessage mobileComponentContentOverridingNotAllowedForSomeContentTypes(){
	    MessageRepository repo = getInstance();
	    return repo.getMessage(10413);
	}
	
	/**
	 * Related BO Name should not be empty.
	 * @return Related BO Name should not be empty.<br>
	 */
	public static ServerMessage relatedBONameShouldNotBeEmpty(){
		MessageRepository repo = getInstance();
		return repo.getMessage(10410);
	}
	
	/**
	 * The Related BO Name should be the same or a derivation of the parent component name. 
	 * @return The Related BO Name should be the same or a derivation of the parent component name.<br>
	 */
	public static ServerMessage relatedBONameShouldBeSameAsComponentName(){
		MessageRepository repo = getInstance();
		return repo.getMessage(10411);
	}
		
	/**
	 * It is only valid to provide a zip file or nothing for Initial Service Scripts, 
	 * Customer Management Scripts and master data.  
	 * @return It is only valid to provide a zip file or nothing for Initial Service Scripts, 
	 * Customer Management Scripts and master data.<br>
	 * Component Details   Component will not be updated.
	 */
	public static ServerMessage validContentTypesAllowed(){
		MessageRepository repo = getInstance();
		return repo.getMessage(10412);
	}
	
	
	/**
	 * @return Owner flag {0} already exists for component {1} and content type {2}.<br>
	 */
	public static ServerMessage ownerFlagAlreadyExist(String ownerFlag, String buinessObject, String contentType){
		MessageRepository repo = getInstance();
		// Values fill {0} owner flag, {1} business object and {2} content type.
		MessageParameters messageParameters = new MessageParameters();
		messageParameters.addRawString(ownerFlag);
		messageParameters.addRawString(buinessObject);
		messageParameters.addRawString(contentType);
		return repo.getMessage(10508, messageParameters);
	}
	
	
	/**
	 * Check is file Directory folder is Empty or not. 
	 * @return Check is file Directory folder is Empty or not.
	 */
	public static ServerMessage checkIsFolderEmpty(String contentType, String mobileComponentType){
	    MessageRepository repo = getInstance();
	    // The content type fills {0} and the mobile component type {1}.
	    MessageParameters messageParameters = new MessageParameters();
	    messageParameters.addRawString(contentType);
	    messageParameters.addRawString(mobileComponentType);
	    return repo.getMessage(10501, messageParameters);
	}
	
	/**
	 * Unable to create file {0} on path {1}.
	 * <b>Category:</b> Mobile <br>
	 * 
	 * @param fileName
	 *            {0}
	 * @param rootPath
	 *            {1}
	 * @return Unable to create file {0} on path {1}.
	 */
	public static ServerMessage unableToCrtFile(String fileName, String rootPath){
	    MessageRepository repo = getInstance();
		// {0} is the file name and {1} the root path.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(fileName);
	    msgParams.addRawString(rootPath);
	    
	    return repo.getMessage(10503, msgParams);
	}
	
	
	/**
	 * Unable to write content of type {2} from the component {3} into the file {0} of the directory {1}.
	 * <b>Category:</b> Mobile <br>
	 * 
	 * @param fileName
	 *            {0}
	 * @param rootPath
	 *            {1}
	 * @param contentType
	 * 			  {2}
	 * @param mobileComponentType
	 * 			  {3}
	 * @return Unable to write content of type {2} from the component {3} into the file {0} of the directory {1}.
	 */
	public static ServerMessage unableToWriteContentTOfile(String fileName, String rootPath, String contentType, String mobileComponentType){
	    MessageRepository repo = getInstance();
		// {0} file name, {1} root path, {2} content type and {3} component type, matching the
		// placeholder numbers in the text above.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(fileName);
	    msgParams.addRawString(rootPath);
	    msgParams.addRawString(contentType);
	    msgParams.addRawString(mobileComponentType);
	    return repo.getMessage(10504, msgParams);
	}
	
	/**
	 * Unable to write content to file {0}.
	 * <b>Category:</b> Mobile <br>
	 * 
	 * @param path
	 *            {0}
	 * @return Unable to write content to file {0}.
	 */
	public static ServerMessage unableToWriteContentTOfile(String path){
		MessageRepository repo = getInstance();
		// Shares message 10504 with the four-argument overload. Only {0} is supplied here, holding
		// the path.
		MessageParameters messageParameters = new MessageParameters();
		messageParameters.addRawString(path);
	    return repo.getMessage(10504, messageParameters);
	}
	
	/**
	 * @return Invalid Content Type of file for type {0} of component type {1} of component {2}.<br>
	 */
	public static ServerMessage inValidContentType(String contentType, String mobileComponentType, String buinessObject){
		MessageRepository repo = getInstance();
		// {0} content type, {1} component type and {2} business object.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(contentType);
	    msgParams.addRawString(mobileComponentType);
	    msgParams.addRawString(buinessObject);
	    return repo.getMessage(10500, msgParams);
	}
	
	
	/**
	 * @return File directory not found at {0} for type {1} of component type {2}.<br>
	 */
	public static ServerMessage notFoundFileDiretory(String rootPath, String contentType, String mobileComponentType){
		MessageRepository repo = getInstance();
		// {0} root path, {1} content type and {2} component type.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(rootPath);
	    msgParams.addRawString(contentType);
	    msgParams.addRawString(mobileComponentType);
	    return repo.getMessage(10506, msgParams);
	}
	
	/**
	 * @return Unable to delete file {0} on path {1}.<br>
	 */
	public static ServerMessage unableToDltExstngFile(String fileName, String rootPath){
		MessageRepository repo = getInstance();
		// {0} is the file name and {1} the root path.
		MessageParameters msgParams = new MessageParameters();
		msgParams.addRawString(fileName);
	    msgParams.addRawString(rootPath);
	    return repo.getMessage(10507, msgParams);
	}
	
		/**
	     * Couldn't determine the mobile application directory property.
	     * <b>Category:</b> Mobile <br>
	     * 
	     * @return Couldn't determine the mobile application directory property.
	     */
	    public static ServerMessage couldNotDetermineMobAppDirProperty() {
	        // No parameters. GetLanguageLabelsForMsgCat_Impl logs this when the mobile application
	        // directory property is missing or empty.
	        MessageRepository repo = getInstance();
	        return repo.getMessage(10505);
	    }
	    
	    /**
		 * Error occurred while creating mobile component for deployment.
		 * @return Error occurred while creating mobile component for deployment.
		 */
		public static ServerMessage mobileComponentPackagingFailed(){
		    MessageRepository repo = getInstance();
			return repo.getMessage(10414);
		}
		
		
		/**
		 * A custom mobile product configuration is missing for custom mobile component.
		 * @return A custom mobile product configuration is missing for custom mobile component.
		 */
		public static ServerMessage cMProductConfigMissingWhenCMMobCompPresent(){
		    MessageRepository repo = getInstance();
			return repo.getMessage(10509);
		}
		/**
		 * Client Version must be populated.
		 * <b>Category:</b> Mobile 
		 * @return Client Version must be populated.
		 */
		public static ServerMessage clientVersionMustBePopulated() {
			// Calls getInstance inline, which returns the same shared repository as the
			// local-variable form above.
			return getInstance().getMessage(10550);
		}
		
		/**
		 * Client Version {0} does not match the server version {1}.
		 * <b>Category:</b> Mobile 
		 * @param unknownClientVersion {0}
		 * @param expectedClientVersion {1}
		 * @return Client Version {0} does not match the server version {1}.
		 */
		public static ServerMessage clientVersionDoesNotMatchServer(String unknownClientVersion, 
			String expectedClientVersion) { 
			// {0} is the version sent by the client and {1} the version the server expects.
			MessageParameters messageParameters = new MessageParameters();
			messageParameters.addRawString(unknownClientVersion);
			messageParameters.addRawString(expectedClientVersion);
			
			return getInstance().getMessage(10551, messageParameters);
		}
		
		/**
		 * MDT Tag must be populated.
		 * @return MDT Tag must be populated.
		 */
		public static ServerMessage mdtTagMustBePopulated() {
			return getInstance().getMessage(10552);
		}
		
		/** 
		 * No Mobile Deployment Type for MDT Tag {0}
 		 *<b>Category:</b> Mobile <br>
		 *
		 * @param mdtTagCd {0}
		 * @return No Mobile Deployment Type for MDT Tag {0}
		 */
		public static ServerMessage mdtForTagNotFound(String mdtTagCd){
			// {0} is the MDT tag code.
			MessageParameters messageParameters = new MessageParameters();
			messageParameters.addRawString(mdtTagCd);
			
		    return getInstance().getMessage(10553, messageParameters);
		}
		
					
		/** 
		 * Mobile Deployment Type with ID {0} is not valid for registration.
 		 *<b>Category:</b> Mobile <br>
		 *
		 * @param mdtId {0}
		 * @return Mobile Deployment Type with ID {0} is not valid for registration.
		 */
		public static ServerMessage mdtNotValidForRegistration(String mdtId){
			// {0} is the MDT id.
			MessageParameters messageParameters = new MessageParameters();
			messageParameters.addRawString(mdtId);
			
		    return getInstance().getMessage(10554, messageParameters);
		}

		/** 
		 * The Mobile Deployment Type is inactive.
 		 *<b>Category:</b> Mobile <br>
		 *
		 * @param mdtTagCd {0}
		 * @return The Mobile Deployment Type is inactive.
		 */
		public static ServerMessage mdtForTagInactive(String mdtTagCd){
			// The tag code is supplied as {0}.
			MessageParameters messageParameters = new MessageParameters();
			messageParameters.addRawString(mdtTagCd);
			
		    return getInstance().getMessage(10555, messageParameters);
		}
	
		/** 
		 * Mobile Device registration has failed as the Mobile Deployment Type could not be found.
 		 *<b>Category:</b> Mobile <br>
		 *
		 *@return Mobile Deployment Type could not be found.
		 */
		public static ServerMessage invalidMDT() {
			return getInstance().getMessage(10556);
		}
		
		public static ServerMessage userLanguageNotSupported(String languageDescription) {
            // {0} is the language description.
            MessageParameters messageParameters = new MessageParameters();
            messageParameters.addRawString(languageDescription);
            
            return getInstance().getMessage(10557, messageParameters);
        }	
		
	/** 
	 * An error occurred while creating a remote message for device with message id {0}
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param messageId {0} the device message id
	 * @return An error occurred while creating a remote message for device with message id {0}.
	 */
	public static ServerMessage remoteMessageNotCreated(String messageId){
	    MessageRepository repo = getInstance();
		// {0} is the device message id.
		MessageParameters messageParameters = new MessageParameters();
		messageParameters.addRawString(messageId);
	    return repo.getMessage(11001, messageParameters);
	}
	/** 
	 * Mobile log working directory has not been configured.
	 *<b>Category:</b> Mobile <br>
	 */

	public static ServerMessage mobileLogLocationNotConfigured() {
		return getInstance().getMessage(10120);
	}

	/** 
	 * Mobile log working directory ''{0}'' is invalid.
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param directory {0} The mobile log working directory.
	 */

	public static ServerMessage mobileLogLocationInvalid(String directory) {
		// {0} is the configured working directory.
		MessageParameters messageParameters = new MessageParameters();
		messageParameters.addRawString(directory);
		
		return getInstance().getMessage(10121, messageParameters);
	}

	/** 
	 * An I/O error occurred while writing to the mobile log.
	 *<b>Category:</b> Mobile <br>
	 *
	 * @param mobileLogFileName {0}
	 */
	public static ServerMessage ioErrorWritingMobileLog(String mobileLogFileName) {
		// {0} is the mobile log file name.
		MessageParameters messageParameters = new MessageParameters();
		messageParameters.addRawString(mobileLogFileName);
		
		return getInstance().getMessage(10122, messageParameters);
	}
}
