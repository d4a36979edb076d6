/*
 * Hibernate-mapped bean for one user action row: its composite id, four lookup columns, a script
 * id link, the raw set of algorithm children and an optimistic-lock version. It holds data only,
 * and every accessor reads or writes its field directly.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.domain.common.script.Script_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

/**
 * Insight User Action
 *
 * Insight user actions are actions that a user can apply to a given insight instance.
 */
@SuppressWarnings("PMD.ExcessiveClassLength")	//NOSONAR
public class InsightTypeUserAction_POJO{

	/**
	 * Composite key made of the insight type and the action code.
	 */
	private InsightTypeUserAction_POJO_Id	id;	 //NOSONAR
	private HibernatePOJOLookup insightActionField;
	private HibernatePOJOLookup insightActionDisplayType;
	private HibernatePOJOLookup insightActionClass;
	private HibernatePOJOLookup customizationOwner;
	private Script_POJO_Id scriptId; //This is a link to the Script.  //NOSONAR
	/**
	 * Raw, untyped set that is empty but not null on a new instance; setAlgorithms can replace it.
	 */
	@SuppressWarnings({"rawtypes", "PMD.UseConcurrentHashMap"})
	private Set algorithms = new HashSet(); //NOSONAR
    /**
     * Public field that is also exposed through getVersion and setVersion.
     */
    public long version;	//NOSONAR

	public InsightTypeUserAction_POJO_Id getId()
	{
		return this.id;
	}

	public void setId(InsightTypeUserAction_POJO_Id newId)
	{
		this.id = newId;
	}

	public HibernatePOJOLookup getInsightActionField() {
		return	insightActionField;
	}

	public void setInsightActionField(HibernatePOJOLookup value) {
		this.insightActionField= value;
	}
	public HibernatePOJOLookup getInsightActionDisplayType() {
		return	insightActionDisplayType;
	}

	public void setInsightActionDisplayType(HibernatePOJOLookup value) {
		this.insightActionDisplayType= value;
	}
	public HibernatePOJOLookup getInsightActionClass() {
		return	insightActionClass;
	}

	public void setInsightActionClass(HibernatePOJOLookup value) {
		this.insightActionClass= value;
	}
	public HibernatePOJOLookup getCustomizationOwner() {
		return	customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner= value;
	}
	public Script_POJO_Id getScriptId() {
		return this.scriptId;
	}

	public void setScriptId(Script_POJO_Id newId)
	{
		this.scriptId = newId;
	}

	@SuppressWarnings({"rawtypes", "PMD.UseConcurrentHashMap"})
	public Set getAlgorithms()
	{
		return this.algorithms;
	}

	@SuppressWarnings("rawtypes")
	public void setAlgorithms(Set newSet)
	{
		// Stores the given set reference itself, so the caller and this bean share one set.
		this.algorithms = newSet;
	}


	public long getVersion()
	{
		return this.version;
	}

	public void setVersion(long newVersion)
	{
		this.version = newVersion;
	}

	@Override
	public String toString() {
		// Text is "Entity: " followed by the composite id's own toString.
		return "Entity: " + id.toString();
	}

}
