/*
 * Save-time validation for an insight type. One custom rule checks that it has at least one
 * algorithm and, when a visual settings list is present, at least one visual setting whose type is
 * the default. Each failure adds its own validation error on the matching property, so both errors
 * can be reported from a single save.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.contextualInsights.MessageRepository;

public class InsightType_CHandler  extends AbstractChangeHandler<InsightType> {
		
		@Override
		public ValidationRule[] getValidationRules() {
			return new ValidationRule[] {validateInsightTypeChildTables()};
		}

		public static ValidationRule validateInsightTypeChildTables() {
			return new CustomRule("InsightType : validateInsightTypeChildTables",
					"validate if contextual insight algorithm and defalut Visual Setting record are populated for given Insight Type",
					ValidateInsightTypeChildTables.class);
		}

		public static class ValidateInsightTypeChildTables extends AbstractCustomValidation<InsightType> {
			public Property[] getValidatedProperties() {
				// Listing both child collections ties the rule to changes in either the algorithms
				// or the visual settings.
				return new Property[] {InsightType.properties.algorithms, InsightType.properties.visualSettings};
			}

			@Override
			public void validateSave(InsightType insighType, ChangeDetail changeDetail) {
				// Both checks are skipped for a null entity or for one that is being deleted.
				if (insighType != null && !isBeingDeleted()) {
					
					if(insighType.getAlgorithms().isEmpty()){
						this.addValidationError(MessageRepository.contextualInsightAlgReqd(), InsightType.properties.algorithms);
					}	
					
					InsightTypeVisualSettings visSettings = insighType.getVisualSettings();
					// With a null settings list, neither the default check nor its error runs.
					if ( visSettings != null ) {
						Boolean defaultVisSettingExist = false ;
						for (InsightTypeVisualSetting insightVisualSetting : visSettings ){
							// The loop stops at the first default setting, since one is enough to
							// pass.
							if ( insightVisualSetting.getInsightVisualSettingType().isDefault()) {
								defaultVisSettingExist = true ;
								break ;
							}
						}				
					if(!defaultVisSettingExist){
						this.addValidationError(MessageRepository.defaultVisualSettingRequired(), InsightType.properties.visualSettings);
					
						}
					}
				}
			}
		}
	}
