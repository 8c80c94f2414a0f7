/*
 * Starts the example application on a random port and checks its answers over HTTP through
 * TestRestTemplate. The outer class sets the success code to 7, so a wrapped answer can be told
 * apart from the default. Each nested class declares its own rest.* properties. One keeps the HTTP
 * status of exceptions, and the other switches off both the advice and the exception handler to
 * show what Spring Boot answers without them.
 */
package ren.crux.web.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = "rest.result-default-success-code=7")
class ExampleApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void wrapsAnswerInSuccessResult() {
        // The 7 comes from rest.result-default-success-code above and reaches the result through
        // RestWebResults' static default.
        assertEquals("{\"code\":7,\"msg\":\"success\",\"data\":{\"hello\":\"bob\"}}",
                rest.getForObject("/api/hello?name=bob", String.class));
    }

    @Test
    void runsInterceptorOnItsPatterns() {
        assertEquals("true", rest.getForEntity("/api/hello?name=bob", String.class).getHeaders().getFirst("X-Intercepted"));
        assertFalse(rest.getForEntity("/api/open?name=bob", String.class).getHeaders().containsKey("X-Intercepted"));
    }

    @Test
    void leavesSpringBootErrorUnwrapped() {
        // An unmapped path is answered by Spring Boot's error controller, whose map begins with
        // timestamp. The advice skips that controller, so no code field wraps it.
        assertTrue(rest.getForObject("/nope", String.class).startsWith("{\"timestamp\""));
    }

    @Test
    void answersExceptionsWithFailureResult() {
        ResponseEntity<String> answer = rest.getForEntity("/api/hello?name=", String.class);
        // The status is 200 despite the failure, because use-original-http-status is not set in
        // this context.
        assertEquals(200, answer.getStatusCodeValue());
        // 500 is the default failure code, and the message is the IllegalArgumentException's own.
        assertEquals("{\"code\":500,\"msg\":\"name is empty\",\"data\":null}", answer.getBody());
        // With no name at all, Spring MVC raises its own missing-parameter exception. That
        // exception goes through handleExceptionInternal, and its message names the parameter in
        // quotes.
        assertTrue(rest.getForObject("/api/hello", String.class).matches("\\{\"code\":500,\"msg\":\".*'name'.*\",\"data\":null}"));
    }

    @Nested
    @SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = "rest.use-original-http-status=true")
    class OriginalHttpStatus {

        @Autowired
        private TestRestTemplate rest;

        @Test
        void keepsStatusOfException() {
            assertEquals(500, rest.getForEntity("/api/hello?name=", String.class).getStatusCodeValue());
            // The missing parameter keeps Spring MVC's 400, while the IllegalArgumentException
            // above falls to the 500 that handleOther gives.
            assertEquals(400, rest.getForEntity("/api/hello", String.class).getStatusCodeValue());
        }
    }

    @Nested
    @SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT,
            properties = {"rest.enable-response-advice=false", "rest.enable-exception-handler=false"})
    class LibrarySwitchedOff {

        @Autowired
        private TestRestTemplate rest;

        @Test
        void answersAsSpringBootAlone() {
            assertEquals("{\"hello\":\"bob\"}", rest.getForObject("/api/hello?name=bob", String.class));
            // Without the exception handler, the exception reaches Spring Boot's error answer,
            // which carries a status field.
            assertTrue(rest.getForObject("/api/hello?name=", String.class).contains("\"status\":500"));
        }
    }
}
