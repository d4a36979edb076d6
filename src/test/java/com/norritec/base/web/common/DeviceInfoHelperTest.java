/*
 * Checks how DeviceInfoHelper sorts a request by its User-Agent header into an operating system, a
 * browser and a display type. The information key joins these three as os/browser/display.
 */
package com.norritec.base.web.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.domain.web.DeviceInfo;
import com.norritec.base.web.utility.WebTestSupport;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * The device a request comes from, as the request context is given it.
 */
class DeviceInfoHelperTest {

    private static DeviceInfo device(String userAgent) {
        // A null agent sends no User-Agent header at all rather than an empty one. The first
        // argument of getDevice is given as null.
        return DeviceInfoHelper.getDevice(null, WebTestSupport.request(
                userAgent == null ? Collections.<String, String>emptyMap() : Collections.singletonMap("User-Agent", userAgent),
                Collections.<String, String>emptyMap()));
    }

    @Test
    void aPhoneBrowserIsAMobileDevice() {
        DeviceInfo device = device("Mozilla/5.0 (Linux; Android 14; Pixel 8) AppleWebKit/537.36 (KHTML, like Gecko) "
                + "Chrome/120.0.0.0 Mobile Safari/537.36");

        assertEquals("Android", device.getOs());
        assertEquals("Chrome", device.getBrowser());
        assertEquals("mobile", device.getDisplayType());
        assertEquals("Android/Chrome/mobile", device.getInformationKey());
    }

    @Test
    void edgeIsNotTakenForTheChromeItNamesAndATabletIsNotAPhone() {
        // This agent names both Chrome and Edg/, and it must come out as Edge.
        assertEquals("Windows/Edge/desktop", device("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
                + "(KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36 Edg/120.0.0.0").getInformationKey());
        // This iPad agent carries "Mobile", yet it must be read as a tablet and not as a phone.
        assertEquals("iOS/Safari/tablet", device("Mozilla/5.0 (iPad; CPU OS 17_0 like Mac OS X) AppleWebKit/605.1.15 "
                + "(KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1").getInformationKey());
    }

    @Test
    void aRequestWithoutUserAgentIsAnUnknownDesktop() {
        // Each of the three parts falls back to its default when there is no header: Other, Other
        // and desktop.
        assertEquals("Other/Other/desktop", device(null).getInformationKey());
    }
}
