// Stand-in for the job scheduler, written for this project; see the README. The real scheduler is a
// server that commands executors; this trigger only runs a named handler of the running program.
package com.welterix.common.job.trigger;

import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;
import com.welterix.common.web.annotation.PostMapping;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.util.ClassUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /jobTrigger/run.do?name=…&param=… runs the @JobHandler bean of that name, behind the same
 * login and permission checks as every other URL, and answers with its ReturnT.
 */
@RestController
public class JobTriggerController {

    @Autowired
    private ApplicationContext context;

    @PostMapping
    public ReturnT<String> run(String name, String param) throws Exception {
        for (Map.Entry<String, Object> entry : context.getBeansWithAnnotation(JobHandler.class).entrySet()) {
            JobHandler handler = ClassUtils.getUserClass(entry.getValue()).getAnnotation(JobHandler.class);
            if (handler.value().equals(name) && entry.getValue() instanceof IJobHandler) {
                return ((IJobHandler) entry.getValue()).execute(param);
            }
        }
        return new ReturnT<>(ReturnT.FAIL_CODE, "no job handler named " + name);
    }
}
