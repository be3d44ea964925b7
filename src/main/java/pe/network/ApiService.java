package pe.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Retrofit interface with the base URL it is built against: type 0 uses url(), 2 the root
 * URL, 3 the Open API URL, anything else the central URL (see filters.api2.ApiClient.create).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ApiService {
    int type() default 1;

    String url() default "";
}
