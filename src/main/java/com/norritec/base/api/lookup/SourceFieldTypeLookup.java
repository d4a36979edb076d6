package com.norritec.base.api.lookup;

/**
 * Declares the source-field-type lookup with twelve checks, one per kind of source the field value
 * may come from. The shared Constants instance holds one field per kind. All twelve are null until
 * initialize fills them from LookupHelper using four-character codes, some of them space-padded.
 * The implementing _Gen class compares against these fields, so initialize must run before any
 * check is made.
 */
public interface SourceFieldTypeLookup extends com.norritec.base.api.datatypes.Lookup {
	public static final SourceFieldTypeLookup.Constants constants = new SourceFieldTypeLookup.Constants();
	
	
	public boolean isDataArea();
	
	public boolean isPageDataModel();
	
	public boolean isGlobalContext();
	
	/**
	 * Tests for the lookup value held in the NULL constant. It does not test whether the Java
	 * reference is null, which instead throws inside the implementation.
	 */
	public boolean isNull();
	
	public boolean isCordaptixUserInterface();
	
	public boolean isEvaluatePath();
	
	public boolean isCurrentToDoInformation();
	
	public boolean isContextVariable();
	
	public boolean isPredefinedValue();
	
	public boolean isEvaluateVariable();
	
	public boolean isPortalContext();
	
	public boolean isTemporaryStorage();

	class Constants {

		public SourceFieldTypeLookup DATA_AREA;
		public SourceFieldTypeLookup PAGE_DATA_MODEL;
		public SourceFieldTypeLookup GLOBAL_CONTEXT;
		/**
		 * An ordinary lookup instance named NULL, not a Java null reference. It too is null only
		 * until initialize runs.
		 */
		public SourceFieldTypeLookup NULL;
		public SourceFieldTypeLookup CORDAPTIX_USER_INTERFACE;
		public SourceFieldTypeLookup EVALUATE_PATH;
		public SourceFieldTypeLookup CURRENT_TO_DO_INFORMATION;
		public SourceFieldTypeLookup CONTEXT_VARIABLE;
		public SourceFieldTypeLookup PREDEFINED_VALUE;
		public SourceFieldTypeLookup EVALUATE_VARIABLE;
		public SourceFieldTypeLookup PORTAL_CONTEXT;
		public SourceFieldTypeLookup TEMPORARY_STORAGE;
	
		/**
		 * Fills all twelve fields in one pass. A repeat call replaces each with the instance
		 * LookupHelper returns for the same code.
		 */
		public void initialize() {
			DATA_AREA = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "DTAR");
			// The trailing spaces are part of the code, so changing or trimming them would look up
			// a different value.
			PAGE_DATA_MODEL = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "PDM ");
			GLOBAL_CONTEXT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "GBLC");
			NULL = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "NULL");
			CORDAPTIX_USER_INTERFACE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "GUI ");
			EVALUATE_PATH = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "EVLP");
			CURRENT_TO_DO_INFORMATION = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "TODO");
			CONTEXT_VARIABLE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "F1CX");
			// The field name and the code do not share letters, so the mapping can be read only
			// from this line.
			PREDEFINED_VALUE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "SC  ");
			EVALUATE_VARIABLE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "EVLV");
			PORTAL_CONTEXT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "PRTC");
			TEMPORARY_STORAGE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SourceFieldTypeLookup.class, "TS  ");
		}	
	}	
}
