/*
 * Stand-in for the cloud object storage SDK's Region (not taken from the registry): a plain
 * version holding only the members this project calls.
 */
package com.oracle.bmc;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A region of the cloud, known by its id (such as us-ashburn-1) or its short code. Its service
 * endpoints are https://{prefix}.{region id}.{realm domain}; the realm domain is read from the
 * system property bmc.realm.domain.
 */
public final class Region {

    public static final String REALM_DOMAIN_PROPERTY = "bmc.realm.domain";

    private static final Pattern REGION_ID = Pattern.compile("[a-z]+-[a-z]+-\\d+");
    private static final Map<String, String> CODES = new HashMap<String, String>();

    static {
        CODES.put("iad", "us-ashburn-1");
        CODES.put("phx", "us-phoenix-1");
        CODES.put("sjc", "us-sanjose-1");
        CODES.put("yyz", "ca-toronto-1");
        CODES.put("yul", "ca-montreal-1");
        CODES.put("fra", "eu-frankfurt-1");
        CODES.put("ams", "eu-amsterdam-1");
        CODES.put("lhr", "uk-london-1");
        CODES.put("zrh", "eu-zurich-1");
        CODES.put("gru", "sa-saopaulo-1");
        CODES.put("bom", "ap-mumbai-1");
        CODES.put("nrt", "ap-tokyo-1");
        CODES.put("kix", "ap-osaka-1");
        CODES.put("icn", "ap-seoul-1");
        CODES.put("syd", "ap-sydney-1");
        CODES.put("mel", "ap-melbourne-1");
        CODES.put("sin", "ap-singapore-1");
        CODES.put("jed", "me-jeddah-1");
        CODES.put("dxb", "me-dubai-1");
    }

    private final String regionId;

    private Region(String regionId) {
        this.regionId = regionId;
    }

    /**
     * @throws IllegalArgumentException when the value is neither a known code nor a region id
     */
    public static Region fromRegionCodeOrId(String codeOrId) {
        if (codeOrId == null || codeOrId.trim().isEmpty()) {
            throw new IllegalArgumentException("region code or id is required");
        }
        String value = codeOrId.trim().toLowerCase(Locale.ROOT);
        String id = CODES.get(value);
        if (id == null && REGION_ID.matcher(value).matches()) {
            id = value;
        }
        if (id == null) {
            throw new IllegalArgumentException("Unknown region " + codeOrId);
        }
        return new Region(id);
    }

    public String getRegionId() {
        return regionId;
    }

    /**
     * @return the endpoint of the service in this region
     */
    public String getEndpoint(Service service) {
        String domain = System.getProperty(REALM_DOMAIN_PROPERTY);
        if (domain == null || domain.trim().isEmpty()) {
            throw new IllegalStateException("The system property " + REALM_DOMAIN_PROPERTY
                    + " must name the domain of the cloud realm");
        }
        return "https://" + service.getServiceEndpointPrefix() + "." + regionId + "." + domain.trim();
    }

    @Override
    public String toString() {
        return regionId;
    }
}
