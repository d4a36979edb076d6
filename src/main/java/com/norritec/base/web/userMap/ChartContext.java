package com.norritec.base.web.userMap;

import java.util.Collections;
import java.util.Map;

/**
 * The charts of a UI map being processed: the chart models found by the chart view processor,
 * by chart id, for the chart model helper to emit.
 */
public class ChartContext {

    private Map<String, String> chartModelsById = Collections.emptyMap();

    public Map<String, String> getChartModelsById() {
        return chartModelsById;
    }

    public void setChartModelsById(Map<String, String> chartModelsById) {
        this.chartModelsById = chartModelsById;
    }
}
