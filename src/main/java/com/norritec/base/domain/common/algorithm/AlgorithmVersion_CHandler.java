/*
 * Validates algorithm versions on save through two custom rules, returned with the
 * required-parameter check first. ParameterValueRequired reports the first algorithm type
 * parameter that getUnspecifiedAlgorithmTypeParameters returns. SoftParameterValidation hands the
 * version to the algorithm's component, but only when canValidateSoftParameters accepts the
 * algorithm's type. Both rules return at once for deletions and null versions, and they report
 * problems through addValidationError against a version property.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.Property;
import com.norritec.base.api.algorithms.AlgorithmComponent;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.common.algorithmType.AlgorithmType;
import com.norritec.base.domain.common.algorithmType.AlgorithmTypeParameter;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.algorithm.AlgorithmInfo;
import com.norritec.shared.common.ApplicationError;

import java.util.List;

public class AlgorithmVersion_CHandler extends AbstractChangeHandler<AlgorithmVersion> {
	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] {
			containsAllRequiredParameters(),
			validateSoftParameters()
		};
	}

	/**
	 * Each CustomRule pairs a rule id and description with the validation class that does the
	 * work.
	 */
	public static ValidationRule validateSoftParameters() {
		return new CustomRule("AlgorithmParameter:ComponentSoftParameterValidation",
			"Algorithm Type specialized validation of soft parameters", 
			SoftParameterValidation.class);
	}
	
	
	public static ValidationRule containsAllRequiredParameters() {
		return new CustomRule("AlgorithmParameter:Algorithm parameter required",
			"Algorithm Type requires this parameter value to be specified", 
			ParameterValueRequired.class);
	}
	
	
	/**
	 * A Java program type returns true at once, and a type that is neither Java nor plug-in script
	 * returns false. Only a plug-in script type reaches the script lookup, where the result is
	 * whether that script's engine version is Groovy.
	 */
	public static boolean canValidateSoftParameters(AlgorithmType type) {
		if( type.getProgramType().isJava() ) {
			return true;
		}
		else if( !type.getProgramType().isPluginScript() ) {
			return false;
		}
		Script_Id scriptId = type.getScriptId();
		Script script = scriptId.getEntity();
		return script.getScriptEngineVersion().isGroovy();	
	}
	
	public static class SoftParameterValidation extends AbstractCustomValidation<AlgorithmVersion> {
		@Override
		public Property[] getValidatedProperties() {
			return null;
		}		
		
		@Override
		public void validateSave(AlgorithmVersion algVersion, ChangeDetail detail) {
			if( this.isBeingDeleted() ) {
				return;
			}
			
			if( this.isNull(algVersion) ) {
				return;	
			}
			
			Algorithm algorithm = algVersion.fetchIdAlgorithm();
			AlgorithmType type = algorithm.getAlgorithmType();
			
			// Types that fail the check are skipped silently rather than reported.
			if (!canValidateSoftParameters(type)) {
				return;
			}
			
			AlgorithmInfo info = new AlgorithmInfo(algorithm);
			try {
				AlgorithmComponent algorithmComponent = info.getAlgorithmComponentToValidate();
				// A null component means there is nothing to check, so the save passes this rule.
				if( algorithmComponent == null ) {
					return;
				}
				// The algorithm id is set before validateParametersFor, so the component already
				// holds it when validating.
				algorithmComponent.setAlgorithmId(algorithm.getId());
				algorithmComponent.validateParametersFor(algVersion);
			} catch (ApplicationError e) {
				// An ApplicationError is caught and turned into a validation error on
				// effectiveDate, carrying the server message instead of propagating.
				addValidationError(e.getServerMessage(), AlgorithmVersion.properties.effectiveDate);
			}
		}
	}
	
	
	public static class ParameterValueRequired extends AbstractCustomValidation<AlgorithmVersion> {

		@Override
		public Property[] getValidatedProperties() {
			return null;
		}		
		
		@Override
		public void validateSave(AlgorithmVersion algVersion, ChangeDetail detail) {
			if( this.isBeingDeleted() ) {
				return;
			}
			
			if( this.isNull(algVersion) ) {
				return;	
			}
			
			List<AlgorithmTypeParameter> missingTypeParams 
				= algVersion.getUnspecifiedAlgorithmTypeParameters();
			
			// An empty list means every parameter the type requires has a value, so no error is
			// added.
			if (missingTypeParams.isEmpty()) {
				return;
			}
				 
			// Only the first missing parameter is reported; with several missing, each save
			// reports one, attached to the parameters collection.
			AlgorithmTypeParameter missingTypeParameter
				= missingTypeParams.get(0);
			addValidationError( 
					MessageRepository.missingRequiredAlgorithmParameter(algVersion, missingTypeParameter),
				AlgorithmVersion.properties.parameters);
		}
		
	}
	
}
