/*
 * Two-part key of a template variable: the owning template's id and the variable name, kept under
 * the column names TMPL_CD and PROG_VAR_NAME. It can be built from the template entity, from its
 * id or from a column-to-value map, and toMap turns it back into such a map. The template entity
 * is cached in a transient field and loaded from the id on first use.
 */
package com.norritec.base.domain.common.template;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of templateVariable: template, variableName.
 */
public class TemplateVariable_Id extends EntityCompositeId<TemplateVariable> {

	/**
	 * Column names that the map constructor reads, in the order toMap writes them.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("TMPL_CD");
		constructorFields.add("PROG_VAR_NAME");
	}

	/**
	 * Transient, so after deserialization only _templateId remains and getTemplate reloads the
	 * entity.
	 */
	private transient Template _template;
	private Template_Id _templateId;
	private String _variableName;

	public TemplateVariable_Id(Template template, String variableName) {
		setTemplate(template);
		setVariableName(variableName);
	}

	public TemplateVariable_Id(Template_Id templateId, String variableName) {
		setTemplateId(templateId);
		setVariableName(variableName);
	}

	public TemplateVariable_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// Template_Id gets a map holding only its own column: for {TMPL_CD: T1, PROG_VAR_NAME:
		// AMOUNT}, the template id is built from {TMPL_CD: T1} and the name is AMOUNT.
		subMap.put("TMPL_CD", valuePairs.get("TMPL_CD"));
		setTemplateId(new Template_Id(subMap));
		setVariableName((String) valuePairs.get("PROG_VAR_NAME"));
	}

	private TemplateVariable_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A missing template id falls back to Template_Id.NULL, so the TMPL_CD entry still comes
		// from a Template_Id map; the LinkedHashMap keeps TMPL_CD before PROG_VAR_NAME.
		subMap = (_templateId != null) ? _templateId.toMap() : Template_Id.NULL.toMap();
		map.put("TMPL_CD", subMap.get("TMPL_CD"));
		map.put("PROG_VAR_NAME", _variableName);
		return map;
	}

	public Template getTemplate() {
		if (_template == null && _templateId != null) {
			_template = _templateId.getEntity();
		}
		return _template;
	}

	private void setTemplate(Template aValue) {
		_template = aValue;
		// Keeps the id in step with the entity; a null template clears both.
		_templateId = (aValue == null) ? null : aValue.getId();
	}

	public Template_Id getTemplateId() {
		return _templateId;
	}

	private void setTemplateId(Template_Id anId) {
		_templateId = anId;
	}

	public String getVariableName() {
		return _variableName;
	}

	private void setVariableName(String value) {
		_variableName = value;
	}

	@Override
	public String getEntityName() {
		return "templateVariable";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"templateId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"variableName"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// A new empty list on each call, so no key property is listed as allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<TemplateVariable> getEntityInterface() {
		return TemplateVariable.class;
	}
}
