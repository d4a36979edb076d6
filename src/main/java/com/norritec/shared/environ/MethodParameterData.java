package com.norritec.shared.environ;

/**
 * A parameter of a business method.
 */
public class MethodParameterData {

	private ParameterType type;

	public ParameterType getType() {
		return type;
	}

	public void setType(ParameterType type) {
		this.type = type;
	}

	/**
	 * The declared type of a parameter.
	 */
	public static class ParameterType {

		private final String qualifiedType;

		public ParameterType(String qualifiedType) {
			this.qualifiedType = qualifiedType;
		}

		/**
		 * @return the type's qualified name, or the name of a primitive type
		 */
		public String getQualifiedType() {
			return qualifiedType;
		}
	}
}
