/*
 * Builds a one-service WSDL file and checks that SingleServiceWSDL, given the file's URL, maps
 * each binding operation name to its soapAction.
 */
package com.norritec.base.api.webServices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The SOAP actions of the operations of a WSDL read from its URL.
 */
class SingleServiceWSDLTest {

    @TempDir
    Path dir;

    @Test
    void operationsMapToTheirSoapActions() throws Exception {
        // The binding gives ListRulebases a soapAction; ListGoals has a soap:operation without
        // one.
        String wsdl = "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\""
                + " xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\" xmlns:tns=\"urn:t\" targetNamespace=\"urn:t\">"
                + "<portType name=\"P\"><operation name=\"ListRulebases\"/><operation name=\"ListGoals\"/></portType>"
                + "<binding name=\"B\" type=\"tns:P\"><soap:binding transport=\"http://schemas.xmlsoap.org/soap/http\"/>"
                + "<operation name=\"ListRulebases\"><soap:operation soapAction=\"urn:t#ListRulebases\"/></operation>"
                + "<operation name=\"ListGoals\"><soap:operation/></operation>"
                + "</binding></definitions>";
        Path file = dir.resolve("s.wsdl");
        Files.write(file, wsdl.getBytes(StandardCharsets.UTF_8));

        // A file URI serves as the URL.
        Map<String, String> operations = new SingleServiceWSDL(file.toUri().toString()).getOperations();

        // The operations keep the order of the document.
        assertEquals(Arrays.asList("ListRulebases", "ListGoals"), new ArrayList<>(operations.keySet()));
        assertEquals("urn:t#ListRulebases", operations.get("ListRulebases"));
        // An operation without a soapAction is still listed, but maps to null.
        assertNull(operations.get("ListGoals"));
    }
}
