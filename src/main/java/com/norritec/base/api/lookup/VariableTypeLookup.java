package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Represents the lookup interface for VAR_TYPE_FLG.
 */
public interface VariableTypeLookup extends Lookup {

	/**
	 * The lookups for enumeration: VAR_TYPE_FLG.
	 */
	public static class Constants {
		/**
		 * Initializes the lookups for enumeration VAR_TYPE_FLG.
		 */
		public void initialize() {
			// Reassigns all 25 shared fields on every call. Before the first call each field is
			// null, and every is-method compares against null.
			COPYBOOK = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "CPBK");
			// FKRF and MENU are also codes in UsageTypeLookup. Each is fetched with its own class,
			// and checks here go only through VariableTypeLookup.constants.
			FOREIGN_KEY_REFERENCE = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "FKRF");
			ROW_PROGRAM = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "RWPG");
			LOOKUP_FIELD = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "LKFD");
			LIST_PROGRAM = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "LSPG");
			SHARED_VARIABLE = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "SHRD");
			BOOLEAN = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "BOOL");
			// "TBL " keeps its trailing space so the code stays four characters wide. The same
			// holds for "SVC ", "FLD " and "IMG " below, while the Javadoc shows them trimmed.
			TABLE = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "TBL ");
			PAGE_PROGRAM = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "PGPG");
			// The name and code are kept as they stand. Renaming the field also means renaming
			// isWhatIsThis() in this interface and its implementation.
			WHAT_IS_THIS = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "FBLS");
			LOOKUP_PROGRAM = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "LKPG");
			NAVIGATION_KEY = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "NVKY");
			FIELD_FROM_BUFFER = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "BFLD");
			// LOOKUP, LOOKUP_FIELD and LOOKUP_PROGRAM are three distinct codes, each with its own
			// is-method. None of them matches the others.
			LOOKUP = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "LKUP");
			SERVICE = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "SVC ");
			NUMBER = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "NUMB");
			MENU = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "MENU");
			COBOL_CONSTANT = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "CBCN");
			NAVIGATION_OPTION = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "NVOP");
			JAVA_SCRIPT_FILE = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "JSFL");
			FIELD = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "FLD ");
			// LAST_FOUR_CHARACTERS and LAST_FIVE_CHARACTERS are distinct codes, LSFR and LSFV. A
			// lookup can match at most one of these two checks.
			LAST_FOUR_CHARACTERS = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "LSFR");
			STRING = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "STRG");
			IMAGE = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "IMG ");
			LAST_FIVE_CHARACTERS = LookupHelper.<VariableTypeLookup> getLookupInstance(VariableTypeLookup.class, "LSFV");
		}

		/**
		 * The lookup instance for Field Value: CPBK
		 */
		public VariableTypeLookup COPYBOOK;		
		/**
		 * The lookup instance for Field Value: FKRF
		 */
		public VariableTypeLookup FOREIGN_KEY_REFERENCE;		
		/**
		 * The lookup instance for Field Value: RWPG
		 */
		public VariableTypeLookup ROW_PROGRAM;		
		/**
		 * The lookup instance for Field Value: LKFD
		 */
		public VariableTypeLookup LOOKUP_FIELD;		
		/**
		 * The lookup instance for Field Value: LSPG
		 */
		public VariableTypeLookup LIST_PROGRAM;		
		/**
		 * The lookup instance for Field Value: SHRD
		 */
		public VariableTypeLookup SHARED_VARIABLE;		
		/**
		 * The lookup instance for Field Value: BOOL
		 */
		public VariableTypeLookup BOOLEAN;		
		/**
		 * The lookup instance for Field Value: TBL
		 */
		public VariableTypeLookup TABLE;		
		/**
		 * The lookup instance for Field Value: PGPG
		 */
		public VariableTypeLookup PAGE_PROGRAM;		
		/**
		 * The lookup instance for Field Value: FBLS
		 */
		public VariableTypeLookup WHAT_IS_THIS;		
		/**
		 * The lookup instance for Field Value: LKPG
		 */
		public VariableTypeLookup LOOKUP_PROGRAM;		
		/**
		 * The lookup instance for Field Value: NVKY
		 */
		public VariableTypeLookup NAVIGATION_KEY;		
		/**
		 * The lookup instance for Field Value: BFLD
		 */
		public VariableTypeLookup FIELD_FROM_BUFFER;		
		/**
		 * The lookup instance for Field Value: LKUP
		 */
		public VariableTypeLookup LOOKUP;		
		/**
		 * The lookup instance for Field Value: SVC
		 */
		public VariableTypeLookup SERVICE;		
		/**
		 * The lookup instance for Field Value: NUMB
		 */
		public VariableTypeLookup NUMBER;		
		/**
		 * The lookup instance for Field Value: MENU
		 */
		public VariableTypeLookup MENU;		
		/**
		 * The lookup instance for Field Value: CBCN
		 */
		public VariableTypeLookup COBOL_CONSTANT;		
		/**
		 * The lookup instance for Field Value: NVOP
		 */
		public VariableTypeLookup NAVIGATION_OPTION;		
		/**
		 * The lookup instance for Field Value: JSFL
		 */
		public VariableTypeLookup JAVA_SCRIPT_FILE;		
		/**
		 * The lookup instance for Field Value: FLD
		 */
		public VariableTypeLookup FIELD;		
		/**
		 * The lookup instance for Field Value: LSFR
		 */
		public VariableTypeLookup LAST_FOUR_CHARACTERS;		
		/**
		 * The lookup instance for Field Value: STRG
		 */
		public VariableTypeLookup STRING;		
		/**
		 * The lookup instance for Field Value: IMG
		 */
		public VariableTypeLookup IMAGE;		
		/**
		 * The lookup instance for Field Value: LSFV
		 */
		public VariableTypeLookup LAST_FIVE_CHARACTERS;		
	}
	/**
	 * Interface fields are implicitly public static final, so this Constants object is shared by
	 * all users. Its 25 members are not final.
	 */
	public Constants constants = new Constants();

	
	/**
	 * Tests whether the lookup is equal to COPYBOOK
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isCopybook();

	
	/**
	 * Tests whether the lookup is equal to FOREIGN_KEY_REFERENCE
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isForeignKeyReference();

	
	/**
	 * Tests whether the lookup is equal to ROW_PROGRAM
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isRowProgram();

	
	/**
	 * Tests whether the lookup is equal to LOOKUP_FIELD
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isLookupField();

	
	/**
	 * Tests whether the lookup is equal to LIST_PROGRAM
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isListProgram();

	
	/**
	 * Tests whether the lookup is equal to SHARED_VARIABLE
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isSharedVariable();

	
	/**
	 * Tests whether the lookup is equal to BOOLEAN
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isBoolean();

	
	/**
	 * Tests whether the lookup is equal to TABLE
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isTable();

	
	/**
	 * Tests whether the lookup is equal to PAGE_PROGRAM
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isPageProgram();

	
	/**
	 * Tests whether the lookup is equal to WHAT_IS_THIS
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isWhatIsThis();

	
	/**
	 * Tests whether the lookup is equal to LOOKUP_PROGRAM
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isLookupProgram();

	
	/**
	 * Tests whether the lookup is equal to NAVIGATION_KEY
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isNavigationKey();

	
	/**
	 * Tests whether the lookup is equal to FIELD_FROM_BUFFER
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isFieldFromBuffer();

	
	/**
	 * Tests whether the lookup is equal to LOOKUP
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isLookup();

	
	/**
	 * Tests whether the lookup is equal to SERVICE
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isService();

	
	/**
	 * Tests whether the lookup is equal to NUMBER
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isNumber();

	
	/**
	 * Tests whether the lookup is equal to MENU
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isMenu();

	
	/**
	 * Tests whether the lookup is equal to COBOL_CONSTANT
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isCobolConstant();

	
	/**
	 * Tests whether the lookup is equal to NAVIGATION_OPTION
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isNavigationOption();

	
	/**
	 * Tests whether the lookup is equal to JAVA_SCRIPT_FILE
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isJavaScriptFile();

	
	/**
	 * Tests whether the lookup is equal to FIELD
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isField();

	
	/**
	 * Tests whether the lookup is equal to LAST_FOUR_CHARACTERS
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isLastFourCharacters();

	
	/**
	 * Tests whether the lookup is equal to STRING
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isString();

	
	/**
	 * Tests whether the lookup is equal to IMAGE
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isImage();

	
	/**
	 * Tests whether the lookup is equal to LAST_FIVE_CHARACTERS
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isLastFiveCharacters();

	
}
