package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * CommandLookup is a Lookup interface with fields that map to valid lookup values for the command lookup column.
 */
public interface CommandLookup extends Lookup {
	/**
	 * Interface fields are implicitly static and final, so this single Constants object is shared.
	 * Its 18 fields stay null until initialize() runs.
	 */
	Constants constants = new Constants();
	/**
	 * Holds the lookup value constants.
	 * 
	 */
	class Constants {
		/**
		 * The fields are public and not final, so initialize() can assign them after construction.
		 */
		public CommandLookup  MPL_REFRESH_EXECUTER;
		public CommandLookup  REFRESH_SCHEMA;
		public CommandLookup  MPL_TRACE_ON;
		public CommandLookup  REFRESH_REGISTRY;
		public CommandLookup  MPL_TRACE_OFF;
		public CommandLookup  XAI_TRACE_SWAP;
		public CommandLookup  MPL_START_RECEIVER;
		public CommandLookup  MPL_STOP_RECEIVER;
		public CommandLookup  TRACE_OFF;
		public CommandLookup  MPL_REFRESH_RECEIVER;
		public CommandLookup  DISPLAY_REGISTRY;
		public CommandLookup  MPL_REFRESH_SENDER;
		public CommandLookup  REFRESH_CODE_AND_DESCRIPTION;
		public CommandLookup  TRACE_ON;
		public CommandLookup  REFRESH_SERVICE;
		public CommandLookup  XAI_TRACE_CLEAR;
		public CommandLookup  REFRESH_XSL;
		public CommandLookup  MPL_STOP;

		/**
		 * Look up the instances and initialize the constants in this class.
		 */
		public void initialize() {
			// Codes are four characters wide and shorter ones are padded with trailing spaces. For
			// example, "RS  " is two letters and two spaces.
			MPL_REFRESH_EXECUTER = LookupHelper.getLookupInstance(CommandLookup.class, "MRE ");
			REFRESH_SCHEMA = LookupHelper.getLookupInstance(CommandLookup.class, "RS  ");
			// MPL_TRACE_ON is "MO  " and MPL_TRACE_OFF is "MOF "; the two differ only in the third
			// character.
			MPL_TRACE_ON = LookupHelper.getLookupInstance(CommandLookup.class, "MO  ");
			REFRESH_REGISTRY = LookupHelper.getLookupInstance(CommandLookup.class, "RR  ");
			MPL_TRACE_OFF = LookupHelper.getLookupInstance(CommandLookup.class, "MOF ");
			// XAI_TRACE_SWAP and XAI_TRACE_CLEAR fill all four characters and differ only in the
			// last one.
			XAI_TRACE_SWAP = LookupHelper.getLookupInstance(CommandLookup.class, "XTAS");
			// MPL_START_RECEIVER is "MSR " while MPL_STOP_RECEIVER is "MPR ", so swapping these
			// two strings would invert start and stop.
			MPL_START_RECEIVER = LookupHelper.getLookupInstance(CommandLookup.class, "MSR ");
			MPL_STOP_RECEIVER = LookupHelper.getLookupInstance(CommandLookup.class, "MPR ");
			// TRACE_OFF "TOF " and TRACE_ON "TO  " differ only by the F.
			TRACE_OFF = LookupHelper.getLookupInstance(CommandLookup.class, "TOF ");
			MPL_REFRESH_RECEIVER = LookupHelper.getLookupInstance(CommandLookup.class, "MRR ");
			DISPLAY_REGISTRY = LookupHelper.getLookupInstance(CommandLookup.class, "DR  ");
			MPL_REFRESH_SENDER = LookupHelper.getLookupInstance(CommandLookup.class, "MRS ");
			REFRESH_CODE_AND_DESCRIPTION = LookupHelper.getLookupInstance(CommandLookup.class, "RCD ");
			TRACE_ON = LookupHelper.getLookupInstance(CommandLookup.class, "TO  ");
			// REFRESH_SERVICE "RSV " and REFRESH_SCHEMA "RS  " share their first two letters.
			REFRESH_SERVICE = LookupHelper.getLookupInstance(CommandLookup.class, "RSV ");
			XAI_TRACE_CLEAR = LookupHelper.getLookupInstance(CommandLookup.class, "XTAC");
			REFRESH_XSL = LookupHelper.getLookupInstance(CommandLookup.class, "RX  ");
			// MPL_STOP is "MS  ", which is distinct from "MSR " for MPL_START_RECEIVER.
			MPL_STOP = LookupHelper.getLookupInstance(CommandLookup.class, "MS  ");
		}
	}

