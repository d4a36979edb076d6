/*
 * Checks that ChartViewProcessor.emitView handles each oraChart div on its own: rendering a page
 * of three divs gives the none div unchanged, followed by the pie and bar divs each rendered alone
 * with a fresh ChartContext.
 */
package com.norritec.base.web.userMap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The oraChart divs of a UI map become charts.
 */
class ChartViewProcessorTest {

    @Test
    void eachChartIsRenderedAsIfItWereAlone() {
        String plain = "<div oraChart=\"none\"></div>";
        String pie = "<div id=\"a\" style=\"width: 50%;\" oraChart=\"type:pie\"></div>";
        String bar = "<div id=\"b\" oraChart=\"type:bar\"></div>";

        assertEquals(plain + ChartViewProcessor.emitView(pie, new ChartContext())
                + ChartViewProcessor.emitView(bar, new ChartContext()),
                ChartViewProcessor.emitView(plain + pie + bar, new ChartContext()));
    }
}
