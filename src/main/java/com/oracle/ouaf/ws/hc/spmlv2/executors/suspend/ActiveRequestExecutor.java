/*
 * Answers an SPML v2 active request by reading the user in a READ transaction keyed by the
 * identifier's id and checking the enable flag element in the returned document. A failure is
 * recorded on the response and leaves active unset.
 */
package com.oracle.ouaf.ws.hc.spmlv2.executors.suspend;

import com.oracle.ouaf.ws.hc.spmlv2.Spml2Exception;
import com.oracle.ouaf.ws.hc.spmlv2.executors.BasicSpmlExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ErrorCode;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.PSOIdentifierType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.suspend.ActiveRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.suspend.ActiveResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.store.User;
import com.oracle.ouaf.ws.hc.spmlv2.store.def.UserDef;

import org.w3c.dom.NodeList;

/**
 * Tells whether the user named by the id of the request's psoID is enabled: its enable flag is
 * ENBL.
 */
public class ActiveRequestExecutor extends BasicSpmlExecutor {

    @Override
    protected ResponseType createResponseType(RequestType request) {
        // Copies the status and request id onto the active response type, which executeRequest
        // casts to.
        ResponseType basic = super.createResponseType(request);
        ActiveResponseType response = new ActiveResponseType();
        response.setStatus(basic.getStatus());
        response.setRequestID(basic.getRequestID());
        return response;
    }

    @Override
    protected void validateRequest(RequestType request, ResponseType response) {
        // A request of another type yields no identifier, so it is reported as a missing
        // identifier rather than as a wrong request type.
        PSOIdentifierType psoID =
                request instanceof ActiveRequestType ? ((ActiveRequestType) request).getPsoID() : null;
        if (psoID == null || psoID.getId() == null || psoID.getId().length() == 0) {
            failRequest(response, ErrorCode.MALFORMED_REQUEST, "Missing object identifier");
        }
    }

    @Override
    protected ResponseType executeRequest(RequestType request, ResponseType response)
            throws Spml2Exception {
        try {
            User user = new User(requestContext);
            user.setTransaction("READ");
            user.setElement(UserDef.getKeyField(), ((ActiveRequestType) request).getPsoID().getId());
            // Only the first element named like the flag is read, trimmed and compared in case. "
            // ENBL " gives true, while "enbl", "DSBL" or no such element give false.
            NodeList flags = user.doIt().getElementsByTagName(UserDef.getEnblFlgFld());
            ((ActiveResponseType) response).setActive(
                    flags.getLength() > 0 && "ENBL".equals(flags.item(0).getTextContent().trim()));
        } catch (Exception e) {
            setError(response, e);
        }
        return response;
    }
}
