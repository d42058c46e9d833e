// Stand-in for the outside web framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.web;

import com.welterix.common.redis.RedisManager;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.web.servlet.WebMvcRegistrations;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * Joins the framework to the running program: its handler mapping, its List parameters and its
 * access checks.
 */
@Configuration
public class WebFrameworkConfiguration implements WebMvcConfigurer {

    @Autowired
    private RedisManager redisManager;

    @Bean
    public WebMvcRegistrations conventionMappingRegistrations() {
        return new WebMvcRegistrations() {
            @Override
            public RequestMappingHandlerMapping getRequestMappingHandlerMapping() {
                return new ConventionHandlerMapping();
            }
        };
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(new ListParamArgumentResolver());
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new AccessInterceptor(redisManager))
                .excludePathPatterns("/error", "/v2/api-docs", "/swagger-resources/**");
    }
}