	/**
	 * Returns true if the current instance is CommandLookup.MPL_REFRESH_EXECUTER.
	 * 
	 * @return Returns true if the current instance is CommandLookup.MPL_REFRESH_EXECUTER.
	 */
	public boolean isMplRefreshExecuter();


	/**
	 * Returns true if the current instance is CommandLookup.REFRESH_SCHEMA.
	 * 
	 * @return Returns true if the current instance is CommandLookup.REFRESH_SCHEMA.
	 */
	public boolean isRefreshSchema();


	/**
	 * Returns true if the current instance is CommandLookup.MPL_TRACE_ON.
	 * 
	 * @return Returns true if the current instance is CommandLookup.MPL_TRACE_ON.
	 */
	public boolean isMplTraceOn();


	/**
	 * Returns true if the current instance is CommandLookup.REFRESH_REGISTRY.
	 * 
	 * @return Returns true if the current instance is CommandLookup.REFRESH_REGISTRY.
	 */
	public boolean isRefreshRegistry();


	/**
	 * Returns true if the current instance is CommandLookup.MPL_TRACE_OFF.
	 * 
	 * @return Returns true if the current instance is CommandLookup.MPL_TRACE_OFF.
	 */
	public boolean isMplTraceOff();


	/**
	 * Returns true if the current instance is CommandLookup.XAI_TRACE_SWAP.
	 * 
	 * @return Returns true if the current instance is CommandLookup.XAI_TRACE_SWAP.
	 */
	public boolean isXaiTraceSwap();


	/**
	 * Returns true if the current instance is CommandLookup.MPL_START_RECEIVER.
	 * 
	 * @return Returns true if the current instance is CommandLookup.MPL_START_RECEIVER.
	 */
	public boolean isMplStartReceiver();


	/**
	 * Returns true if the current instance is CommandLookup.MPL_STOP_RECEIVER.
	 * 
	 * @return Returns true if the current instance is CommandLookup.MPL_STOP_RECEIVER.
	 */
	public boolean isMplStopReceiver();


	/**
	 * Returns true if the current instance is CommandLookup.TRACE_OFF.
	 * 
	 * @return Returns true if the current instance is CommandLookup.TRACE_OFF.
	 */
	public boolean isTraceOff();


	/**
	 * Returns true if the current instance is CommandLookup.MPL_REFRESH_RECEIVER.
	 * 
	 * @return Returns true if the current instance is CommandLookup.MPL_REFRESH_RECEIVER.
	 */
	public boolean isMplRefreshReceiver();


	/**
	 * Returns true if the current instance is CommandLookup.DISPLAY_REGISTRY.
	 * 
	 * @return Returns true if the current instance is CommandLookup.DISPLAY_REGISTRY.
	 */
	public boolean isDisplayRegistry();


	/**
	 * Returns true if the current instance is CommandLookup.MPL_REFRESH_SENDER.
	 * 
	 * @return Returns true if the current instance is CommandLookup.MPL_REFRESH_SENDER.
	 */
	public boolean isMplRefreshSender();


	/**
	 * Returns true if the current instance is CommandLookup.REFRESH_CODE_AND_DESCRIPTION.
	 * 
	 * @return Returns true if the current instance is CommandLookup.REFRESH_CODE_AND_DESCRIPTION.
	 */
	public boolean isRefreshCodeAndDescription();


	/**
	 * Returns true if the current instance is CommandLookup.TRACE_ON.
	 * 
	 * @return Returns true if the current instance is CommandLookup.TRACE_ON.
	 */
	public boolean isTraceOn();


	/**
	 * Returns true if the current instance is CommandLookup.REFRESH_SERVICE.
	 * 
	 * @return Returns true if the current instance is CommandLookup.REFRESH_SERVICE.
	 */
	public boolean isRefreshService();


	/**
	 * Returns true if the current instance is CommandLookup.XAI_TRACE_CLEAR.
	 * 
	 * @return Returns true if the current instance is CommandLookup.XAI_TRACE_CLEAR.
	 */
	public boolean isXaiTraceClear();


	/**
	 * Returns true if the current instance is CommandLookup.REFRESH_XSL.
	 * 
	 * @return Returns true if the current instance is CommandLookup.REFRESH_XSL.
	 */
	public boolean isRefreshXsl();


	/**
	 * Returns true if the current instance is CommandLookup.MPL_STOP.
	 * 
	 * @return Returns true if the current instance is CommandLookup.MPL_STOP.
	 */
	public boolean isMplStop();


}
