/*
 * Holds the numeric message codes raised by mobile deployment, component, registration and
 * log-writing code. The constants carry no category themselves; the constructor passes the single
 * category number to AbstractMessageRepository. Codes fall in loose bands (10005–10055,
 * 10100–10204, 10400–10509, 10550–10557, 10120–10122, 11001) that are not declared in ascending
 * order.
 */
package com.norritec.base.domain.mobile;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

public class MobileMessages extends AbstractMessageRepository {

	/**
	 * Text label only; the constructor passes the numeric category below, not this string.
	 */
	public static final String MESSAGE_CATEGORY_SUBSYSTEM = "Mobile Messages";
	public static final int MESSAGE_CATEGORY_MOBILE = 11023;

	/**
	 * These codes have no public modifier, so only classes in this package can reference them,
	 * unlike the public codes further down.
	 */
	static final int DEPLOYMENT_STATUS_CANNOT_BE_SETTO_CREATED = 10005;
	static final int GPS_PORT_REQUIRED_IF_GPS_SUPPORTED_FLG_IS_YES = 10006;
	static final int GPS_LOG_INTVL_REQUIRED_IF_GPS_SUPPORTED_FLG_IS_YES = 10007;
	static final int GPS_SYNCH_INTVL_REQUIRED_IF_GPS_SUPPORTED_FLG_IS_YES = 10008; 
	static final int LOG_FILES_NOT_FOUND = 10009;
	static final int END_DATE_CANNOT_BE_BEFORE_START_DATE = 10010; 
	static final int SYNCH_TIME_OUT_IS_REQUIRED_AND_MUST_BE_GREATER_THAN_ZERO = 10011;
	static final int DEPLOYMENT_BATCH_FAILED = 10031;
	static final int MDT_TAG_HAS_TO_BE_UNIQUE = 10032;
	public static final int REGENERATE_OUT_OF_SYNC_DEPLOYMENT = 10045;
	public static final int DEPLOYMENT_TYPE_ATTACHMENT_SIZE = 10046;
	public static final int MDT_TYPE_ATTACHMENT_SIZE_MUST_BE_GREATER_THAN_DEPLOYMENT_TYPE_SIZE = 10047;
	public static final int DEPLOYMENT_TYPE_SIZE_ERROR = 10048;
	public static final int ONLY_OWNER_CAN_ADD_RECORS = 10055;
	
	public static final int MDT_TAG_IS_REQUIRED = 10100;
	public static final int INITIALSERVICE_SCRIPT_REQURIED_FOR_MCP_DEVICES = 10202;
	public static final int ERROR_OCCURED_WHILE_PROCESSING_PARTIAL_KEY = 10203;
	public static final int ERROR_OCCURED_WHILE_PROCESSING_DEPLOYMENT_ITEM = 10204;
	public static final int NO_ENTITIES_FOUND_FOR_MO_AND_PKS =  10400;
	public static final int MORE_ENTITIES_FOUND_FOR_MO_AND_PKS =  10401;
	public static final int ENTITY_NOT_FOUND_FOR_MO_AND_PKS =  10402;
	/**
	 * 10443 is out of sequence within the 10400–10414 run, so check the whole class, not just
	 * neighbouring lines, before picking a new number; every value declared here is currently
	 * distinct.
	 */
	public static final int ONLY_PREDEFINED_OR_ADHOC_CHAR_TYPE_CAN_BE_DEPLOYED =  10443;
	public static final int UNEXPECTED_JSON_EXCEPTION =  10404;
	public static final int UNABLE_TO_DEPLOY_BO_DATA_FOR_MO_AND_PKS =  10405;
	public static final int UNABLE_TO_DETERMINE_BO_FOR_MO_AND_PKS =  10406;
	public static final int CANNOT_FIND_MCP_QUERY_FIELD_IN_BO_SCHEMA =  10407;
	public static final int MOBIlE_COMPONENT_TYPE_CANNOT_BE_UPDATED = 10408;
	public static final int ONE_PRODUCT_CONFIGURATION_ALLOWED_PER_OWNER = 10409;
	public static final int RELATED_BO_NAME_SHOULD_BE_NON_EMPTY = 10410;
	public static final int RELATED_BO_NAME_SHOULD_BE_SAME_AS_COMPONENT_NAME = 10411;
	public static final int ONLY_VALID_CONTENT_TYPES_ALLOWED = 10412;
	public static final int MOBIlE_COMPONENT_CONTENT_OVERRIDING_IS_NOT_ALLOWED = 10413;
	public static final int MOBIlE_COMPONENT_PACKAGING_FAILED = 10414;
	/**
	 * 10502 is not assigned in this 10500–10509 run.
	 */
	public static final int MOBIlE_COMPONENT_CONTENT_INVALID_CONTENT_TYPE = 10500;
	public static final int MOBIlE_COMPONENT_CONTENT_CHECK_FOLDER_VALUE_IS_EMPTY = 10501;
	public static final int MOBIlE_COMPONENT_CONTENT_UNABLE_TO_CREAT_FILE = 10503;
	public static final int MOBIlE_COMPONENT_CONTENT_UNABLE_TO_WRITE_TO_FILE = 10504;
	public static final int MOBIlE_COMPONENT_CONTENT_COULD_NOT_DETERMINE_MOBAPPDIR_PROPERTY = 10505;
	public static final int MOBIlE_COMPONENT_CONTENT_FOLDERS_NOT_CREATED_FOR_FILE_DIRECTORY = 10506;
	public static final int MOBIlE_COMPONENT_CONTENT_UNABLE_TO_DELETE_EXISTING_FILE = 10507;
	public static final int MOBIlE_COMPONENT_CONTENT_OWNER_FLAG_EXIST_IN_DATABASE = 10508;
	public static final int CM_PRODUCT_CONFIG_MISSING_WHEN_CM_COMP_EXIST = 10509;

	
	public static final int CLIENT_VERSION_MUST_BE_POPULATED = 10550;
	public static final int CLIENT_VERSION_DOES_NOT_MATCH = 10551;
	public static final int MDT_TAG_MUST_BE_POPULATED = 10552;
	public static final int MDT_NOT_FOUND_FOR_TAG = 10553;
	public static final int MDT_NOT_VALID_FOR_REGISTRATION = 10554;
	public static final int MDT_INACTIVE_FOR_TAG = 10555;
	public static final int MDT_NOT_FOUND = 10556;
	public static final int USER_LANGUAGE_NOT_SUPPORTED = 10557;
	
	/**
	 * These use the 10120 band although they are declared after the 10550 run.
	 */
	public static final int MOBILE_LOG_LOC_NOT_CONFIG = 10120;
	public static final int MOBILE_LOG_LOC_INVALID = 10121;
	public static final int IO_ERROR_WRITING_MOBILE_LOG = 10122;
	
	
	/**
	 * A message code, not to be confused with the category value 11023.
	 */
	public static final int REMOTE_MSG_NOT_CREATED = 11001;
	
	/**
	 * No arguments, so every instance is fixed to category 11023.
	 */
	public MobileMessages(){
		super(MESSAGE_CATEGORY_MOBILE);
	}

}
