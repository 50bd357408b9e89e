// Stand-in for the libv2ray VPN core (see Libv2ray): what the core tells the app.
package libv2ray;

public interface V2RayVPNServiceSupportsSet {
    /** The core runs. */
    long startup();

    /** The core stopped. */
    long shutdown();
}
