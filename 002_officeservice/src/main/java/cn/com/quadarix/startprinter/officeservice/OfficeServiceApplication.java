/*
 * Boots the Spring application that hosts the conversion endpoint, its converter bean and the
 * service that joins them.
 */
package cn.com.quadarix.startprinter.officeservice;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class OfficeServiceApplication {

	public static void main(String[] args) {
		SpringApplication.run(OfficeServiceApplication.class, args);
	}
}
