package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @Generated
 */
public class CommandLookup_Gen extends AbstractRootLookup implements CommandLookup {
	private static final int FIELD_SIZE = 4;

	/**
	 * Constructor
	 */
	public CommandLookup_Gen() {
	}
	
	@Deprecated
	protected CommandLookup getLookup() {
		return this;
	}
	

	/**
	 * Returns the name of the field that corresponds to this lookup type.
	 */
	@Override
	public String fieldName() {
		return "XAI_COMMAND_FLG               "; // Underlying field name
	}

	/**
	 * Returns the field size for a lookup field.
	 */
	@Override
	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Predicate for the 'TRACE_OFF' lookup value.
	 */
	@Override
	public boolean isTraceOff() {
		return this.equals(CommandLookup.constants.TRACE_OFF);
	}

	/**
	 * Predicate for the 'DISPLAY_REGISTRY' lookup value.
	 */
	@Override
	public boolean isDisplayRegistry() {
		return this.equals(CommandLookup.constants.DISPLAY_REGISTRY);
	}

	/**
	 * Predicate for the 'REFRESH_SCHEMA' lookup value.
	 */
	@Override
	public boolean isRefreshSchema() {
		return this.equals(CommandLookup.constants.REFRESH_SCHEMA);
	}

	/**
	 * Predicate for the 'XAI_TRACE_CLEAR' lookup value.
	 */
	@Override
	public boolean isXaiTraceClear() {
		return this.equals(CommandLookup.constants.XAI_TRACE_CLEAR);
	}

	/**
	 * Predicate for the 'REFRESH_CODE_AND_DESCRIPTION' lookup value.
	 */
	@Override
	public boolean isRefreshCodeAndDescription() {
		return this.equals(CommandLookup.constants.REFRESH_CODE_AND_DESCRIPTION);
	}

	/**
	 * Predicate for the 'REFRESH_REGISTRY' lookup value.
	 */
	@Override
	public boolean isRefreshRegistry() {
		return this.equals(CommandLookup.constants.REFRESH_REGISTRY);
	}

	/**
	 * Predicate for the 'MPL_STOP' lookup value.
	 */
	@Override
	public boolean isMplStop() {
		return this.equals(CommandLookup.constants.MPL_STOP);
	}

	/**
	 * Predicate for the 'REFRESH_XSL' lookup value.
	 */
	@Override
	public boolean isRefreshXsl() {
		return this.equals(CommandLookup.constants.REFRESH_XSL);
	}

	/**
	 * Predicate for the 'MPL_TRACE_ON' lookup value.
	 */
	@Override
	public boolean isMplTraceOn() {
		return this.equals(CommandLookup.constants.MPL_TRACE_ON);
	}

	/**
	 * Predicate for the 'MPL_TRACE_OFF' lookup value.
	 */
	@Override
	public boolean isMplTraceOff() {
		return this.equals(CommandLookup.constants.MPL_TRACE_OFF);
	}

	/**
	 * Predicate for the 'MPL_REFRESH_EXECUTER' lookup value.
	 */
	@Override
	public boolean isMplRefreshExecuter() {
		return this.equals(CommandLookup.constants.MPL_REFRESH_EXECUTER);
	}

	/**
	 * Predicate for the 'MPL_START_RECEIVER' lookup value.
	 */
	@Override
	public boolean isMplStartReceiver() {
		return this.equals(CommandLookup.constants.MPL_START_RECEIVER);
	}

	/**
	 * Predicate for the 'REFRESH_SERVICE' lookup value.
	 */
	@Override
	public boolean isRefreshService() {
		return this.equals(CommandLookup.constants.REFRESH_SERVICE);
	}

	/**
	 * Predicate for the 'XAI_TRACE_SWAP' lookup value.
	 */
	@Override
	public boolean isXaiTraceSwap() {
		return this.equals(CommandLookup.constants.XAI_TRACE_SWAP);
	}

	/**
	 * Predicate for the 'MPL_STOP_RECEIVER' lookup value.
	 */
	@Override
	public boolean isMplStopReceiver() {
		return this.equals(CommandLookup.constants.MPL_STOP_RECEIVER);
	}

	/**
	 * Predicate for the 'TRACE_ON' lookup value.
	 */
	@Override
	public boolean isTraceOn() {
		return this.equals(CommandLookup.constants.TRACE_ON);
	}

	/**
	 * Predicate for the 'MPL_REFRESH_RECEIVER' lookup value.
	 */
	@Override
	public boolean isMplRefreshReceiver() {
		return this.equals(CommandLookup.constants.MPL_REFRESH_RECEIVER);
	}

	/**
	 * Predicate for the 'MPL_REFRESH_SENDER' lookup value.
	 */
	@Override
	public boolean isMplRefreshSender() {
		return this.equals(CommandLookup.constants.MPL_REFRESH_SENDER);
	}
}
