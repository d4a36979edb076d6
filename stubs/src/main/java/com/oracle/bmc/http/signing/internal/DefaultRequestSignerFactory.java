/*
 * Stand-in for the cloud object storage SDK's DefaultRequestSignerFactory (not taken from the registry): a plain
 * version holding only the members this project calls.
 */
package com.oracle.bmc.http.signing.internal;

import com.oracle.bmc.Service;
import com.oracle.bmc.auth.AuthenticationDetailsProvider;
import com.oracle.bmc.http.signing.RequestSigner;
import com.oracle.bmc.http.signing.SigningStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Makes signers that sign requests with an RSA key as HTTP signatures (rsa-sha256 over date,
 * (request-target) and host, and over content-length, content-type and x-content-sha256 where the
 * strategy signs the body).
 */
public class DefaultRequestSignerFactory {

    private final SigningStrategy strategy;

    public DefaultRequestSignerFactory(SigningStrategy strategy) {
        this.strategy = strategy;
    }

    public RequestSigner createRequestSigner(Service service, AuthenticationDetailsProvider provider) {
        final PrivateKey key = readKey(provider.getPrivateKey());
        final String keyId = provider.getKeyId();
        return (uri, method, headers, body) -> sign(key, keyId, uri, method, headers, body);
    }

    private Map<String, String> sign(PrivateKey key, String keyId, URI uri, String method,
            Map<String, List<String>> headers, Object body) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        for (Map.Entry<String, List<String>> each : headers.entrySet()) {
            if (each.getValue() != null && !each.getValue().isEmpty()) {
                result.put(each.getKey().toLowerCase(Locale.ROOT), each.getValue().get(0));
            }
        }
        result.putIfAbsent("date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        result.putIfAbsent("host", uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort());

        List<String> signed = new ArrayList<String>();
        signed.add("date");
        signed.add("(request-target)");
        signed.add("host");
        if (strategy.signsBody(method)) {
            byte[] bytes = bodyBytes(body);
            result.putIfAbsent("content-length", Integer.toString(bytes.length));
            result.putIfAbsent("content-type", "application/json");
            result.put("x-content-sha256", sha256(bytes));
            signed.add("content-length");
            signed.add("content-type");
            signed.add("x-content-sha256");
        }

        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        String target = method.toLowerCase(Locale.ROOT) + " " + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        StringBuilder text = new StringBuilder();
        for (String header : signed) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(header).append(": ").append("(request-target)".equals(header) ? target : result.get(header));
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(text.toString().getBytes(StandardCharsets.UTF_8));
            String value = Base64.getEncoder().encodeToString(signature.sign());
            result.put("authorization", "Signature version=\"1\",keyId=\"" + keyId + "\",algorithm=\"rsa-sha256\",headers=\""
                    + String.join(" ", signed) + "\",signature=\"" + value + "\"");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot sign the request", e);
        }
        return result;
    }

    private static byte[] bodyBytes(Object body) {
        if (body == null) {
            return new byte[0];
        }
        if (body instanceof byte[]) {
            return (byte[]) body;
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String sha256(byte[] bytes) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads an RSA private key in PEM form, PKCS#8 or PKCS#1.
     */
    static PrivateKey readKey(InputStream in) {
        // Unlike the SDK, which can also read a private key encrypted with a pass phrase, this
        // stub takes no pass phrase, so an encrypted PEM key ends in IllegalArgumentException
        // here.
        String pem;
        try (InputStream stream = in) {
            pem = new String(stream.readAllBytes(), StandardCharsets.US_ASCII);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read the private key", e);
        }
        boolean pkcs1 = pem.contains("BEGIN RSA PRIVATE KEY");
        String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        try {
            byte[] der = Base64.getDecoder().decode(base64);
            if (pkcs1) {
                der = wrapPkcs1(der);
            }
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            throw new IllegalArgumentException("The private key is not a valid RSA key", e);
        }
    }

    /**
     * Puts a PKCS#1 RSA key into a PKCS#8 structure.
     */
    private static byte[] wrapPkcs1(byte[] pkcs1) {
        byte[] algorithm = { 0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x01, 0x05, 0x00 };
        byte[] version = { 0x02, 0x01, 0x00 };
        byte[] octets = concat(header(0x04, pkcs1.length), pkcs1);
        int length = version.length + algorithm.length + octets.length;
        return concat(header(0x30, length), version, algorithm, octets);
    }

    private static byte[] header(int tag, int length) {
        if (length < 0x80) {
            return new byte[] { (byte) tag, (byte) length };
        }
        if (length < 0x100) {
            return new byte[] { (byte) tag, (byte) 0x81, (byte) length };
        }
        if (length < 0x10000) {
            return new byte[] { (byte) tag, (byte) 0x82, (byte) (length >> 8), (byte) length };
        }
        return new byte[] { (byte) tag, (byte) 0x83, (byte) (length >> 16), (byte) (length >> 8), (byte) length };
    }

    private static byte[] concat(byte[]... parts) {
        int size = 0;
        for (byte[] part : parts) {
            size += part.length;
        }
        byte[] all = new byte[size];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, all, at, part.length);
            at += part.length;
        }
        return all;
    }
}
