// Stand-in for the job core of the outside framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.job.core.handler;

import com.welterix.common.job.core.biz.model.ReturnT;

/**
 * A job that the scheduler runs by the name its @JobHandler gives, with a text parameter.
 */
public abstract class IJobHandler {

    public static final ReturnT<String> SUCCESS = new ReturnT<>(ReturnT.SUCCESS_CODE, null);
    public static final ReturnT<String> FAIL = new ReturnT<>(ReturnT.FAIL_CODE, null);

    public abstract ReturnT<String> execute(String param) throws Exception;
}
