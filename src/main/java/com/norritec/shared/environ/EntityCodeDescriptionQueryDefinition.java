package com.norritec.shared.environ;

/**
 * The definition of a code description query that describes the codes of an entity.
 */
public class EntityCodeDescriptionQueryDefinition extends CodeDescriptionQueryDefinition {

	private String entity;

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}
}
