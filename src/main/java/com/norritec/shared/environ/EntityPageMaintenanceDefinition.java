package com.norritec.shared.environ;

/**
 * The definition of a page maintenance service that maintains an entity: the entity, the data
 * elements of its page and whether it offers copying.
 */
public class EntityPageMaintenanceDefinition extends PageMaintenanceDefinition {

	private String entity;
	private DataElementDefinition body;
	private boolean copy;

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public DataElementDefinition getBody() {
		return body;
	}

	public void setBody(DataElementDefinition body) {
		this.body = body;
	}

	public boolean hasCopy() {
		return copy;
	}

	public void setHasCopy(boolean copy) {
		this.copy = copy;
	}
}
