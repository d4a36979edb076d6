/*
 * Records script codes in four lists as compile results arrive and renders them as a multi-line
 * text report in toString. The lists overlap: every compiled script is in the success list, and
 * those that needed added or ambiguous imports are also in those lists. The report therefore
 * derives its category counts by subtraction and filters the auto-import section against the
 * ambiguous list.
 */
package com.norritec.base.domain.common.script;

import java.util.ArrayList;
import java.util.List;

/** Compiles Summary Information to print summary messages after script compilation
*/
public final class CompiledGroovyScriptsBatchSummaryMessage {
	
	/**
	 * The lists keep insertion order and duplicates; nothing here checks for repeated codes.
	 */
	private List<String> successCompileList = new ArrayList<>(), successCompileWithAutoImport = new ArrayList<>(), 
			failedScriptList = new ArrayList<>(), ambiguousImportList = new ArrayList<>();
	
	// Constants
	private static final String TOTAL_SCRIPT_COMPILE_MESSAGE = " Groovy Scripts were compiled",
			SUCCESS_COMPILE_MESSAGE = "Successful compiles without auto-imports:",
			SUCCESS_COMPILE_AUTO_IMPORT_MESSAGE = "Successful compiles with auto-imports:",
			SUCCESS_COMPILE_AMBIGOUOS_IMPORT_MESSAGE = "Successful compiles with ambigouos imports:",
			FAILED_COMPILE_MESSAGE = "Failed compiles:",
			EXPLICIT_IMPORT_MESSAGE = "For performance, future compatibility and support, it is required to explicitly import the necessary classes.",
			FOLLOWING_SCRIPTS_MESSAGE = "The following scripts",
			FAILED_REVIEW_MESSAGE = FOLLOWING_SCRIPTS_MESSAGE + " have failed compilation.Please review and make necessary changes.",
			COMPILE_MESSAGE = FOLLOWING_SCRIPTS_MESSAGE + " compiled but ",
			AUTO_IMPORT_MESSAGE = COMPILE_MESSAGE + "needed auto imports." + EXPLICIT_IMPORT_MESSAGE,
			AMBIGOUOS_IMPORT_MESSAGE = COMPILE_MESSAGE + "have ambigouos imports." + EXPLICIT_IMPORT_MESSAGE,
			REVIEW_MESSAGE = "See previous logs entries for the batch run to review details related to any compilation or auto import errors.";
			
	public void addToSuccessCompiledList (String scriptName) {
		successCompileList.add(scriptName);
	}
	
	public void addToAutoImportList (String scriptName) {
		successCompileWithAutoImport.add(scriptName);
	}
	
	public void addToFailedList (String scriptName) {
		failedScriptList.add(scriptName);
	}
	
	public void addToAmbiguousImportList (String scriptName) {
		ambiguousImportList.add(scriptName);
	}
	
	private String getFailedCompiledMessage () {

		StringBuffer sb = new StringBuffer();
		
		// The count is always printed, even when it is 0, but the review text and numbered list
		// appear only when something failed.
		sb.append(FAILED_COMPILE_MESSAGE).append(failedScriptList.size());
		sb.append("\n");
		
		if (failedScriptList.size() > 0) {
			sb.append("\n");
			sb.append(FAILED_REVIEW_MESSAGE);
			sb.append("\n");
			sb.append(getNumberedScriptListAsString(failedScriptList));
		}
		sb.append("\n");
		
		return sb.toString();
	}
	
	private String getAutoImportSummary() {
		
		StringBuffer sb = new StringBuffer();
		sb.append(AUTO_IMPORT_MESSAGE);
		sb.append("\n");	
		
		// Create a list of the success compiled messages which are not ambiguous imports
		ArrayList<String> autoImportsList = new ArrayList<>(successCompileWithAutoImport);
		// removeAll drops every occurrence of each ambiguous code, so a script with both kinds of
		// import issue is listed only in the ambiguous section.
		autoImportsList.removeAll(ambiguousImportList);
		
		sb.append(getNumberedScriptListAsString(autoImportsList));
		sb.append("\n");
		
		return sb.toString();
	}
	
	private String getAmbigouosImportSummary() {
		
		StringBuffer sb = new StringBuffer();
		sb.append(AMBIGOUOS_IMPORT_MESSAGE);
		sb.append("\n");		
		sb.append(getNumberedScriptListAsString(ambiguousImportList));
		sb.append("\n");

		return sb.toString();
	}
	
	private String getNumberedScriptListAsString (List<String> list) {
		StringBuffer sb = new StringBuffer();
		
		int num = 1;
		for(String scriptName : list) {
			// Numbering starts at 1 with no space after the dot; for codes A and B this yields
			// "1.A\n2.B\n".
			sb.append(num).append(".").append(scriptName);
			sb.append("\n");
			num++;
		}
		return sb.toString();
	}
		
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
	
		sb.append("\n");
		sb.append("\n");	
		// The total counts compiled plus failed scripts; the import lists are subsets of the
		// compiled ones and are not added again.
		sb.append("Total " + (successCompileList.size() + failedScriptList.size()) + TOTAL_SCRIPT_COMPILE_MESSAGE);
		sb.append("\n");
		
		// Example: 10 compiled, 3 of them with auto-imports, 1 of those also ambiguous, gives 7
		// without auto-imports, 2 with auto-imports only, and 1 ambiguous. The counts split
		// exactly like this only when every ambiguous script is also in the auto-import list.
		sb.append(SUCCESS_COMPILE_MESSAGE).append(successCompileList.size() - successCompileWithAutoImport.size());
		sb.append("\n");
		sb.append(SUCCESS_COMPILE_AUTO_IMPORT_MESSAGE).append(successCompileWithAutoImport.size() - ambiguousImportList.size());
		sb.append("\n");
		sb.append(SUCCESS_COMPILE_AMBIGOUOS_IMPORT_MESSAGE).append(ambiguousImportList.size());
		sb.append("\n");
		
		sb.append(getFailedCompiledMessage());

		if (ambiguousImportList.size() > 0) {
			sb.append(getAmbigouosImportSummary());
		}
		
		if (successCompileWithAutoImport.size() > 0) {
			sb.append(getAutoImportSummary());
		}
		
		sb.append("\n");
		sb.append(REVIEW_MESSAGE);
		sb.append("\n");
		sb.append("\n");
		
		return sb.toString();
	}
	
}
