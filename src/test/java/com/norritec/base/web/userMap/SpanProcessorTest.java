package com.norritec.base.web.userMap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Self closing spans of a UI map get an end tag before the map is served as HTML.
 */
class SpanProcessorTest {

    @Test
    void selfClosingSpansGetAnEndTagWithTheirAttributesKept() {
        String map = "<div><span oraField=\"ACCT_ID\" class='x'/><SPAN/><span>kept</span><br/></div>";

        assertEquals("<div><span oraField=\"ACCT_ID\" class='x'></span><SPAN></SPAN><span>kept</span><br/></div>",
                SpanProcessor.addSpanEndingTag(map));
    }

    @Test
    void anAttributeValueHoldingASlashDoesNotEndTheTag() {
        assertEquals("<span oraLabel=\"a/b\"></span>", SpanProcessor.addSpanEndingTag("<span oraLabel=\"a/b\" />"));
    }
}
