/*
 * Checks that the XStream from initializeJavaReflectionDomDriver round-trips a list of strings,
 * and that it refuses a type outside its allowed set, java.io.File here, with
 * ForbiddenClassException.
 */
package com.norritec.shared.common.deserialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.ForbiddenClassException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class XMLDeserializationTest {

	@Test
	void readsAllowedTypesAndRefusesOthers() {
		XStream xstream = XMLDeserialization.initializeJavaReflectionDomDriver();
		List<String> list = new ArrayList<>();
		list.add("a");
		assertEquals(list, xstream.fromXML(xstream.toXML(list)));

		assertThrows(ForbiddenClassException.class,
				() -> xstream.fromXML("<java.io.File><path>/etc/passwd</path></java.io.File>"));
	}
}
