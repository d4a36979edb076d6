/*
 * Handles an SPML modify request by checking the identifier and the modification list, then
 * handing both to the inherited doModifications. The response is shaped from the string that
 * doModifications returns. Return data defaults to the identifier alone. Any exception from the
 * modification step becomes a failed response, with an error code chosen from the message text.
 */
package com.norritec.idm.spml2.core;

import com.norritec.idm.spml2.BasicModifyExecutor;

import org.openspml.v2.msg.spml.ErrorCode;
import org.openspml.v2.msg.spml.Modification;
import org.openspml.v2.msg.spml.ModifyRequest;
import org.openspml.v2.msg.spml.ModifyResponse;
import org.openspml.v2.msg.spml.PSO;
import org.openspml.v2.msg.spml.PSOIdentifier;
import org.openspml.v2.msg.spml.Request;
import org.openspml.v2.msg.spml.Response;
import org.openspml.v2.msg.spml.ReturnData;
import org.openspml.v2.msg.spml.StatusCode;
import org.openspml.v2.util.Spml2Exception;

/**
 * supports the modify service; the work is mostly done in the BasicModifyExecutor.doModifications
 * method
 */
public class ModifyRequestExecutor extends BasicModifyExecutor {
    @Override
    protected void validateRequest(final Request request, final Response response)
            throws Spml2Exception {
        if (!(request instanceof ModifyRequest)) {
            failRequest(response, "Expected a ModifyRequest.");
        }
    }

    @Override
    protected Response createResponse(final Request request) throws Spml2Exception {
        final ModifyResponse response =
                new ModifyResponse(null, StatusCode.SUCCESS, request.getRequestID(), null, null);
        return response;
    }

    @Override
    protected Response executeRequest(final Request request, final Response response)
            throws Spml2Exception {
        ModifyRequest req = (ModifyRequest) request;
        ModifyResponse resp = (ModifyResponse) response;

        PSOIdentifier psoID = req.getPsoID();
        // The identifier is checked first, so a request missing both identifier and modifications
        // reports the missing identifier.
        if (psoID == null || psoID.getID() == null || psoID.getID().length() <= 0) {
            return failRequest(response, ErrorCode.MALFORMED_REQUEST, "Missing object identifier");
        }

        //find our modifications
        Modification[] mods = req.getModifications();
        // An absent or empty modification array is rejected as malformed.
        if (mods == null || mods.length == 0) {
            return failRequest(response, ErrorCode.MALFORMED_REQUEST,
                    "at least 1 Modification must be specified");
        }

        try {
            ReturnData returns = req.getReturnData();
            if (returns == null) {
                returns = ReturnData.IDENTIFIER;
            }

            PSO pso = null;
            // doModifications gets the raw ID string; its result feeds assimilate only when data
            // is requested.
            String result = doModifications(mods, psoID.getID());

            // IDENTIFIER gives an empty PSO with the psoID; return data outside these three values
            // leaves the PSO null.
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
            // Status and errors are set through response, which is the same object returned as
            // resp.
            response.setStatus(StatusCode.FAILURE);
            response.addErrorMessage(we.getMessage());
            // The not-found message maps to NO_SUCH_IDENTIFIER, any other message to CUSTOM_ERROR.
            if (we
                    .getMessage()
                    .indexOf(
                            "There is nothing on the database that corresponds to the value entered") >= 0) {
                response.setError(ErrorCode.NO_SUCH_IDENTIFIER);
            } else {
                response.setError(ErrorCode.CUSTOM_ERROR);
            }
        }

        return resp;
    }
}
//end of ModifyRequestExecutor
