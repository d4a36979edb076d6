/*
 * Checks the way between a schema instance and the page body of the service its schema maps to.
 * RequestToBodyMapper.convert turns an instance document into a PageBody, and
 * ResponseBodyToXMLMapper.convert turns a body back into a document under the given root name. The
 * schema maps each node to a page field, to ITEM list rows chosen by their KIND value, or into XML
 * kept in the XML_DATA field. The tests cover flattened list rows with defaults, rows of other
 * kinds being ignored, private fields left out, ordering of keyed rows kept as XML, and masking of
 * a field kept as XML.
 */
package com.norritec.base.support.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.domain.Fakes;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.masking.MaskInfoCache;
import com.norritec.base.support.masking.MaskingFactory;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.XMLMetaInformationParser;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;

/**
 * A schema instance is mapped to the body of the page service its schema maps to, and a body back
 * to an instance, as a business object is converted into another one through their service.
 */
class RequestToBodyMapperTest {

  /**
   * Page service metadata: ID, DESCR, SECRET and XML_DATA body fields, plus the ITEM list of KIND,
   * CODE and VAL rows whose listHeader names ITEM_COLL_CNT.
   */
  private static final String PAGE_SERVICE = "<page service='CILTTSTP'>"
      + "<pageHeader><string name='ID' size='10'/></pageHeader><pageBody>"
      + "<string name='ID' size='10'/><string name='DESCR' size='30'/><string name='SECRET' size='30'/>"
      + "<string name='XML_DATA' size='4000'/>"
      + "<list name='ITEM' size='5'><listHeader lastIndex='ITEM_COLL_CNT'/><listBody>"
      + "<string name='KIND' size='1'/><string name='CODE' size='4'/><string name='VAL' size='10'/>"
      + "</listBody></list></pageBody></page>";

  /**
   * Several nodes share one target. notes, card and rows all live in XML_DATA. items, phone and
   * fax share the ITEM list and are told apart by the KIND value their row element requires, and
   * phone also fills CODE with the default TEL.
   */
  private static final String SCHEMA = "<schema>"
      + "<id mapField='ID' dataType='string'/><descr mapField='DESCR' dataType='string'/>"
      + "<secret mapField='SECRET' dataType='string' private='true'/>"
      + "<notes type='group' mapXML='XML_DATA'><note dataType='string'/></notes>"
      + "<card mapXML='XML_DATA' mdField='CARD_NBR' dataType='string'/>"
      + "<rows type='list' mapXML='XML_DATA'><seq dataType='number' isPrimeKey='true'/>"
      + "<code dataType='string' isPrimeKey='true'/></rows>"
      + "<items type='list' mapList='ITEM'><row><KIND is='A'/></row><code mapField='CODE' dataType='string'/></items>"
      + "<phone mapField='VAL' dataType='string'><row mapList='ITEM'><KIND is='P'/><CODE default='TEL'/></row></phone>"
      + "<fax mapField='VAL' dataType='string'><row mapList='ITEM'><KIND is='F'/></row></fax>"
      + "</schema>";

  /**
   * Only the schema type gets a real value; both instance factory methods return null.
   */
  private static AbstractServiceBasedSchemaInfo info() throws Exception {
    return new AbstractServiceBasedSchemaInfo("TEST", SchemaMDParser.parse(SCHEMA, null),
        (PageField) XMLMetaInformationParser.parse(DocumentHelper.parseText(PAGE_SERVICE), "CILTTSTP")) {
      @Override
      public SchemaTypeLookup getSchemaType() {
        return SchemaTypeLookup.constants.BUSINESS_OBJECT;
      }

      @Override
      public SchemaInstance createSchemaInstance(Document doc) {
        return null;
      }

      @Override
      public SchemaInstance createSchemaInstance(Element element) {
        return null;
      }
    };
  }

  @Test
  void anInstanceGoesThroughTheServiceBodyAndBackUnchanged() throws Exception {
    String instance = "<bo><id>A1</id><descr>Hello</descr><notes><note>n1</note></notes>"
        + "<items><code>C1</code></items><items><code>C2</code></items><phone>555</phone></bo>";
    AbstractServiceBasedSchemaInfo info = info();

    PageBody body = RequestToBodyMapper.convert(DocumentHelper.parseText(instance), info, false);
    assertEquals("A1", body.get("ID"));
    // id goes to the plain ID field, while the notes group is stored as its own XML text in
    // XML_DATA.
    assertEquals("<notes><note>n1</note></notes>", body.get("XML_DATA"));

    Document back = ResponseBodyToXMLMapper.convert(body, info, "bo", null, false);
    // Equal serialized roots show that element order and content survive both conversions.
    assertEquals(DocumentHelper.parseText(instance).getRootElement().asXML(), back.getRootElement().asXML());
  }

