package com.norritec.base.web.schemaView;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * A UI map written in XHTML is served as HTML.
 */
class SchemaViewHelperTest {

    @Test
    void emptyElementsGetAnEndTagUnlessEmptyInHtml() {
        String map = "<html><body><div id=\"x\"/><br/><p>text</p></body></html>";

        assertEquals("<html><body><div id=\"x\"></div><br><p>text</p></body></html>",
                SchemaViewHelper.xHtmlToHtml(map, "F1FL", null));
    }
}
