/*
 * Checks the typed readers of ApplicationProperties with values put straight into the settings
 * under test.ap names. Also checks how JMX connector URL templates are filled in, and that
 * getProperties hands out a copy instead of the live settings.
 */
package com.norritec.shared.environ;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.shared.common.LoggedException;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;

class ApplicationPropertiesTest {

	@Test
	void typedReadersApplyTheirDefaults() {
		ApplicationProperties.putProperty("test.ap.number", " 42 ");
		ApplicationProperties.putProperty("test.ap.notNumber", "forty");
		ApplicationProperties.putProperty("test.ap.flag", "TRUE ");
		ApplicationProperties.putProperty("test.ap.list", " a, ,b ,");

		// Numbers are trimmed before parsing, so " 42 " gives 42. Text that does not parse and an
		// absent key both fall back to the given default, 7.
		assertEquals(42, ApplicationProperties.getNumericPropertyValue("test.ap.number", "a number", 7));
		assertEquals(7, ApplicationProperties.getNumericPropertyValue("test.ap.notNumber", "a number", 7));
		assertEquals(7, ApplicationProperties.getNumericPropertyValue("test.ap.absent", "a number", 7));
		// Booleans ignore case and surrounding blanks, so "TRUE " reads true. An absent key reads
		// false, or true with the defaulted-to-true reader.
		assertTrue(ApplicationProperties.getNullableBooleanProperty("test.ap.flag"));
		assertFalse(ApplicationProperties.getNullableBooleanProperty("test.ap.absent"));
		assertTrue(ApplicationProperties.getNullableBooleanPropertyDefaultedToTrue("test.ap.absent"));
		// The list reader splits on commas, trims each part and drops empty ones, so " a, ,b ,"
		// gives a and b. An absent key gives an empty array, not null.
		assertArrayEquals(new String[] { "a", "b" }, ApplicationProperties.getNullablePropertyList("test.ap.list"));
		assertArrayEquals(new String[0], ApplicationProperties.getNullablePropertyList("test.ap.absent"));
		// Unlike the nullable readers, getProperty throws LoggedException when the key is missing.
		assertThrows(LoggedException.class, () -> ApplicationProperties.getProperty("test.ap.absent"));
	}

	@Test
	void jmxConnectorUrlsGetThisHostAndTheRmiPort() throws Exception {
		ApplicationProperties.putProperty("spl.runtime.management.rmi.port", "9999");
		ApplicationProperties.putProperty("spl.runtime.management.connector.url.default",
				"service:jmx:rmi:///jndi/rmi://{host}:{port}/oracle/ouaf/batchConnector");
		String host = InetAddress.getLocalHost().getHostName();
		// {host} becomes this machine's host name from InetAddress, and {port} becomes the RMI
		// port setting, 9999 here.
		assertArrayEquals(new String[] { "service:jmx:rmi:///jndi/rmi://" + host + ":9999/oracle/ouaf/batchConnector" },
				ApplicationProperties.getJMXConnectorURLs());
	}

	@Test
	void propertiesCopyDoesNotChangeTheSettings() {
		// A value written into the returned Properties is not seen by getNullableProperty, so the
		// result is a copy of the settings.
		ApplicationProperties.getProperties().setProperty("test.ap.copy", "x");
		assertEquals(null, ApplicationProperties.getNullableProperty("test.ap.copy"));
	}
}
