/*
 * Starts the Spring Boot application; component scanning from this package finds the helper,
 * providers and exception handler.
 */
package com.lc.ibps.appcenter;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class AppCenterApplication {

	public static void main(String[] args) {
		SpringApplication.run(AppCenterApplication.class, args);
	}
}
