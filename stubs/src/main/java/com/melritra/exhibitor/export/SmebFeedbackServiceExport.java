// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebFeedback;

/**
 * Feedback of exhibitors.
 */
public interface SmebFeedbackServiceExport {

    PageInfo<SmebFeedback> pageInfo(SmebFeedback smebFeedback);

    boolean updateFlag(Integer id, Integer updateFlag);
}
