package ren.crux.web.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = "rest.enable-response-advice=false")
class LibraryDisabledTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void answersAsReturned() {
        assertEquals("{\"hello\":\"bob\"}", rest.getForObject("/api/hello?name=bob", String.class));
    }
}
