package app.api;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

/**
 * Holds one lazily built XML client for a fixed base URL.
 */
public final class ApiClientHolder {

    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every caller. The first getInstance() builds it and later calls reuse it.
     */
    private static mf.c0_2 client = null;

    public static final class Companion {
        private Companion() {
        }

        public Companion(bd.g_2 marker) {
            this();
        }

        /**
         * Each call makes a fresh CookieManager, so cookies are not shared with ClientProvider.
         */
        private final rd.c0_2 buildCache() {
            rd.c0_2.a_2 builder = new rd.c0_2.a_2();
            builder.J(60L, TimeUnit.MINUTES);
            builder.d(30L, TimeUnit.SECONDS);
            CookieManager cookieManager = new CookieManager();
            builder.e(new rd.z_2(cookieManager));
            return builder.b();
        }

        public final mf.c0_2 getInstance() {
            // Not synchronized, so two threads can each build a client, and the last one stored
            // wins.
            if (ApiClientHolder.getClient() == null) {
                ApiClientHolder.setClient(new mf.c0_2.b_2()
                        .c("http://203.0.113.10/")
                        .b(of.a_2.f(new Persister(new AnnotationStrategy())))
                        .a(da.g_2.d())
                        .g(buildCache())
                        .e());
            }
            // The null check guards against setClient(null) being called from another thread after
            // the build.
            mf.c0_2 client2 = ApiClientHolder.getClient();
            bd.l_2.d(client2);
            return client2;
        }
    }

    public static final mf.c0_2 getClient() {
        return client;
    }

    public static final void setClient(mf.c0_2 httpClient) {
        client = httpClient;
    }
}
