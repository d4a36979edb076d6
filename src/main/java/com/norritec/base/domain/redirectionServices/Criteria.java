package com.norritec.base.domain.redirectionServices;

/**
 * Criteria
 * 
 * An extra criterion handed to a redirection security context algorithm: a name with up to five
 * key values. Missing values are kept as "".
 */
public class Criteria {

	private final String name;
	private final String key1;
	private final String key2;
	private final String key3;
	private final String key4;
	private final String key5;

	public Criteria(String name, String key1, String key2, String key3, String key4, String key5) {
		this.name = valueOf(name);
		this.key1 = valueOf(key1);
		this.key2 = valueOf(key2);
		this.key3 = valueOf(key3);
		this.key4 = valueOf(key4);
		this.key5 = valueOf(key5);
	}

	private static String valueOf(String value) {
		return value == null ? "" : value;
	}

	public String getName() {
		return name;
	}

	public String getKey1() {
		return key1;
	}

	public String getKey2() {
		return key2;
	}

	public String getKey3() {
		return key3;
	}

	public String getKey4() {
		return key4;
	}

	public String getKey5() {
		return key5;
	}
}
