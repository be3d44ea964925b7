/*
 * Configures the app's Retrofit clients. Three base URLs are read from secure preferences, with
 * fallbacks, when the client is built. The builder hooks supply a one-minute read timeout, a TLS
 * spec limited to four ECDHE AES-GCM suites, an empty-body-aware Gson converter chain and the
 * header interceptor. create picks a base URL from the service's ApiService type and caches one
 * proxy per interface. saveUrl changes a URL and drops the cached Retrofit and proxies, so later
 * create calls rebuild them.
 */
package filters.api2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norsatix.android.security.SensitiveObjectAdapterFactory;
import com.norsatix.android.ui.twowaybinding.ObservableAdapter;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.util.datetimeadapters.*;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import pe.priletec.ValueHolder;
import pe.network.ApiService;
import pe.network.BaseApiClient;
import pe.calveto.SecurePrefs;
import pe.f5.SkipFieldExclusionStrategy;
import retrofit2.Retrofit;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

/**
 * Api client is the global configuration of all retrofit clients.
 */
public class ApiClient extends BaseApiClient {
    /**
     * Built when the class loads, so preferences are read from the application instance at that
     * moment; later URL changes go through saveUrl.
     */
    public static ApiClient instance = new ApiClient();

    public String centralUrl;
    public String rootUrl;
    public String openApiUrl;

    public boolean sandboxEnabled;

    public ApiClient() {
        SecurePrefs prefs = SecurePrefs.getInstance(CEApplication.instance);
        final String loginUrl = prefs.getCentralLoginUrl();
        final String centralUrl = prefs.getLoginUrl();
        final String openApiUrl = prefs.getOpenApiUrl();
        sandboxEnabled = prefs.isCentralLoginEnabled();
        // A null or empty stored value falls back: centralUrl to a default derived from the
        // application context, rootUrl and openApiUrl to fixed URLs.
        this.centralUrl = TextUtils.isEmpty(loginUrl) ? pe.view.ViewUtils2.getDefaultCentralLoginUrl(CEApplication.instance) : loginUrl;
        this.rootUrl = TextUtils.isEmpty(centralUrl) ? "https://invalid" : centralUrl;
        this.openApiUrl = TextUtils.isEmpty(openApiUrl) ? "https://openapi.service.example" : openApiUrl;
    }

    @Override
    public OkHttpClient.Builder clientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MINUTES;
        Objects.requireNonNull(unit, "unit == null");
        // One minute becomes 60000 ms, which fits in an int and is not zero, so both checks pass
        // before it becomes the read timeout; other timeouts keep OkHttp's defaults.
        long toMillis = unit.toMillis(1L);
        if (toMillis > 2147483647L) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (toMillis == 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        builder.readTimeout(toMillis, TimeUnit.MILLISECONDS);

        return builder;
    }

    @Override
    public List<okhttp3.ConnectionSpec> connectionSpecs() {
        List<okhttp3.ConnectionSpec> specs = new ArrayList<>();
        // Starts from MODERN_TLS and replaces its cipher list with the four ECDHE AES-GCM suites,
        // so a server supporting none of them fails the handshake.
        okhttp3.ConnectionSpec.Builder specBuilder = new okhttp3.ConnectionSpec.Builder(okhttp3.ConnectionSpec.MODERN_TLS);
        specBuilder.cipherSuites(okhttp3.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, okhttp3.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384);
        specs.add(specBuilder.build());
        return specs;
    }

