/*
 * Carries out an SPML v2 lookup request. It reads the user with a READ transaction keyed by the
 * identifier's id and returns a PSO shaped by the request's returnData, recording failures on the
 * response.
 */
package com.oracle.ouaf.ws.hc.spmlv2.executors.core;

import com.oracle.ouaf.ws.hc.spmlv2.Spml2Exception;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ErrorCode;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.LookupRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.LookupResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.store.User;
import com.oracle.ouaf.ws.hc.spmlv2.store.def.UserDef;

/**
 * Looks up a user by the id of the request's psoID. The user is read even when only the identifier
 * is asked for, so an unknown user is reported.
 */
public class LookupRequestExecutor extends UserExecutor {

    @Override
    protected ResponseType createResponseType(RequestType request) {
        return copy(super.createResponseType(request), new LookupResponseType());
    }

    @Override
    protected void validateRequest(RequestType request, ResponseType response) {
        if (!(request instanceof LookupRequestType)) {
            failRequest(response, "Expected a LookupRequest.");
        } else if (isMissing(((LookupRequestType) request).getPsoID())) {
            failRequest(response, ErrorCode.MALFORMED_REQUEST, "Missing object identifier");
        }
    }

    @Override
    protected ResponseType executeRequest(RequestType request, ResponseType response)
            throws Spml2Exception {
        // The cast and getId() need a LookupRequestType whose identifier is set, which are the
        // cases validateRequest checks.
        LookupRequestType lookupRequest = (LookupRequestType) request;
        try {
            User user = new User(requestContext);
            user.setTransaction("READ");
            // The PSO carries the request's own identifier object. The user's data is added only
            // for returnData DATA or EVERYTHING, so a null returnData gives just the identifier.
            user.setElement(UserDef.getKeyField(), lookupRequest.getPsoID().getId());
            ((LookupResponseType) response).setPso(
                    returnedPSO(user.doIt(), lookupRequest.getPsoID(), lookupRequest.getReturnData()));
        } catch (Exception e) {
            // Any exception from the read is recorded on the response, which is still returned.
            setError(response, e);
        }
        return response;
    }
}
