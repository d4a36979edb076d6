package com.norritec.base.web.userMap;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;

/**
 * Helper class for emitting the required JET code in the browser for building
 * the various chart model classes.
 * 
 */
public class ChartModelHelper {
    /**
     * Not used by the code shown in this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(ChartModelHelper.class);

    /**
     * This method returns a StringBuffer with the contents of a JET chart
     * section
     * 
     * @param buffer
     *            StringBuffer
     * @param chartContext
     *            ChartContext
     * @return StringBuffer
     */
    public static StringBuffer emitModel(StringBuffer buffer, ChartContext chartContext) {

        /* import JS and CSS libraries */
        buffer.append("\n<link rel=\"stylesheet\" href=\"ojet/css/libs/oj/13.1.2/alta/oj-alta-min.css\" type=\"text/css\"/>\n" +
                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"oraChart.css\"/>\n" +
                        "<script  type=\"text/javascript\" src=\"ojet/js/libs/require/require.js\"></script>\n" +
                        "<script type=\"text/javascript\" src=\"js/ojet_helper.js\"></script>");

        buffer.append("<link href=\"cisDisabled.css\" type=\"text/css\" rel=\"stylesheet\" />");
        
        /* set require configuration */
        
        buffer.append("\n<script type=\"text/javascript\">\n" +
                "ouaf.ui.OJETHelper.config({ \n"+
                "paths: {\n"+
                "'signals': 'libs/js-signals/signals.min',\n"+
                "'text': 'ojet/js/libs/require/text' \n"+
                "}\n"+
                "}, false); \n"+
                "</script>\n");
        /*
         *  create collection of oraChart elements from given HTML
        */
        Map<String, String> chartModelsById = chartContext.getChartModelsById();

        // These globals start empty and are read only when a ChartModel is constructed inside the
        // ready timeout, so they must be filled before that fires.
        buffer.append("<script type=\"text/javascript\">");
        // chartId goes into JavaScript variable names and quoted selectors, so it must be
        // identifier characters only; ids found by ChartViewProcessor match \w.
        for (String chartId : chartModelsById.keySet()) {
            /* Create chart dataprovider and initialize */
        	buffer.append("\n" + "var series_" + chartId + "=null;\n"
            				+ "var groups_" + chartId + "=null;\n"
            				+ "var currency_" + chartId + "='';\n"
            				+ "var dataProvider_" + chartId + "=null;\n"
            				+ "var seriesLegendColorMapping_" + chartId + "=null;");
        }
        buffer.append("\n</script>");
        
        buffer.append("<script type=\"text/javascript\">\n"
        				+ "require(['ojs/ojcore', 'knockout', 'jquery', 'ojs/ojarraydataprovider', 'ojs/ojknockout',"
        					      + " 'ojs/ojchart', 'ojs/ojvalidation'\n" + "],\n");
        // Parameters bind by position to the first four modules in the list; the remaining modules
        // are loaded only for their side effects.
        buffer.append("function(oj, ko, $, ArrayDataProvider)\n" + "{\n");  

        for (String chartId : chartModelsById.keySet()) {

            buffer.append("\nfunction ChartModel_" + chartId + "() {");
            buffer.append("\nvar self = this;");
            buffer.append("\nvar series = series_" + chartId + ";");
            buffer.append("\nself.series_" + chartId + " = ko.observableArray(series);");

            /* Groups are declared only for charts other than pie charts */
            if (!(chartModelsById.get(chartId).equalsIgnoreCase("pie"))) {
                // Groups and amountConverter exist only for non-pie charts; ChartViewProcessor
                // adds amountConverter bindings under the same case-insensitive "pie" test, so the
                // two checks must stay in step.
                buffer.append("\nvar groups = groups_" + chartId + ";");
                buffer.append("\nself.groups_" + chartId + " = ko.observableArray(groups);");

                /*
                 * Need to declare Amount Converter used to format amount data
                 * points on the chart
                 */
                buffer.append("\nvar currencyCode = currency_" + chartId + ";");
                buffer.append("\nvar converterFactory = oj.Validation.converterFactory('number');");
                buffer.append("\nvar currencyConverter = converterFactory.createConverter({style: 'currency', currency: currencyCode});");
                buffer.append("\nself.amountConverter = ko.observable(currencyConverter);");
            }

            /* Assign color map to new variable associated with the instance */
            buffer.append("\nself.seriesLegendColors_" + chartId + " = seriesLegendColorMapping_" + chartId + ";");
            buffer.append("\nvar dataProvider_" + chartId + "_observable = ko.observableArray(dataProvider_" + chartId + ");");
            // keyAttributes 'id' means every data item in the global array needs a distinct id
            // property.
            buffer.append("\nself.dataProvider_" + chartId + "= new ArrayDataProvider(dataProvider_" + chartId + "_observable, {keyAttributes: 'id'});");

            /*
             * Lets a new color map be copied to the model instance
             */
            buffer.append("\nself.updateColorMap = function(colorMap) { this.seriesLegendColors = colorMap;}");
            buffer.append("\n}");
        }
        
        /* block to bind view model with html element */
        buffer.append("\n$(document).ready(function() {");
        // Models are built only inside this delayed callback, never when the require callback
        // itself runs.
        buffer.append("\nsetTimeout(function() {");
        for (String chartId : chartModelsById.keySet()) {

            String chartModelName = "ChartModel_" + chartId;
            buffer.append("\nvar chartModel_" + chartId + " = new " + chartModelName + "();");
            // The element with this id is the oj-chart that ChartViewProcessor emits, so bindings
            // are scoped to that chart alone.
            buffer.append("\nko.applyBindings(chartModel_" + chartId + ",document.getElementById('" + chartId + "'));");
            buffer.append("\nvar ojChartComponent = document.getElementById('" + chartId + "');");
            buffer.append("\nprivateCallChartExtensions($, 'oraChartInitSetOptions', ['#" + chartId + "']);");
            // Stores the model on the element so other scripts can reach it through modelInstance.
            buffer.append("\nojChartComponent['modelInstance'] = chartModel_" + chartId);
            // Shown only after bindings and chart extensions have been applied.
            buffer.append("\n$('#" + chartId + "').show();");
        }
 
        buffer.append("\n}, 5);");
        buffer.append("\n});");

        /* Add event listener for drilling */
        for (String chartId : chartModelsById.keySet()) {
            // This runs as soon as the require callback executes, not after document ready, so the
            // element must already be parsed or getElementById returns null.
            buffer.append("\nvar ojChartComponent_" + chartId + " = document.getElementById('" + chartId + "');");
            buffer.append("\nojChartComponent_"
                            + chartId
                            + ".addEventListener('selectionChanged', function(event) { var element = event.target;var id = event.detail.value[0];oraChartNavigate(element, id);");
            buffer.append("\n});");
        }

        // Closes the require callback opened above.
        buffer.append("\n});");
        buffer.append("\n</script>");
        
        // Returns the same buffer that was passed in, now appended to.
        return buffer;

    }
}
