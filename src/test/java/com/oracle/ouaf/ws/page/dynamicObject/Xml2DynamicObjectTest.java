/*
 * Checks how Xml2DynamicObject turns a page service request into the data of the service call,
 * following the same steps the page web service takes. The Account request schema is written once
 * to a temporary directory, and definition builds a service definition for a given transaction
 * type. convert parses the request, reads the schema, maps the request's elements by path, works
 * out the request type and the override formats, then maps, optionally onto a base object that was
 * read. The tests check header, search and body results, update merging, and three kinds of
 * rejection.
 */
package com.oracle.ouaf.ws.page.dynamicObject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oracle.ouaf.ws.XaiServiceDefinition;
import com.oracle.ouaf.ws.context.WSApplicationContext;
import com.oracle.ouaf.ws.context.WSContextHolder;
import com.oracle.ouaf.ws.page.PageRequestContext;
import com.oracle.ouaf.ws.page.RequestMap;
import com.oracle.ouaf.ws.page.XaiException;
import com.oracle.ouaf.ws.page.XaiMessage;
import com.oracle.ouaf.ws.page.request.RequestType;
import com.oracle.ouaf.ws.page.request.RequestTypeHelper;
import com.oracle.ouaf.ws.page.schema.W3CSchema;
import com.oracle.ouaf.ws.page.schema.W3CSchemaRepository;
import com.oracle.ouaf.ws.utils.xml.Converter;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.SearchHeader;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * A page service request turned into the data of the service call, as the page web service does
 * it: the request schema read from the schema directory, the request's elements by path, the
 * request type from the transaction type, then the mapping.
 */
class Xml2DynamicObjectTest {

    static final String NS = "urn:test:account";

    /**
     * elementFormDefault='qualified' puts the child elements in NS, so the requests declare NS as
     * their default namespace. cisServiceName and searchType='ALT' sit on the root element.
     * Comment has the schema default 'none', and Person repeats as the list ACCT_PER.
     */
    static final String SCHEMA = "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema' targetNamespace='" + NS
            + "' elementFormDefault='qualified'>"
            + "<xsd:element name='Account' cisServiceName='CILCACCP' searchType='ALT'><xsd:complexType><xsd:sequence>"
            + "  <xsd:element name='AccountId' mapField='ACCT_ID' type='xsd:string'/>"
            + "  <xsd:element name='Details'><xsd:complexType><xsd:sequence>"
            + "    <xsd:element name='SetUpDate' mapField='SETUP_DT' type='xsd:date'/>"
            + "    <xsd:element name='Active' mapField='ACTIVE_SW' type='xsd:boolean'/>"
            + "    <xsd:element name='Bills' mapField='BILL_CNT' type='xsd:int'/>"
            + "    <xsd:element name='Comment' mapField='COMMENT' default='none'/>"
            + "  </xsd:sequence></xsd:complexType></xsd:element>"
            + "  <xsd:element name='Person' mapList='ACCT_PER' maxOccurs='unbounded'><xsd:complexType><xsd:sequence>"
            + "    <xsd:element name='PersonId' mapField='PER_ID'/>"
            + "    <xsd:element name='Relation' mapField='ACCT_REL_TYPE_CD'/>"
            + "  </xsd:sequence></xsd:complexType></xsd:element>"
            + "</xsd:sequence></xsd:complexType></xsd:element>"
            + "</xsd:schema>";

    @TempDir
    static Path xsdDir;

    @BeforeAll
    static void schemaDirectory() throws Exception {
        WSContextHolder.setDefaultContext(WSApplicationContext.getContext());
        Files.write(xsdDir.resolve("Account.xsd"), SCHEMA.getBytes(StandardCharsets.UTF_8));
        W3CSchemaRepository.setXsdDir(xsdDir.toUri().toString());
    }

