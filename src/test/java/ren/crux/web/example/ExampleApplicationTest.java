package ren.crux.web.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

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
        assertEquals("{\"code\":7,\"msg\":\"success\",\"data\":{\"hello\":\"bob\"}}",
                rest.getForObject("/api/hello?name=bob", String.class));
    }

    @Test
    void leavesSpringBootErrorUnwrapped() {
        ResponseEntity<String> answer = rest.getForEntity("/nope", String.class);
        assertEquals(404, answer.getStatusCodeValue());
        assertFalse(answer.getBody().contains("\"code\""));
    }
}
