// Stand-in for the outside web framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.web;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.MethodParameter;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * Binds a handler's plain List parameter from the request parameter of its name, given either as
 * repeated parameters (ids=1&ids=2, ids[]=1) or as one comma-separated value (ids=1,2).
 */
public class ListParamArgumentResolver implements HandlerMethodArgumentResolver {

    private final DefaultConversionService conversion = new DefaultConversionService();

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return List.class.equals(parameter.getParameterType())
                && !parameter.hasParameterAnnotation(RequestBody.class)
                && !parameter.hasParameterAnnotation(RequestParam.class);
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
        String name = parameter.getParameterName();
        String[] values = webRequest.getParameterValues(name);
        if (values == null) {
            values = webRequest.getParameterValues(name + "[]");
        }
        if (values == null) {
            return null;
        }
        Class<?> element = parameter.nested().getNestedParameterType();
        List<Object> list = new ArrayList<>();
        for (String value : values) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(conversion.convert(part.trim(), element));
                }
            }
        }
        return list;
    }
}
