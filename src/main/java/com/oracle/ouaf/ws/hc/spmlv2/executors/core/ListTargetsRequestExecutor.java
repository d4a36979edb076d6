/*
 * Answers an SPML v2 list targets request with a single fixed target built from the user
 * definition, without reading any store. createResponseType gives the list targets response type,
 * which executeRequest casts to and fills.
 */
package com.oracle.ouaf.ws.hc.spmlv2.executors.core;

import com.oracle.ouaf.ws.hc.spmlv2.Spml2Exception;
import com.oracle.ouaf.ws.hc.spmlv2.executors.BasicSpmlExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ListTargetsRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ListTargetsResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.SchemaType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.TargetType;
import com.oracle.ouaf.ws.hc.spmlv2.profiles.spmldsml.AttributeDefinitionType;
import com.oracle.ouaf.ws.hc.spmlv2.store.def.UserDef;

/**
 * Lists the one target of the service, the users, with its DSML profile schema: one attribute
 * definition per element of the user, the lists multivalued.
 */
public class ListTargetsRequestExecutor extends BasicSpmlExecutor {

    private static final String TARGET_ID = "users";
    private static final String DSML_PROFILE = "urn:oasis:names:tc:SPML:2:0:DSML";

    @Override
    protected ResponseType createResponseType(RequestType request) {
        // Copies the status and request id by hand, as UserExecutor.copy does for the user
        // executors.
        ResponseType basic = super.createResponseType(request);
        ListTargetsResponseType response = new ListTargetsResponseType();
        response.setStatus(basic.getStatus());
        response.setRequestID(basic.getRequestID());
        return response;
    }

    @Override
    protected void validateRequest(RequestType request, ResponseType response) {
        // The request has no fields, so only its type is checked.
        if (!(request instanceof ListTargetsRequestType)) {
            failRequest(response, "Expected a ListTargetsRequest.");
        }
    }

    @Override
    protected ResponseType executeRequest(RequestType request, ResponseType response)
            throws Spml2Exception {
        // Two SchemaType classes are used. The DSML profile one, named in full, holds the
        // attribute definitions and is wrapped as open content in the core one.
        com.oracle.ouaf.ws.hc.spmlv2.profiles.spmldsml.SchemaType dsmlSchema =
                new com.oracle.ouaf.ws.hc.spmlv2.profiles.spmldsml.SchemaType();
        for (String name : UserDef.getAttributes()) {
            AttributeDefinitionType definition = new AttributeDefinitionType();
            definition.setName(name);
            // An attribute is multivalued exactly when its name is a key of
            // UserDef.getMultivalue(); the map's values are not read.
            definition.setMultivalued(UserDef.getMultivalue().containsKey(name));
            dsmlSchema.getAttributeDefinition().add(definition);
        }
        SchemaType schema = new SchemaType();
        schema.getAny().add(dsmlSchema);
        TargetType target = new TargetType();
        // The target id and profile are constants, not taken from the request.
        target.setTargetID(TARGET_ID);
        target.setProfile(DSML_PROFILE);
        target.getSchema().add(schema);
        ((ListTargetsResponseType) response).getTarget().add(target);
        return response;
    }
}