  @Test
  void rowsOfAFilteredListAndFlattenedFieldsGoToTheRowsTheirCriteriaSelect() throws Exception {
    PageBody body = RequestToBodyMapper.convert(
        DocumentHelper.parseText("<bo><items><code>C1</code></items><phone>555</phone></bo>"), info(), false);

    List<ListBody> rows = body.getList("ITEM").getListBodies();
    // the fax has no value in the request, so no row was added for it
    assertEquals(2, rows.size());
    // The items row comes first and carries its criterion KIND A and its code, but no VAL.
    assertEquals(List.of("A", "C1"), List.of(rows.get(0).get("KIND"), rows.get(0).get("CODE")));
    assertNull(rows.get(0).get("VAL"));
    // The phone row gets its criterion P, the CODE default TEL and its own value in VAL.
    assertEquals(List.of("P", "TEL", "555"), List.of(rows.get(1).get("KIND"), rows.get(1).get("CODE"),
        rows.get(1).get("VAL")));
    // A row built from the request carries the action flag A.
    assertEquals("A", rows.get(0).getActionFlag());
  }

  @Test
  void theResponseReadsOnlyTheRowsOfEachFilterAndLeavesPrivateFieldsOut() throws Exception {
    PageBody body = new PageBody("CILTTSTP");
    body.put("ID", "A1");
    body.put("SECRET", "hidden");
    ItemList<ListBody> rows = body.newList("ITEM");
    // Three rows. KIND Z matches no node, F is the fax row and A is an items row; the fax row
    // comes before the items row.
    for (String[] each : new String[][] { { "Z", "ZZ", "other" }, { "F", "FX", "777" }, { "A", "C1", null } }) {
      ListBody row = rows.newListBody();
      row.put("KIND", each[0]);
      row.put("CODE", each[1]);
      row.put("VAL", each[2]);
    }

    Document response = ResponseBodyToXMLMapper.convert(body, info(), "bo", null, false);

    // The Z row is dropped, SECRET stays out as a private field, and phone is absent because no P
    // row exists. Nodes follow schema order, so items comes before fax although its row came
    // later.
    assertEquals("<bo><id>A1</id><items><code>C1</code></items><fax>777</fax></bo>",
        response.getRootElement().asXML());
  }

  @Test
  void rowsKeptInXMLStorageAreOrderedByTheirKeysInTheSchemasOrder() throws Exception {
    PageBody body = new PageBody("CILTTSTP");
    // The rows are stored out of key order, with seq 2 before seq 1.
    body.put("XML_DATA", "<rows><seq>2</seq><code>A</code></rows><rows><seq>1</seq><code>B</code></rows>");

    Document response = ResponseBodyToXMLMapper.convert(body, info(), "bo", null, false);

    // Sorted by seq, the first key in the schema, so the seq 1 row comes first.
    assertEquals("<bo><rows><seq>1</seq><code>B</code></rows><rows><seq>2</seq><code>A</code></rows></bo>",
        response.getRootElement().asXML());
  }

  @Test
  void aFieldKeptInXMLStorageIsMaskedInTheResponse() throws Exception {
    // A lightweight context is created for this test and shut down in finally, even when an
    // assertion fails.
    ApplicationContext context = new ContextFactory().createLightweightContext();
    try {
      // The cache object is read from its private static INSTANCE field. Fakes.set then gives its
      // byFieldName map a CARD_NBR mask with four unmasked characters.
      Field instance = MaskInfoCache.class.getDeclaredField("INSTANCE");
      instance.setAccessible(true);
      Fakes.set(instance.get(null), "byFieldName", Map.of("CARD_NBR",
          Set.of(new MaskingFactory().parse("field=\"CARD_NBR\" unmaskedCharacters=\"4\""))));
      PageBody body = new PageBody("CILTTSTP");
      body.put("ID", "A1");
      body.put("XML_DATA", "<card>4111222233334444</card>");

      // true asks for masking. card is kept in XML_DATA with mdField CARD_NBR, so all but its last
      // four characters become asterisks.
      Document response = ResponseBodyToXMLMapper.convert(body, info(), "bo", null, true);

      assertEquals("<bo><id>A1</id><card>************4444</card></bo>", response.getRootElement().asXML());
    } finally {
      context.shutdown();
    }
  }
}
