/*
 * Calls StringSort's service directly with locale, strength and value parameters and reads the
 * script it writes.
 */
package com.norritec.base.web.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * /StringSort: the pages send values v0, v1, ... and get back their order under the collation of
 * the user's locale, as a script assignment of the values' numbers.
 */
class StringSortTest {

    private static String sort(String locale, String strength, String... values) throws Exception {
        WebTestSupport.Request request = new WebTestSupport.Request("/app/StringSort");
        request.parameters.put("locale", locale);
        request.parameters.put("strength", strength);
        for (int i = 0; i < values.length; i++) {
            request.parameters.put("v" + i, values[i]);
        }
        WebTestSupport.Response response = new WebTestSupport.Response();
        new StringSort().service(request.asServletRequest(), response.asServletResponse());
        return response.bodyText();
    }

    @Test
    void valuesAreOrderedByTheCollationOfTheLocaleGiven() throws Exception {
        // Indexes are listed in sorted order: English sorts a, ö, z as [2,1,0], Swedish puts ö
        // after z, giving [2,0,1]; no values give an empty list.
        assertEquals("var sortResult = [2,1,0]", sort("en_US", null, "z", "\u00f6", "a"));
        assertEquals("var sortResult = [2,0,1]", sort("sv_SE", null, "z", "\u00f6", "a"));
        assertEquals("var sortResult = []", sort(null, null));
    }

    @Test
    void aPrimaryStrengthIgnoresCaseAndKeepsTheRequestOrderOfEqualValues() throws Exception {
        assertEquals("var sortResult = [2,1,0]", sort("en_US", null, "b", "A", "a"));
        // By default a sorts before A; at PRIMARY strength they tie, and A (1) stays before a (2),
        // as in the request.
        assertEquals("var sortResult = [1,2,0]", sort("en_US", "PRIMARY", "b", "A", "a"));
    }
}
