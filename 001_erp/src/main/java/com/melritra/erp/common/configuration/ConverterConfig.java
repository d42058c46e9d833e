package com.melritra.erp.common.configuration;

import com.melritra.erp.common.converter.DateConvert;
import com.melritra.erp.common.converter.StringConvert;

import org.springframework.context.annotation.Configuration;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Binds request parameters through the project's converters: text dates into Date, blank text
 * into null.
 */
@Configuration
public class ConverterConfig implements WebMvcConfigurer {

    @Override
    public void addFormatters(FormatterRegistry registry) {
        // Both converters apply to every MVC parameter binding, not only to chosen controllers.
        // Spring calls this while it builds the MVC conversion service.
        registry.addConverter(new DateConvert());
        registry.addConverter(new StringConvert());
    }
}
