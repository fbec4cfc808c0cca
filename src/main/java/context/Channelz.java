/*
 * Keeps a process-wide registry of instrumented objects in concurrent maps keyed by each object's
 * numeric id, reached through the INSTANCE singleton. The add and remove methods all route through
 * putById and removeById, which read the id from getIdentifier().getId(). TlsSessionInfo captures
 * the cipher suite and end-entity certificates of an SSL session for reporting.
 */
package context;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class Channelz {


    public static final Logger LOGGER = Logger.getLogger(Channelz.class.getName());

    public static final Channelz INSTANCE = new Channelz();

    /**
     * Skip-list maps iterate in ascending id order and support range views; the hash maps below
     * give no order.
     */
    public final ConcurrentNavigableMap<Long, Instrumented<?>> sortedSubchannels = new ConcurrentSkipListMap<>();

    public final ConcurrentNavigableMap<Long, Instrumented<?>> sortedSockets = new ConcurrentSkipListMap<>();

    public final ConcurrentMap<Long, Instrumented<?>> streams = new ConcurrentHashMap<>();

    public final ConcurrentMap<Long, Instrumented<?>> sockets = new ConcurrentHashMap<>();
    public final ConcurrentMap<Long, ?> servers = new ConcurrentHashMap<>();

    public Channelz() {
    }

    public static Logger logger() {
        return LOGGER;
    }

    public static final class SocketHolder {
        public final TlsSessionInfo info;


        public SocketHolder(final TlsSessionInfo info) {
            this.info = f.f.c.a.l_2.n(info);
        }

    }

    public static final class TlsSessionInfo {
        public final String cipherSuite;
        public final Certificate localCertificate;
        public final Certificate peerCertificate;

        /**
         * Reads the session once; later changes to the session are not reflected here.
         */
        public TlsSessionInfo(final SSLSession sslSession) {
            this.cipherSuite = sslSession.getCipherSuite();
            final Certificate[] localCerts = sslSession.getLocalCertificates();
            // Index 0 of a certificate chain is the end-entity certificate; a null array, meaning
            // none were sent, leaves the field null.
            this.localCertificate = localCerts != null ? localCerts[0] : null;
            Certificate peerCert = null;
            Certificate[] peerCerts;
            try {
                peerCerts = sslSession.getPeerCertificates();
                if (peerCerts != null) {
                    peerCert = peerCerts[0];
                }
            } catch (final SSLPeerUnverifiedException e) {
                Channelz.logger().log(
                        Level.FINE,
                        String.format("Peer cert not available for peerHost=%s", sslSession.getPeerHost()),
                        e);
            }
            this.peerCertificate = peerCert;

        }

    }

    public static long idOf(Identifiable obj) {
        return obj.getIdentifier().getId();
    }

    public static Channelz getInstance() {
        return INSTANCE;
    }

    /**
     * A second object with the same id replaces the first, which is not kept.
     */
    public static <T extends Instrumented<?>> void putById(Map<Long, T> map, T obj) {
        T existingObj = map.put(obj.getIdentifier().getId(), obj);

    }

    /**
     * Removes whatever is stored under the object's id, even a different instance with that id.
     */
    public static <T extends Instrumented<?>> void removeById(Map<Long, T> map, T obj) {
        T removed = map.remove(idOf(obj));
    }


    public void addSocket(Instrumented<?> socket) {
        putById(sockets, socket);
    }


    public void addChannel(Instrumented<?> channel) {
        putById(sortedSockets, channel);
    }


    public void addServer(Instrumented<?> server) {
        putById(streams, server);
    }


    public void removeSocket(Instrumented<?> socket) {
        removeById(sockets, socket);
    }


    public void removeChannel(Instrumented<?> channel) {
        removeById(sortedSockets, channel);
    }


    public void removeServer(Instrumented<?> server) {
        removeById(streams, server);
    }
}
