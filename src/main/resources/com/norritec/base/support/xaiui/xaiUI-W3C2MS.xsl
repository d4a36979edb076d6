<?xml version="1.0" encoding="UTF-8"?>
<!--
  A W3C XML schema (xsd:schema) as the Microsoft XML-Data schema that the XAI screens and the inbound service
  maintenance read (W3CToMSSchemaConverter): one ElementType for each named element, in document order, so the
  first is the request's root. An element with an anonymous complex type is eltOnly, with an element for each of
  its child elements (minOccurs, maxOccurs; unbounded as *) and an attribute for each of its attributes; any
  other element is textOnly. A dt:type is the local name of the type (string when there is none).
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:xsd="http://www.w3.org/2001/XMLSchema" xmlns="urn:schemas-microsoft-com:xml-data"
    xmlns:dt="urn:schemas-microsoft-com:datatypes" exclude-result-prefixes="xsd">
  <xsl:template match="/">
    <Schema name="{xsd:schema/xsd:element[1]/@name}">
      <xsl:apply-templates select="//xsd:element[@name]"/>
    </Schema>
  </xsl:template>

  <xsl:template match="xsd:element[xsd:complexType]">
    <xsl:variable name="id" select="generate-id()"/>
    <ElementType name="{@name}" content="eltOnly">
      <xsl:for-each select="xsd:complexType//xsd:attribute[@name][generate-id(ancestor::xsd:element[1]) = $id]">
        <AttributeType name="{@name}">
          <xsl:call-template name="dataType"/>
        </AttributeType>
        <attribute type="{@name}"/>
      </xsl:for-each>
      <xsl:for-each select="xsd:complexType//xsd:element[@name][generate-id(ancestor::xsd:element[1]) = $id]">
        <element type="{@name}" minOccurs="1" maxOccurs="1">
          <xsl:if test="@minOccurs">
            <xsl:attribute name="minOccurs"><xsl:value-of select="@minOccurs"/></xsl:attribute>
          </xsl:if>
          <xsl:if test="@maxOccurs">
            <xsl:attribute name="maxOccurs">
              <xsl:choose>
                <xsl:when test="@maxOccurs = 'unbounded'">*</xsl:when>
                <xsl:otherwise><xsl:value-of select="@maxOccurs"/></xsl:otherwise>
              </xsl:choose>
            </xsl:attribute>
          </xsl:if>
        </element>
      </xsl:for-each>
    </ElementType>
  </xsl:template>

  <xsl:template match="xsd:element">
    <ElementType name="{@name}" content="textOnly">
      <xsl:call-template name="dataType"/>
    </ElementType>
  </xsl:template>

  <xsl:template name="dataType">
    <xsl:attribute name="dt:type">
      <xsl:choose>
        <xsl:when test="contains(@type, ':')"><xsl:value-of select="substring-after(@type, ':')"/></xsl:when>
        <xsl:when test="@type"><xsl:value-of select="@type"/></xsl:when>
        <xsl:otherwise>string</xsl:otherwise>
      </xsl:choose>
    </xsl:attribute>
  </xsl:template>
</xsl:stylesheet>
