/*
 * Wraps each JSON body a controller returns in a RestWebResults success result before Jackson
 * writes it. Spring MVC asks supports for each return value and converter, and calls
 * beforeBodyWrite only when the answer is true. Bodies that are already results, such as the
 * failure results from RestExceptionHandler, pass through unchanged.
 */
package ren.crux.web;

import org.springframework.boot.web.servlet.error.ErrorController;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.AbstractJackson2HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

import ren.crux.web.common.RestWebResults;

/**
 * Wraps what a controller answers as JSON in a success result. Results and Spring Boot's error
 * answers go out unchanged.
 */
@RestControllerAdvice
public class RestResponseAdvice implements ResponseBodyAdvice<Object> {

    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        // Only Jackson converters qualify, so a body written by another converter is left as it
        // is. Handlers declared in an ErrorController, such as Spring Boot's error controller, are
        // skipped, so their error map stays unwrapped.
        return AbstractJackson2HttpMessageConverter.class.isAssignableFrom(converterType)
                && !ErrorController.class.isAssignableFrom(returnType.getContainingClass());
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType,
            Class<? extends HttpMessageConverter<?>> selectedConverterType, ServerHttpRequest request,
            ServerHttpResponse response) {
        // A null body is wrapped too, giving a success result whose data is null.
        return body instanceof RestWebResults ? body : RestWebResults.success(body);
    }
}
