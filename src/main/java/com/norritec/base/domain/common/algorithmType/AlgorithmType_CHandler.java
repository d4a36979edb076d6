/*
 * Builds the validation rules for an algorithm type and holds the custom validations behind them.
 * getValidationRules returns six rules: a limit of 50 on the parameters collection, a script that
 * is allowed and required only for the plug-in script program type, and four CustomRule entries
 * that each name one of the nested validation classes. The Java checks share a base class that
 * loads the component named by the program name and turns any load failure into null. The
 * soft-parameter checks compare parameter counts first, then the required flag pair by pair. The
 * Groovy check compiles the referenced script, and ValidateScript checks the referenced script's
 * type and algorithm entity.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.algorithms.AlgorithmComponent;
import com.norritec.base.api.algorithms.AlgorithmHelper;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.AllowAndRequireRule;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.serviceScript.AbstractGroovyAlgorithmComponent;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.AlgorithmComponentDefinition;
import com.norritec.shared.environ.AlgorithmSpotDefinition;
import com.norritec.shared.environ.SimpleSoftParameter;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Change handler for AlgorithmType.
 */
public class AlgorithmType_CHandler extends AbstractChangeHandler {

	/**
	 * Shared by all nested validation classes, which log through it when a component cannot be
	 * loaded or an interface load fails.
	 */
	private static final Logger logger = LoggerFactory.getLogger(AlgorithmType_CHandler.class);

	/**
	 * Returns the parameters of an algorithm type defined in script must match the parameters that the script code expects
	 */
	public static ValidationRule parametersMustMatchGroovyDefinition()
	{
	  // The third argument is the class that does the work; the first two are the rule's name and
	  // its description.
	  return new CustomRule("AlgorithmType:SoftParametersMustMatchGroovyAnnotations", "If algorithm type is given by a Groovy class, the soft parameters should match the Annotation definitions", ValidateGroovyScriptSoftParameters.class);
	}


	/**
	 * Returns the parameters of an algorithm type must match the parameters that is defined in the java code
	 */
	public static ValidationRule parametersMustMatchJavaDefinition()
	{
	  return new CustomRule("AlgorithmType:SoftParametersMustMatchJavaSource", "If algorithm type is given by a Java class, the soft parameters should match the Java definition", ValidateJavaSoftParameters.class);
	}


	/**
	 * Returns the interface of an algorithm type must match the algorithm entity interface
	 */
	public static ValidationRule validateAlgorithmInterface()
	{
	  return new CustomRule("AlgorithmType:InterfaceMustMatchAlgorithmEntity", "If algorithm tye is given by Java class, its interface must match the algorithm entity's interface", ValidateJavaInterface.class);
	}


	/**
	 * Check for an upper limit of number of parameters in a List
	 */
	public static ValidationRule parametersListSizeShouldNotExceedLimitRule()
	{
	  // The 50 applies to the parameters property, and the message comes from
	  // collectionSizeInvalid.
	  return RestrictRule.collectionSizeMustNotBeGreaterThan("AlgorithmType:AlgorithmTypeParametersListSize", "Assert that Algorithm Type Parameters list size does not exceed the limit", AlgorithmType.properties.parameters, 50, MessageRepository.collectionSizeInvalid());
	}


	/**
	 * Create a rule which requires a script if programType is pluginScript
	 */
	public static ValidationRule scriptIsRequiredForProgramTypePluginScript()
	{
	  // Ties the scriptId property to programType being PLUGIN_SCRIPT, with scriptMissing as the
	  // message.
	  return AllowAndRequireRule.ifReferenceEqualsValue("AlgorithmType: Script Code allowed", "Script Code is allowed if the Program type is Plug-in Script", AlgorithmType.properties.scriptId, AlgorithmType.properties.programType, ProgramTypeLookup.constants.PLUGIN_SCRIPT, MessageRepository.scriptMissing());
	}


