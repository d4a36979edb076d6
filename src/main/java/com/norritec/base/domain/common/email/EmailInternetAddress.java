package com.norritec.base.domain.common.email;

/**
 * An address of an email: the address itself, the personal name shown with it, and the charset of that name.
 */
public class EmailInternetAddress {

	private String address;
	private String personal;
	private String charset;

	public EmailInternetAddress() {
	}

	public EmailInternetAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String value) {
		address = value;
	}

	public String getPersonal() {
		return personal;
	}

	public void setPersonal(String value) {
		personal = value;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String value) {
		charset = value;
	}
}
