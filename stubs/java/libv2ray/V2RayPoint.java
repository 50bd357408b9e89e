// Stand-in for the libv2ray VPN core (see Libv2ray): one core instance.
package libv2ray;

public class V2RayPoint {
    private final V2RayVPNServiceSupportsSet callback;
    private volatile boolean running;
    private String domainName = "";

    V2RayPoint(V2RayVPNServiceSupportsSet callback) {
        this.callback = callback;
    }

    /** The server, as "address:port". */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainName() {
        return domainName;
    }

    public boolean isRunning() {
        return running;
    }

    public void runLoop(boolean preferIPv6) {
        running = true;
        callback.startup();
    }

    public void stopLoop() {
        if (running) {
            running = false;
            callback.shutdown();
        }
    }

    /** Delay to the running server in ms, -1 when it fails or nothing runs. */
    public long measureDelay() {
        return running ? Libv2ray.measureOutboundDelay(domainName) : -1;
    }
}
