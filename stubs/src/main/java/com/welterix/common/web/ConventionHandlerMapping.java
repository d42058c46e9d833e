// Stand-in for the outside web framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.web;

import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;

import java.lang.reflect.Method;

import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * Serves a method that carries this framework's GetMapping or PostMapping at
 * /{class name without "Controller", first letter lower-case}/{method name}.do,
 * e.g. SmdmUserController.login at /smdmUser/login.do. Spring's own mappings are served as written.
 */
public class ConventionHandlerMapping extends RequestMappingHandlerMapping {

    @Override
    protected RequestMappingInfo getMappingForMethod(Method method, Class<?> handlerType) {
        RequestMethod verb = method.isAnnotationPresent(GetMapping.class) ? RequestMethod.GET
                : method.isAnnotationPresent(PostMapping.class) ? RequestMethod.POST : null;
        if (verb == null) {
            return super.getMappingForMethod(method, handlerType);
        }
        return RequestMappingInfo.paths(pathOf(ClassUtils.getUserClass(handlerType), method))
                .methods(verb).options(getBuilderConfiguration()).build();
    }

    public static String pathOf(Class<?> controller, Method method) {
        String name = controller.getSimpleName().replaceFirst("Controller$", "");
        return "/" + StringUtils.uncapitalize(name) + "/" + method.getName() + ".do";
    }
}
