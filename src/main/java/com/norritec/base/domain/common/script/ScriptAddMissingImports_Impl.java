package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.base.support.scripting.groovy.GroovyClassLoaderMasterCache;
import com.norritec.base.support.scripting.groovy.GroovyScripting;
import com.norritec.base.support.scripting.groovy.cache.GroovyCompilationsCache;
import com.norritec.base.support.scripting.groovy.cache.GroovyRequiredImportsCache;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Adds the Groovy imports a script needs but lacks, and writes them into the script's Groovy
 * imports step.
 */
public class ScriptAddMissingImports_Impl extends GenericBusinessComponent implements ScriptAddMissingImports {

	private static final Pattern IMPORT_PATTERN = Pattern.compile("import \\s*(\\S+)"); 

	private static final String SYSTEM_GENERATED_IMPORT_COMMENT = "//System generated imports\n";
	
	private static final String SYSTEM_GENERATED_IMPORT_COMMENT_END = "//End of system generated imports\n";
	  /**
     * Add the missing imports to the script
     * @param script
     * @return List of imports that were added to the script
     */
    @Override
    public List<String> addMissingImports(Script script) {
    	
    	// Runs before the InvocableScript is built, so the script's compiled class and
    	// required-imports entries are gone by the time its added imports are read.
    	clearCompiledClassFromCache(script);
    	
    	InvocableScript invocableScript = new InvocableScript(script);
		List<String> importsToAdd = invocableScript.getAddedImports();
		List<String> missingImports = new ArrayList<>();
		// Null or empty added imports leave the script unchanged, and an empty list is returned.
		if (null != importsToAdd && !importsToAdd.isEmpty()) {
			missingImports.addAll(updateScriptWithImports(script, importsToAdd));
		}
		return missingImports;
    }
    
	private void clearCompiledClassFromCache(Script script) {
		// The key is class name plus version, for example "Cls-3"; only the compilations cache
		// branch uses it.
		String scriptClassAndVersion = script.getQualifiedGroovyClassName() + "-" + script.getVersion();
		if (GroovyClassLoaderMasterCache.isNewStrategyEnabled()) {
			GroovyClassLoaderMasterCache.getInstance().clearCompiledClassFromCache(script.getQualifiedGroovyClassName());
		} else {
			GroovyCompilationsCache cache = GroovyScripting.getCompilationsCache();
			cache.removedCompiledCacheClass(scriptClassAndVersion);
		}
		GroovyRequiredImportsCache.clearImportsForScript(script.getId());
	}

	/**
	 * Update the script with missing imports
	 * @param script
	 * @param importsToAdd
	 * @return List of imports that were added to the script
	 */
	private List<String> updateScriptWithImports(Script script, List<String> importsToAdd) {
		List<String> missingImports = new ArrayList<>();
		ScriptStep importStep = null;
		BigInteger maxSeq = BigInteger.ZERO;
		// With no steps, minSeq stays at this ceiling, so a new import step gets sequence 1.
		BigInteger minSeq = BigInteger.valueOf(Integer.MAX_VALUE);
		for (ScriptStep step : script.getSteps()) {
			BigInteger stepSeq = step.getSortSequence();
			if (step.getStepType().isGroovyImports()) {
				// If several steps are import steps, the last one iterated is used.
				importStep = step;
			}
			if (maxSeq.compareTo(stepSeq) < 0) {
				maxSeq = stepSeq;
			}
			if (minSeq.compareTo(stepSeq) > 0) {
				minSeq = stepSeq;
			}
		}
		if (importStep != null) {
			List<String> importList = new ArrayList<>();
			StringBuffer imports = new StringBuffer();				
			importList.addAll(Arrays.asList(importStep.getEditDataArea().trim().split("\\r?\\n")));
			List<String> alreadyPresentImports = new ArrayList<>(); // Will contain imports already present in the step just for reference.
			importList.forEach(importLine -> {
				// Lines are kept untrimmed, so the removeAll below drops a wanted import only on
				// an exact string match.
				if (StringUtilities.notEmptyOrBlank(importLine) && !importLine.trim().startsWith("//")) {
					alreadyPresentImports.add(importLine);//adding all imports present in the script step
				}
			});
			importList.clear();
			for (String imp : importsToAdd) {
				importList.add("import " + imp);
			}
			// distinct keeps the first occurrence of each import, in order.
			importList = importList.stream().distinct().collect(Collectors.toList());
			importList.removeAll(alreadyPresentImports);// to add only imports not already present in the step
			 
			imports.append(importStep.getEditDataArea());
			imports.append(SYSTEM_GENERATED_IMPORT_COMMENT);
			importList.forEach(importLine -> {
				imports.append(importLine);
				imports.append("\n");
			});
			imports.append(SYSTEM_GENERATED_IMPORT_COMMENT_END);
			ScriptStep_DTO stepDTO = importStep.getDTO();
			stepDTO.setEditDataArea(imports.toString());
			importStep.setDTO(stepDTO);
			for (String imp : importList) {
				Matcher importMatcher = IMPORT_PATTERN.matcher(imp);
				// group(1) is the name without "import ", the same form the caller passed in.
				if (importMatcher.find()) {
					missingImports.add(importMatcher.group(1));
				}
			}
		}else {
			missingImports = importsToAdd;
			StringBuffer imports = new StringBuffer();
			imports.append(SYSTEM_GENERATED_IMPORT_COMMENT);
			for (String imp : importsToAdd) {
				imports.append("import ");
				imports.append(imp);
				imports.append("\n");
			}
			imports.append(SYSTEM_GENERATED_IMPORT_COMMENT_END);
			ScriptSteps steps = script.getSteps();
			ScriptStep_DTO childDTO = steps.newChildDTO();
			childDTO.setStepType(StepTypeLookup.constants.GROOVY_IMPORTS);
			
			//put the groovy import step first if there isn't a groovy step and the minimum sort sequence is greater than 1
			//otherwise just put it after the maximum sequence in the script
			childDTO.setSortSequence(minSeq.compareTo(BigInteger.ONE)>0 ? BigInteger.ONE : maxSeq.add(BigInteger.TEN));
			childDTO.setEditDataArea(imports.toString());
			steps.add(childDTO, BigInteger.ZERO);
		}
		return missingImports;
	}
}
