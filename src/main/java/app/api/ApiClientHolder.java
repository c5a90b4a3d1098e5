package app.api;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.extra.VTSApplication;

/**
 * Holds one lazily built XML client for the server at the IPADDRESS setting.
 */
public final class ApiClientHolder {

    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every caller in the process; stays null until the first getInstance.
     */
    private static retrofit2.Retrofit client = null;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Configures no HTTP cache, despite its name. It sets a 60-minute read timeout and a
         * 30-second connect timeout, and gives each built client its own new in-memory cookie jar.
         */
        private final okhttp3.OkHttpClient buildCache() {
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
            builder.readTimeout(60L, TimeUnit.MINUTES);
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            CookieManager cookieManager = new CookieManager();
            builder.cookieJar(new okhttp3.JavaNetCookieJar(cookieManager));
            return builder.build();
        }

        public final retrofit2.Retrofit getInstance() {
            if (ApiClientHolder.getClient() == null) {
                ApiClientHolder.setClient(new retrofit2.Retrofit.Builder()
                        .baseUrl("http://" + AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext()).getIpAddress() + "/")
                        .addConverterFactory(retrofit2.converter.simplexml.SimpleXmlConverterFactory.create(new Persister(new AnnotationStrategy())))
                        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                        .client(buildCache())
                        .build());
            }
            retrofit2.Retrofit client2 = ApiClientHolder.getClient();
            // Backs the non-null Kotlin return type; it throws NullPointerException if the field
            // is null at this point.
            kotlin.jvm.internal.Intrinsics.checkNotNull(client2);
            return client2;
        }
    }

    public static final retrofit2.Retrofit getClient() {
        return client;
    }

    public static final void setClient(retrofit2.Retrofit httpClient) {
        client = httpClient;
    }
}