	/**
	 * validate that script type and algorithm entity matches
	 */
	public static ValidationRule validateScript()
	{
	  return new CustomRule("AlgorithmType:ScriptMustBeValid", "Script must be valid for the Algorithm entity", ValidateScript.class);
	}




  /**
   * {@inheritDoc}
   */
  @Override
  public ValidationRule[] getValidationRules()
  {
    // Each call builds a fresh rule object, so the array is rebuilt on every call.
    return new ValidationRule[] {
        parametersListSizeShouldNotExceedLimitRule(),
        validateAlgorithmInterface(),
        parametersMustMatchJavaDefinition(),
        scriptIsRequiredForProgramTypePluginScript(),
        validateScript(),
        parametersMustMatchGroovyDefinition(),
    };
  }

	/**
	 * Base class for the Java-side checks, giving them one way to reach the component named by the
	 * algorithm type's program name.
	 */
	public static abstract class AbstractJavaAlgorithmValidation extends AbstractCustomValidation {

		/**
		 * Return the algorithm component for the given algorithm type, or <code>null</code> if there
		 * was a problem finding one.
		 */
		protected AlgorithmComponent getAlgorithmComponent(AlgorithmType algType)
		{
			String className = algType.getProgramName();
			try {
				// The loaded object is cast to AlgorithmComponent inside the try, so a failed cast
				// is caught below as well.
				return (AlgorithmComponent) getDynamicComponent(className);
			}
			catch (Exception e) {
				// The exception is logged and swallowed, so callers see only null and the
				// validation goes on.
				logger.error("Error loading algorithm component for AlgType " + algType + ", ignoring for this validation check", e);
				return null;
			}
		}
	}


/**
 * Runs on add or change and checks that a Java component implements the interface of its algorithm
 * entity's spot.
 */
public static class ValidateJavaInterface extends AbstractJavaAlgorithmValidation {

	@Override
	public Property[] getValidatedProperties() {
		return new Property[] {
				AlgorithmType.properties.programName,
				AlgorithmType.properties.algorithmEntity,
		};
	}

	@Override
	public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
		AlgorithmType algType = (AlgorithmType) changedBusinessEntity;

		// Plug-in scripts and every other non-Java program type leave without any message.
		if (!algType.getProgramType().isJava()) {
			// can only check Java algorithm types
			return;
		}

		// Null means no spot definition exists for the algorithm entity; an unloadable interface
		// throws instead.
		Class<? extends AlgorithmSpot> interfaceClass = this.getAlgSpotInterface(algType);
		if (interfaceClass == null) {
			// this should be caught elsewhere, a warning is good here
			this.addValidationWarning(MessageRepository.noAlgorithmSpotFor(algType.getAlgorithmEntity(), algType),
					AlgorithmType.properties.algorithmEntity);
			return;
		}

		AlgorithmComponent comp = this.getAlgorithmComponent(algType);
		// Only the presence of the definition is checked here; its contents are not used.
		AlgorithmComponentDefinition algDef = AlgorithmHelper.getAlgorithmComponentDefinition(algType.getProgramName());

		// A missing component or definition yields a warning, not an error, so this check does not
		// block the change.
		if ((comp == null) || (algDef == null)) {
			// component or definition not found, only warn here
			this.addValidationWarning(MessageRepository.noAlgorithmComponent(algType.getProgramName(), algType),
					AlgorithmType.properties.programName);
			return;
		}

		// True when the component's runtime class implements or extends the spot interface;
		// otherwise one error is added.
		if (!interfaceClass.isAssignableFrom(comp.getClass())) {
			this.addValidationError(MessageRepository.invalidAlgorithmComponentInterface(algType.getProgramName(), algType.getAlgorithmEntity(), interfaceClass, algType),
					AlgorithmType.properties.parameters);
		}
	}

