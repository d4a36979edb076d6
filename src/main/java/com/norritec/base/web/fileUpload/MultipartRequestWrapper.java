package com.norritec.base.web.fileUpload;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Parses the body of a multipart (upload) request once, so that its form fields can be read as
 * request parameters and its files as request attributes (by field name, as {@link FileItem}s,
 * which {@link MultipartRequest#getUploadFile(String)} reads).
 */
public class MultipartRequestWrapper {

    /**
     * @return a request whose parameters include the form fields of the multipart body
     */
    public HttpServletRequest wrapRequest(HttpServletRequest request) throws IOException, ServletException {
        List<FileItem> items;
        try {
            items = new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request);
        } catch (FileUploadException e) {
            throw new ServletException("Unable to parse the multipart request", e);
        }
        String encoding = request.getCharacterEncoding() == null ? "UTF-8" : request.getCharacterEncoding();
        Map<String, List<String>> fields = new LinkedHashMap<String, List<String>>();
        for (FileItem each : items) {
            if (each.isFormField()) {
                fields.computeIfAbsent(each.getFieldName(), k -> new ArrayList<String>()).add(fieldValue(each, encoding));
            } else {
                request.setAttribute(each.getFieldName(), each);
            }
        }
        return new ParameterRequest(request, fields);
    }

    private static String fieldValue(FileItem item, String encoding) throws UnsupportedEncodingException {
        return item.getString(encoding);
    }

    /**
     * The request with the form fields of its body added to its own parameters.
     */
    private static final class ParameterRequest extends HttpServletRequestWrapper {

        private final Map<String, String[]> parameters;

        ParameterRequest(HttpServletRequest request, Map<String, List<String>> fields) {
            super(request);
            Map<String, String[]> all = new LinkedHashMap<String, String[]>(request.getParameterMap());
            for (Map.Entry<String, List<String>> each : fields.entrySet()) {
                String[] existing = all.get(each.getKey());
                List<String> values = new ArrayList<String>();
                if (existing != null) {
                    Collections.addAll(values, existing);
                }
                values.addAll(each.getValue());
                all.put(each.getKey(), values.toArray(new String[0]));
            }
            this.parameters = Collections.unmodifiableMap(all);
        }

        @Override
        public String getParameter(String name) {
            String[] values = parameters.get(name);
            return values == null || values.length == 0 ? null : values[0];
        }

        @Override
        public Map<String, String[]> getParameterMap() {
            return parameters;
        }

        @Override
        public Enumeration<String> getParameterNames() {
            return Collections.enumeration(parameters.keySet());
        }

        @Override
        public String[] getParameterValues(String name) {
            String[] values = parameters.get(name);
            return values == null ? null : values.clone();
        }
    }
}
