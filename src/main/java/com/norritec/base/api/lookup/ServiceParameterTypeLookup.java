/*
 * Declares the parameter-type lookup with three checks and one shared Constants instance. Its
 * INPUT, INPUT_OUTPUT and OUTPUT fields are fetched from LookupHelper by space-padded code.
 */
package com.norritec.base.api.lookup;

public interface ServiceParameterTypeLookup extends com.norritec.base.api.datatypes.Lookup {
	/**
	 * Interface fields are implicitly static and final, so every user reads this one holder. Only
	 * the reference is final: its fields change whenever initialize runs.
	 */
	public static final ServiceParameterTypeLookup.Constants constants = new ServiceParameterTypeLookup.Constants();
	
	
	public boolean isInput();
	
	public boolean isInputOutput();
	
	public boolean isOutput();

	class Constants {

		public ServiceParameterTypeLookup INPUT;
		public ServiceParameterTypeLookup INPUT_OUTPUT;
		public ServiceParameterTypeLookup OUTPUT;
	
		/**
		 * Must run before the fields are read, because all three start as null. Each call fetches
		 * them again and overwrites the earlier values.
		 */
		public void initialize() {
			INPUT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ServiceParameterTypeLookup.class, "I   ");
			INPUT_OUTPUT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ServiceParameterTypeLookup.class, "IO  ");
			OUTPUT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ServiceParameterTypeLookup.class, "O   ");
		}	
	}	
}
