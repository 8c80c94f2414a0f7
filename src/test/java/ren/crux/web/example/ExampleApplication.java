package ren.crux.web.example;

import java.util.Collections;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * An application that uses the library as a user would.
 */
@SpringBootApplication
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @GetMapping("/api/hello")
    public Map<String, String> hello(@RequestParam String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        return Collections.singletonMap("hello", name);
    }
}
