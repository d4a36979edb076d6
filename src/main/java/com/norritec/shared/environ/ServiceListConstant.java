package com.norritec.shared.environ;

/**
 * Names a list of a service's data, as the generated service classes declare their lists.
 */
public class ServiceListConstant {

	private final String name;

	public ServiceListConstant(String name) {
		this.name = name;
	}

	/**
	 * @return the list's name, for example "STATE"
	 */
	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ServiceListConstant && name.equals(((ServiceListConstant) other).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
