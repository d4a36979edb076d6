/*
 * Checks how DynamicObject2Xml writes what a page service returned as the response that the
 * response schema describes. Once for all tests, the schema is written to a temporary directory,
 * the schema repository is pointed there, and a service definition names the request and response
 * schemas. Each test passes a page body or search list, with a request whose attributes set the
 * override formats, through respond. It then queries the result with XPath on local-name(), so
 * namespace prefixes do not matter.
 */
package com.oracle.ouaf.ws.page.dynamicObject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.oracle.ouaf.ws.XaiServiceDefinition;
import com.oracle.ouaf.ws.context.WSApplicationContext;
import com.oracle.ouaf.ws.context.WSContextHolder;
import com.oracle.ouaf.ws.page.PageRequestContext;
import com.oracle.ouaf.ws.page.request.RequestType;
import com.oracle.ouaf.ws.page.schema.W3CSchemaRepository;
import com.oracle.ouaf.ws.utils.xml.Converter;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.SearchList;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * What a page service returned written as the response its response schema describes.
 */
class DynamicObject2XmlTest {

    static final String NS = "urn:test:account";

    /**
     * mapField ties an element to a body field and mapList ties the repeating Person element to
     * the list ACCT_PER. The boolean, int and time types decide how values are written, and every
     * element belongs to the target namespace NS.
     */
    static final String SCHEMA = "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema' targetNamespace='" + NS
            + "'><xsd:element name='AccountResponse'><xsd:complexType><xsd:sequence>"
            + "  <xsd:element name='AccountId' mapField='ACCT_ID'/>"
            + "  <xsd:element name='Details'><xsd:complexType><xsd:sequence>"
            + "    <xsd:element name='Active' mapField='ACTIVE_SW' type='xsd:boolean'/>"
            + "    <xsd:element name='Bills' mapField='BILL_CNT' type='xsd:int'/>"
            + "    <xsd:element name='BillTime' mapField='BILL_TM' type='xsd:time'/>"
            + "  </xsd:sequence></xsd:complexType></xsd:element>"
            + "  <xsd:element name='Persons'><xsd:complexType><xsd:sequence>"
            + "    <xsd:element name='Person' mapList='ACCT_PER' maxOccurs='unbounded'><xsd:complexType><xsd:sequence>"
            + "      <xsd:element name='PersonId' mapField='PER_ID'/>"
            + "    </xsd:sequence></xsd:complexType></xsd:element>"
            + "  </xsd:sequence></xsd:complexType></xsd:element>"
            + "</xsd:sequence></xsd:complexType></xsd:element></xsd:schema>";

    @TempDir
    static Path xsdDir;

    static XaiServiceDefinition definition;

    @BeforeAll
    static void schemaDirectory() throws Exception {
        // The default context is set before the schema repository or service definition is used.
        WSContextHolder.setDefaultContext(WSApplicationContext.getContext());
        Files.write(xsdDir.resolve("AccountResponse.xsd"), SCHEMA.getBytes(StandardCharsets.UTF_8));
        // The repository takes the directory as a URI string, so the schema file is found as a URI
        // under it.
        W3CSchemaRepository.setXsdDir(xsdDir.toUri().toString());
        PageBody body = new PageBody();
        body.put("REQUEST_SCHEMA", "AccountRequest.xsd");
        body.put("RESPONSE_SCHEMA", "AccountResponse.xsd");
        definition = new XaiServiceDefinition(body);
    }

    /**
     * The request document is parsed only to set the override formats, such as the
     * dateTimeTagFormat attribute, before a READ response is generated.
     */
    static Document respond(String request, Object returned) throws Exception {
        PageRequestContext context = new PageRequestContext();
        context.setOverrideFormats(Converter.getW3CfromString(request));
        return new DynamicObject2Xml(definition, context).generateResponseXML(RequestType.READ, returned);
    }

    @Test
    void bodyIsWrittenAsTheResponseSchemaDescribes() throws Exception {
        PageBody body = new PageBody();
        body.put("ACCT_ID", "1234567890");
        // With the default formats "Y" should come out as true, the BigInteger 12 as 12 and the
        // internal time 13.05.00 as 13:05:00.
        body.put("ACTIVE_SW", "Y");
        body.put("BILL_CNT", BigInteger.valueOf(12));
        body.put("BILL_TM", "13.05.00");
        ItemList<ListBody> persons = body.newList("ACCT_PER");
        persons.newListBody().put("PER_ID", "P1");
        persons.newListBody().put("PER_ID", "P2");

        Document response = respond("<AccountRequest/>", body);

        XPath xp = XPathFactory.newInstance().newXPath();
        // The root element is in the schema's target namespace.
        assertEquals(NS, response.getDocumentElement().getNamespaceURI());
        assertEquals("1234567890", xp.evaluate("/*/*[local-name()='AccountId']", response));
        assertEquals("true", xp.evaluate("//*[local-name()='Active']", response));
        assertEquals("12", xp.evaluate("//*[local-name()='Bills']", response));
        assertEquals("13:05:00", xp.evaluate("//*[local-name()='BillTime']", response));
        // List order is kept: the second Person holds the second row's PER_ID, P2.
        assertEquals("P2", xp.evaluate("//*[local-name()='Persons']/*[local-name()='Person'][2]/*", response));
        // Elements nested in list rows also belong to the target namespace.
        assertEquals(NS, ((org.w3c.dom.Element) xp.evaluate("//*[local-name()='PersonId']", response,
                javax.xml.xpath.XPathConstants.NODE)).getNamespaceURI());
    }

    @Test
    void fieldsWithoutValueAndEmptyGroupsAreLeftOutAndPermissiveKeepsInternalTimes() throws Exception {
        PageBody body = new PageBody();
        // Only BILL_TM has a value, so AccountId and the empty Persons group should be left out.
        body.put("BILL_TM", "13.05.00");

        Document response = respond("<AccountRequest dateTimeTagFormat='xsd:permissive'/>", body);

        XPath xp = XPathFactory.newInstance().newXPath();
        // The single child of the root is Details, the group that holds BillTime.
        assertEquals("1", xp.evaluate("count(/*/*)", response));
        // With xsd:permissive the internal time 13.05.00 is kept as it is, not converted to
        // 13:05:00.
        assertEquals("13.05.00", xp.evaluate("/*/*[local-name()='Details']/*[local-name()='BillTime']", response));
    }

    @Test
    void searchResultFillsTheListWithItsRows() throws Exception {
        // A search list carries only rows, so its one row fills the Person list.
        SearchList<ListBody> result = new SearchList<ListBody>();
        ListBody row = new ListBody();
        row.put("PER_ID", "P7");
        result.add(row);

        Document response = respond("<AccountRequest/>", result);

        XPath xp = XPathFactory.newInstance().newXPath();
        assertEquals("P7", xp.evaluate("//*[local-name()='PersonId']", response));
        // The result has no ACCT_ID, so no AccountId element is written.
        assertEquals("0", xp.evaluate("count(//*[local-name()='AccountId'])", response));
    }
}
