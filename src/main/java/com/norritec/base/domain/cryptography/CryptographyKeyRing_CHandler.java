/*
 * Handles add, change, validation and delete for a CryptographyKeyRing. Add and change work goes
 * unchanged to a helper built once in the constructor. Validation runs the helper's rules plus one
 * restrict rule, which allows at most one key in the ring's keys collection whose key status
 * matches a fixed lookup value. Delete reports an error when the ring still holds any keys.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.KeyStatusLookup;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.shared.common.ServerMessage;

import java.util.ArrayList;
import java.util.List;

public class CryptographyKeyRing_CHandler
extends
AbstractChangeHandler<CryptographyKeyRing>{

	/**
	 * Raw-typed helper that carries the maintenance-object logic; prepareToAdd, handleAddOrChange,
	 * prepareToChange and the base of getValidationRules all come from it.
	 */
	private final BOBasedMaintenanceObjectCHandlerHelper  helper;

	public CryptographyKeyRing_CHandler(){
		// The helper gets the maintenance object id "F1-CRYPTRING", the entity's property
		// metadata, and the business-object lookup derived from that metadata.
		helper = new BOBasedMaintenanceObjectCHandlerHelper<CryptographyKeyRing>(new MaintenanceObject_Id("F1-CRYPTRING"),CryptographyKeyRing.properties, CryptographyKeyRing.properties.lookOnBusinessObject());
	}

	@Override
	public void prepareToAdd(DataTransferObject<CryptographyKeyRing> newDTO) {
		helper.prepareToAdd(newDTO);
	}

	@Override
	public void handleAddOrChange(CryptographyKeyRing businessEntity, DataTransferObject<CryptographyKeyRing> oldDTO) {
		helper.handleAddOrChange(businessEntity, oldDTO);
	}

	@Override
	public void prepareToChange(CryptographyKeyRing unchangedEntity,DataTransferObject<CryptographyKeyRing> newDTO) {
		helper.prepareToChange(unchangedEntity,newDTO);
	}

	/**
	 * Override function getValidationRules to validate only one active key in key ring
	 */
	@Override
	public ValidationRule[] getValidationRules()
	{
		List<ValidationRule> validationRules = new ArrayList<ValidationRule>();
		// A null or empty array from the helper is skipped, so the result then holds only the
		// restrict rule below.
		ValidationRule	[] parentValidationRules = helper.getValidationRules();
		if (null != parentValidationRules && parentValidationRules.length != 0) {
			for (ValidationRule validationRule : parentValidationRules) {
				validationRules.add(validationRule);
			}
		}
		// The custom rule is appended after every helper rule. For example, 3 helper rules give a
		// 4-element array with this rule at index 3.
		validationRules.add(validateAtMostOneActiveKeyForKeyRing());

		return validationRules.toArray(new ValidationRule[validationRules.size()]);

	}

	public final static ValidationRule validateAtMostOneActiveKeyForKeyRing(){
		// Matches a key whose keyStatus equals the KeyStatusLookup instance for code "F1AC"; this
		// code is compared as it stands.
		Condition isActiveKey = CryptographyKey.properties.keyStatus.isEqualTo(LookupHelper.getLookupInstance(KeyStatusLookup.class, "F1AC"));
		// Passes when zero or one key in the keys collection meets the condition, and fails on two
		// or more with the message from MessageRepository. The same text serves as both of the
		// first two arguments.
		return RestrictRule.validWhenConditionTrue("Key ring can have one active key at the most","Key ring can have one active key at the most", CryptographyKeyRing.properties.keys, CryptographyKeyRing.properties.keys.containsAtMostOne(isActiveKey), MessageRepository.keyRingCanHaveAtmostOneActiveKey());
	}

	/**
	 * Handle delete method for Key Ring: a key ring that still holds keys cannot be deleted
	 */

	@Override
	public void handleDelete(DataTransferObject<CryptographyKeyRing> keyRingDTO){

		// Assumes the framework passes a CryptographyKeyRing_DTO; any other DataTransferObject
		// type throws ClassCastException here.
		CryptographyKeyRing_DTO oldDTO = (CryptographyKeyRing_DTO) keyRingDTO;
		// Loads the entity behind the DTO and counts its keys collection through getKeys.
		int size = oldDTO.getEntity().getKeys().size();
		// One key or more records the error, and zero keys lets the delete go on. The method does
		// not throw or return early itself; blocking depends on how the inherited addError is
		// handled.
		if(size > 0){
			ServerMessage message = MessageRepository.keyRingDeleteErrorIfKeyExists();
			addError(message);
		}

	}

}
