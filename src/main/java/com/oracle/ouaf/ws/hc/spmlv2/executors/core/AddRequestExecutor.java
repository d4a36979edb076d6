/*
 * Carries out an SPML v2 add request on the user business object. validateRequest rejects a wrong
 * request type, absent data or a preset psoID. executeRequest then takes the objectclass from the
 * data, sends the remaining DSML attributes in one ADD transaction and builds the returned PSO
 * from its result, recording any failure on the response.
 */
package com.oracle.ouaf.ws.hc.spmlv2.executors.core;

import com.oracle.ouaf.ws.hc.spmlv2.Spml2Exception;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.AddRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.AddResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ErrorCode;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.PSOIdentifierType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.profiles.dsml.DsmlAttrType;
import com.oracle.ouaf.ws.hc.spmlv2.store.User;
import com.oracle.ouaf.ws.hc.spmlv2.store.def.UserDef;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a user. The data must hold a single valued objectclass attribute "User"; every other DSML
 * attribute is an element of the user, whose key field gives the new object's identifier. A new
 * user is always enabled.
 */
public class AddRequestExecutor extends UserExecutor {

    @Override
    protected ResponseType createResponseType(RequestType request) {
        // Keeps the status and request id of the basic response but gives it the add response
        // type, which executeRequest casts to when it sets the PSO.
        return copy(super.createResponseType(request), new AddResponseType());
    }

    @Override
    protected void validateRequest(RequestType request, ResponseType response) {
        // The checks are chained, so only the first problem found is reported. The identifier must
        // be absent because the new one comes from the user's key field.
        if (!(request instanceof AddRequestType)) {
            failRequest(response, "Expected an AddRequest.");
        } else if (((AddRequestType) request).getData() == null) {
            failRequest(response, ErrorCode.MALFORMED_REQUEST, "request data may not be null");
        } else if (((AddRequestType) request).getPsoID() != null) {
            failRequest(response, ErrorCode.INVALID_IDENTIFIER, "psoID cannot be set in an AddRequest.");
        }
    }

    @Override
    protected ResponseType executeRequest(RequestType request, ResponseType response)
            throws Spml2Exception {
        AddRequestType addRequest = (AddRequestType) request;
        String objectClass = null;
        List<DsmlAttrType> attributes = new ArrayList<DsmlAttrType>();
        // Only DSML attributes are read; other open content is skipped. An objectclass attribute
        // matches in any case and is never sent to the user. The first one with exactly one value
        // wins, so objectclass [User, Person] is ignored.
        for (Object each : addRequest.getData().getAny()) {
            if (!(each instanceof DsmlAttrType)) {
                continue;
            }
            DsmlAttrType attr = (DsmlAttrType) each;
            if (!"objectclass".equalsIgnoreCase(attr.getName())) {
                attributes.add(attr);
            } else if (objectClass == null && attr.getValue().size() == 1) {
                objectClass = attr.getValue().get(0);
            }
        }
        if (objectClass == null) {
            return failRequest(response, ErrorCode.MALFORMED_REQUEST,
                    "You MUST specify an objectclass attribute with a single value.");
        }
        if (!"User".equalsIgnoreCase(objectClass)) {
            return failRequest(response, ErrorCode.MALFORMED_REQUEST,
                    "The objectclass, '" + objectClass + "', is not supported.");
        }

        try {
            User user = new User(requestContext);
            user.setTransaction("ADD");
            PSOIdentifierType psoID = null;
            for (DsmlAttrType attr : attributes) {
                setAttribute(user, attr.getName(), attr.getValue(), null);
                // The identifier is built only from a single valued attribute whose name equals
                // the key field exactly, in case. If no such attribute is sent, the PSO has no
                // identifier.
                if (UserDef.getKeyField().equals(attr.getName()) && attr.getValue().size() == 1) {
                    psoID = new PSOIdentifierType();
                    psoID.setId(attr.getValue().get(0));
                    psoID.setTargetID(addRequest.getTargetID());
                }
            }
            user.setElement(UserDef.getEnblFlgFld(), "ENBL");
            ((AddResponseType) response).setPso(returnedPSO(user.doIt(), psoID, addRequest.getReturnData()));
        } catch (Exception e) {
            // Any exception from setAttribute or the transaction becomes an error on the response,
            // which is still returned.
            setError(response, e);
        }
        return response;
    }
}
