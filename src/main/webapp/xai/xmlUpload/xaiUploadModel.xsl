<?xml version="1.0" encoding="UTF-8"?>
<!--
  The model of an XAI request (XaiModelTransform), first of its two passes: from the request schema in XML-Data
  form it writes the stylesheet of the second pass, which reads the request (the first element of the SOAP body)
  and answers one element whose text is the members of a JavaScript object, each value a string:
    model: {field: 'value', ...}, lists: {list: [{field: 'value', ...}, ...], ...}
  the fields being the text elements of the request's root (the schema's first ElementType), the lists its child
  elements of element content, each row with the text elements of the list's ElementType.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:x="urn:schemas-microsoft-com:xml-data" xmlns:out="urn:xaiUploadModel:xsl"
    exclude-result-prefixes="x">
  <xsl:namespace-alias stylesheet-prefix="out" result-prefix="xsl"/>
  <xsl:key name="type" match="x:ElementType" use="@name"/>

  <xsl:template match="/">
    <xsl:variable name="root" select="x:Schema/x:ElementType[1]"/>
    <out:stylesheet version="1.0">
      <out:template match="/">
        <out:for-each select="/*/*[local-name() = 'Body']/*[1]">
          <model>
            <xsl:text>model: {</xsl:text>
            <xsl:call-template name="fields">
              <xsl:with-param name="type" select="$root"/>
            </xsl:call-template>
            <xsl:text>}, lists: {</xsl:text>
            <xsl:for-each select="$root/x:element[key('type', @type)/@content = 'eltOnly']">
              <xsl:if test="position() &gt; 1">, </xsl:if>
              <xsl:value-of select="concat(@type, ': [')"/>
              <out:for-each select="*[local-name() = '{@type}']">
                <out:if test="position() &gt; 1">, </out:if>
                <xsl:text>{</xsl:text>
                <xsl:call-template name="fields">
                  <xsl:with-param name="type" select="key('type', @type)"/>
                </xsl:call-template>
                <xsl:text>}</xsl:text>
              </out:for-each>
              <xsl:text>]</xsl:text>
            </xsl:for-each>
            <xsl:text>}</xsl:text>
          </model>
        </out:for-each>
      </out:template>
      <out:template name="js">
        <out:param name="text"/>
        <out:if test="$text">
          <out:variable name="c" select="substring($text, 1, 1)"/>
          <out:choose>
            <out:when test="$c = '&#10;'">\n</out:when>
            <out:when test="$c = '&#13;'">\r</out:when>
            <out:when test="$c = '\' or $c = &quot;'&quot;">\<out:value-of select="$c"/></out:when>
            <out:otherwise><out:value-of select="$c"/></out:otherwise>
          </out:choose>
          <out:call-template name="js">
            <out:with-param name="text" select="substring($text, 2)"/>
          </out:call-template>
        </out:if>
      </out:template>
    </out:stylesheet>
  </xsl:template>

  <!-- name: 'value' of each text element of the ElementType, in the element of the context node -->
  <xsl:template name="fields">
    <xsl:param name="type"/>
    <xsl:for-each select="$type/x:element[not(key('type', @type)/@content = 'eltOnly')]">
      <xsl:if test="position() &gt; 1">, </xsl:if>
      <xsl:value-of select="concat(@type, &quot;: '&quot;)"/>
      <out:call-template name="js">
        <out:with-param name="text" select="*[local-name() = '{@type}']"/>
      </out:call-template>
      <xsl:text>'</xsl:text>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