    /**
     * Only the transaction type differs between tests. The definition's SEARCH_TYPE_FLG of MAIN
     * does not become the search flag in the search test; the schema's ALT does.
     */
    static XaiServiceDefinition definition(String transactionType) {
        PageBody body = new PageBody();
        body.put("XAI_IN_SVC_NAME", "AccountMaintenance");
        body.put("TRANS_TYPE_FLG", transactionType);
        body.put("SEARCH_TYPE_FLG", "MAIN");
        body.put("REQUEST_SCHEMA", "Account.xsd");
        body.put("ACTIVE_SW", Boolean.TRUE);
        return new XaiServiceDefinition(body);
    }

    /** What the page service does with a request before calling the service. */
    static DynamicAttributeObject convert(XaiServiceDefinition definition, String request,
            DynamicAttributeObject base) throws Exception {
        Document document = Converter.getW3CfromString(request);
        W3CSchema schema = W3CSchemaRepository.getW3CSchema(definition.getRequestSchema());
        // The request map is built from the target namespace and the root element. In the read
        // test, the AccountId under x:Extra does not replace the top-level AccountId.
        RequestMap requestMap = new RequestMap(schema.getPropertyValue("targetNamespace"), document.getDocumentElement());
        // The request type comes from the definition together with the request root. A
        // transactionType attribute on the root overrides the definition, as the ADD and MERGE
        // tests show.
        RequestType requestType = new RequestTypeHelper(definition).getRequestType(schema.getRootElement(),
                document.getDocumentElement());
        PageRequestContext context = new PageRequestContext();
        // Override formats come from the request document, so a dateTimeTagFormat attribute on the
        // root applies to the mapping.
        context.setOverrideFormats(document);
        return new Xml2DynamicObject(definition, requestMap.getRequestMap(), context)
                .prepareDynamicAttributeObject(requestType, schema.getRootElement(), document.getDocumentElement(), base);
    }

    @Test
    void readRequestGivesPageHeaderOfTypedFields() throws Exception {
        // READ gives a PageHeader. Under xsd:strict the date 2024-01-31+02:00 is stored as
        // 2024-01-31, without its zone. Active 1 becomes Boolean.TRUE, Bills 12 becomes BigInteger
        // 12, and the empty Comment takes the schema default none.
        DynamicAttributeObject header = convert(definition("READ"), "<Account xmlns='" + NS + "' dateTimeTagFormat='xsd:strict'>"
                + "<AccountId>1234567890</AccountId>"
                + "<Details><SetUpDate>2024-01-31+02:00</SetUpDate><Active>1</Active><Bills>12</Bills><Comment/></Details>"
                + "<x:Extra xmlns:x='urn:other'><AccountId>ignored</AccountId></x:Extra>"
                + "</Account>", null);

        assertTrue(header instanceof PageHeader);
        assertEquals("1234567890", header.get("ACCT_ID"));
        assertEquals("2024-01-31", header.get("SETUP_DT"));
        assertEquals(Boolean.TRUE, header.get("ACTIVE_SW"));
        assertEquals(BigInteger.valueOf(12), header.get("BILL_CNT"));
        assertEquals("none", header.get("COMMENT"));
    }

    @Test
    void searchSearchesByTheRequestsSearchTypeElseTheSchemas() throws Exception {
        // SRCH gives a SearchHeader. The request's searchType alt2 is stored upper-cased as ALT2;
        // without the attribute the schema's ALT is used.
        SearchHeader byRequest = (SearchHeader) convert(definition("SRCH"), "<Account xmlns='" + NS
                + "' searchType='alt2'><AccountId>12</AccountId></Account>", null);
        assertEquals("ALT2", byRequest.getSearchByFlag());
        assertEquals("12", byRequest.get("ACCT_ID"));

        SearchHeader bySchema = (SearchHeader) convert(definition("SRCH"), "<Account xmlns='" + NS + "'/>", null);
        assertEquals("ALT", bySchema.getSearchByFlag());
    }