	/**
	 * Get the interface that this algorithm type must implement, or <code>null</code> if no algorithm spot is defined.
	 */
	private Class<? extends AlgorithmSpot> getAlgSpotInterface(AlgorithmType algType) {
		AlgorithmSpotDefinition algorithmSpot = AlgorithmHelper.getAlgorithmSpotDefinition(
				algType.getAlgorithmEntity());
		if (algorithmSpot == null) {
			return null;
		}

		try {
			return ClassUtils.loadClass(algorithmSpot.getInterfaceName());
		}
		catch (ClassNotFoundException e1) {
			// Unlike a missing spot, which yields null and a warning, an interface class that
			// cannot be loaded is thrown as a wrapped, logged exception.
			throw LoggedException.wrap(logger, "Class '" + algorithmSpot.getInterfaceName() + "' cannot be loaded", e1);
		}
	}
}
/**
 * Shared comparison of an algorithm type's parameters against an externally defined ordered list;
 * subclasses supply that list.
 */
public static abstract class AbstractValidateSoftParameters extends AbstractJavaAlgorithmValidation {

	@Override
	public Property[] getValidatedProperties() {
		return new Property[] {
				AlgorithmType.properties.parameters,
		};
	}

	protected void validateParameters(AlgorithmType algType, List<? extends SimpleSoftParameter> parameters) {
		// The counts are checked first so that the loop below can call defIterator.next once per
		// entity parameter. For example, 3 definitions against 2 parameters give one count error
		// and no per-parameter errors.
		if (parameters.size() != algType.getParameters().size()) {
			this.addValidationError(MessageRepository.invalidSoftParameterCountAgainstDefinition(algType.getProgramName(), algType),
					AlgorithmType.properties.parameters);
			return;
		}

		// Sorting by sequence lines the i-th entity parameter up with the i-th definition, which
		// is read in list order.
		Set<AlgorithmTypeParameter> softParameters = getSortedSoftParameters(algType);
		Iterator<? extends SimpleSoftParameter> defIterator = parameters.iterator();
		Iterator<AlgorithmTypeParameter> iter = softParameters.iterator();
		// The loop is driven by the entity's parameters; because the counts matched, both
		// iterators advance in step.
		while (iter.hasNext()) {
			SimpleSoftParameter paramDef = defIterator.next();
			AlgorithmTypeParameter param = iter.next();
			// only the required flag is compared
			if (param.getIsParameterRequired().value() != paramDef.isRequired()) {
				// One error is added for each mismatched pair, so two flags that differ give two
				// errors.
				this.addValidationError(MessageRepository.invalidSoftParameter(algType.getProgramName(), param),
						AlgorithmType.properties.parameters);
			}
		}
	}

	/**
	 * Gets the soft parameters defined for this algorithm type, sorted by sequence.
	 */
	private Set<AlgorithmTypeParameter> getSortedSoftParameters(AlgorithmType algType) {
		Set<AlgorithmTypeParameter> parameters = algType.getParameters().asSet();

		Comparator<AlgorithmTypeParameter> comparator = new Comparator<AlgorithmTypeParameter>() {
			@Override
			public int compare(AlgorithmTypeParameter param1, AlgorithmTypeParameter param2) {
				// Sorts in ascending sequence order; for example, sequences 30, 10 and 20 iterate
				// as 10, 20, 30.
				return param1.fetchIdSequence().compareTo(param2.fetchIdSequence());
			}
		};

		SortedSet<AlgorithmTypeParameter> sortedParameters = new TreeSet<>(comparator);
		sortedParameters.addAll(parameters);
		return sortedParameters;
	}
}
/**
 * Runs at save, is skipped for deletions, and checks only plug-in scripts whose engine is Groovy.
 */
public static class ValidateGroovyScriptSoftParameters extends AbstractValidateSoftParameters {

