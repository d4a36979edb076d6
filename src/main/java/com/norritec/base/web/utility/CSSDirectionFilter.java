/*
 * Servlet filter that captures a stylesheet produced further down the chain and rewrites it for
 * the reader's text direction. The downstream output is buffered in memory through a response
 * wrapper. After the chain returns, the text is decoded and extended with the fusion stylesheet in
 * fusion look and with a stylesheet whose path is looked up in the database. The -before and
 * -after suffixes are then mapped to -left and -right, and on right-to-left pages the rtl comment
 * overrides are applied. The result goes to the real response with a freshly computed content
 * length.
 */
package com.norritec.base.web.utility;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class CSSDirectionFilter implements Filter {

    private static final String SUFFIX_RIGHT = "-right";
    private static final String SUFFIX_LEFT = "-left";
    private static final String LTR = "ltr";
    private static final String RTL = "rtl";

    /**
     * Plain substring patterns that match anywhere, so selectors and class names such as
     * .tab-before are rewritten as well as property names.
     */
    private static final Pattern STYLE_BEFORE = Pattern.compile("-before");
    private static final Pattern STYLE_AFTER = Pattern.compile("-after");
    private static final Pattern RTL_REPLACEMENT =
        Pattern.compile("(\\s*?)\\w.*?([;])\\s*?/\\*\\s*rtl\\s*=\\s*['\"](.*?)['\"]\\s*\\*/");
    
    private FilterConfig filterConfig;

    public void init(final FilterConfig aConfig) throws ServletException {
        this.filterConfig = aConfig;
    }

    public void doFilter(final ServletRequest servletRequest, final ServletResponse response,
            final FilterChain chain) throws IOException, ServletException {
        // use a wrapped response to prevent content information from being streamed directly
        // to response
        HttpServletRequest request = (HttpServletRequest) servletRequest;

        // The parameter login=true switches to the login-page cookie. Only the exact value "rtl"
        // selects right to left, and any other value gives ltr.
        boolean isLogin = "true".equals(request.getParameter("login"));
        String cookieName = isLogin ? "SPL-Login-Language-Dir" : "SPL-Language-Dir";
        String languageDir = ServletHelper.getCookieValue((HttpServletRequest) servletRequest, cookieName);

        String direction = "rtl".equals(languageDir) ? RTL : LTR;

        // The wrapper's writer and its output stream both feed this one in-memory buffer, so the
        // chain's output never reaches the client directly.
        ByteArrayPrintWriter writer = new ByteArrayPrintWriter();
        HttpServletResponse wrappedResponse = new WrappedResponse((HttpServletResponse) response, writer);

        chain.doFilter(request, wrappedResponse);

        // The PrintWriter buffers internally, so it must be flushed before the bytes are taken, or
        // trailing text would be lost.
        wrappedResponse.getWriter().flush();
        byte[] bytes = writer.toByteArray();
        // An empty body produces no output here: no appended files and no content length are
        // written.
        if (bytes.length == 0) {
            return;
        }

        // Decoded with the same response encoding that later encodes the final text, so the
        // computed length matches what is written.
        String originalStylesheet = new String(bytes, response.getCharacterEncoding());
        buildStyleSheet(response, direction, originalStylesheet);
    }

    /*
     * Appends fusion.css file to the original stylesheet.
     * 
     * @param originalStylesheet is the original stylesheet.
     * 
     * @return the same stylesheet as originalStylesheet, with fusion.css appended at the end
     * if fusion.css was found in context path.
     */
    private String appendFusionStylesheet(String originalStylesheet)
            throws UnsupportedEncodingException, IOException {
        String fusionCSS = "/fusion.css";
        // Loaded from the web application root. A null stream means the file is absent, and the
        // text is then returned unchanged.
        InputStream fusionCssStream = this.filterConfig.getServletContext().getResourceAsStream(fusionCSS);
        if (fusionCssStream != null) {
            StringBuilder builder = new StringBuilder(originalStylesheet);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fusionCssStream, "UTF-8"));
            try {                
                String line;
                // Each line read gets a newline, but the first one is joined directly to the end
                // of the original text.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
            } finally {
                reader.close();
            }
            return builder.toString();
        }
        return originalStylesheet;
    }

    /*
     * Builds the CSS stylesheet from the original stylesheet.
     * 
     * @param response is the http response object to be sent back to the user.
     * 
     * @param direction is either 'ltr' or 'rtl', and determines whether 'before'/'after' keywords
     * will be replaced with 'left'/'right' or 'right'/'left'.
     * 
     * @param originalStylesheet is the stylesheet produced by the rest of the filter chain.
     */
    private void buildStyleSheet(final ServletResponse response, String direction, String originalStylesheet)
            throws UnsupportedEncodingException, IOException {
        String finalStylesheet = "";
        
        if (ApplicationMode.isFusionLook()) {
            // append fusion.css file in default.css file, if running fusion look
            finalStylesheet = appendFusionStylesheet(originalStylesheet);
        } else {
            finalStylesheet = originalStylesheet;
        }
        
        // Append CM Ext Style sheet
        String cmStylePath = new SessionExecutable<String>() {

            @Override
            public String execute() {

                // Only the first row is used, matching feature type F1LF with option type F1CS.
                PreparedStatement statement = getSession().createPreparedStatement("select fo.WFM_OPT_VAL from CI_WFM f, "
                                                + "CI_WFM_OPT fo where f.WFM_NAME = fo.WFM_NAME and f.EXT_SYS_TYP_FLG = :featureType and "
                                                + "fo.EXT_OPT_TYPE =:optionType");
                
                SQLResultRow result;
                try {
                    statement.bindString("featureType", "F1LF", "EXT_SYS_TYP_FLG");
                    statement.bindString("optionType", "F1CS", "EXT_OPT_TYPE");
                    result = statement.firstRow();
                } finally {
                    if (statement != null) {
                        statement.close();
                    }
                }
                
                // No row gives null, which skips the extra stylesheet below. A found value is
                // trimmed before it is used as a resource path.
                return (result != null) ? result.getString("WFM_OPT_VAL").trim() : null;
            }
        }.doInReadOnlySession();
        
        if (StringUtilities.notEmptyOrBlank(cmStylePath)) {
            InputStream cmStyleStream = this.filterConfig.getServletContext().getResourceAsStream(cmStylePath);
            if (cmStyleStream != null) {
                StringBuilder builder = new StringBuilder(finalStylesheet);
                BufferedReader reader = new BufferedReader(new InputStreamReader(cmStyleStream, "UTF-8"));
                try {
                    String line;
                    // Unlike the fusion file, these lines are joined without line breaks, so the
                    // extra stylesheet becomes one long line.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                } finally {
                    reader.close();
                }
                finalStylesheet = builder.toString();
            }
        }

        boolean isLTR = LTR.equals(direction);
        // For example, margin-before becomes margin-left and padding-after becomes padding-right
        // on an ltr page, and the other way round on an rtl page.
        String beforeReplacement = isLTR ? SUFFIX_LEFT : SUFFIX_RIGHT;
        String afterReplacement = isLTR ? SUFFIX_RIGHT : SUFFIX_LEFT;

        // Both passes insert only -left or -right, so neither can create text the other matches,
        // and their order does not change the result.
        finalStylesheet = STYLE_BEFORE.matcher(finalStylesheet).replaceAll(beforeReplacement);
        finalStylesheet = STYLE_AFTER.matcher(finalStylesheet).replaceAll(afterReplacement);
        
        if (!isLTR) {
            finalStylesheet = replaceRTLStyles(finalStylesheet);
        }

        byte[] finalBytes = finalStylesheet.getBytes(response.getCharacterEncoding());

        // Set on the real response because the wrapper ignored the downstream length. It is
        // counted in encoded bytes, not characters, so multibyte text is sized correctly.
        response.setContentLength(finalBytes.length);
        response.getWriter().write(finalStylesheet);
    }

    /**
     * Replacing all /* rtl="..."  * / comments by the "..." content they hold
     */
    private String replaceRTLStyles(String cssString){
        StringBuffer sb = new StringBuffer(cssString.length());
        Matcher matcher = RTL_REPLACEMENT.matcher(cssString);
        // Each match becomes its leading whitespace, the rtl text and the semicolon, dropping both
        // the original declaration and the comment. The example above becomes "  float: right;".
        while (matcher.find()){
            matcher.appendReplacement(sb, matcher.group(1) + matcher.group(3) + matcher.group(2));
        }
        // Copies the text after the last match, so a stylesheet with no rtl comments comes back
        // unchanged.
        matcher.appendTail(sb);
        return sb.toString();
    }

    public void destroy() {
    }

    private static final class WrappedResponse extends HttpServletResponseWrapper {
        private final ByteArrayPrintWriter writer;

        private WrappedResponse(final HttpServletResponse response, final ByteArrayPrintWriter writer) {
            super(response);
            this.writer = writer;
        }

        public PrintWriter getWriter() {
            return this.writer.getWriter();
        }

        public ServletOutputStream getOutputStream() {
            return this.writer.getStream();
        }

        /**
         * Ignored because the downstream length describes the text before rewriting; the filter
         * sets the real length itself.
         */
        public void setContentLength(int length) {
        }
    }

    private static class ByteArrayServletStream extends ServletOutputStream {
        private ByteArrayOutputStream byteStream;

        ByteArrayServletStream(ByteArrayOutputStream baos) {
            byteStream = baos;
        }

        public void write(int param) throws IOException {
            byteStream.write(param);
        }

        @Override
        public boolean isReady() {
            // Writes go to memory and never block, so the stream is always ready.
            return true;
        }

        @Override
        public void setWriteListener(javax.servlet.WriteListener writeListener) {
            throw new UnsupportedOperationException("This stream is written in memory, not asynchronously");
        }
    }

    private static class ByteArrayPrintWriter {
        private ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        private PrintWriter writer = new PrintWriter(byteStream);
        private ServletOutputStream servletOutputStream = new ByteArrayServletStream(byteStream);

        public PrintWriter getWriter() {
            return writer;
        }

        public ServletOutputStream getStream() {
            return servletOutputStream;
        }

        byte[] toByteArray() {
            return byteStream.toByteArray();
        }
    }
}
