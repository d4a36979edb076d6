package com.norritec.shared.environ;

/**
 * The definition of a change handler: its class and the entity whose changes it handles.
 */
public class ChangeHandlerDefinition {

	private String className;
	private ChangeHandlerData changeHandlerData;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public ChangeHandlerData getChangeHandlerData() {
		return changeHandlerData;
	}

	public void setChangeHandlerData(ChangeHandlerData changeHandlerData) {
		this.changeHandlerData = changeHandlerData;
	}

	/**
	 * What a change handler declares of itself.
	 */
	public static class ChangeHandlerData {

		private final String entityName;

		public ChangeHandlerData(String entityName) {
			this.entityName = entityName;
		}

		/**
		 * @return the name of the entity whose changes are handled
		 */
		public String getEntityName() {
			return entityName;
		}
	}
}
