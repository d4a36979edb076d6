be.var.clusterName = batchcluster
be.var.timeToLive.INTEGER = 0
be.var.severityLevel.INTEGER = 5
<coherence>
    <cluster-config>
        <member-identity>
            <cluster-name>{be.var.clusterName}</cluster-name>
        </member-identity>
        <multicast-listener>
            <time-to-live>{be.var.timeToLive}</time-to-live>
        </multicast-listener>
        <unicast-listener>
            <well-known-addresses>
be.repeat.start.wka
be.var.wkaAddress = 127.0.0.1
be.var.wkaPort.PORT = 42020
                <socket-address id="{#}">
                    <address>{be.var.wkaAddress}</address>
                    <port>{be.var.wkaPort}</port>
                </socket-address>
be.repeat.end.wka
            </well-known-addresses>
        </unicast-listener>
    </cluster-config>
    <logging-config>
        <severity-level>{be.var.severityLevel}</severity-level>
    </logging-config>
</coherence>
