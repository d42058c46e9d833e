/*
 * Checks that every class in src/main/java marked as a REST controller or job handler is a bean of
 * the running application, and that 19 job handler beans exist. It also checks that the trigger
 * endpoint runs a handler by name, answering 500 for an unknown name and 401 without a ticket.
 */
package com.melritra.erp.task;

import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The running program holds every controller and job handler of the sources, and the stand-in
 * trigger runs a handler by its name.
 */
class JobTriggerTest extends ApiTestBase {

    @Autowired
    private ApplicationContext context;

    @Test
    void everyControllerAndHandlerIsInTheContext() throws Exception {
        List<String> sources;
        // The path is relative to the working directory, so the test must run from the module
        // folder.
        try (Stream<Path> files = Files.walk(new File("src/main/java").toPath())) {
            // This is a plain text search, so the annotation anywhere in the file counts. The path
            // then becomes a class name: .../src/main/java/com/melritra/erp/Foo.java gives
            // com.melritra.erp.Foo, with the pattern written for forward slashes.
            sources = files.filter(p -> p.toString().endsWith(".java"))
                    .filter(p -> read(p).contains("@RestController") || read(p).contains("@JobHandler("))
                    .map(p -> p.toString().replaceFirst(".*src/main/java/", "").replace(".java", "").replace('/', '.'))
                    .collect(Collectors.toList());
        }
        // This guards against a walk that finds nothing, which would let the loop below pass
        // without checking anything.
        assertTrue(sources.size() > 150);
        for (String name : sources) {
            // Exactly one bean per class is required: none and two both fail, with the class name
            // as the message.
            assertEquals(1, context.getBeanNamesForType(Class.forName(name)).length, name);
        }
        // Only beans that carry @JobHandler and also implement IJobHandler are counted.
        assertEquals(19, context.getBeansWithAnnotation(JobHandler.class).values().stream()
                .filter(b -> b instanceof IJobHandler).count());
    }

    @Test
    void triggerRunsAHandlerByName() {
        String ticket = admin();
        JSONObject done = post(ticket, "/jobTrigger/run.do", "name", "dayBoothSalesProjectStatisticsHandler", "param", "");
        assertEquals(200, done.getIntValue("code"), done.toJSONString());
        JSONObject unknown = post(ticket, "/jobTrigger/run.do", "name", "noSuchHandler", "param", "");
        assertEquals(500, unknown.getIntValue("code"));
        // Without a ticket the code is read as a string and must be "401".
        assertEquals("401", post(null, "/jobTrigger/run.do", "name", "dayBoothSalesProjectStatisticsHandler").getString("code"));
    }

    private static String read(Path p) {
        try {
            // The IOException is wrapped in an unchecked exception because stream filter lambdas
            // cannot throw checked ones.
            return Files.readString(p);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
