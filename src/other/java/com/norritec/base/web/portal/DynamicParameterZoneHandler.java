package com.norritec.base.web.portal;

import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.stream.StreamResult;

import org.dom4j.Document;
import org.dom4j.io.DocumentSource;

/**
 * This class implements a handler that can pass dynamic parameters to
 * an XSL.  In addition, it can insert sequence numbers into the
 * transform result after it has been taken from the global cache.
 */
public class DynamicParameterZoneHandler 
    implements IPortalZoneHandler {
    /**
     * These tokens stand in the XSL output for per-request values and are replaced after the
     * transform. The first two are used only for cacheable results; the ora zone token is always
     * used.
     */
    private static final String SEQUENCE_ID_SUBST = "[$SEQUENCEID]";
    private static final String FILTER_SEQUENCE_ID_SUBST = "[$FILTERMAPSEQUENCE]";
    private static final String ORA_ZONE_ID_SUBST = "[$ORAZONEID]";
    /**
     * Logging
     */
    public static Logger logger = LoggerFactory.getLogger( DynamicParameterZoneHandler.class);
    /**
     * XSL URL
     */
    private String xslURL;
    /**
     * Dynamic parameters map.
     */
    private Map<String,String> dynamicParameters = new TreeMap<String,String>();
    /*
     * The source document
     */
    private Document sourceDoc = DataHelper.newEmptyDocument();
    /**
     * Pattern to search for sequence id substitution cookie.
     */
    private Pattern SEQUENCE_ID_PATTERN = Pattern.compile( Pattern.quote( SEQUENCE_ID_SUBST));
    /**
     * Pattern to search for the filter map sequence substitution cookie.
     */
    private Pattern FILTER_SEQUENCE_ID_PATTERN = Pattern.compile( Pattern.quote( FILTER_SEQUENCE_ID_SUBST));
    /**
     * Pattern to search for the ora zone id substitution cookie.
     */
    private Pattern ORA_ZONE_ID_PATTERN = Pattern.compile( Pattern.quote( ORA_ZONE_ID_SUBST));

    static {
        logger.info( "Using global lock for access to DataExplorerCache");
    }
    /**
     * Global lock guarding access to the DataExplorerCache.
     */
    private static final Object LOCK = new Object();
    /**
     * Handle the request.
     */
    public void handleRequest(IUserZone zone, OutputStream outStream)
        throws ServletException, IOException {
        String output = null;
        // Cached text is shared by every request for the same zone name and language. Per-request
        // values must therefore appear in it only as tokens.
        if ( canCacheResult()) {
            // Lookup, compute and store all happen under one global lock, so two requests never
            // compute an entry at the same time.
            synchronized( LOCK) {
                String name = zone.getName();
                String language = zone.getLanguage();
                String cacheString = DataExplorerCache.getDataExplorer( name, language);
                if ( cacheString == null) {
                    cacheString = computeTransformResult( zone);
                    // If the cache already held a value for this key, that value wins and the
                    // newly computed text is dropped.
                    String oldString = DataExplorerCache.putDataExplorer( name, language, cacheString);
                    if ( oldString != null) {
                        cacheString = oldString;
                    }
                }
                // The sequence id goes into a new string, and the cached entry keeps its token.
                output =   injectSequenceNumber( cacheString, zone.getSequenceId());
            }
        }
        else {
            output = computeTransformResult( zone);
        }
        // These replacements run on both paths. For uncached results the filter token is absent,
        // but the ora zone token is always present.
        output =   injectFilterSequenceNumber( output, zone.getSequenceId());
        output =   injectOraZoneIdSequenceNumber( output, zone.getSequenceId());
        // Output is always encoded as UTF-8.
        outStream.write( output.getBytes("UTF-8"));
    }
    /**
     * Replace the sequence id substitution cookie with the actual sequence id.
     * @param input the transform result
     * @return the result with the sequence id inserted
     */
    private String injectSequenceNumber( String input, String sequenceId) {
        return SEQUENCE_ID_PATTERN.matcher( input).replaceAll( sequenceId);
    }
    /**
     * Replace the filter map sequence substitution cookie with the actual sequence id.
     * @param input the transform result
     * @return the result with the sequence id inserted
     */
    private String injectFilterSequenceNumber( String input, String sequenceId) {
        return FILTER_SEQUENCE_ID_PATTERN.matcher( input).replaceAll( sequenceId);
    }
    /**
     * Replace the ora zone id substitution cookie with a value derived from the
     * sequence id and the sequenceOffset/isZoneHeader parameters (empty if either is missing).
     * @param input the transform result
     * @return the result with the ora zone id inserted
     */
    private String injectOraZoneIdSequenceNumber( String input, String sequenceId) {
        // Example: offset 10 and sequence id 13 give 10 + 3 * 2 - 1 = 15 for a zone header and 16
        // otherwise. The offset and the sequence id must both parse as int, or
        // NumberFormatException is thrown.
        String sequenceOffset = dynamicParameters.get("sequenceOffset");
        String isZoneHeader = dynamicParameters.get("isZoneHeader");
        String finalReplacement = "";
        if(sequenceOffset != null && isZoneHeader != null){
            int sequenceOffsetInt = Integer.parseInt(sequenceOffset);
            // Only the text "true", in any letter case, marks a header.
            if(new Boolean(isZoneHeader).booleanValue()){
                finalReplacement += sequenceOffsetInt + (Integer.parseInt(sequenceId) - sequenceOffsetInt)*2 - 1;    
            }else{
                finalReplacement += sequenceOffsetInt + (Integer.parseInt(sequenceId) - sequenceOffsetInt)*2;                
            }
        }
        return ORA_ZONE_ID_PATTERN.matcher( input).replaceAll( finalReplacement);
    }
    /**
     * Return true if this XSL supports caching for the result.
     */

    private boolean canCacheResult() {
        // Only the URLs returning true are cached. Every other URL, including multiQueryExplorer,
        // is transformed on each request.
        if ( "/WEB-INF/xsl/dataExplorer.xsl".equals(xslURL)) {
            return true;
        } 
    	else if ( "/WEB-INF/xsl/multiQueryExplorer.xsl".equals(xslURL)) {
            return false;
    	}else if ( "/b1/analyticXSL/standardCubeExplorer.xsl".equals( xslURL)) {
    	    return true;
    	}else if ( "/b1/analyticXSL/standardDetailExplorer.xsl".equals( xslURL)) {
    	    return true;
    	}else if ( "/b1/analyticXSL/standardCGraph.xsl".equals( xslURL)) {
    	    return true;
    	}else if ( "/b1/analyticXSL/standardScorecard.xsl".equals( xslURL)) {
    	    return true;
    	}
    	else if ( "/b1/analyticXSL/standardGauge.xsl".equals( xslURL)) {
    	    return true;
    	}
    	else if ( "/b1/analyticXSL/standardGISMap.xsl".equals( xslURL)) {
    	    return true;
    	}
    	else if ( "/b1/analyticXSL/standardMultiKPI.xsl".equals( xslURL)) {
    	    return true;
    	}
    	else if ( "/b1/analyticXSL/standardPieChart.xsl".equals( xslURL)) {
    	    return true;
    	}
    	else if ( "/b1/analyticXSL/standardRGraph.xsl".equals( xslURL)) {
    	    return true;
    	}
    	else if ( "/b1/analyticXSL/standardTopX.xsl".equals( xslURL)) {
    	    return true;
    	}
    	else if ( "/b1/analyticXSL/standardTrafficLight.xsl".equals( xslURL)) {
            return true;
    	}
        return false;
    }

    /**
     * Get the current sequence id for the transform.
     * For cases where we can globally cache XSL parse statements, then we use
     * a substitution token to be replaced by the actual sequence id post-transformation.
     */
    private String getSequenceIdForTransform( IUserZone zone) {
        String sequenceId = zone.getSequenceId();
        if ( canCacheResult()) {
            sequenceId = SEQUENCE_ID_SUBST;
        }
        return sequenceId;
    }
    /**
     * Get the current sequence id for filter parametric substitution.  For cacheable
     * results a substitution token is used and replaced after the transformation.
     */
    private String getFilterSequenceIdForTransform( IUserZone zone) {
        String sequenceId = zone.getSequenceId();
        if ( canCacheResult()) {
            sequenceId = FILTER_SEQUENCE_ID_SUBST;
        }
        return sequenceId;
    }
    /**
     * Get the current ora zone id for the transform. This is always a substitution
     * token that is replaced after the transformation.
     */
    private String getOraZoneIdForTransform( IUserZone zone) {
        // This is always the token, so injectOraZoneIdSequenceNumber decides the final value even
        // for uncached results.
        String oraZoneId = ORA_ZONE_ID_SUBST;
        return oraZoneId;
    }
    /**
     * Compute the result of running the transform
     * @param zone be transformed.  Currently needed to compute sequence id.
     * @return the resulting string.
     */
    private String computeTransformResult(
            final IUserZone zone) {
        final Transformer transformer = 
            PortalXSLTemplateCache.getTransformer(xslURL, zone.getServletContext());
        final DocumentSource source = new DocumentSource( sourceDoc);

        final Writer writer = new StringWriter();
        final Result result = new javax.xml.transform.stream.StreamResult( writer);

        // Now assign the core parameters
        transformer.setParameter( "request", zone.getRequest());
        transformer.setParameter( "description", zone.getDescription());
        transformer.setParameter( "zoneName", zone.getName());
        // The zone must be a UserZone for this cast.
        transformer.setParameter( "zoneLongDescription", ((UserZone)zone).getLongDescription());
        transformer.setParameter( "sequenceId", getSequenceIdForTransform(zone));
        transformer.setParameter("filterMapSequence", getFilterSequenceIdForTransform(zone));
        transformer.setParameter("oraZoneId", getOraZoneIdForTransform(zone));
        transformer.setParameter("language", zone.getLanguage());
        transformer.setParameter("languageDir", zone.isLanguageLTR()?"ltr":"rtl");
        transformer.setParameter("isLTR", zone.isLanguageLTR());
        transformer.setParameter("locale", zone.getLocale());
        // TreeMap order means parameters reach handleParameter sorted by name as strings, e.g.
        // "P10" before "P2".
        Iterator<Map.Entry<String, String>> iter = dynamicParameters.entrySet().iterator();
        while ( iter.hasNext()) {
            Map.Entry<String, String> each = iter.next();
            String parameterName  = each.getKey();
            String parameterValue = each.getValue();
            handleParameter( zone, transformer, parameterName, parameterValue);
        }
        SessionExecutable<String> executable = new SessionExecutable<String>() {
            @Override
            public String execute() {
                try {
                    transformer.transform( source, result);
                    return writer.toString();
                } catch (Exception e) {
                    throw LoggedException.wrap( DynamicParameterZoneHandler.logger, "Unexpected error", e);
                }
            }
        };
    	// The transform runs in a read-only session built from the request's context. Any
    	// exception is logged and rethrown wrapped.
    	String resultString = (String)executable.doInReadOnlySession( 
    	        ServletHelper.getRequestContext( zone.getRequest()));
        return resultString;
    }
    
    /**
     * Handle a dynamic parameter by passing it to the transformer.  This method can be
     * overridden by subclasses to handle dynamic parameter values differently.
     * @param parameterName
     * @param parameterValue
     */
    void handleParameter( IUserZone zone, Transformer transformer, String parameterName, String parameterValue) {
        // By default each dynamic parameter is passed straight through as an XSL parameter.
        transformer.setParameter( parameterName, parameterValue);
    }
    
    /**
     * Set zone parameter
     */
    public void setParameter(String name, String value) {
        // The name match is exact and case-sensitive. Every other name becomes a dynamic
        // parameter.
        if ( "XSLURL".equals( name)) {
            xslURL = value;
        }
        else {
            populateDynamicParameter( value, name);
        }
    }

    /*
     * Adds a dynamic parameter to the list
     */
    private void populateDynamicParameter(String value, String name) {

        // Null and blank values are dropped and leave any earlier value for the name in place.
        // Stored values are trimmed.
        if ( value == null) {
            return;
        }

        String trimmed = value.trim();

        if ( trimmed.length() == 0) {
            return;
        }

        dynamicParameters.put( name, trimmed);
    }
    
    Document getSourceDocument() {
        return sourceDoc;
    }
}
