package com.melritra.erp;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Beans under com.welterix.common are also scanned. The mapper patterns reach dao packages at most
 * three levels below com.melritra.erp, so deeper dao packages are not registered.
 */
@SpringBootApplication(scanBasePackages = {"com.melritra.erp", "com.welterix.common"})
@MapperScan(value = {"com.melritra.erp.dao",
        "com.melritra.erp.*.dao",
        "com.melritra.erp.*.*.dao",
        "com.melritra.erp.*.*.*.dao"})
//开启Swagger2
@EnableSwagger2
@ServletComponentScan
public class ErpApiApplication {

	public static void main(String[] args) {
		SpringApplication.run(ErpApiApplication.class, args);
	}

}
