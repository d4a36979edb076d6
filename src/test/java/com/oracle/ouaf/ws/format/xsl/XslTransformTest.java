/*
 * Tests FormatConverter.removePrefixes, which strips the namespaces from a request's elements. It
 * also tests FileSystemUriResolver, which loads style sheets from the directory set by setXslDir.
 * Two style sheets are written to a temporary directory once for the class: account.xsl, whose
 * Account template applies the Id template imported from common.xsl. The resolver serves both as
 * the source of the top sheet and as the transformer factory's URI resolver, so the import is also
 * read from that directory.
 */
package com.oracle.ouaf.ws.format.xsl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.XMLParserHelper;
import com.oracle.ouaf.ws.context.WSApplicationContext;
import com.oracle.ouaf.ws.context.WSContextHolder;
import com.oracle.ouaf.ws.format.FormatConverter;
import com.oracle.ouaf.ws.utils.xml.Converter;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The style sheets of the inbound services: the namespace stripping that a request in a namespace
 * goes through, and style sheets read from the configured XSL directory with their imports.
 */
class XslTransformTest {

    private static final String XSL = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>";

    /**
     * The field is static so that the BeforeAll method can write into it before any test runs.
     */
    @TempDir
    static Path xslDir;

    @BeforeAll
    static void startWebServices() throws Exception {
        WSContextHolder.setDefaultContext(WSApplicationContext.getContext());
        Files.write(xslDir.resolve("common.xsl"), (XSL + "<xsl:template match='Id'><AccountId><xsl:value-of select='.'/>"
                + "</AccountId></xsl:template></xsl:stylesheet>").getBytes(StandardCharsets.UTF_8));
        Files.write(xslDir.resolve("account.xsl"), (XSL + "<xsl:import href='common.xsl'/>"
                + "<xsl:template match='/Account'><Customer><xsl:apply-templates select='Id'/></Customer></xsl:template>"
                + "</xsl:stylesheet>").getBytes(StandardCharsets.UTF_8));
        // The directory is passed as a URI string to a static setter, and the resolvers created in
        // the tests read from it.
        FileSystemUriResolver.setXslDir(xslDir.toUri().toString());
    }

    @Test
    void requestLosesItsNamespacesButNotThoseOfItsAttributes() throws Exception {
        // Element names lose their prefix and namespace, while attributes keep theirs, so xsi:nil
        // survives.
        Node stripped = FormatConverter.removePrefixes(Converter.getW3CfromString(
                "<a:Account xmlns:a='urn:cm:account' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'>"
                        + "<a:Id>1234</a:Id><a:Note xsi:nil='true'/></a:Account>"));

        Element account = (Element) stripped;
        assertEquals("Account", account.getNodeName());
        assertNull(account.getNamespaceURI());
        Element id = (Element) account.getElementsByTagName("Id").item(0);
        assertEquals("1234", id.getTextContent());
        assertNull(id.getNamespaceURI());
        Element note = (Element) account.getElementsByTagName("Note").item(0);
        assertEquals("true", note.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"));
        // The stripped document is the one handed on as the request text.
        assertTrue(Converter.getStringfromW3C(stripped.getOwnerDocument()).contains("<Id>1234</Id>"));
    }

    @Test
    void styleSheetAndItsImportsComeFromTheXslDirectory() throws Exception {
        // As the transformer repository compiles a file based style sheet.
        FileSystemUriResolver resolver = new FileSystemUriResolver();
        // With an empty base, the file name is resolved against the XSL directory.
        Source source = resolver.resolve("account.xsl", "");
        TransformerFactory factory = XMLParserHelper.getTransformerFactory();
        // Setting the resolver on the factory routes the xsl:import of common.xsl through the same
        // directory.
        factory.setURIResolver(resolver);

        StringWriter out = new StringWriter();
        factory.newTemplates(source).newTransformer().transform(
                new StreamSource(new StringReader("<Account><Id>1234</Id></Account>")), new StreamResult(out));
        // endsWith leaves room for an XML declaration ahead of the result; the AccountId element
        // comes from the template imported from common.xsl.
        assertTrue(out.toString().endsWith("<Customer><AccountId>1234</AccountId></Customer>"), out.toString());
    }

    @Test
    void missingStyleSheetIsReportedByName() {
        // Resolving a file that is absent from the directory throws an ApplicationError naming the
        // file.
        ApplicationError missing = assertThrows(ApplicationError.class,
                () -> new FileSystemUriResolver().resolve("missing.xsl", ""));
        assertTrue(missing.getMessage().contains("File missing.xsl does not exist."), missing.getMessage());
    }
}
