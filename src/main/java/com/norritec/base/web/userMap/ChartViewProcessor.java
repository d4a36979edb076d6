/*
 * Rewrites each opening div tag that carries a double-quoted oraChart attribute into that div
 * followed by an oj-chart element, with Knockout bindings and slot templates. processMatch walks
 * the tag matches. For each tag with name-value pairs, replaceOraChart settles the chart id, moves
 * the style attribute and splices in the markup that getDataBindInfo builds from the parsed
 * arguments. Each chart that has a type is recorded by id in chartModelsById. That map is handed
 * to the ChartContext, where ChartModelHelper.emitModel reads it to emit the matching script-side
 * models.
 */
package com.norritec.base.web.userMap;

import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jcip.annotations.ThreadSafe;

/**
 * Processor that performs the replacement of oraChart tags found in a HTML
 * template with proper oracleJET tags with corresponding data bindings.
 * 
 */
@ThreadSafe
public class ChartViewProcessor extends AbstractProcessor {

    private static final Logger logger = LoggerFactory.getLogger(ChartViewProcessor.class);

    /**
     * The trailing lazy group can match nothing, so group 0 is only the opening div tag. A
     * single-quoted oraChart attribute is not matched.
     */
    private static final Pattern ORA_CHART_ELEMENT_TAG = Pattern.compile(
    		"<div\\b[^>]*oraChart=\"[^>]*>(.*?)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL );

    /**
     * Group 2 is the attribute name and group 3 the opening quote. Group 4 is the value, up to the
     * next quote of the same kind, found through the backreference.
     */
    private static final Pattern ORA_CHART_TAG = Pattern.compile(
            "(\\s(oraChart)\\s*?=\\s*?([\"'])\\s*)(.*?)\\3", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * The id must be made of word characters and be followed by whitespace. An empty id also
     * matches and then reads as no id.
     */
    private static final Pattern ORA_CHART_ID_TAG = Pattern.compile(
    		"\\sid=[\"'](\\w*)[\"']\\s", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    
    private static final Pattern ORA_CHART_STYLE_ATTRIBUTE = Pattern.compile(
    		"(\\s(style)\\s*?=\\s*?([\"'])\\s*)(.*?)\\3", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    
    /**
     * Same group layout as ORA_CHART_TAG; used to cut the user's id attribute out before it is
     * placed on the generated element.
     */
    private static final Pattern ORA_CHART_ID_ATTRIBUTE = Pattern.compile(
    		"(\\s(id)\\s*?=\\s*?([\"'])\\s*)(.*?)\\3", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    
    private static final String DATA_PROVIDER_PREFIX = "dataProvider_";
    
    private static final String ID_PREFIX = "oraChart";
    
    private static final String CHART_IDENTIFIER_ATTR = " oraFromOJChart='true' ";
    
    /**
     * Closes the original div tag and opens the oj-chart start tag, so the chart renders inside
     * the div.
     */
    private static final String OJET_CHART_DIV_START = "> <oj-chart";
    
    private static final String OJET_CHART_DIV_END = " </oj-chart>";
    
    private static final String OJET_CHART_INLINE_STYLE = " style=\"height: 100%; width: 100%;\"";
    
    /**
     * Maps each chart id to its JET type after mapping, such as bar or pie, in the order the
     * charts appear. A repeated id keeps one entry and its latest type.
     */
    private Map<String, String> chartModelsById = new LinkedHashMap<>(); 
    
    private ChartContext oraChartContext = null;
		
    protected ChartViewProcessor(String input, ChartContext oraChartContext) {
        super(ORA_CHART_ELEMENT_TAG.matcher(input), input);
        this.oraChartContext = oraChartContext;
    }

    public static String emitView(String target, ChartContext oraChartContext) {
        ChartViewProcessor processor = new ChartViewProcessor(target, oraChartContext);
        return processor.processMatches();
    }

    /**
     * We create html replacement here.
     */
    @Override
    protected boolean processMatch() {
        
    	StringBuffer out = new StringBuffer();
    	int chartCount = 0;
    	
        // The current match is handled before find() is called, so the matcher must already sit on
        // a match when this runs.
        do {
        	
            // Copies the text since the previous match plus the tag itself unchanged, so the tag
            // is always the tail of out; replaceOraChart relies on that.
            this.matcher.appendReplacement(out, "$0");
            
            String oraChartDivElement = this.matcher.group(0);
            
            
            String idValue = findOraChartId(oraChartDivElement);
            
            String attributeValue = findOraChartAttributeValue(oraChartDivElement);
            
            // Tags without name-value pairs stay as copied and do not advance chartCount, so
            // generated ids number only the charts that are processed.
            if ((StringUtilities.hasNameValuePairs(attributeValue))) {
            	
            	chartCount++;
				out = replaceOraChart(idValue,  attributeValue,  chartCount, out);
            	
            }
        } while (this.matcher.find());
        
        // The rewritten text goes to the shared buffer, and the collected ids are handed to the
        // context for the script emitted by ChartModelHelper.
        this.buffer.append(out);
        oraChartContext.setChartModelsById(chartModelsById);
        return true;
    }
    
	private StringBuffer replaceOraChart(String idValue, String attributeValue, int chartCount, StringBuffer out) {
		
		StringBuffer chartIdInfo = null;
		// Because the tag was just appended, this is its start index. For example, if out has 120
		// characters and the tag has 40, tagStart is 80.
		int tagStart = out.length() - this.matcher.group(0).length();
		/*
		 * Take the div id value if provided by the user or generate a new one if not provided
		 */
		if(idValue.isEmpty()) { 
			
		    // The third processed chart without an id gets oraChart300.
		    idValue =  new StringBuffer(ID_PREFIX).append(chartCount * 100).toString();
		
		} else {
			
			/*
			 * Chart id provided by the user, remove it from the div
			 */
			Matcher oraIdAttributeMatcher = ORA_CHART_ID_ATTRIBUTE.matcher(out);
			
			// Removes the last id attribute anywhere in out. That is the current tag's own id,
			// since the tag sits at the end and findOraChartId found one there.
			out = getTrimmedStringByMatcher(oraIdAttributeMatcher, out).get(0);
			
		}
		
		chartIdInfo = new StringBuffer(" id=\"").append(idValue).append("\" ");

		/*
		 * Marks the element as generated from an oraChart definition
		 */
		if (!idValue.isEmpty()) {
			
			chartIdInfo.append(CHART_IDENTIFIER_ATTR);
		}
		
	    /*
		 * Remove the style attribute from the oraChart's div and keep track of it for future appendReplacement operation
		 */
		Matcher oraStyleAttributeMatcher = ORA_CHART_STYLE_ATTRIBUTE.matcher(out).region(tagStart, out.length());
		
		// The region limits the search to the current tag, so styles of earlier elements are left
		// alone.
		HashMap<Integer, StringBuffer> styleMap = getTrimmedStringByMatcher(oraStyleAttributeMatcher, out);
		
		out = styleMap.get(0);
		
		// Empty when the tag had no style attribute. Otherwise it holds the whole attribute text,
		// including its leading whitespace.
		String styleTag = styleMap.get(1).toString();
		
		/*
		 * Get the information used to build the JET chart
		 * 
		 */
		StringBuffer dataBindInfo = getDataBindInfo(attributeValue, idValue, chartIdInfo, styleTag);
		
		StringBuffer innerOut = new StringBuffer();
		
		// Setting a region resets the matcher, so appendReplacement copies out from index 0 and
		// innerOut ends up holding all of out.
		Matcher oraChartMatcher = ORA_CHART_TAG.matcher(out).region(tagStart, out.length());

        // Only the first oraChart attribute in the current tag is replaced.
        if (oraChartMatcher.find()) {
        	
        	// Attributes before oraChart, plus the moved style, stay on the div. Attributes after
        	// it fall inside the oj-chart start tag, which the tag's original closing bracket then
        	// ends.
        	oraChartMatcher.appendReplacement(innerOut, dataBindInfo.toString());
        	
        }
        
        /*
         * Make sure a chart whose definition could not be processed still has an id
         */
        if (dataBindInfo.length() == 0) {
        	
        	// With no type, the oraChart attribute is dropped and this id is written where it
        	// stood, so the removed user id or the generated one still ends up on the div.
        	StringBuffer idStaticValue = new StringBuffer(" id=\"").append(idValue).append("\"");
        	
        	innerOut.append(idStaticValue);

        } 
        
        oraChartMatcher.appendTail(innerOut);
        
        /*
		 * Add the inner required ojet tags info if the oraChart definition is correct
		 */
		if (dataBindInfo.length() != 0) {
			
			// The templates and the closing tag go right after the oj-chart start tag. The div's
			// original content and end tag follow later in the text.
			innerOut.append(getOjetTemplate(idValue));
			
			innerOut.append(OJET_CHART_DIV_END);
			
		} 
		
		return innerOut;
	}
	
	/**
	 * 
	 * @param oraMatcher matcher for the attribute to remove
	 * @param out the target StringBuffer
	 * @return map with two entries: key 0 is the target StringBuffer without the last matched attribute,
	 * key 1 is the text of the removed attribute 
	 */
	private HashMap<Integer, StringBuffer> getTrimmedStringByMatcher(Matcher oraMatcher, StringBuffer out) {
		
		HashMap<Integer, StringBuffer> matcherMap = new HashMap<Integer, StringBuffer>();
		
		int start = -1;
		
		int end = -1;
		
		StringBuffer matcherString = new StringBuffer();
		
		// Every match is scanned but only the last one is kept, so with two matching attributes
		// only the later one is removed.
		while(oraMatcher.find()) { 
			
			start = oraMatcher.start(); end = oraMatcher.end(); matcherString.setLength(0); matcherString.append(oraMatcher.group()); 
		
		}
		
		StringBuffer trimmedString = new StringBuffer();
		
		if (start >= 0) {
			
			trimmedString.append( out.substring(0, start) );
			
			trimmedString.append( out.substring(end) );
			
		} else {
			
			/* Nothing matched, keep the target unchanged */
			trimmedString.append( out );
		}
		
		matcherMap.put(0, trimmedString);
		
		matcherMap.put(1, matcherString);
		
		return matcherMap;
	}
	
	private StringBuffer getDataBindInfo(String attributeValue, String idValue, StringBuffer chartIdInfo, String styleTag) {
		
		Map<String, String> args = StringUtilities.createArgumentMap(attributeValue);
        
        String typeValue = args.get("type");
        
        String stackValue = null;
        
        String orientationValue = null;
        
        // Without a type no markup is built and the id is not recorded, so emitModel creates no
        // model for this div.
        if (typeValue == null) {

            logger.debug("OraChart type attribute is not defined in the HTML. The chart can not be rendered.");
            
            return new StringBuffer();
        }
        

        // Example: stacked becomes type bar with stack on. Any type not listed here, such as pie,
        // passes through unchanged.
        if (typeValue.equalsIgnoreCase("area")) {
        	
          typeValue = "lineWithArea";
        
        } else if (typeValue.equalsIgnoreCase("cluster")) {
        	
          typeValue = "bar";
          
        } else if (typeValue.equalsIgnoreCase("stacked")) {
        	
          typeValue = "bar";
          stackValue = "on";
        }

        /*
         * reading ORA flexfields
         */
        if (args.containsKey("orientation")) {
       
          orientationValue = args.get("orientation");
       
        }
        
        // The style text comes before the bracket that closes the div, so the user's style stays
        // on the div. The oj-chart itself always fills it.
        String componentInfoInitialisation = styleTag.concat(OJET_CHART_DIV_START);
        
        StringBuffer  ojComponentInfo = new StringBuffer(componentInfoInitialisation);
        
        ojComponentInfo.append(OJET_CHART_INLINE_STYLE);
        
        ojComponentInfo.append(chartIdInfo);
        
        ojComponentInfo.append(" type='" + typeValue + "'");
        
        if (orientationValue != null) {
        	
          ojComponentInfo.append(" orientation='" + orientationValue + "'");
        
        }
        
        if (stackValue != null) {
        	
          ojComponentInfo.append(" stack='" + stackValue + "'");
        }
        
        ojComponentInfo.append(" selection-mode='single'");
        
        /* Animate flexfield */
        String animate = args.get("animate");
        
        // Animation is on unless animate is false in any letter case. A missing value counts as
        // enabled.
        if ((animate == null) || (!animate.equalsIgnoreCase("false"))){
            
        	ojComponentInfo.append(enableAnimationByDefault());
        }

        /* Data tips flexfield */
        String dataCursor = args.get("dataCursor");
        // Data cursor is added only for the value on, in any case.
        if ((dataCursor != null) && (dataCursor.equalsIgnoreCase("on"))){
        	
          ojComponentInfo.append(" data-cursor= 'on'");
        
        }

        /* Disabling hover */
        ojComponentInfo.append(" hover-behavior='none'");

        /* 3D effect of the chart */
        if (typeValue.equalsIgnoreCase("pie") && (threeDEffect(args) )){
          // Only pie charts get the 3D effect, and only when threeDEffect accepts the depth value.
          ojComponentInfo.append(" style-defaults.three-d-effect= 'on'");
        }
        
        /* Display of legend flexfields */
        ojComponentInfo.append(processLegendAttributes(args));

        // Mirrors the pie check in ChartModelHelper.emitModel. That method declares
        // amountConverter only for charts that are not pies, so these bindings appear only where
        // the converter exists.
        if (!typeValue.equalsIgnoreCase("pie")) {
          ojComponentInfo
	        .append(" value-formats.y.converter='[[ko.toJS(amountConverter)]]' "
	                + " value-formats.value.scaling='none'"
	                + " value-formats.value.converter='[[ko.toJS(amountConverter)]]' "
	                + " value-formats.label.scaling='none' " 
	                + " value-formats.label.converter='[[ko.toJS(amountConverter)]]' "
	                + " x-axis.tick-label.scaling='none' "
	                + " y-axis.tick-label.scaling='none' "
	                + " y-axis.tick-label.converter='[[ko.toJS(amountConverter)]]'");
        }
        
        // Binds to the dataProvider_ property that emitModel creates for the same id on the
        // chart's model.
        ojComponentInfo.append(" data=\"[[" + DATA_PROVIDER_PREFIX + idValue + "]]\" ");           
       
        // The mapped type is stored because emitModel decides from it whether to declare groups
        // and the converter.
        chartModelsById.put(idValue, typeValue);
		
        return ojComponentInfo;
	}
	
	private String getOjetTemplate(String idValue) {
		
		// Items read their fields from each data row. Series colours are looked up by series id in
		// the seriesLegendColors_ map that emitModel puts on the model, and group names come from
		// the first item in each group.
		String ojetSlotTemplate = "<template slot='itemTemplate' data-oj-as='item'>"
	              + " <oj-chart-item short-desc='[[item.data.shortDesc]]'"
	                  + " group-id='[[ [item.data.groupLabel] ]]'"
	                  + " series-id='[[item.data.series]]'" 
	                  + " value='[[item.data.value]]'" 
	                  + " color='[[item.data.color]]'>" 
	              + 	" </oj-chart-item>"
	              + " </template>"
	              
	              + " <template slot='seriesTemplate' data-oj-as='series'>"
	              + " <oj-chart-series color='[[ seriesLegendColors_" 
	                   + idValue 
	              + "[series.id] ]]'>" 
	              +	" </oj-chart-series>"
	              + " </template>"
	          
	              + " <template slot='groupTemplate' data-oj-as='group'>"
	              + " <oj-chart-group name='[[group.items[0].data.group]]'>"
	              + " </oj-chart-group>"
	              + " </template>";

		return ojetSlotTemplate;
	}
	
	/**
	 * Returns an empty string when no id matches, which makes replaceOraChart generate one.
	 */
	private String findOraChartId(String divElement) {
		
		String idValue = new String();
		
		Matcher oraChartIdMatcher = ORA_CHART_ID_TAG.matcher(divElement);
        
		if (oraChartIdMatcher.find()) {
			
            idValue = oraChartIdMatcher.group(1);
        }
		
		return idValue;
		
	}
	
	private String findOraChartAttributeValue(String divElement) {
		
		String attributeValue = new String();
		
		Matcher oraChartAttrMatcher = ORA_CHART_TAG.matcher(divElement);
        
        if (oraChartAttrMatcher.find()) {
            
        	String attributeName = oraChartAttrMatcher.group(2);
            
            // The pattern ignores case but this check does not, so an attribute spelled orachart
            // yields an empty value and the tag is skipped.
            if (attributeName.equals("oraChart")) {
                
            	attributeValue = oraChartAttrMatcher.group(4);
            }
        }
		
		return attributeValue;
		
	}
	

	
    /**
     * true gives true and false gives false, in any case. A number counts only when above zero, so
     * 3 is true while 0, -2 or deep are false. A missing depth is false.
     */
    private boolean threeDEffect(Map<String, String> args){
        
    	boolean isThreeDEffect = false;
    	
        String depth = args.get("depth"); 
        
        if ( depth != null) {
        	
            if (depth.equalsIgnoreCase("true")) {
            	
                return true;
            
            } else if (depth.equalsIgnoreCase("false")) {
            	
                return false;
            
            } else {
                
            	int depthNum = -1;
                
            	try {
            		
                    depthNum = Integer.parseInt(depth);
                
                } catch (NumberFormatException e) {
                	
                	return false;
                }

                if (depthNum > 0) {
                	
                	isThreeDEffect = true;
                
                }
            }
        }
          
        return isThreeDEffect;
    }

    private String enableAnimationByDefault(){
	      
	    StringBuffer animationInfo = new StringBuffer();
	    
	    animationInfo.append(" animation-on-display='auto'");
	    
	    animationInfo.append(" animation-on-data-change='auto'");
	    
	    return animationInfo.toString();
	}

	/**
	 * Process display flexfields
	 * @param args the map that contains attributes and its values
	 */
    private String processLegendAttributes(Map<String, String> args){
        
    	StringBuffer legendAttributes = new StringBuffer();
    	
        String showLegend = args.get("showLegend");
        
        // Hiding the legend returns at once, so border and position settings are ignored.
        if ((showLegend != null) && (showLegend.equalsIgnoreCase("false")) ){
        
          legendAttributes.append(" legend.rendered = 'off'");
          
          return legendAttributes.toString();
        }

        StringBuffer legendObject = new StringBuffer();
        
        String legendBorder = args.get("legendBorder");
        
        if ((legendBorder != null) && (legendBorder.equalsIgnoreCase("true")) ){
        legendObject.append(" legend.border-color='black'");
        }

        String legendPosition = args.get("legendPosition");
        
        if (legendPosition != null){
          // The switch is case-sensitive, so Left adds nothing. left and right map to start and
          // end, while center and unknown values add no position.
          switch(legendPosition){
            
        	  case "left":
            	legendObject.append(" legend.position='start'");
            	break;
            
              case "right":
            	  legendObject.append(" legend.position='end'");
            	  break;
            
              case "bottom":  
            	  legendObject.append(" legend.position='bottom'");
            	  break;
          
              case "top": 
            	  legendObject.append(" legend.position='top'");
            	  break;
            
              case "center":
            
              default:
            	  break;
          }
        }

        if (legendObject.length() > 0){
        	
            legendAttributes.append(legendObject.toString());

        }

        return legendAttributes.toString();
    }
}
