/*
 * Handles an SPML lookup request by sending a User request with the READ transaction, keyed by the
 * request's psoID. The response PSO is built from what the service returns. The amount of data
 * returned follows the request's return data and defaults to the identifier alone. Service errors
 * become a failed response instead of an exception.
 */
package com.norritec.idm.spml2.core;

import com.norritec.idm.spml2.BasicSpml2Executor;
import com.norritec.idm.spml2.User;
import com.norritec.idm.spml2.ouaf.def.UserDef;

import org.openspml.v2.msg.spml.ErrorCode;
import org.openspml.v2.msg.spml.LookupRequest;
import org.openspml.v2.msg.spml.LookupResponse;
import org.openspml.v2.msg.spml.PSO;
import org.openspml.v2.msg.spml.PSOIdentifier;
import org.openspml.v2.msg.spml.Request;
import org.openspml.v2.msg.spml.Response;
import org.openspml.v2.msg.spml.ReturnData;
import org.openspml.v2.msg.spml.StatusCode;
import org.openspml.v2.util.Spml2Exception;

/**
 * supports the lookup service
 */
public class LookupRequestExecutor extends BasicSpml2Executor {
    @Override
    protected void validateRequest(final Request request, final Response response)
            throws Spml2Exception {
        if (!(request instanceof LookupRequest)) {
            failRequest(response, "Expected a LookupRequest.");
        }
    }

    @Override
    protected Response createResponse(final Request request) throws Spml2Exception {
        final LookupResponse response =
                new LookupResponse(null, StatusCode.SUCCESS, request.getRequestID(), null, null);
        return response;
    }

    @Override
    protected Response executeRequest(final Request request, final Response response)
            throws Spml2Exception {
        LookupResponse resp = (LookupResponse) response;
        LookupRequest req = (LookupRequest) request;

        PSOIdentifier psoID = req.getPsoID();
        // Null or empty identifiers fail as malformed before any User is built.
        if (psoID == null || psoID.getID() == null || psoID.getID().length() <= 0) {
            return failRequest(response, ErrorCode.MALFORMED_REQUEST, "Missing object identifier");
        }

        User user = new User(userId, languageCd);
        user.setTransaction("READ");
        // Only the key field is sent; setElement runs outside the try, so an unknown key field
        // name is thrown rather than reported on the response.
        user.setElement(UserDef.getKeyField(), psoID.getID());

        try {
            ReturnData returns = req.getReturnData();
            if (returns == null) {
                returns = ReturnData.IDENTIFIER;
            }

            PSO pso = null;
            // The service is called even when only the identifier is wanted, so a user the service
            // cannot find still fails the response.
            String result = user.doIt();

            // DATA and EVERYTHING both yield the PSO built from the result; return data other than
            // these and IDENTIFIER leaves the PSO null.
            if (returns.equals(ReturnData.EVERYTHING) || returns.equals(ReturnData.DATA)) {
                //no error. get the pso
                pso = assimilate(result);
                pso.setPsoID(psoID);

            } else if (returns.equals(ReturnData.IDENTIFIER)) {
                // create a new PSO object and set the psoID
                // on this object
                pso = new PSO();
                pso.setPsoID(psoID);
            }

            resp.setPso(pso);

        } catch (Exception we) {
            resp.setStatus(StatusCode.FAILURE);
            resp.addErrorMessage(we.getMessage());
            // Matching the not-found text separates NO_SUCH_IDENTIFIER from every other failure,
            // which becomes CUSTOM_ERROR.
            if (we
                    .getMessage()
                    .indexOf(
                            "There is nothing on the database that corresponds to the value entered") >= 0) {
                resp.setError(ErrorCode.NO_SUCH_IDENTIFIER);
            } else {
                resp.setError(ErrorCode.CUSTOM_ERROR);
            }
        }

        return resp;
    }
}
