/*
 * Base page maintenance for redaction rules, mapping page fields to entity columns and routing
 * framework callbacks to typed hooks. STRUCTURE names each row field of the page, with
 * REDACT_RULE_CD also as a header field. Each final override casts the generic entity, DTO or id
 * to the redaction rule type and calls an empty protected overload. A subclass therefore extends
 * behaviour by overriding only the typed overload. Copying delegates to the inherited
 * privateCopyEntity.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.FieldSourceTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class RedactionRuleMaintenance_Gen
	extends
	EntityPageMaintenance<RedactionRule> {

	/**
	 * Row field names match column names declared in RedactionRule's properties, such as
	 * REDACT_FILTER_EXP and REDACT_XPATH_EXP. The source type is the only lookup-typed field, and
	 * VERSION is the only numeric one.
	 */
	public interface STRUCTURE {

		public static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

		public static final StringRowField DESCR100 = new StringRowField("DESCR100");

		public static final StringRowField FLD_NAME = new StringRowField("FLD_NAME");

		public static final StringRowField REDACT_FILTER_EXP = new StringRowField("REDACT_FILTER_EXP");

		public static final StringRowField REDACT_FUNC_XFLG = new StringRowField("REDACT_FUNC_XFLG");

		public static final StringRowField REDACT_REF_FLD = new StringRowField("REDACT_REF_FLD");

		public static final StringRowField REDACT_RULE_CD = new StringRowField("REDACT_RULE_CD");

		public static final LookupRowField<FieldSourceTypeLookup, FieldSourceTypeLookup> REDACT_SRC_TYPE_FLG = new LookupRowField<FieldSourceTypeLookup, FieldSourceTypeLookup>(
				"REDACT_SRC_TYPE_FLG");

		public static final StringRowField REDACT_XPATH_EXP = new StringRowField("REDACT_XPATH_EXP");

		public static final StringRowField TBL_NAME = new StringRowField("TBL_NAME");

		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		public interface HEADER {

			/**
			 * The rule code is the only header field, so it alone identifies the rule on the page.
			 */
			public static final StringHeaderField REDACT_RULE_CD = new StringHeaderField("REDACT_RULE_CD");
		}
	}

	protected void afterReadRoot(DataElement targetElement, RedactionRule sourceRedactionRule) {
		// Override in sub class to manage any extensions or default handling
	}

	@Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (RedactionRule) sourceEntity);
	}

	/**
	 * Receives both the new DTO and the original rule, so a subclass can compare them.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, RedactionRule_DTO newDTO,
			RedactionRule originalRedactionRule) {
		// Override in sub class to manage any extensions or default handling
	}

	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		// Casts both the DTO and the original entity; a mismatched type throws ClassCastException
		// before the hook runs.
		beforeChangeRoot(sourceElement, (RedactionRule_DTO) newDTO, (RedactionRule) originalEntity);
	}

	protected void afterChangeRoot(DataElement sourceElement, RedactionRule targetRedactionRule) {
		// Override in sub class to manage any extensions or default handling
	}

	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (RedactionRule) targetEntity);
	}

	protected void beforeAddRoot(DataElement sourceElement, RedactionRule_DTO newDTO) {
		// Override in sub class to manage any extensions or default handling
	}

	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (RedactionRule_DTO) newDTO);
	}

	protected void afterAddRoot(DataElement sourceElement, RedactionRule newRedactionRule) {
		// Override in sub class to manage any extensions or default handling
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (RedactionRule) newEntity);
	}

	protected void aboutToDeleteRoot(DataElement sourceElement, RedactionRule targetRedactionRule) {
		// Override in sub class to manage any extensions or default handling
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (RedactionRule) targetEntity);
	}

	/**
	 * Overridable typed copy. By default it passes the new id fields, id and child definition
	 * unchanged to privateCopyEntity.
	 */
	protected RedactionRule copyEntityRoot(RedactionRule originalRedactionRule, Map<String, Object> newIdFields,
			RedactionRule_Id newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(
			originalRedactionRule,
			newIdFields,
			newId,
			childDefinition);
	}

	@Override
	protected final RedactionRule copyEntityRoot(RedactionRule original, Map<String, Object> newIdFields,
			EntityId<? super RedactionRule> newId, DataElementDefinition childDefinition) {
		// Casts the generic id to RedactionRule_Id; any other id type throws ClassCastException.
		return copyEntityRoot(original, newIdFields, (RedactionRule_Id) newId, childDefinition);
	}

	/**
	 * Declares no default values.
	 */
	public interface DEFAULTS {
	}
}
