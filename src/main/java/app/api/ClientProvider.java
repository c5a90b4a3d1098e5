/*
 * Builds and caches one Retrofit client per process. It tries lenient Gson JSON conversion first
 * and Simple XML second, returns RxJava 2 call types, and uses an OkHttp client that stamps user,
 * project, package and version headers on every request. getInstance builds the client under the
 * class lock only while the static client is null, so a later baseUrl, userId or projectId is
 * ignored until resetClient or reset clears it. The cookie jar is stored on its own: resetClient
 * keeps it, so cookies survive a rebuild, while reset drops both.
 */
package app.api;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

public final class ClientProvider {

    public static final Companion Companion = new Companion(null);
    /**
     * Null until the first getInstance, and again after reset or resetClient.
     */
    private static retrofit2.Retrofit client = null;
    /**
     * Outlives client rebuilds; only reset clears it.
     */
    private static okhttp3.JavaNetCookieJar cookieClient = null;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The lambda captures userId and projectId at build time, so a rebuilt client is the only
         * way to send different values.
         */
        private final okhttp3.Interceptor createChain(final int userId, final int projectId) {
            return chain -> interceptRequest(userId, projectId, chain);
        }

        // Adds user, project and app identification headers to every request.
        private static final okhttp3.Response interceptRequest(int userId, int projectId, okhttp3.Interceptor.Chain chain) throws java.io.IOException {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
            okhttp3.Request request = chain.request();
            // Headers are appended with add, so a request that already has, say, a UserId header
            // ends up with two values. A userId of 42 is sent as "UserId: 42".
            return chain.proceed(request.newBuilder().headers(request.headers().newBuilder().add("UserId", String.valueOf(userId)).add("ProjectId", String.valueOf(projectId)).add("PackageName", "com.example.fleetapp").add("VersionInfo", "2.17.0").build()).build());
        }

        private final okhttp3.OkHttpClient buildClient(int userId, int projectId) {
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
            // Allows 60 minutes for reads and 60 seconds for connecting.
            builder.readTimeout(60L, TimeUnit.MINUTES);
            builder.connectTimeout(60L, TimeUnit.SECONDS);
            // Creates the jar only on the first build after start or reset. A client rebuilt after
            // resetClient reuses the existing jar and its cookies.
            if (ClientProvider.getCookieClient() == null) {
                CookieManager cookieManager = new CookieManager();
                ClientProvider.setCookieClient(new okhttp3.JavaNetCookieJar(cookieManager));
            }
            okhttp3.JavaNetCookieJar cookieClient = ClientProvider.getCookieClient();
            kotlin.jvm.internal.Intrinsics.checkNotNull(cookieClient);
            builder.cookieJar(cookieClient);
            builder.addInterceptor(createChain(userId, projectId));
            // Passing null turns off OkHttp's response cache for this client.
            builder.cache(null);
            return builder.build();
        }

        public final retrofit2.Retrofit getInstance(String baseUrl, int userId, int projectId) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            // Locking on the class stops two threads from both seeing null and building two
            // clients.
            synchronized (ClientProvider.class) {
                if (ClientProvider.getClient() == null) {
                    // The JSON converter is added before the XML one, so it is tried first.
                    // Call callbacks run on the main thread, as Retrofit gives them on a device.
                    ClientProvider.setClient(new retrofit2.Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new com.google.gson.GsonBuilder().setLenient().create())).addConverterFactory(retrofit2.converter.simplexml.SimpleXmlConverterFactory.create(new Persister(new AnnotationStrategy()))).addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(welratec.trakzee.extra.VTSApplication.Companion.getAppContext())).client(ClientProvider.Companion.buildClient(userId, projectId)).build());
                }
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
            // Read after the lock is released. If reset runs on another thread in between,
            // checkNotNull throws NullPointerException.
            retrofit2.Retrofit client = ClientProvider.getClient();
            kotlin.jvm.internal.Intrinsics.checkNotNull(client);
            return client;
        }

        /**
         * After this, the next getInstance creates both a new client and a new, empty cookie jar.
         */
        public final void reset() {
            ClientProvider.setClient(null);
            ClientProvider.setCookieClient(null);
        }

        /**
         * Drops only the client, so the next getInstance can take a new base URL or new ids while
         * keeping the stored cookies.
         */
        public final void resetClient() {
            ClientProvider.setClient(null);
        }
    }

    public static final okhttp3.JavaNetCookieJar getCookieClient() {
        return cookieClient;
    }

    public static final retrofit2.Retrofit getClient() {
        return client;
    }

    public static final void setCookieClient(okhttp3.JavaNetCookieJar cookieJar) {
        cookieClient = cookieJar;
    }

    public static final void setClient(retrofit2.Retrofit httpClient) {
        client = httpClient;
    }
}
