package ren.crux.web;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Loaded by Spring Boot through META-INF/spring.factories: binds the rest.* properties and adds
 * the response advice.
 */
@Configuration(proxyBeanMethods = false)
@EnableConfigurationProperties(RestWebProperties.class)
public class RestWebAutoConfiguration {

    @Bean
    @ConditionalOnProperty(prefix = "rest", name = "enable-response-advice", matchIfMissing = true)
    public RestResponseAdvice restResponseAdvice() {
        return new RestResponseAdvice();
    }
}