    @Override
    public List<retrofit2.Converter.Factory> converterFactories() {
        //adding EmptyBodyConverterFactory to intercept empty body results
        final List<retrofit2.Converter.Factory> list = new ArrayList<>();
        final Type t = new TypeToken<ValueHolder<String>>() {
        }.getType();
        Gson gson = new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ")
                .registerTypeAdapterFactory(new SensitiveObjectAdapterFactory())
                .registerTypeAdapter(t, new ObservableAdapter<>(String.class))
                .setExclusionStrategies(new SkipFieldExclusionStrategy())
                .registerTypeAdapter(org.threeten.bp.LocalDate.class, new DateTimeSerializerDeserializer$LocalDateSerializerDeserializer())
                .registerTypeAdapter(org.threeten.bp.LocalTime.class, new DateTimeSerializerDeserializer$LocalTimeSerializerDeserializer())
                .registerTypeAdapter(org.threeten.bp.LocalDateTime.class, new DateTimeSerializerDeserializer$LocalDateTimeSerializerDeserializer())
                .registerTypeAdapter(org.threeten.bp.ZonedDateTime.class, new DateTimeSerializerDeserializer$ZonedDateTimeSerializerDeserializer())
                .registerTypeAdapter(org.threeten.bp.OffsetDateTime.class, new DateTimeSerializerDeserializer$OffsetDateTimeSerializerDeserializer())
                .registerTypeAdapter(org.threeten.bp.Instant.class, new DateTimeSerializerDeserializer$InstantTimeSerializerDeserializer())
                .create();
        // Retrofit asks factories in list order, so this one is consulted before Gson and wraps
        // the Gson converter, letting a zero-length body become null instead of reaching Gson.
        list.add(new EmptyBodyConverterFactory());
        Objects.requireNonNull(gson, "gson == null");
        list.add(retrofit2.converter.gson.GsonConverterFactory.create(gson));
        return list;
    }

    /** Every client strips the User-Agent of Open API requests. */
    @Override
    public List<okhttp3.Interceptor> interceptors() {
        List<okhttp3.Interceptor> list = new ArrayList<>();
        // The interceptor keeps this client and reads openApiUrl on each request, so a URL changed
        // by saveUrl applies to later requests at once.
        list.add(new AuthHeaderInterceptor(this));
        return list;
    }

    /**
     * A new base URL for the key ("BASE_URL_CENTRAL", "BASE_URL_PCCROOT", "BASE_URL_OPENAPI"): the
     * Retrofit kept under the key and the services made so far are dropped, so the next create
     * builds them on the current URL fields.
     */
    public synchronized void saveUrl(String baseKey, String url) {
        // A key other than these three changes no field, yet its Retrofit entry is still removed
        // and all services are cleared.
        if ("BASE_URL_CENTRAL".equals(baseKey)) {
            centralUrl = url;
        } else if ("BASE_URL_PCCROOT".equals(baseKey)) {
            rootUrl = url;
        } else if ("BASE_URL_OPENAPI".equals(baseKey)) {
            openApiUrl = url;
        }
        retrofits.remove(baseKey);
        // Every cached service is cleared, not only those on this key, because the cache is keyed
        // by interface class rather than by base URL.
        services.clear();
    }

    public void setUrl(String baseKey, String url) {
        // Delegates to the synchronized saveUrl, so it takes the same lock as create's cache
        // access.
        saveUrl(baseKey, url);
    }

    public <T> T create(Context context, Class<T> service) {
        String baseUrl;
        String baseKey;
        if (!service.isAnnotationPresent(ApiService.class)) {
            throw new IllegalArgumentException("API annotation is not presented.");
        }
        final ApiService api = service.getAnnotation(ApiService.class);
        // Type 0 reads a per-service URL from secure preferences using the annotation's url, 2
        // uses rootUrl, 3 openApiUrl, and any other value, such as 1, uses centralUrl.
        switch (api.type()) {
            case 0:
                baseUrl = SecurePrefs.getInstance(context).getVersionUrl(api.url());
                baseKey = "BASE_URL_CUSTOM";
                break;
            case 2:
                baseUrl = rootUrl;
                baseKey = "BASE_URL_PCCROOT";
                break;
            case 3:
                baseUrl = openApiUrl;
                baseKey = "BASE_URL_OPENAPI";
                break;
            default:
                baseUrl = centralUrl;
                baseKey = "BASE_URL_CENTRAL";
                break;
        }
        // Check and insert share one lock, so concurrent callers for one interface get the same
        // proxy; it keeps its base URL until saveUrl clears the cache.
        synchronized (this) {
            if (!services.containsKey(service)) {
                services.put(service, getRetrofit(context, baseKey, baseUrl).create(service));
            }
            return (T) services.get(service);
        }
    }

    public static class EmptyBodyConverterFactory extends retrofit2.Converter.Factory {
        @Override
        public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(final Type responseType,
                                final Annotation[] annotations,
                                final Retrofit retrofit) {
            // nextResponseBodyConverter skips this factory and returns the next matching
            // converter, here Gson's, which the wrapper calls for non-empty bodies.
            final retrofit2.Converter delegate = retrofit.nextResponseBodyConverter(this, responseType, annotations);
            return new EmptyBodyConverter(delegate);
        }
    }
}
