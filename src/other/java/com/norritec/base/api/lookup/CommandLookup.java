package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @Generated
 */
public interface CommandLookup extends Lookup {
	public static final CommandLookup.Constants constants = new CommandLookup.Constants();
	
	/**
	 * Predicate for the 'TRACE_OFF' lookup value.
	 */
	public boolean isTraceOff();

	/**
	 * Predicate for the 'DISPLAY_REGISTRY' lookup value.
	 */
	public boolean isDisplayRegistry();

	/**
	 * Predicate for the 'REFRESH_SCHEMA' lookup value.
	 */
	public boolean isRefreshSchema();

	/**
	 * Predicate for the 'XAI_TRACE_CLEAR' lookup value.
	 */
	public boolean isXaiTraceClear();

	/**
	 * Predicate for the 'REFRESH_CODE_AND_DESCRIPTION' lookup value.
	 */
	public boolean isRefreshCodeAndDescription();

	/**
	 * Predicate for the 'REFRESH_REGISTRY' lookup value.
	 */
	public boolean isRefreshRegistry();

	/**
	 * Predicate for the 'MPL_STOP' lookup value.
	 */
	public boolean isMplStop();

	/**
	 * Predicate for the 'REFRESH_XSL' lookup value.
	 */
	public boolean isRefreshXsl();

	/**
	 * Predicate for the 'MPL_TRACE_ON' lookup value.
	 */
	public boolean isMplTraceOn();

	/**
	 * Predicate for the 'MPL_TRACE_OFF' lookup value.
	 */
	public boolean isMplTraceOff();

	/**
	 * Predicate for the 'MPL_REFRESH_EXECUTER' lookup value.
	 */
	public boolean isMplRefreshExecuter();

	/**
	 * Predicate for the 'MPL_START_RECEIVER' lookup value.
	 */
	public boolean isMplStartReceiver();

	/**
	 * Predicate for the 'REFRESH_SERVICE' lookup value.
	 */
	public boolean isRefreshService();

	/**
	 * Predicate for the 'XAI_TRACE_SWAP' lookup value.
	 */
	public boolean isXaiTraceSwap();

	/**
	 * Predicate for the 'MPL_STOP_RECEIVER' lookup value.
	 */
	public boolean isMplStopReceiver();

	/**
	 * Predicate for the 'TRACE_ON' lookup value.
	 */
	public boolean isTraceOn();

	/**
	 * Predicate for the 'MPL_REFRESH_RECEIVER' lookup value.
	 */
	public boolean isMplRefreshReceiver();

	/**
	 * Predicate for the 'MPL_REFRESH_SENDER' lookup value.
	 */
	public boolean isMplRefreshSender();

	/**
	 * @Generated
	 */
	static class Constants {
		public CommandLookup TRACE_OFF;
		public CommandLookup DISPLAY_REGISTRY;
		public CommandLookup REFRESH_SCHEMA;
		public CommandLookup XAI_TRACE_CLEAR;
		public CommandLookup REFRESH_CODE_AND_DESCRIPTION;
		public CommandLookup REFRESH_REGISTRY;
		public CommandLookup MPL_STOP;
		public CommandLookup REFRESH_XSL;
		public CommandLookup MPL_TRACE_ON;
		public CommandLookup MPL_TRACE_OFF;
		public CommandLookup MPL_REFRESH_EXECUTER;
		public CommandLookup MPL_START_RECEIVER;
		public CommandLookup REFRESH_SERVICE;
		public CommandLookup XAI_TRACE_SWAP;
		public CommandLookup MPL_STOP_RECEIVER;
		public CommandLookup TRACE_ON;
		public CommandLookup MPL_REFRESH_RECEIVER;
		public CommandLookup MPL_REFRESH_SENDER;
		public void initialize() {
			TRACE_OFF = LookupHelper.getLookupInstance(CommandLookup.class, "TOF "); // $NON-NLS-1$
			DISPLAY_REGISTRY = LookupHelper.getLookupInstance(CommandLookup.class, "DR  "); // $NON-NLS-1$
			REFRESH_SCHEMA = LookupHelper.getLookupInstance(CommandLookup.class, "RS  "); // $NON-NLS-1$
			XAI_TRACE_CLEAR = LookupHelper.getLookupInstance(CommandLookup.class, "XTAC"); // $NON-NLS-1$
			REFRESH_CODE_AND_DESCRIPTION = LookupHelper.getLookupInstance(CommandLookup.class, "RCD "); // $NON-NLS-1$
			REFRESH_REGISTRY = LookupHelper.getLookupInstance(CommandLookup.class, "RR  "); // $NON-NLS-1$
			MPL_STOP = LookupHelper.getLookupInstance(CommandLookup.class, "MS  "); // $NON-NLS-1$
			REFRESH_XSL = LookupHelper.getLookupInstance(CommandLookup.class, "RX  "); // $NON-NLS-1$
			MPL_TRACE_ON = LookupHelper.getLookupInstance(CommandLookup.class, "MO  "); // $NON-NLS-1$
			MPL_TRACE_OFF = LookupHelper.getLookupInstance(CommandLookup.class, "MOF "); // $NON-NLS-1$
			MPL_REFRESH_EXECUTER = LookupHelper.getLookupInstance(CommandLookup.class, "MRE "); // $NON-NLS-1$
			MPL_START_RECEIVER = LookupHelper.getLookupInstance(CommandLookup.class, "MSR "); // $NON-NLS-1$
			REFRESH_SERVICE = LookupHelper.getLookupInstance(CommandLookup.class, "RSV "); // $NON-NLS-1$
			XAI_TRACE_SWAP = LookupHelper.getLookupInstance(CommandLookup.class, "XTAS"); // $NON-NLS-1$
			MPL_STOP_RECEIVER = LookupHelper.getLookupInstance(CommandLookup.class, "MPR "); // $NON-NLS-1$
			TRACE_ON = LookupHelper.getLookupInstance(CommandLookup.class, "TO  "); // $NON-NLS-1$
			MPL_REFRESH_RECEIVER = LookupHelper.getLookupInstance(CommandLookup.class, "MRR "); // $NON-NLS-1$
			MPL_REFRESH_SENDER = LookupHelper.getLookupInstance(CommandLookup.class, "MRS "); // $NON-NLS-1$
		}
	}
}
