package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Supports making comparisons to command lookup fields in the database.
 */
public class CommandLookup_Gen
		extends	AbstractComponentLookup<CommandLookup> {

	/**
	 * getFieldSize() returns this value: the four characters of this lookup's codes. Among the
	 * lookups in these files, only this one overrides getFieldSize().
	 */
	private final static int FIELD_SIZE													= 4;

	/**
	 * Returns the name of the lookup field as it is defined on the table.
	 * 
	 */
	@Override
	public String fieldName() {
		// The trailing spaces belong to the returned name; the column name is XAI_COMMAND_FLG.
		return "XAI_COMMAND_FLG               ";  
	}

	/**
	 * Returns the field size for this lookup.
	 * 
	 */
	@Override
	public int getFieldSize() {
		// Replaces the inherited field size with FIELD_SIZE, which is 4.
		return FIELD_SIZE;
	}


	/**
	 * Returns true if the current instance represents the MPL_REFRESH_EXECUTER lookup value.
	 * 
	 */
	public boolean isMplRefreshExecuter() {
		// Each check calls equals on getLookup(), so a null getLookup() throws
		// NullPointerException.
		return getLookup().equals(CommandLookup.constants.MPL_REFRESH_EXECUTER);
	}

	/**
	 * Returns true if the current instance represents the REFRESH_SCHEMA lookup value.
	 * 
	 */
	public boolean isRefreshSchema() {
		return getLookup().equals(CommandLookup.constants.REFRESH_SCHEMA);
	}

	/**
	 * Returns true if the current instance represents the MPL_TRACE_ON lookup value.
	 * 
	 */
	public boolean isMplTraceOn() {
		return getLookup().equals(CommandLookup.constants.MPL_TRACE_ON);
	}

	/**
	 * Returns true if the current instance represents the REFRESH_REGISTRY lookup value.
	 * 
	 */
	public boolean isRefreshRegistry() {
		return getLookup().equals(CommandLookup.constants.REFRESH_REGISTRY);
	}

	/**
	 * Returns true if the current instance represents the MPL_TRACE_OFF lookup value.
	 * 
	 */
	public boolean isMplTraceOff() {
		return getLookup().equals(CommandLookup.constants.MPL_TRACE_OFF);
	}

	/**
	 * Returns true if the current instance represents the XAI_TRACE_SWAP lookup value.
	 * 
	 */
	public boolean isXaiTraceSwap() {
		return getLookup().equals(CommandLookup.constants.XAI_TRACE_SWAP);
	}

	/**
	 * Returns true if the current instance represents the MPL_START_RECEIVER lookup value.
	 * 
	 */
	public boolean isMplStartReceiver() {
		// Tests MPL_START_RECEIVER. isMplStopReceiver and isMplStop test different constant
		// fields.
		return getLookup().equals(CommandLookup.constants.MPL_START_RECEIVER);
	}

	/**
	 * Returns true if the current instance represents the MPL_STOP_RECEIVER lookup value.
	 * 
	 */
	public boolean isMplStopReceiver() {
		return getLookup().equals(CommandLookup.constants.MPL_STOP_RECEIVER);
	}

	/**
	 * Returns true if the current instance represents the TRACE_OFF lookup value.
	 * 
	 */
	public boolean isTraceOff() {
		// Checks the general trace switch; isMplTraceOff tests MPL_TRACE_OFF separately.
		return getLookup().equals(CommandLookup.constants.TRACE_OFF);
	}

	/**
	 * Returns true if the current instance represents the MPL_REFRESH_RECEIVER lookup value.
	 * 
	 */
	public boolean isMplRefreshReceiver() {
		return getLookup().equals(CommandLookup.constants.MPL_REFRESH_RECEIVER);
	}

	/**
	 * Returns true if the current instance represents the DISPLAY_REGISTRY lookup value.
	 * 
	 */
	public boolean isDisplayRegistry() {
		return getLookup().equals(CommandLookup.constants.DISPLAY_REGISTRY);
	}

	/**
	 * Returns true if the current instance represents the MPL_REFRESH_SENDER lookup value.
	 * 
	 */
	public boolean isMplRefreshSender() {
		return getLookup().equals(CommandLookup.constants.MPL_REFRESH_SENDER);
	}

	/**
	 * Returns true if the current instance represents the REFRESH_CODE_AND_DESCRIPTION lookup value.
	 * 
	 */
	public boolean isRefreshCodeAndDescription() {
		return getLookup().equals(CommandLookup.constants.REFRESH_CODE_AND_DESCRIPTION);
	}

	/**
	 * Returns true if the current instance represents the TRACE_ON lookup value.
	 * 
	 */
	public boolean isTraceOn() {
		return getLookup().equals(CommandLookup.constants.TRACE_ON);
	}

	/**
	 * Returns true if the current instance represents the REFRESH_SERVICE lookup value.
	 * 
	 */
	public boolean isRefreshService() {
		// Tests REFRESH_SERVICE, not REFRESH_SCHEMA, which isRefreshSchema checks.
		return getLookup().equals(CommandLookup.constants.REFRESH_SERVICE);
	}

	/**
	 * Returns true if the current instance represents the XAI_TRACE_CLEAR lookup value.
	 * 
	 */
	public boolean isXaiTraceClear() {
		return getLookup().equals(CommandLookup.constants.XAI_TRACE_CLEAR);
	}

	/**
	 * Returns true if the current instance represents the REFRESH_XSL lookup value.
	 * 
	 */
	public boolean isRefreshXsl() {
		return getLookup().equals(CommandLookup.constants.REFRESH_XSL);
	}

	/**
	 * Returns true if the current instance represents the MPL_STOP lookup value.
	 * 
	 */
	public boolean isMplStop() {
		return getLookup().equals(CommandLookup.constants.MPL_STOP);
	}

}
