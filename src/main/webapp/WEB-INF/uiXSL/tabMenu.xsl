<?xml version="1.0" encoding="UTF-8"?>
<!--
  Template of a tab menu (template code UIXTB; the XAI screens' tab): from the tab menu meta data, a
  ProgramComponent element, it writes the menu's stylesheet, which the page servlet applies to write the HTML: a
  link for each tab (tab/@name, to tab/@src) and the menu's error, if any (error, the text of a JavaScript string
  literal), shown by the page's script.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:out="urn:uiXSL:xsl">
  <xsl:namespace-alias stylesheet-prefix="out" result-prefix="xsl"/>

  <xsl:template match="/ProgramComponent">
    <out:stylesheet version="1.0">
      <out:output method="html" encoding="UTF-8"/>
      <out:template match="/">
        <html>
          <head><title><xsl:value-of select="@name"/></title></head>
          <body>
            <ul>
              <xsl:for-each select="tab">
                <li><a href="{@src}"><xsl:value-of select="@name"/></a></li>
              </xsl:for-each>
            </ul>
            <xsl:if test="error">
              <div id="tabError"/>
              <script type="text/javascript">
                <xsl:value-of select="concat(&quot;document.getElementById('tabError').textContent = '&quot;, error, &quot;';&quot;)"/>
              </script>
            </xsl:if>
          </body>
        </html>
      </out:template>
    </out:stylesheet>
  </xsl:template>
</xsl:stylesheet>
