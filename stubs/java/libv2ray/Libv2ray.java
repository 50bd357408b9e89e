// Stand-in for the libv2ray VPN core, which is not rebuilt here. It runs and stops on command and
// tells its callback; a delay is the real time of a TCP connect to the server's address and port.
package libv2ray;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class Libv2ray {
    private static final int TIMEOUT_MS = 3000;

    private Libv2ray() {
    }

    public static V2RayPoint newV2RayPoint(V2RayVPNServiceSupportsSet callback, boolean adns) {
        return new V2RayPoint(callback);
    }

    /** Milliseconds a TCP connect to "address:port" takes, -1 when it fails. */
    public static long measureOutboundDelay(String domainName) {
        int colon = domainName.lastIndexOf(':');
        long start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(domainName.substring(0, colon),
                    Integer.parseInt(domainName.substring(colon + 1))), TIMEOUT_MS);
            return System.currentTimeMillis() - start;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }
}
