/*
 * Checks how IwsServiceDefinition reads the reply of the definition service into a service name,
 * its active, debug and trace flags, and its operations keyed by name. It also checks how
 * RequestDocumentContext turns a parsed request document plus one of those operations into a
 * business object action. The definition helper builds the reply page with one OPERATIONS row per
 * operation. The action helper parses the request, hands the operation to the context as its
 * default transaction type, and then asks for the action. The fast flag given to the context picks
 * the fast variants of add and update.
 */
package com.oracle.ouaf.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.oracle.ouaf.ws.IwsServiceDefinition.Operation;
import com.oracle.ouaf.ws.utils.xml.Converter;

import org.junit.jupiter.api.Test;

/**
 * An inbound service as its definition describes it, and the business object action that a
 * request document asks of one of its operations.
 */
class IwsServiceDefinitionTest {

    /** The reply of the definition service: one service with the operations given as {name, schema type, transaction type}. */
    private static PageBody definition(String[]... operations) {
        // Active and trace are on while debug is off, so each flag can be told apart in the
        // assertions.
        PageBody body = new PageBody();
        body.put("IN_SVC_NAME", "CM-Account");
        body.put("ACTIVE_SW", Boolean.TRUE);
        body.put("DEBUG_SW", Boolean.FALSE);
        body.put("TRACE_SW", Boolean.TRUE);
        ItemList<ListBody> list = body.newList("OPERATIONS");
        // Every row names the same schema, so between operations only the operation name, the
        // schema type flag and the transaction type flag vary.
        for (String[] operation : operations) {
            ListBody row = new ListBody();
            row.put("OPERATION_NAME", operation[0]);
            row.put("SCHEMA_TYPE_FLG", operation[1]);
            row.put("SCHEMA_NAME", "CM-AccountBO");
            row.put("TRANS_TYPE_FLG", operation[2]);
            list.add(row);
        }
        return body;
    }

    /** The action a request with the given root element asks of the operation. */
    private static BusinessObjectAction action(String request, Operation operation, boolean fast) throws Exception {
        // The fast flag is fixed at construction. The operation is given afterwards, before
        // getBusinessAction, which uses the operation's transaction type when the root element has
        // no transactionType attribute.
        RequestDocumentContext context = new RequestDocumentContext(Converter.getW3CfromString(request), fast);
        context.setTransactionType(operation);
        return context.getBusinessAction();
    }

    @Test
    void definitionHoldsItsFlagsAndOperationsByName() {
        // The second operation has no transaction type flag at all, yet the definition accepts it
        // and keeps its schema type.
        IwsServiceDefinition service = new IwsServiceDefinition(definition(
                new String[] {"add", "F1BO", "ADD"}, new String[] {"calc", "F1BS", null}));
        assertEquals("CM-Account", service.getServiceName());
        assertTrue(service.isActive());
        assertTrue(service.isTracing());
        assertEquals(Boolean.FALSE, service.isDebugging());
        assertEquals(SchemaType.F1BO, service.getOperation("add").getSchemaType());
        assertEquals(SchemaType.F1BS, service.getOperation("calc").getSchemaType());
        // An operation name that is not in the definition yields null rather than an exception.
        assertNull(service.getOperation("delete"));
    }

    @Test
    void operationOfAnUnknownSchemaTypeFailsTheDefinition() {
        // The schema type flag is matched exactly as written: lowercase f1bo names no SchemaType,
        // and the whole definition fails instead of skipping that one operation.
        assertThrows(IllegalArgumentException.class,
                () -> new IwsServiceDefinition(definition(new String[] {"add", "f1bo", "ADD"})));
    }

    @Test
    void transactionTypeOfTheDocumentWinsOverTheOperationDefault() throws Exception {
        Operation add = new IwsServiceDefinition(definition(new String[] {"add", "F1BO", "ADD"})).getOperation("add");
        assertEquals(BusinessObjectAction.ADD, action("<Account/>", add, false));
        // The service's own codes map to actions: DELT to DELETE, CHNG to REPLACE, UPDT to UPDATE.
        assertEquals(BusinessObjectAction.DELETE, action("<Account transactionType='DELT'/>", add, false));
        assertEquals(BusinessObjectAction.REPLACE, action("<Account transactionType='CHNG'/>", add, false));
        assertEquals(BusinessObjectAction.UPDATE, action("<Account transactionType='UPDT'/>", add, false));
        // Codes outside the service's own table are read as the business object action codes.
        assertEquals(BusinessObjectAction.READ_WITHOUT_VERSION,
                action("<Account transactionType='RWOV'/>", add, false));
        // A code found in neither table gives no action, null, and raises no exception.
        assertNull(action("<Account transactionType='PURGE'/>", add, false));
    }

    @Test
    void fastRequestTurnsAddAndUpdateIntoTheirFastForms() throws Exception {
        Operation add = new IwsServiceDefinition(definition(new String[] {"add", "F1BO", "ADD"})).getOperation("add");
        // With the fast flag, the default ADD becomes FAST_ADD and UPDT becomes FAST_UPDATE, while
        // READ stays READ.
        assertEquals(BusinessObjectAction.FAST_ADD, action("<Account/>", add, true));
        assertEquals(BusinessObjectAction.FAST_UPDATE, action("<Account transactionType='UPDT'/>", add, true));
        assertEquals(BusinessObjectAction.READ, action("<Account transactionType='READ'/>", add, true));
    }

    @Test
    void requestNamespaceIsKeptForTheResponse() throws Exception {
        // getDocNsUri returns the namespace URI of the root element; a root with no namespace
        // gives null.
        RequestDocumentContext context = new RequestDocumentContext(
                Converter.getW3CfromString("<a:Account xmlns:a='urn:cm:account'/>"), false);
        assertEquals("urn:cm:account", context.getDocNsUri());
        assertNull(new RequestDocumentContext(Converter.getW3CfromString("<Account/>"), false).getDocNsUri());
    }
}
