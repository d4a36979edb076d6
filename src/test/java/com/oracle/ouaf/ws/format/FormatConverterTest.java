/*
 * Drives FormatConverter over small DOM documents against a schema document whose elements carry
 * dataType attributes and, for lists, type='list'. Requests go through
 * convertElementsToInternalFormats, with options read from the root's dateTimeTagFormat attribute.
 * Responses go through convertElementsFromInternalFormats, with options built directly.
 * reorderNodes arranges the elements in schema order. The Options tests show how the
 * colon-separated format string is parsed and written back.
 */
package com.oracle.ouaf.ws.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oracle.ouaf.ws.utils.xml.Converter;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The format conversions of a web service request and response, driven by the data types of the
 * service's schema: xsd values to the internal forms and back, xsi:nil markers, and the order of
 * the elements.
 */
class FormatConverterTest {

    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * Elements without a dataType, such as accountId and personId, are left as plain text. persons
     * is a list whose children carry their own types.
     */
    private static final String SCHEMA = "<schema><accountId/><setUpDate dataType='date'/>"
            + "<billTime dataType='time'/><active dataType='boolean'/><bills dataType='number'/>"
            + "<persons type='list'><personId/><since dataType='date'/></persons></schema>";

    private static Document doc(String xml) throws Exception {
        return Converter.getW3CfromString(xml);
    }

    private static Element first(Document document, String name) {
        return (Element) document.getElementsByTagName(name).item(0);
    }

    @Test
    void requestValuesBecomeInternalForms() throws Exception {
        Document request = doc("<Account xmlns:xsi='" + XSI + "' dateTimeTagFormat='xsd:strict'><setUpDate>2024-01-31+02:00</setUpDate>"
                + "<billTime>13:05:00.5+01:00</billTime><active xsi:nil='true'/>"
                + "<persons><since>2020-02-29</since></persons><persons><since>2021-03-01Z</since></persons></Account>");

        // getOptions reads the dateTimeTagFormat attribute on the request root, here xsd:strict.
        FormatConverter.convertElementsToInternalFormats(request, doc(SCHEMA), FormatConverter.getOptions(request));

        // The date keeps only its day: 2024-01-31+02:00 loses its offset.
        assertEquals("2024-01-31", first(request, "setUpDate").getTextContent());
        // Times take the internal dotted form: 13:05:00.5+01:00 becomes 13.05.00, dropping the
        // fraction and the offset.
        assertEquals("13.05.00", first(request, "billTime").getTextContent());
        // An xsi:nil marker on a request element is removed.
        assertFalse(first(request, "active").hasAttributeNS(XSI, "nil"));
        // Dates inside every list occurrence are converted, so the second since loses its Z.
        assertEquals("2021-03-01", request.getElementsByTagName("since").item(1).getTextContent());
    }

    @Test
    void emptyDateIsRejectedWhenStrictAndKeptWhenPermissive() throws Exception {
        Document strict = doc("<Account dateTimeTagFormat='xsd:strict'><setUpDate></setUpDate></Account>");
        // In strict mode an empty date is rejected with server message number 4618; in permissive
        // mode it stays empty.
        ApplicationError error = assertThrows(ApplicationError.class, () -> FormatConverter
                .convertElementsToInternalFormats(strict, doc(SCHEMA), FormatConverter.getOptions(strict)));
        assertEquals(BigInteger.valueOf(4618), error.getServerMessage().getNumber());

        Document permissive = doc("<Account dateTimeTagFormat='xsd:permissive'><setUpDate></setUpDate></Account>");
        FormatConverter.convertElementsToInternalFormats(permissive, doc(SCHEMA), FormatConverter.getOptions(permissive));
        assertEquals("", first(permissive, "setUpDate").getTextContent());
    }

    @Test
    void responseValuesBecomeXsdFormsAndEmptyOnesNilWhenStrict() throws Exception {
        Document response = doc("<Account><billTime>07.30.00</billTime><bills></bills><accountId></accountId></Account>");

        FormatConverter.convertElementsFromInternalFormats(response, doc(SCHEMA),
                new DateTimeFormatManipulator.Options("xsd:strict"));

        // The way back turns 07.30.00 into 07:30:00.
        assertEquals("07:30:00", first(response, "billTime").getTextContent());
        // In strict mode an empty typed element gets xsi:nil='true', while the untyped accountId
        // stays without it. Permissive mode adds no marker at all.
        assertEquals("true", first(response, "bills").getAttributeNS(XSI, "nil"));
        assertFalse(first(response, "accountId").hasAttributeNS(XSI, "nil"));

        Document permissive = doc("<Account><bills></bills></Account>");
        FormatConverter.convertElementsFromInternalFormats(permissive, doc(SCHEMA),
                new DateTimeFormatManipulator.Options("xsd:permissive"));
        assertFalse(first(permissive, "bills").hasAttributeNS(XSI, "nil"));
    }

    @Test
    void elementsAreReorderedAsTheSchemaListsThem() throws Exception {
        Document document = doc("<Account><extra/><persons><since>1</since><personId>2</personId></persons>"
                + "<active>true</active><accountId>3</accountId></Account>");

        // Children follow the schema's order at every level, inside persons too, and extra, which
        // the schema does not list, goes after the known ones.
        FormatConverter.reorderNodes(document, doc(SCHEMA));

        assertEquals("<Account><accountId>3</accountId><active>true</active><persons><personId>2</personId>"
                + "<since>1</since></persons><extra/></Account>", Converter.getStringfromW3C(document));
    }

    @Test
    void formatOptionsReadTheirTokensInOrder() {
        // Tokens apply left to right, so strict after permissive wins. toString writes back the
        // resulting set, xsd:strict:debug, without the overridden token.
        DateTimeFormatManipulator.Options options = new DateTimeFormatManipulator.Options("xsd:permissive:strict:debug");
        assertTrue(options.isStrict());
        assertTrue(options.isDebug());
        assertEquals("xsd:strict:debug", options.toString());

        // Without the leading xsd token, permissive does not turn strict mode off.
        DateTimeFormatManipulator.Options ignored = new DateTimeFormatManipulator.Options("permissive");
        assertTrue(ignored.isStrict());
        // Permissive with ignoreStandardTime and noprettyprint is written back exactly as given.
        assertEquals("xsd:permissive:ignoreStandardTime:noprettyprint", new DateTimeFormatManipulator.Options(
                "xsd:permissive:ignoreStandardTime:noprettyprint").toString());
    }
}
