/*
 * Checks SchemaMDParser and the SchemaMD tree it builds. A definition is parsed into typed nodes
 * and written back to XML through a SchemaOutputContext, which decides whether mapping attributes,
 * private fields and content from other namespaces appear. The tree is also navigated by
 * slash-separated paths with predicates. An in-memory session with a ServerMessageFactory is
 * opened before each test and closed after it, and failing parses and paths raise errors carrying
 * server message numbers. Written XML is compared in a normalized form of names, namespace URIs
 * and attribute values.
 */
package com.norritec.base.support.schema.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.common.message.ServerMessageFactory_Impl;
import com.norritec.base.support.schema.metadata.constants.BusinessServiceAction;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A schema definition is parsed into its tree of nodes, written out again by ToXMLSchemaVisitor and
 * walked by paths.
 */
class SchemaMDTest {

  /**
   * Elements and an attribute in the ui namespace sit among the schema nodes, so the writer must
   * carry them through in place. pageAction and version are root attributes that are read into the
   * schema.
   */
  private static final String DEFINITION = "<schema xmlns:ui='urn:ui' pageAction='read' version='2'>"
      + "<ui:hint text='top'/>"
      + "<id mapField='ID' label='Ident' required='true' dataType='string' ui:width='10'/>"
      + "<ui:after/>"
      + "<grp type='group'><amt dataType='number' default='5'/>"
      + "<secret mapField='SECRET' dataType='string' private='true'/></grp>"
      + "<lst type='list' mapList='LST'><row><kind is='A'/></row>"
      + "<code dataType='string' isPrimeKey='true'/><dt dataType='date'/></lst>"
      + "</schema>";

  private InMemorySession session;

  @BeforeEach
  void openSession() {
    session = InMemorySession.open(RequestContext.buildSystemRequestContext());
    // Registered on the session so the errors checked below can produce server messages with
    // numbers.
    session.register(ServerMessageFactory.class, new ServerMessageFactory_Impl());
  }

  @AfterEach
  void closeSession() {
    session.close();
  }

  /**
   * The elements, attributes and namespace URIs of the XML, wherever its namespaces are declared.
   */
  private static String normalized(String xml) throws Exception {
    return normalized(DocumentHelper.parseText(xml).getRootElement());
  }

  private static String normalized(Element element) {
    // Names are qualified by namespace URI, so prefixes and the place where xmlns is declared do
    // not matter. Text content is ignored, while attribute and child order are kept.
    StringBuilder result = new StringBuilder("<{" + element.getNamespaceURI() + "}" + element.getName());
    for (Attribute each : element.attributes()) {
      result.append(" {").append(each.getNamespaceURI()).append('}').append(each.getName()).append("='")
          .append(each.getValue()).append('\'');
    }
    result.append('>');
    for (Element each : element.elements()) {
      result.append(normalized(each));
    }
    return result.append("</>").toString();
  }

  @Test
  void aDefinitionIsWrittenBackWithItsMappingAndTheNamespacesAskedFor() throws Exception {
    SchemaMD schema = SchemaMDParser.parse(DEFINITION, null);
    assertEquals(BusinessServiceAction.READ, schema.getPageAction());
    assertEquals(2, schema.getVersion());

    SchemaOutputContext context = new SchemaOutputContext();
    // Asks for the content of the ui namespace, so the hint, the after element and the width
    // attribute are written back.
    context.includeContentFromExternalNamespaceURI("ui", "urn:ui");
    String written = schema.toXMLDocument(context).getRootElement().asXML();

    // Equal forms mean the mapping attributes, the private field and the ui content all came out
    // in place.
    assertEquals(normalized(DEFINITION), normalized(written));
    // what is written reads back into the same schema
    assertEquals(normalized(written),
        normalized(SchemaMDParser.parse(written, null).toXMLDocument(context).getRootElement()));
  }

  @Test
  void withoutMappingInfoPrivateFieldsAndMappingsAndOtherNamespacesAreLeftOut() throws Exception {
    SchemaOutputContext context = new SchemaOutputContext();
    // With both flags false, the expected XML lacks mapField, mapList, the row criteria, the
    // private secret and all ui content.
    context.shouldExpand(false, false);
    String written = SchemaMDParser.parse(DEFINITION, null).toXMLDocument(context).getRootElement().asXML();

    assertEquals(normalized("<schema pageAction='read' version='2'>"
        + "<id label='Ident' required='true' dataType='string'/>"
        + "<grp type='group'><amt dataType='number' default='5'/></grp>"
        + "<lst type='list'><code dataType='string' isPrimeKey='true'/><dt dataType='date'/></lst>"
        + "</schema>"), normalized(written));
  }

