/*
 * Checks the JSON object of context parameters that RequestParameterToJavaScriptMapper writes for
 * a start page. It also checks the boolean that tells whether any parameter was written.
 */
package com.norritec.base.web.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.common.StringBufferStream;
import com.norritec.base.web.utility.WebTestSupport;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The initial portal context a start page is given from its request parameters.
 */
class RequestParameterToJavaScriptMapperTest {

    @Test
    void theContextHoldsTheNonEmptyParametersButThoseOfTheStartPage() {
        // A LinkedHashMap keeps insertion order. The expected string depends on that order:
        // ACCT_ID first, then PER_ID.
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("location", "CI_ACCOUNT");
        parameters.put("ACCT_ID", "12'34");
        parameters.put("PREM_ID", "");
        parameters.put("tabIndex", "2");
        parameters.put("PER_ID", "</script>");
        StringBufferStream stream = new StringBufferStream();

        // The third argument is given as null. location and tabIndex are left out as start page
        // parameters, and the empty PREM_ID is dropped, which leaves two entries.
        boolean found = RequestParameterToJavaScriptMapper.print(stream,
                WebTestSupport.request(Collections.<String, String>emptyMap(), parameters), null);

        assertTrue(found);
        // Values go through asJavaScriptLiteral, so "</script>" never reaches the stream in raw
        // form.
        assertFalse(stream.toString().contains("</script>"));
        assertEquals("{\"ACCT_ID\": \"" + WebStringUtilities.asJavaScriptLiteral("12'34") + "\", \"PER_ID\": \""
                + WebStringUtilities.asJavaScriptLiteral("</script>") + "\"}",
                stream.toString());
    }

    @Test
    void withoutContextParametersNothingIsFound() {
        Map<String, String> parameters = Collections.singletonMap("location", "CI_ACCOUNT");
        StringBufferStream stream = new StringBufferStream();

        // When only location is present, nothing is found, but the empty braces are still written.
        assertFalse(RequestParameterToJavaScriptMapper.print(stream,
                WebTestSupport.request(Collections.<String, String>emptyMap(), parameters), null));
        assertEquals("{}", stream.toString());
    }
}
