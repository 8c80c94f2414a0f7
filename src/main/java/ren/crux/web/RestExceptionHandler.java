package ren.crux.web;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

import ren.crux.web.common.RestWebResults;

/**
 * Answers an exception raised in a controller with a failure result, with HTTP status 200, or
 * with the status Spring MVC would send when rest.use-original-http-status is true.
 */
@RestControllerAdvice
public class RestExceptionHandler extends ResponseEntityExceptionHandler {

    private final RestWebProperties properties;

    public RestExceptionHandler(RestWebProperties properties) {
        this.properties = properties;
    }

    /**
     * Exceptions other than Spring MVC's own: a ResponseStatusException keeps its status, any other
     * is 500, @ResponseStatus ones too.
     */
    @ExceptionHandler(Exception.class)
    public ResponseEntity<Object> handleOther(Exception ex, WebRequest request) {
        HttpStatus status = ex instanceof ResponseStatusException e ? e.getStatus() : HttpStatus.INTERNAL_SERVER_ERROR;
        return handleExceptionInternal(ex, null, new HttpHeaders(), status, request);
    }

    @Override
    protected ResponseEntity<Object> handleExceptionInternal(Exception ex, Object body, HttpHeaders headers,
            HttpStatus status, WebRequest request) {
        return new ResponseEntity<>(RestWebResults.failure(ex.getMessage()), headers,
                properties.isUseOriginalHttpStatus() ? status : HttpStatus.OK);
    }
}
