package com.norritec.shared.environ;

import java.util.List;

/**
 * A business method of a component or entity: its name, parameters, whether it is static and
 * whether customizations may call it.
 */
public class BusinessMethodData {

	private String name;
	private List<MethodParameterData> parameters;
	private boolean isStatic;
	private boolean customizationCallable;
	private String returnType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<MethodParameterData> getParameters() {
		return parameters;
	}

	public void setParameters(List<MethodParameterData> parameters) {
		this.parameters = parameters;
	}

	public boolean isStatic() {
		return isStatic;
	}

	public void setStatic(boolean isStatic) {
		this.isStatic = isStatic;
	}

	public boolean isCustomizationCallable() {
		return customizationCallable;
	}

	public void setCustomizationCallable(boolean customizationCallable) {
		this.customizationCallable = customizationCallable;
	}

	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	/**
	 * @return the method as it is called, for example "getName(java.lang.String, int)"
	 */
	public String getMethodCallSignature() {
		StringBuilder builder = new StringBuilder(name).append('(');
		if (parameters != null) {
			for (int i = 0; i < parameters.size(); i++) {
				if (i > 0) {
					builder.append(", ");
				}
				MethodParameterData.ParameterType type = parameters.get(i).getType();
				builder.append(type == null ? "?" : type.getQualifiedType());
			}
		}
		return builder.append(')').toString();
	}

	/**
	 * @return the method as it is declared, for example "public static int getName(java.lang.String)"
	 */
	public String getDeclarationString() {
		return "public " + (isStatic ? "static " : "") + (returnType == null ? "void" : returnType) + " "
				+ getMethodCallSignature();
	}
}
