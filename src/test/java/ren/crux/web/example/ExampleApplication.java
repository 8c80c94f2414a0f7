/*
 * Boots a Spring Boot application that is the fixture for the library's tests: one handler answers
 * two paths, and one interceptor is mapped to part of them. The handler's map result exercises the
 * response advice, and its exception exercises the exception handler. The two paths differ only in
 * whether the interceptor matches.
 */
package ren.crux.web.example;

import java.util.Collections;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.HandlerInterceptor;

import ren.crux.web.interceptor.Interceptor;

/**
 * An application that uses the library as a user would.
 */
@SpringBootApplication
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * Both paths reach the same method, so the only difference a test can see between them is the
     * interceptor mapping.
     */
    @GetMapping({"/api/hello", "/api/open"})
    public Map<String, String> hello(@RequestParam String name) {
        // @RequestParam makes name required, so a request with no name is rejected by Spring MVC
        // before this method runs. Only an empty value such as name= reaches this check.
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        return Collections.singletonMap("hello", name);
    }

    /**
     * Marks the answers under /api/, but for /api/open, with a header.
     */
    @Component
    @Interceptor(value = "/api/**", exclude = "/api/open")
    public static class ExampleInterceptor implements HandlerInterceptor {

        @Override
        public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
            response.setHeader("X-Intercepted", "true");
            // Returning true lets the request go on to the handler after the header is set.
            return true;
        }
    }
}
