/*
 * Carries the editable fields of an insight type user action: four lookups, a script key and a
 * version. The lookup fields start as instances built from an empty code, so their getters return
 * a lookup object until a setter stores null. The script is held only by its key and is loaded on
 * demand by fetchScript. newEntity hands creation of the entity to the base class.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightActionClassLookup;
import com.norritec.base.api.lookup.InsightActionDisplayTypeLookup;
import com.norritec.base.api.lookup.InsightActionFieldLookup;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Generated DTO implementation class for insightTypeUserAction.
 *
 */

public class InsightTypeUserAction_DTO extends AbstractDataTransferObject<InsightTypeUserAction> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "insightTypeUserAction";
	}

	@Override
	public InsightTypeUserAction_Id getId() {
		// The id stored in the base class is cast to the user action key type.
		return (InsightTypeUserAction_Id) getAbstractId();
	}

	@Override
	public long getVersion(){ return version; }
	public void setVersion(long newVersion) { version = newVersion; }
	
		private InsightActionFieldLookup insightActionField;
		public InsightActionFieldLookup getInsightActionField() {
			return insightActionField;
		}
		public void setInsightActionField(InsightActionFieldLookup value) {
			insightActionField = value;
		}
		private InsightActionDisplayTypeLookup insightActionDisplayType;
		public InsightActionDisplayTypeLookup getInsightActionDisplayType() {
			return insightActionDisplayType;
		}
		public void setInsightActionDisplayType(InsightActionDisplayTypeLookup value) {
			insightActionDisplayType = value;
		}
		private InsightActionClassLookup insightActionClass;
		public InsightActionClassLookup getInsightActionClass() {
			return insightActionClass;
		}
		public void setInsightActionClass(InsightActionClassLookup value) {
			insightActionClass = value;
		}
		private CustomizationOwnerLookup customizationOwner;
		public CustomizationOwnerLookup getCustomizationOwner() {
			return customizationOwner;
		}
		public void setCustomizationOwner(CustomizationOwnerLookup value) {
			customizationOwner = value;
		}
		private Script_Id scriptId;
		public Script_Id getScriptId() {
			return scriptId;
		}
		public void setScriptId(Script_Id theValue) {
			this.scriptId = theValue;
		}
		/**
		 * Returns null when no script key is set or when the key is the null key; otherwise it
		 * loads the script through the key, so a key for script X yields X's entity.
		 */
		public Script fetchScript() {
			Script_Id id = getScriptId();
			if ((id == null) || (id.isNull())) {
				return null;
			}
			else {
				return id.getEntity();
			}
		}

	{
		// This instance initializer runs before any constructor body, so every new DTO begins with
		// the lookup LookupHelper gives for an empty code in each of these fields.
		insightActionField = LookupHelper.getLookupInstance(InsightActionFieldLookup.class, "");
		insightActionDisplayType = LookupHelper.getLookupInstance(InsightActionDisplayTypeLookup.class, "");
		insightActionClass = LookupHelper.getLookupInstance(InsightActionClassLookup.class, "");
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	}

	/**
	 * Delegates to the base class, which creates the entity from this DTO.
	 */
	public InsightTypeUserAction newEntity() {
		return abstractNewEntity();
	}

}
