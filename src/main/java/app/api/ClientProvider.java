package app.api;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

/**
 * Holds one client with identity headers plus a cookie jar that outlives a client reset.
 */
public final class ClientProvider {

    public static final Companion Companion = new Companion(null);
    private static mf.c0_2 client = null;
    private static rd.z_2 cookieClient = null;

    public static final class Companion {
        private Companion() {
        }

        public Companion(bd.g_2 marker) {
            this();
        }

        /**
         * userId and projectId are captured when the client is built, so later values need a reset
         * to apply.
         */
        private final rd.y_2 createChain(final int userId, final int projectId) {
            return chain -> interceptRequest(userId, projectId, chain);
        }

        // Adds user, project and app identification headers to every request.
        private static final rd.g0_2 interceptRequest(int userId, int projectId, rd.y_2.a_2 chain) {
            bd.l_2.g(chain, "chain");
            rd.e0_2 request = chain.c();
            return chain.a(request.h().g(request.j().k().b("UserId", String.valueOf(userId)).b("ProjectId", String.valueOf(projectId)).b("PackageName", "com.example.fleetapp").b("VersionInfo", "2.17.0").c()).a());
        }

        /**
         * The cookie jar is created only once and reused across rebuilt clients, so the session
         * survives resetClient().
         */
        private final rd.c0_2 buildClient(int userId, int projectId) {
            rd.c0_2.a_2 builder = new rd.c0_2.a_2();
            builder.J(60L, TimeUnit.MINUTES);
            // 60 seconds here against 30 seconds in ApiClientHolder.
            builder.d(60L, TimeUnit.SECONDS);
            if (ClientProvider.getCookieClient() == null) {
                CookieManager cookieManager = new CookieManager();
                ClientProvider.setCookieClient(new rd.z_2(cookieManager));
            }
            rd.z_2 cookieClient = ClientProvider.getCookieClient();
            bd.l_2.d(cookieClient);
            builder.e(cookieClient);
            builder.a(createChain(userId, projectId));
            builder.c(null);
            return builder.b();
        }

        /**
         * baseUrl, userId and projectId count only on the first call. Later calls get the cached
         * client whatever they pass.
         */
        public final mf.c0_2 getInstance(String baseUrl, int userId, int projectId) {
            bd.l_2.g(baseUrl, "baseUrl");
            synchronized (ClientProvider.class) {
                if (ClientProvider.getClient() == null) {
                    // The JSON converter is added before the XML one, so it is tried first.
                    ClientProvider.setClient(new mf.c0_2.b_2().c(baseUrl).b(nf.a_2.f(new t7.g_2().d().b())).b(of.a_2.f(new Persister(new AnnotationStrategy()))).a(da.g_2.d()).g(ClientProvider.Companion.buildClient(userId, projectId)).e());
                }
                oc.x_2 unit = oc.x_2.a;
            }
            // The read after the lock can see null if reset() runs at the same moment.
            mf.c0_2 client = ClientProvider.getClient();
            bd.l_2.d(client);
            return client;
        }

        /**
         * Also drops the cookie jar, so the next client starts with no cookies.
         */
        public final void reset() {
            ClientProvider.setClient(null);
            ClientProvider.setCookieClient(null);
        }

        /**
         * Keeps cookies and rebuilds the client on the next getInstance(), for example with new
         * user or project ids.
         */
        public final void resetClient() {
            ClientProvider.setClient(null);
        }
    }

    public static final rd.z_2 getCookieClient() {
        return cookieClient;
    }

    public static final mf.c0_2 getClient() {
        return client;
    }

    public static final void setCookieClient(rd.z_2 cookieJar) {
        cookieClient = cookieJar;
    }

    public static final void setClient(mf.c0_2 httpClient) {
        client = httpClient;
    }
}