  @Test
  void fieldsOfAGroupStoredAsXMLAreWrittenWithoutTheirMapping() throws Exception {
    // Written without a context: a field inside a mapXML group loses its mapField, the private
    // field b is dropped, and the group keeps mapXML.
    String written = SchemaMDParser.parse("<schema><grp type='group' mapXML='XML_FLD'>"
        + "<a mapField='A' dataType='string'/><b dataType='string' private='true'/></grp></schema>", null)
        .toXMLDocument().getRootElement().asXML();

    assertEquals(normalized("<schema><grp type='group' mapXML='XML_FLD'><a dataType='string'/></grp></schema>"),
        normalized(written));
  }

  @Test
  void theNodeTypeFollowsTheTypeAndDataTypeAttributes() throws Exception {
    // type group, list and raw choose container classes; dataType date, number and boolean choose
    // field classes.
    SchemaMD schema = SchemaMDParser.parse("<schema><g type='group'/><l type='list'/><r type='raw'/>"
        + "<d dataType='date'/><n dataType='number'/><b dataType='boolean'/></schema>", null);

    assertTrue(schema.getDirectChildNamed("g") instanceof SchemaGroupMD);
    assertTrue(schema.getDirectChildNamed("l") instanceof SchemaListMD);
    assertTrue(schema.getDirectChildNamed("r") instanceof SchemaRawMD);
    assertTrue(schema.getFieldNamed("d") instanceof SchemaFieldDateMD);
    assertTrue(schema.getFieldNamed("n") instanceof SchemaFieldNumberMD);
    assertTrue(schema.getFieldNamed("b") instanceof SchemaFieldBooleanMD);

    ApplicationError error = assertThrows(ApplicationError.class,
        () -> SchemaMDParser.parse("<schema><x dataType='colour'/></schema>", null));
    assertEquals(BigInteger.valueOf(StandardMessages.UNKNOWN_FIELD_DATA_TYPE), error.getServerMessage().getNumber());
  }

  @Test
  void pathsFromTheDocumentOrTheSchemaLeadToTheSameNode() throws Exception {
    SchemaMD schema = SchemaMDParser.parse(DEFINITION, null);
    // A relative path is resolved from the schema root, and getPath returns the full path starting
    // at schema.
    SchemaNodeMD date = schema.findNodeMDForPath("lst/dt");

    assertEquals("schema/lst/dt", date.getPath());
    assertEquals(date, schema.findNodeMDForPath("/schema/lst/dt"));
    // a slash inside a quoted predicate does not split the path
    List<SchemaNodeMD> stack = schema.getNodeMDStackForPath("schema/lst[code='a/b']/dt");
    // The stack runs from the found node up to its list, innermost first, and it holds only these
    // two nodes.
    assertEquals(List.of(date, schema.getListNamed("lst")), stack);

    // A + after a step name marks that a list element is to be added, and the name is returned
    // without it.
    List<SchemaPathNodeNameAndPredicate> steps = SchemaMDContainer.getNameAndPredicates("lst+/code");
    assertTrue(steps.get(0).shouldAddListElement());
    assertEquals("lst", steps.get(0).getName());
  }

  @Test
  void aPathThatDoesNotLeadThroughTheSchemaRaisesAnXPathError() throws Exception {
    SchemaMD schema = SchemaMDParser.parse(DEFINITION, null);

    // grp has no child named nothing, and id is a field with no children; both raise
    // SCHEMA_PATH_NO_SUCH_NODE.
    for (String path : new String[] { "grp/nothing", "id/below" }) {
      ApplicationSchemaXPathException error = assertThrows(ApplicationSchemaXPathException.class,
          () -> schema.findNodeMDForPath(path));
      assertEquals(BigInteger.valueOf(StandardMessages.SCHEMA_PATH_NO_SUCH_NODE),
          error.getServerMessage().getNumber());
    }
  }

  @Test
  void aDecimalNumberFieldIsAddedAsAMessageParameter() throws Exception {
    SchemaFieldMD<?> number = SchemaMDParser.parse("<schema><n dataType='number'/></schema>", null)
        .getFieldNamed("n");
    MessageParameters params = new MessageParameters();
    // The number field adds the element's value as a raw parameter, keeping the decimal 12.5 as
    // written.
    number.addAsParameter(params, DocumentHelper.parseText("<n>12.5</n>").getRootElement());

    assertEquals(List.of("12.5"), params.getRawParameters());
  }
}
