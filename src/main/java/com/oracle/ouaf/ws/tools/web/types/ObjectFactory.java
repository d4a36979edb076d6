package com.oracle.ouaf.ws.tools.web.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the web.xml bindings of this package: one create method for each type that is built
 * in code, the web-app root element, and the children of web-app that are added to it.
 */
@XmlRegistry
public class ObjectFactory {

    private static final java.lang.String NS = "http://java.sun.com/xml/ns/javaee";
    private static final QName _WebApp_QNAME = new QName(NS, "web-app");
    private static final QName _WebAppTypeServlet_QNAME = new QName(NS, "servlet");
    private static final QName _WebAppTypeServletMapping_QNAME = new QName(NS, "servlet-mapping");
    private static final QName _WebAppTypeSecurityConstraint_QNAME = new QName(NS, "security-constraint");
    private static final QName _WebAppTypeLoginConfig_QNAME = new QName(NS, "login-config");
    private static final QName _WebAppTypeSecurityRole_QNAME = new QName(NS, "security-role");

    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SecurityConstraintType }
     */
    public SecurityConstraintType createSecurityConstraintType() {
        return new SecurityConstraintType();
    }

    /**
     * Create an instance of {@link WebResourceCollectionType }
     */
    public WebResourceCollectionType createWebResourceCollectionType() {
        return new WebResourceCollectionType();
    }

    /**
     * Create an instance of {@link String }
     */
    public String createString() {
        return new String();
    }

    /**
     * Create an instance of {@link DescriptionType }
     */
    public DescriptionType createDescriptionType() {
        return new DescriptionType();
    }

    /**
     * Create an instance of {@link UrlPatternType }
     */
    public UrlPatternType createUrlPatternType() {
        return new UrlPatternType();
    }

    /**
     * Create an instance of {@link AuthConstraintType }
     */
    public AuthConstraintType createAuthConstraintType() {
        return new AuthConstraintType();
    }

    /**
     * Create an instance of {@link RoleNameType }
     */
    public RoleNameType createRoleNameType() {
        return new RoleNameType();
    }

    /**
     * Create an instance of {@link UserDataConstraintType }
     */
    public UserDataConstraintType createUserDataConstraintType() {
        return new UserDataConstraintType();
    }

    /**
     * Create an instance of {@link TransportGuaranteeType }
     */
    public TransportGuaranteeType createTransportGuaranteeType() {
        return new TransportGuaranteeType();
    }

    /**
     * Create an instance of {@link LoginConfigType }
     */
    public LoginConfigType createLoginConfigType() {
        return new LoginConfigType();
    }

    /**
     * Create an instance of {@link AuthMethodType }
     */
    public AuthMethodType createAuthMethodType() {
        return new AuthMethodType();
    }

    /**
     * Create an instance of {@link SecurityRoleType }
     */
    public SecurityRoleType createSecurityRoleType() {
        return new SecurityRoleType();
    }

    /**
     * Create an instance of {@link ServletNameType }
     */
    public ServletNameType createServletNameType() {
        return new ServletNameType();
    }

    /**
     * Create an instance of {@link FullyQualifiedClassType }
     */
    public FullyQualifiedClassType createFullyQualifiedClassType() {
        return new FullyQualifiedClassType();
    }

    /**
     * Create an instance of {@link ServletType }
     */
    public ServletType createServletType() {
        return new ServletType();
    }

    /**
     * Create an instance of {@link ServletMappingType }
     */
    public ServletMappingType createServletMappingType() {
        return new ServletMappingType();
    }

    /**
     * Create an instance of {@link WebAppType }
     */
    public WebAppType createWebAppType() {
        return new WebAppType();
    }

    /**
     * Create the web-app root element around the given content.
     */
    @XmlElementDecl(namespace = NS, name = "web-app")
    public JAXBElement<WebAppType> createWebApp(WebAppType value) {
        return new JAXBElement<WebAppType>(_WebApp_QNAME, WebAppType.class, null, value);
    }

    /**
     * Create a servlet child of web-app.
     */
    @XmlElementDecl(namespace = NS, name = "servlet", scope = WebAppType.class)
    public JAXBElement<ServletType> createWebAppTypeServlet(ServletType value) {
        return new JAXBElement<ServletType>(_WebAppTypeServlet_QNAME, ServletType.class, WebAppType.class, value);
    }

    /**
     * Create a servlet-mapping child of web-app.
     */
    @XmlElementDecl(namespace = NS, name = "servlet-mapping", scope = WebAppType.class)
    public JAXBElement<ServletMappingType> createWebAppTypeServletMapping(ServletMappingType value) {
        return new JAXBElement<ServletMappingType>(_WebAppTypeServletMapping_QNAME, ServletMappingType.class, WebAppType.class, value);
    }

    /**
     * Create a security-constraint child of web-app.
     */
    @XmlElementDecl(namespace = NS, name = "security-constraint", scope = WebAppType.class)
    public JAXBElement<SecurityConstraintType> createWebAppTypeSecurityConstraint(SecurityConstraintType value) {
        return new JAXBElement<SecurityConstraintType>(_WebAppTypeSecurityConstraint_QNAME, SecurityConstraintType.class, WebAppType.class, value);
    }

    /**
     * Create a login-config child of web-app.
     */
    @XmlElementDecl(namespace = NS, name = "login-config", scope = WebAppType.class)
    public JAXBElement<LoginConfigType> createWebAppTypeLoginConfig(LoginConfigType value) {
        return new JAXBElement<LoginConfigType>(_WebAppTypeLoginConfig_QNAME, LoginConfigType.class, WebAppType.class, value);
    }

    /**
     * Create a security-role child of web-app.
     */
    @XmlElementDecl(namespace = NS, name = "security-role", scope = WebAppType.class)
    public JAXBElement<SecurityRoleType> createWebAppTypeSecurityRole(SecurityRoleType value) {
        return new JAXBElement<SecurityRoleType>(_WebAppTypeSecurityRole_QNAME, SecurityRoleType.class, WebAppType.class, value);
    }

}