    @Test
    void updateLaysRequestOverTheObjectRead() throws Exception {
        PageBody read = new PageBody();
        read.put("ACCT_ID", "1234567890");
        read.put("BILL_CNT", BigInteger.ONE);
        read.put("ACTIVE_SW", Boolean.FALSE);
        ItemList<ListBody> persons = read.newList("ACCT_PER");
        ListBody first = persons.newListBody();
        first.put("PER_ID", "P1");
        first.put("ACCT_REL_TYPE_CD", "MAIN");
        persons.newListBody().put("PER_ID", "P9");

        // The request is laid over the object read. Bills 3 replaces 1, while ACCT_ID and
        // ACTIVE_SW, which are absent from the request, keep their values. The Person elements
        // meet the rows in order. The first, which has no PersonId, changes only the relation of
        // row P1 and sets no action. The second marks row P9 for delete. The third lies beyond the
        // two rows read and becomes a new row P2 marked ADD, giving three rows.
        DynamicAttributeObject result = convert(definition("UPDT"), "<Account xmlns='" + NS + "'>"
                + "<Details><Bills>3</Bills></Details>"
                + "<Person><Relation>CHILD</Relation></Person>"
                + "<Person action='delete'/>"
                + "<Person><PersonId>P2</PersonId><Relation>MAIN</Relation></Person>"
                + "</Account>", read);

        // The base object itself is returned and changed, not a copy.
        assertSame(read, result);
        assertEquals("1234567890", read.get("ACCT_ID"));
        assertEquals(BigInteger.valueOf(3), read.get("BILL_CNT"));
        assertEquals(Boolean.FALSE, read.get("ACTIVE_SW"));
        ItemList<ListBody> rows = read.getList("ACCT_PER");
        assertEquals(3, rows.size());
        assertSame(first, rows.get(0));
        assertEquals("P1", first.get("PER_ID"));
        assertEquals("CHILD", first.get("ACCT_REL_TYPE_CD"));
        assertNull(first.getActionFlag());
        assertEquals("P9", rows.get(1).get("PER_ID"));
        assertEquals(ListBody.DELETE, rows.get(1).getActionFlag());
        assertEquals("P2", rows.get(2).get("PER_ID"));
        assertEquals(ListBody.ADD, rows.get(2).getActionFlag());
    }

    @Test
    void addRequestBuildsBodyWithItsRows() throws Exception {
        // The ADD transaction type on the root overrides the definition's READ and gives a
        // PageBody with its list rows.
        PageBody body = (PageBody) convert(definition("READ"), "<Account xmlns='" + NS + "' transactionType='ADD'>"
                + "<AccountId>1</AccountId><Person><PersonId>P1</PersonId></Person></Account>", null);

        assertEquals("1", body.get("ACCT_ID"));
        assertEquals("P1", body.getList("ACCT_PER").get(0).get("PER_ID"));
        // SetUpDate is absent from the request, so SETUP_DT is not put into the body at all.
        assertFalse(body.has("SETUP_DT"));
    }

    @Test
    void valueNotOfItsSchemaTypeIsRejected() {
        // 31/01/2024 is not an xsd:date. The rejection carries INVALID_VALUE, and its message
        // names the element's path.
        XaiException e = assertThrows(XaiException.class, () -> convert(definition("READ"), "<Account xmlns='" + NS
                + "'><Details><SetUpDate>31/01/2024</SetUpDate></Details></Account>", null));
        assertEquals(XaiMessage.INVALID_VALUE, e.getXAIMessage().getMessageNumber());
        assertTrue(e.getMessage().contains("/Account/Details/SetUpDate"), e.getMessage());
    }

    @Test
    void unknownTransactionTypeIsRejected() {
        // MERGE is not a known transaction type, so the request is rejected before any mapping.
        XaiException e = assertThrows(XaiException.class, () -> convert(definition("READ"), "<Account xmlns='" + NS
                + "' transactionType='MERGE'/>", null));
        assertEquals(XaiMessage.INVALID_TRANSACTION_TYPE, e.getXAIMessage().getMessageNumber());
    }

    @Test
    void requestOfAnotherRootIsRejected() {
        // The root Customer does not match the schema's root Account, which gives
        // REQUEST_DOES_NOT_MATCH_SCHEMA.
        XaiException e = assertThrows(XaiException.class, () -> convert(definition("READ"), "<Customer xmlns='" + NS
                + "'/>", null));
        assertEquals(XaiMessage.REQUEST_DOES_NOT_MATCH_SCHEMA, e.getXAIMessage().getMessageNumber());
    }
}
