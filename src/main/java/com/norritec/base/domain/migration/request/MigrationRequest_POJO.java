package com.norritec.base.domain.migration.request;

/**
 * The class that the Hibernate mapping uses to hold a migration request; the other Hibernate-side
 * classes refer to it by its key.
 */
public class MigrationRequest_POJO {

	private MigrationRequest_POJO_Id id;

	/**
	 * Public like the other POJOs' version fields, so it can be set without its accessor.
	 */
	public long version;

	public MigrationRequest_POJO() {
	}

	public MigrationRequest_POJO_Id getId() {
		return id;
	}

	public void setId(MigrationRequest_POJO_Id newId) {
		this.id = newId;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}
}
