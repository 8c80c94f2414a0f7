/*
 * Spring Boot configuration that binds the rest.* properties, adds the response advice and the
 * exception handler, and registers interceptors. Each of the two advice beans is created unless
 * its rest.enable-* property is set to false, and a missing property counts as enabled. Because
 * the class is a WebMvcConfigurer, Spring MVC calls addInterceptors while it builds its handler
 * mappings, and the bean factory is read for interceptors at that point.
 */
package ren.crux.web;

import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import ren.crux.web.interceptor.Interceptor;

/**
 * Loaded through META-INF/spring.factories: binds the rest.* properties, adds the response advice
 * and the exception handler, and registers the beans marked @Interceptor.
 */
@Configuration(proxyBeanMethods = false)
@EnableConfigurationProperties(RestWebProperties.class)
public class RestWebAutoConfiguration implements WebMvcConfigurer {

    /**
     * Read in addInterceptors, so interceptor beans are looked up when Spring MVC asks for them
     * rather than when this class is constructed.
     */
    private final ListableBeanFactory beanFactory;

    public RestWebAutoConfiguration(ListableBeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    @Bean
    @ConditionalOnProperty(prefix = "rest", name = "enable-response-advice", matchIfMissing = true)
    public RestResponseAdvice restResponseAdvice() {
        return new RestResponseAdvice();
    }

    @Bean
    @ConditionalOnProperty(prefix = "rest", name = "enable-exception-handler", matchIfMissing = true)
    public RestExceptionHandler restExceptionHandler(RestWebProperties properties) {
        // The properties are passed in so the handler can read use-original-http-status each time
        // it answers an exception.
        return new RestExceptionHandler(properties);
    }

    /**
     * Registers each HandlerInterceptor bean marked @Interceptor on its path patterns.
     */
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // A HandlerInterceptor bean without @Interceptor is skipped here and gets no registration
        // from this method.
        beanFactory.getBeansOfType(HandlerInterceptor.class).forEach((name, interceptor) -> {
            // Looks up the annotation by bean name on the bean's type, so a nested component class
            // such as ExampleInterceptor is found.
            Interceptor paths = beanFactory.findAnnotationOnBean(name, Interceptor.class);
            if (paths != null) {
                registry.addInterceptor(interceptor).addPathPatterns(paths.value()).excludePathPatterns(paths.exclude());
            }
        });
    }
}
