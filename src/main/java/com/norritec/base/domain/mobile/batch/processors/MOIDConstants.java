/*
 * Names maintenance object identifiers as string constants. In the shown processors, moId is
 * compared with ATTACHMENT to decide whether a deployed system data record also goes into the
 * attachment list.
 */
package com.norritec.base.domain.mobile.batch.processors;

public final class MOIDConstants {
	
	public static String ALGORITHM = "ALGORITHM";
	public static String ALGORITHM_TYPE = "ALG TYPE";
	public static String DATA_AREA = "F1-DATA AREA";
	public static String FIELD = "FIELD";
	public static String LOOKUP = "LOOKUP";
	public static String CHARACTERISTIC_TYPE = "CHAR TYPE";
	public static String CATEGORY = "CATEGORY";
	public static String MESSAGE = "MESSAGE";
	public static String SCRIPT = "SCRIPT";
	public static String UI_MAP = "F1-UI MAP";
	public static String BUSINESS_SERVICE = "F1-BUS SVC";
	public static String BUSINESS_OBJECT = "F1-BUS OBJ";
	public static String BUSINESS_OBJECT_SCHEMA = "F1-SCHEMA";
	public static String EXTENDED_LOOKUP = "F1-EXT LKUP";
	public static String MCP_LOOKUP = "MCP LOOKUP";
	/**
	 * SystemDataProcessorREST matches moId against this value with equals, so case and spacing
	 * must agree exactly.
	 */
	public static String ATTACHMENT = "F1-ATCHMT";
	
}