	@Override
	public void validateSave(BusinessEntity changedBusinessEntity, ChangeDetail changeDetail) {
		if (this.isBeingDeleted()) {
			return;
		}

		AlgorithmType algType = (AlgorithmType) changedBusinessEntity;
		if (!algType.getProgramType().isPluginScript()) {
			// can only check plug-in scripts
			return;
		}

		Script_Id scriptId = algType.getScriptId();
		// Resolves the referenced Script entity so that its engine version can be read.
		Script script = scriptId.getEntity();

		if (!script.getScriptEngineVersion().isGroovy()) {
			// can only validate groovy scripts
			return;
		}

		InvocableScript invocableScript = new InvocableScript(script, true);

		// load the compiled script class
		Class<?> groovyScriptClass = null;

		// A compile failure, whether thrown or returned as null below, ends the check without
		// adding any message.
		try {
			groovyScriptClass = invocableScript.getGroovyScriptClass();
		}
		catch (Exception e) {
			// the script probably won't compile, do not add further validation
			return;
		}

		if (groovyScriptClass == null) {
			// the script probably won't compile, do not add further validation
			return;
		}

		// Scripts that are not Groovy algorithm components end here without a message.
		if (!AbstractGroovyAlgorithmComponent.class.isAssignableFrom(groovyScriptClass)) {
			// not a Groovy algorithm component, nothing to validate
			return;
		}

		// The unchecked cast rests on the isAssignableFrom test just above.
		@SuppressWarnings("unchecked")
		Class<? extends AbstractGroovyAlgorithmComponent> pluginClass =
				(Class<? extends AbstractGroovyAlgorithmComponent>) groovyScriptClass;

		// Reads the script class's parameter fields in their defined order, which
		// validateParameters pairs with the entity's parameters sorted by sequence.
		List<AbstractGroovyAlgorithmComponent.SoftParameterField> parameters = AbstractGroovyAlgorithmComponent.getOrderedParameters(scriptId,
				pluginClass);
		this.validateParameters(algType, parameters);
	}
}
/**
 * Java counterpart of the Groovy check, run at save and skipped for deletions.
 */
public static class ValidateJavaSoftParameters extends AbstractValidateSoftParameters {

	@Override
	public void validateSave(BusinessEntity changedBusinessEntity, ChangeDetail changeDetail) {
		if (this.isBeingDeleted()) {
			return;
		}

		AlgorithmType algType = (AlgorithmType) changedBusinessEntity;

		if (!algType.getProgramType().isJava()) {
			// can only check Java algorithm types
			return;
		}

		AlgorithmComponent comp = this.getAlgorithmComponent(algType);
		AlgorithmComponentDefinition algDef = AlgorithmHelper.getAlgorithmComponentDefinition(algType.getProgramName());
		// Returns silently here; ValidateJavaInterface already warns about a missing component or
		// definition on add or change.
		if ((comp == null) || (algDef == null)) {
			// component or definition not found, nothing to compare against
			return;
		}

		// Compares against the soft parameters listed in the component definition.
		this.validateParameters(algType, algDef.getSoftParameters());
	}
}
/**
 * Applies to any program type and acts only when the algorithm type references a script.
 */
public static class ValidateScript extends AbstractCustomValidation {

	@Override
	public Property[] getValidatedProperties() {
		return null;
	}

	@Override
	public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
		AlgorithmType algType = (AlgorithmType) changedBusinessEntity;
		Script script = algType.fetchScript();

		// With no script there is nothing to compare, so the method returns without a message.
		if (isNull(script)) {
			return;
		}
		// This check and the next run independently, so one script can produce two errors on
		// scriptId.
		if (!script.getScriptType().isPluginScript()) {
			this.addValidationError(MessageRepository.scriptTypeIsNotValid(algType.fetchScript()),
					AlgorithmType.properties.scriptId);
		}
		// Fails when the script was written for a different algorithm entity than this algorithm
		// type uses.
		if (!algType.getAlgorithmEntity().equals(algType.fetchScript().getAlgorithmEntity())) {
			this.addValidationError(MessageRepository.scriptIsNotValid(algType.fetchScript(), algType),
					AlgorithmType.properties.scriptId);
		}
	}
}


}
