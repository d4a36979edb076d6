package com.norritec.base.web.userMap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The data of a UI map goes into its data island.
 */
class UserMapHTMLProcessorTest {

    @Test
    void aMapWithAnXmlIslandAndTheTextAreaGetsTheDataInTheTextArea() {
        String map = "<div><xml>old</xml><textarea id=\"oraDataIslandTextArea\">old</textarea></div>";

        assertEquals("<div><textarea id=\"oraDataIslandTextArea\">\n\n</textarea></div>",
                UserMapHTMLProcessor.addDataToHtml(map, null));
    }
}
