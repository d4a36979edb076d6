package com.norritec.base.web.common;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.domain.web.DeviceInfo;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Tells the device a request comes from by the browser's User-Agent header: its operating system
 * (Windows, Android, iOS, Mac OS, Linux), its browser (Edge, Opera, Chrome, Firefox, Safari,
 * Internet Explorer) and its kind of display (mobile, tablet or desktop); what can not be told is
 * "Other". The information key is the three joined by '/', e.g. "Android/Chrome/mobile".
 */
public final class DeviceInfoHelper {

    static final String OTHER = "Other";
    static final String MOBILE = "mobile";
    static final String TABLET = "tablet";
    static final String DESKTOP = "desktop";

    private DeviceInfoHelper() {
    }

    /**
     * @param context the request context of the request, which the caller gives the device's
     *            information
     * @param request the request
     * @return the device the request comes from
     */
    public static DeviceInfo getDevice(IRequestContext context, HttpServletRequest request) {
        String userAgent = request.getHeader("User-Agent");
        String agent = userAgent == null ? "" : userAgent.toLowerCase(Locale.ROOT);
        String os = getOs(agent);
        String browser = getBrowser(agent);
        String displayType = getDisplayType(agent);
        return new DeviceInfo(os + '/' + browser + '/' + displayType, os, browser, displayType);
    }

    private static String getOs(String agent) {
        if (agent.contains("windows")) {
            return "Windows";
        }
        if (agent.contains("android")) {
            return "Android";
        }
        if (agent.contains("iphone") || agent.contains("ipad") || agent.contains("ipod")) {
            return "iOS";
        }
        if (agent.contains("macintosh") || agent.contains("mac os")) {
            return "Mac OS";
        }
        if (agent.contains("linux")) {
            return "Linux";
        }
        return OTHER;
    }

    private static String getBrowser(String agent) {
        if (agent.contains("edg/") || agent.contains("edge/") || agent.contains("edga/") || agent.contains("edgios/")) {
            return "Edge";
        }
        if (agent.contains("opr/") || agent.contains("opera")) {
            return "Opera";
        }
        if (agent.contains("chrome/") || agent.contains("crios/")) {
            return "Chrome";
        }
        if (agent.contains("firefox/") || agent.contains("fxios/")) {
            return "Firefox";
        }
        if (agent.contains("safari/")) {
            return "Safari";
        }
        if (agent.contains("msie") || agent.contains("trident/")) {
            return "Internet Explorer";
        }
        return OTHER;
    }

    private static String getDisplayType(String agent) {
        if (agent.contains("ipad") || agent.contains("tablet") || (agent.contains("android") && !agent.contains("mobile"))) {
            return TABLET;
        }
        if (agent.contains("mobi") || agent.contains("iphone") || agent.contains("ipod")) {
            return MOBILE;
        }
        return DESKTOP;
    }
}
