/*
 * Checks that PageToJavaScriptMapper writes a PageBody as one JSON object. The output is read back
 * with Jackson, so the checks hold however quotes, line breaks or "</script>" are escaped, as long
 * as the result is valid JSON.
 */
package com.norritec.base.web.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.common.StringBufferStream;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * A page body as the data servlets send it to the pages: a JSON object of its values.
 */
class PageToJavaScriptMapperTest {

    @Test
    void thePageBodyIsWrittenAsJsonWithBooleansBareAndOtherValuesAsStrings() throws Exception {
        PageBody body = new PageBody();
        // The quote, the line break and "</script>" must survive escaping and come back unchanged
        // once parsed.
        body.put("DESCR", "say \"hi\"\n</script>");
        body.put("ACTIVE_SW", Boolean.TRUE);
        // 1E+2 must be written in plain notation, as "100".
        body.put("AMOUNT", new BigDecimal("1E+2"));
        // A null value must still appear, as an empty string.
        body.put("PREM_ID", null);
        StringBufferStream stream = new StringBufferStream();

        new PageToJavaScriptMapper().print(stream, body);

        JsonNode json = new ObjectMapper().readTree(stream.toString());
        assertEquals("say \"hi\"\n</script>", json.get("DESCR").asText());
        assertTrue(json.get("ACTIVE_SW").isBoolean());
        assertTrue(json.get("ACTIVE_SW").asBoolean());
        assertEquals("100", json.get("AMOUNT").asText());
        assertEquals("", json.get("PREM_ID").asText());
    }
}
