/*
 * Builds the composite key of an operation option from the parent operation's id, an option-type
 * lookup, a sequence number and a customization-owner lookup. An id can be made from the parent
 * entity, from the parent's id, or from a flat map keyed by column names. toMap writes the same
 * five keys back in the same order, taking the parent's two keys from the parent id's own map. The
 * parent entity is cached in a transient field and fetched from the stored parent id on first
 * request.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsOperationOptionFlagLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IwsServiceOperationOption_Id extends
		EntityCompositeId<IwsServiceOperationOption> {

	/**
	 * Shared instance whose parent part is the operation's NULL id and whose sequence is zero.
	 */
	public static final IwsServiceOperationOption_Id NULL = 
			new IwsServiceOperationOption_Id (
					IwsServiceOperation_Id.NULL,
					LookupHelper.getLookupInstance(IwsOperationOptionFlagLookup.class, ""),
					BigInteger.ZERO,
					LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, ""));

	/**
	 * Transient, so it is not serialised and is fetched again from the parent id when needed.
	 */
	private transient IwsServiceOperation _iwsServiceOperation;

	private IwsServiceOperation_Id _iwsServiceOperationId;

	private IwsOperationOptionFlagLookup _iwsOperationOptionType;

	private BigInteger _sequence;

	private CustomizationOwnerLookup _customizationOwner;

	/**
	 * Key names in map order; the first two belong to the parent id and the rest to this id's own
	 * parts.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("IN_SVC_NAME");
		constructorFields.add("OPERATION_NAME");

		constructorFields.add("IWS_OPR_OPT_FLG");
		constructorFields.add("SEQ_NUM");
		constructorFields.add("OWNER_FLG");
	}

	public IwsServiceOperationOption_Id(IwsServiceOperation iwsServiceOperation,
			IwsOperationOptionFlagLookup iwsOperationOptionType, BigInteger sequence,
			CustomizationOwnerLookup customizationOwner) {
		// The parent id comes from the entity's getId, or is null when the entity is null.
		this.setIwsServiceOperation(iwsServiceOperation);
		this.setIwsOperationOptionType(iwsOperationOptionType);
		this.setSequence(sequence);
		this.setCustomizationOwner(customizationOwner);
	}

	public IwsServiceOperationOption_Id(
			IwsServiceOperation_Id iwsServiceOperationId,
			IwsOperationOptionFlagLookup iwsOperationOptionType, BigInteger sequence,
			CustomizationOwnerLookup customizationOwner) {
		this.setIwsServiceOperationId(iwsServiceOperationId);
		this.setIwsOperationOptionType(iwsOperationOptionType);
		this.setSequence(sequence);
		this.setCustomizationOwner(customizationOwner);
	}

	/**
	 * Missing keys give null parts. A type-flag or owner value that is not a Lookup, or a sequence
	 * that is not a BigInteger, throws ClassCastException. Example: {IN_SVC_NAME=s,
	 * OPERATION_NAME=o, IWS_OPR_OPT_FLG=f, SEQ_NUM=10, OWNER_FLG=w} gives a parent id built from
	 * {s, o} and sequence 10.
	 */
	public IwsServiceOperationOption_Id(Map<String, Object> valuePairs) {
		super(valuePairs);

		// Only the parent's two keys go into the sub-map, so the parent id sees none of this id's
		// own fields.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("IN_SVC_NAME", valuePairs.get("IN_SVC_NAME"));
		subMap.put("OPERATION_NAME", valuePairs.get("OPERATION_NAME"));
		this.setIwsServiceOperationId(new IwsServiceOperation_Id(subMap));
		
		this.setIwsOperationOptionType((Lookup) valuePairs
				.get("IWS_OPR_OPT_FLG"));
		this.setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
		this.setCustomizationOwner((Lookup) valuePairs
				.get("OWNER_FLG"));
	}

	private IwsServiceOperationOption_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps the order of constructorFields. A null parent id falls back to the
		// NULL id's map, so both parent keys are always present.
		Map<String, Object> map = new LinkedHashMap<String, Object>();

		Map<String, Object> subMap;
		if (this._iwsServiceOperationId != null) {
			subMap = _iwsServiceOperationId.toMap();
		} else {
			subMap = IwsServiceOperation_Id.NULL.toMap();
		}
		map.put("IN_SVC_NAME", subMap.get("IN_SVC_NAME"));
		map.put("OPERATION_NAME", subMap.get("OPERATION_NAME"));

		map.put("IWS_OPR_OPT_FLG", this._iwsOperationOptionType);
		map.put("SEQ_NUM", this._sequence);
		map.put("OWNER_FLG", this._customizationOwner);
		return map;
	}

	public IwsServiceOperation getIwsServiceOperation() {
		if (this._iwsServiceOperation == null) {
			// Throws NullPointerException when neither the entity nor its id was set.
			this._iwsServiceOperation = this._iwsServiceOperationId.getEntity();
		}
		return this._iwsServiceOperation;
	}

	private void setIwsServiceOperation(IwsServiceOperation aValue) {
		this._iwsServiceOperation = aValue;
		if (aValue == null) {
			this._iwsServiceOperationId = null;
		} else {
			this._iwsServiceOperationId = aValue.getId();
		}
	}

	private void setIwsServiceOperationId(IwsServiceOperation_Id anId) {
		this._iwsServiceOperationId = anId;
	}

	public IwsServiceOperation_Id getIwsServiceOperationId() {
		return this._iwsServiceOperationId;
	}

	public IwsOperationOptionFlagLookup getIwsOperationOptionType() {
		return _iwsOperationOptionType;
	}

	private void setIwsOperationOptionType(Lookup lookup) {
		// Converts any Lookup into the typed option-flag lookup through LookupHelper, so the map
		// constructor can pass a plain Lookup.
		this._iwsOperationOptionType = LookupHelper.getLookupInstance(
				IwsOperationOptionFlagLookup.class, lookup);
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	private void setSequence(BigInteger value) {
		this._sequence = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return _customizationOwner;
	}

	private void setCustomizationOwner(Lookup lookup) {
		this._customizationOwner = LookupHelper.getLookupInstance(
				CustomizationOwnerLookup.class, lookup);
	}

	@Override
	public String getEntityName() {
		return "iwsServiceOperationOption";
	}
	
	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "iwsServiceOperationId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {
			"iwsOperationOptionType",  "sequence",  "customizationOwner" };
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public Class<IwsServiceOperationOption> getEntityInterface() {
		return IwsServiceOperationOption.class;
	}
	
	@Override
	public List <String> getAllowedNullProperties () {
		// A new empty list on each call, so no property is declared nullable.
		List <String>  props = new ArrayList<String>();
		return props;
    }
}
